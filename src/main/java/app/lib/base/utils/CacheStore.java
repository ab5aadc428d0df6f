/*
 * Reads and clears string entries kept as one file per key in a named directory. The class creates
 * no directories itself.
 */
package app.lib.base.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import lib.common.base.util.AppUtils;

/**
 * A named store of strings kept as files under filesDir/cache_store/&lt;name&gt;.
 */
public class CacheStore {
    private final File dir;

    private CacheStore(Context context, String name) {
        // For name "web", keys resolve to filesDir/cache_store/web/<key>.
        dir = new File(new File(context.getFilesDir(), "cache_store"), name);
    }

    public static CacheStore of(String name) {
        return new CacheStore(AppUtils.getContext(), name);
    }

    /** The stored value, or null. */
    public String getString(String key) throws IOException {
        File file = new File(dir, key);
        // A missing file yields null. An existing file is read whole and decoded as UTF-8; read
        // failures propagate as IOException.
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
    }

    public void clear() {
        // listFiles returns null when the directory does not exist, so clearing a never-used store
        // does nothing.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Only direct files are removed, and a failed delete is ignored.
                file.delete();
            }
        }
    }
}
