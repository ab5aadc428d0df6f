package com.cynebex.crm.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;

/**
 * Loads images into views with Glide.
 */
public class ImageLoader {

    /** Loads the image at url into view as a bitmap; listener hears whether it loaded. */
    public static void loadImage(Context context, String url, ImageView view, RequestListener<Bitmap> listener) {
        Glide.with(context).asBitmap().load(url).listener(listener).into(view);
    }
}
