/*
 * Lazily created singleton shared by the web api handlers. It keeps a ParamsCallback per activity
 * host, to which sendResult delivers a url and an error code. It also holds the current page url,
 * standard and X5 chrome clients, and a progress listener. A single RxJava stream carries
 * title-and-tag maps; it is made in observeTag and carries values only after a subscription has
 * stored an emitter.
 */
package webapi.support;

import android.webkit.WebChromeClient;

import com.zenvotia.module.common.model.dsbridge.WebViewClientParams;

import h.j.a.lifecycle.ActivityHost;
import app.module.web.assistant.call.ParamsCallback;
import app.web.callback.ProgressListener;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class WebApiManager {

    public volatile static WebApiManager instance;

    public WebChromeClient chromeClient;
    public com.tencent.smtt.sdk.WebChromeClient x5ChromeClient;
    public ProgressListener progressListener;

    /**
     * Null until setPageUrl is first called; read and written only through the synchronized
     * accessors.
     */
    public String pageUrl;

    /**
     * A host registered twice keeps only its latest callback; sendResult for an unknown host does
     * nothing.
     */
    public Map<ActivityHost, ParamsCallback<WebViewClientParams>> callbacks = new HashMap<>();

    /**
     * Written on the subscribing thread inside observeTag and read in emit without
     * synchronization.
     */
    public ObservableEmitter<Map<String, Object>> emitter;
    public Observable<Map<String, Object>> observable;

    public static WebApiManager getInstance() {
        if (instance == null) {
            synchronized (WebApiManager.class) {
                if (instance == null) {
                    instance = new WebApiManager();
                }
            }
        }
        return instance;
    }

    public synchronized void register(ActivityHost host, ParamsCallback<WebViewClientParams> callback) {
        callbacks.put(host, callback);
    }

    public synchronized void unregister(ActivityHost host) {
        callbacks.remove(host);
    }

    /**
     * For example, sendResult(host, url, 404) gives that host's callback a WebViewClientParams
     * built from url and 404.
     */
    public synchronized void sendResult(ActivityHost host, String url, int errCode) {
        ParamsCallback<WebViewClientParams> callback = callbacks.get(host);
        if (callback != null) {
            callback.onResult(new WebViewClientParams(url, errCode));
        }
    }

    public synchronized void setPageUrl(String url) {
        pageUrl = url;
    }

    public synchronized String getPageUrl() {
        return pageUrl;
    }

    public void setChromeClient(WebChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    public WebChromeClient getChromeClient() {
        return chromeClient;
    }

    /**
     * Returns the manager itself so further calls can be chained.
     */
    public WebApiManager setX5ChromeClient(com.tencent.smtt.sdk.WebChromeClient x5ChromeClient) {
        this.x5ChromeClient = x5ChromeClient;
        return WebApiManager.this;
    }

    public com.tencent.smtt.sdk.WebChromeClient getX5ChromeClient() {
        return x5ChromeClient;
    }

    /**
     * This class has no setter for it, so only assignment to the public field sets it.
     */
    public ProgressListener getProgressListener() {
        return progressListener;
    }

    /**
     * Titles passed in while emitter is null are dropped. Emitter is set only when the ObservableOnSubscribe
     * callback in observeTag runs.
     */
    public void emit(String title, Object tag) {
        if (null != emitter) {
            Map<String, Object> map = new HashMap<>();
            map.put("title", title);
            map.put("tag", tag);
            emitter.onNext(map);
        }
    }

    /**
     * A new stream is built while either field is null. Once the ObservableOnSubscribe callback has stored an
     * emitter, every caller gets the same stream. Each later run of that callback replaces
     * emitter, so only the latest one receives emit calls.
     */
    public Observable<Map<String, Object>> observeTag(Object tag) {
        if (null == observable || null == emitter) {
            observable = Observable.create(new ObservableOnSubscribe<Map<String, Object>>() {
                @Override
                public void subscribe(ObservableEmitter<Map<String, Object>> emitter) throws Exception {
                    WebApiManager.this.emitter = emitter;
                }
            });
        }
        return observable;
    }
}
