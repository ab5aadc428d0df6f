/*
 * Binds UserInfoHolder's three text views and its rl_code view from a source view by id, and
 * clears all four fields on unbind.
 */
package com.cynebex.crm.mine.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynebex.crm.R;

public class UserInfoHolder_ViewBinding implements Unbinder {
    private UserInfoHolder target;

    public UserInfoHolder_ViewBinding(UserInfoHolder target, View source) {
        this.target = target;

        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'mTvHeadName'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        // Uses findRequiredView rather than the typed lookup because the field is a plain View, so
        // any view type with this id is accepted.
        target.mRlCode = Utils.findRequiredView(source, R.id.rl_code, "field 'mRlCode'");
    }

    @Override
    public void unbind() {
        UserInfoHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw instead of nulling the fields again.
        this.target = null;

        target.mTvName = null;
        target.mTvHeadName = null;
        target.mTvPhone = null;
        target.mRlCode = null;
    }
}
