package app.rescache.store;

import android.util.Log;

import f.e.e_2;

import java.util.HashSet;

public class MemoryCache {
    public e_2<String, byte[]> cache;
    /**
     * isCached consults this set, not cache. A URL is added only after its bytes have been put.
     */
    public HashSet<String> urls=new HashSet<>();
    {
        // Budget is an eighth of the maximum heap, counted in bytes. For example a 256 MB heap
        // gives 32 MB.
        int maxSize = (int)Runtime.getRuntime().maxMemory() / 8;
        Log.e("Cacher","cacheSize = "+maxSize+", maxSize = 5242880");
        cache = new e_2<String, byte[]>(maxSize){
            @Override
            public void b(boolean evicted, String key, byte[] oldValue, byte[] newValue) {
                super.b(evicted, key, oldValue, newValue);
                e(key);
            }

            @Override
            public int g(String key, byte[] value) {
                // Each entry is weighed by its byte length.
                return value.length;
            }
        };
    }

    public boolean isCached(String url) {
        return urls.contains(url);
    }

    public byte[] getBytes(String url) {
        return cache.c(url);
    }

    public void putBytes(String url,byte[]data){
        cache.d(url,data);
        urls.add(url);
    }
}
