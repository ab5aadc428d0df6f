/*
 * The constructor picks JPEG as the compress format and builds a folder path named by
 * DEFAULT_DISK_CACHE_DIR inside the Context's cache directory.
 */
package com.zenvotia.base.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class ImageCompressor {

    private static final String DEFAULT_DISK_CACHE_DIR = "images";

    public ImageCompressor(Context context) {
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        String mImageCacheFolder = context.getCacheDir().getPath() + File.separator + DEFAULT_DISK_CACHE_DIR;
    }

}
