/*
 * Holds a Context and offers shadow setters that each return this, so calls can be chained; the
 * constructor runs every setter once with starting values.
 */
package com.zenvotia.base.shadow;

import android.content.Context;

import base.util.DimenUtils;

import java.io.Serializable;

/**
 * Desc: 阴影属性
 */
public class ShadowProperty implements Serializable {

    public Context context;

    public ShadowProperty(Context context) {
        // Assigned before the setter calls below, since the offset and radius setters pass their
        // value through DimenUtils.dpToPx with this context.
        this.context = context;
        this.setShadowColor(0x77000000);
        this.setShadowRadius(3.0f);
        this.setShadowOffset(0.5f);
        this.setShadowFlags(0x1111);
    }

    public ShadowProperty setShadowOffset(float shadowOffset) {
        DimenUtils.dpToPx(context, shadowOffset);
        return this;
    }

    public ShadowProperty setShadowRadius(float shadowRadius) {
        DimenUtils.dpToPx(context, shadowRadius);
        return this;
    }

    public ShadowProperty setShadowColor(int shadowColor) {
        return this;
    }

    public ShadowProperty setShadowFlags(int shadowFlags) {
        return this;
    }

}
