/*
 * Carries a cached resource's URL from database rows to the memory preload, and drops any path
 * passed in.
 */
package app.rescache.store.entry;

public class CacheEntry {
    public String url;

    public String getUrl() {
        return url;
    }

    public CacheEntry setPath(String path) {
        // the path is not stored
        return this;
    }

    public CacheEntry setUrl(String url) {
        this.url = url;
        return this;
    }

}
