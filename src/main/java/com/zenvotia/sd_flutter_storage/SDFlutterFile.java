/*
 * Maps each key to a file name in one directory. Read, write and delete each touch only that file,
 * and failures come back as null or false.
 */
package com.zenvotia.sd_flutter_storage;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Bytes the Flutter pages keep in files, one per key, under filesDir/sd_flutter_file.
 */
public class SDFlutterFile {
    private final File dir;

    public SDFlutterFile(Context context) {
        dir = new File(context.getFilesDir(), "sd_flutter_file");
    }

    /** The stored bytes, or null. */
    public byte[] read(String key) {
        try {
            File file = new File(dir, key);
            return file.exists() ? Files.readAllBytes(file.toPath()) : null;
        } catch (IOException e) {
            return null;
        }
    }

    public boolean write(String key, byte[] data) {
        try {
            // The directory is made on demand before each write; an existing file for the key is
            // overwritten.
            dir.mkdirs();
            Files.write(new File(dir, key).toPath(), data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public boolean delete(String key) {
        // False when no file exists for the key.
        return new File(dir, key).delete();
    }
}
