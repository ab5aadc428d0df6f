/*
 * Stores resource bytes as files under the cache directory and records each file in CacheDatabase,
 * which isCached and loadBytes consult to find it again. init must run first, because it sets the
 * application used for the directory and opens the database. Errors are printed and then become a
 * skipped write or a null result.
 */
package app.rescache.store;

import android.app.Application;
import android.util.Base64;

import app.rescache.CacheDirectory;
import app.rescache.store.entry.CacheEntry;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class DiskCache {
    public CacheDatabase database = new CacheDatabase();
    public Application app;

    public void writeToDisk(String url, byte[] bytes) {
        // Null or empty data writes nothing and adds no row.
        if (bytes == null || bytes.length <= 0) return;
        ByteArrayOutputStream out = null;
        OutputStream os = null;
        try {
            File f = new File(getCacheDir(), fileName(url));
            f.createNewFile();
            out = new ByteArrayOutputStream(bytes.length);
            out.write(bytes);
            os = new FileOutputStream(f);
            out.writeTo(os);
            os.flush();
            os.close();
            out.close();
            // The row is inserted only after the bytes are flushed, so if writing throws, no row
            // is added.
            database.insertEntry(url, f.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) out.close();
                if (os != null) os.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final File getCacheDir() {
        File file = new File(CacheDirectory.getPath(app));
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public boolean isCached(String url) {
        return database.hasEntry(url);
    }

    public final String fileName(String url) {
        // Appending the current time gives every write a new name, so writing the same URL twice
        // keeps two files and two rows. Base64 with URL_SAFE and NO_WRAP yields a single line
        // without slashes, which is usable as a file name.
        String name = url + System.currentTimeMillis();
        return Base64.encodeToString(name.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    public byte[] loadBytes(String url) {
        try {
            // A URL without a row gives a null path, and readFile then throws inside its own try
            // and returns null.
            String p = database.getPath(url);
            return readFile(p);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final byte[] readFile(String path) {
        try {
            // The buffer is sized to the file's length and filled by a single read call.
            byte[] data = new byte[(int) new File(path).length()];
            try (InputStream is = new FileInputStream(path)) {
                is.read(data);
            }
            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<CacheEntry> getRecentEntries() {
        try {
            // The newest 30 rows, which ResCacheHelper.init uses to warm the memory cache.
            return database.listRecent(30);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void init(Application application) {
        app = application;
        database.open(application);
    }
}
