/*
 * Holds resource bytes in an LRU cache bounded by total byte size, with a set of keys kept in step
 * so that isCached can answer without touching the LRU order.
 */
package app.rescache.store;

import android.util.Log;

import androidx.collection.LruCache;

import java.util.HashSet;

public class MemoryCache {
    public LruCache<String, byte[]> cache;
    public HashSet<String> urls=new HashSet<>();
    {
        // One eighth of the maximum heap, in bytes, since sizeOf counts array lengths: a 256 MB
        // heap gives 32 MB.
        int maxSize = (int)Runtime.getRuntime().maxMemory() / 8;
        Log.e("Cacher","cacheSize = "+maxSize+", maxSize = 5242880");
        cache = new LruCache<String, byte[]>(maxSize){
            @Override
            public void entryRemoved(boolean evicted, String key, byte[] oldValue, byte[] newValue) {
                super.entryRemoved(evicted, key, oldValue, newValue);
                // Runs on eviction and on replacement, keeping urls limited to keys the cache
                // still holds.
                urls.remove(key);
            }

            @Override
            public int sizeOf(String key, byte[] value) {
                return value.length;
            }
        };
    }

    public boolean isCached(String url) {
        return urls.contains(url);
    }

    public byte[] getBytes(String url) {
        return cache.get(url);
    }

    public void putBytes(String url,byte[]data){
        cache.put(url,data);
        // Added after put, because a put that replaces an existing key fires entryRemoved, which
        // removes the URL.
        urls.add(url);
    }
}
