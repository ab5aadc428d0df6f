/*
 * Serves css and js requests from a WebView out of a two-level cache: loadResource checks memory,
 * then disk, and then fetches over the network, and the two build methods wrap the resulting bytes
 * in a response for either WebView type. The caches and the fetcher live in static fields that
 * init fills, so init must run before any lookup. Writes to memory and disk run on the RxJava io
 * scheduler, so a caller gets its bytes back before they are stored. At start-up, init also
 * schedules directory cleanup and preloads the most recent disk entries into memory.
 */
package app.rescache;

import android.annotation.SuppressLint;
import android.util.Log;
import android.webkit.WebResourceResponse;

import lib.common.base.util.AppUtils;
import app.core.feature.common.text.TextCheck;
import app.rescache.cleanup.CacheCleaner;
import app.core.feature.web.webview.rescache.fetch.ResourceFetcher;
import app.rescache.store.DiskCache;
import app.rescache.store.MemoryCache;
import app.rescache.store.entry.CacheEntry;

import java.io.ByteArrayInputStream;
import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

public class ResCacheHelper {
    /**
     * When false, loadResource returns null for every URL, so each request goes to the WebView's
     * own loading.
     */
    public static boolean enabled = true;
    public static MemoryCache memCache;
    public static DiskCache diskCache;
    public static CacheCleaner cleaner;
    public static ResourceFetcher fetcher;

    public static DiskCache getDiskCache() {
        return diskCache;
    }

    public static MemoryCache getMemoryCache() {
        return memCache;
    }

    /**
     * 通过webview的URL尝试从本地加载资源
     *
     * @param url url
     * @return 如果没有拿到数据，返回null
     */
    public static WebResourceResponse buildWebResponse(String url) {
        // A null from a disabled, non-cacheable or failed load makes this return null, so the
        // WebView loads the URL itself.
        byte[] data = loadResource(url);
        if (data == null) return null;
        // loadResource only returns data for URLs that getMimeType maps, so the type here is
        // text/css or text/js.
        String mimeType = getMimeType(url);
        ByteArrayInputStream is = new ByteArrayInputStream(data);
        return new WebResourceResponse(mimeType, "UTF-8", is);
    }

    /**
     * 通过webview的URL尝试从本地加载资源
     *
     * @param url url
     * @return 如果没有拿到数据，返回null
     */
    public static com.tencent.smtt.export.external.interfaces.WebResourceResponse buildTbsResponse(String url) {
        // Same steps as buildWebResponse, but builds the response class of the alternative WebView
        // library.
        byte[] data = loadResource(url);
        if (data == null) return null;
        String mimeType = getMimeType(url);
        ByteArrayInputStream is = new ByteArrayInputStream(data);
        return new com.tencent.smtt.export.external.interfaces.WebResourceResponse(mimeType, "UTF-8", is);
    }

    /**
     * 根据url获取资源的二进制流，并进行缓存
     *
     * @param url 资源url
     * @return 二进制流
     */
    public static byte[] loadResource(String url) {
        if (!enabled) return null;
        boolean cacheOnMem = false, cacheOnDisk = false;
        byte[] data;
        if (!isCacheable(url)) return null;
        // Memory hit: the bytes are returned and nothing is stored again. Disk hit: the bytes are
        // read and copied to memory. Miss: the bytes are fetched and written to both.
        if (memCache.isCached(url)) {
            data = memCache.getBytes(url);
        } else if (!diskCache.isCached(url)) {
            cacheOnMem = true;
            cacheOnDisk = true;
            data = fetcher.fetch(url);
        } else {
            cacheOnMem = true;
            data = diskCache.loadBytes(url);
        }
        // Both stores are started asynchronously, and the method returns without waiting for them.
        if (cacheOnMem)
            cacheInMemory(url, data);
        if (cacheOnDisk) {
            cacheOnDisk(url, data);
        }
        return data;
    }

    /**
     * 从URL中识是哪一种类型的资源，例如css，js，只是根据文件名后缀
     *
     * @param url url
     * @return 资源类型
     */
    public static String getMimeType(String url) {
        String mimeType = url.lastIndexOf(".") < 0 ? "" : url.substring(url.lastIndexOf("."));
        Log.e("ResCacheHelper", url + ",   mimeType = " + mimeType);
        // Only a non-empty suffix containing css or js is mapped; every other URL yields null.
        if (!TextCheck.isEmpty(mimeType)) {
            if (mimeType.contains("css"))
                return "text/css";
            if (mimeType.contains("js"))
                return "text/js";
        }
        return null;
    }

    public static void init() {
        memCache = new MemoryCache();
        diskCache = new DiskCache();
        diskCache.init(AppUtils.getApplication());
        fetcher = new ResourceFetcher();

        cleaner = new CacheCleaner(CacheDirectory.getPath(AppUtils.getContext()));
        cleaner.scheduleClean();
        //读取最近的资源到内存中
        List<CacheEntry> entryList = diskCache.getRecentEntries();
        if (entryList != null) Observable.fromIterable(entryList)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<CacheEntry>() {
                    @Override
                    public void accept(CacheEntry cacheEntry) throws Exception {
                        // Each entry is read from disk on an io thread, and entries whose file
                        // cannot be read are skipped. An error ends the remaining preload silently
                        // in the empty error consumer.
                        byte[] data = getDiskCache().loadBytes(cacheEntry.getUrl());
                        if (data != null) {
                            getMemoryCache().putBytes(cacheEntry.getUrl(), data);
                            Log.e("ResCacheHelper", cacheEntry.getUrl() + "   加载完成");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    public static boolean isCacheable(String url) {
        // A URL is cacheable exactly when getMimeType yields text/css or text/js.
        String mimeType = getMimeType(url);
        if (mimeType == null) return false;
        if (mimeType.contains("css"))
            return true;
        if (mimeType.contains("js"))
            return true;
        return false;
    }

    @SuppressLint("CheckResult")
    public static void cacheInMemory(final String url, final byte[] data) {
        // Null data is skipped, so a failed fetch or an unreadable file leaves the memory cache
        // unchanged.
        if (data == null) return;
        Observable.just(data)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<byte[]>() {
                    @Override
                    public void accept(byte[] bytes) throws Exception {
                        getMemoryCache().putBytes(url, bytes);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public static void cacheOnDisk(final String url, final byte[] data) {
        // Null data is skipped here too. DiskCache itself also ignores empty arrays.
        if (data == null) return;
        Observable.just(data)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<byte[]>() {
                    @Override
                    public void accept(byte[] bt) throws Exception {
                        getDiskCache().writeToDisk(url, bt);
                    }
                });
    }

}
