package app.rescache;

import android.content.Context;

/**
 * Shared by DiskCache for writing and CacheCleaner for trimming.
 */
public class CacheDirectory {

    /**
     * 返回一个路径，用于存放本地缓存的static资源
     * @param context context
     * @return path
     */
    public static String getPath(Context context){
        // Lives in app-private storage, e.g. "<filesDir>/resCache".
        return context.getFilesDir().getAbsolutePath()+"/resCache";
    }

}
