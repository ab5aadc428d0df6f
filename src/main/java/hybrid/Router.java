/*
 * Opens Flutter pages through FlutterBoost and holds the callbacks waiting for their results.
 * openUrlForResult parses a URL into a page name and string parameters. pushRoute adds the
 * clear-task flag and registers the callback under a fresh UUID, which becomes the route's unique
 * id. When HybridManager pops a page, it calls onResult with that id, and the matching callback
 * runs once and is discarded.
 */
package hybrid;

import android.net.Uri;
import android.text.TextUtils;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Router {
    public static Router instance;

    public int requestCounter = 2000;
    /**
     * Keyed by route unique id; an entry is removed only by onResult, so a page that never reports
     * back leaves its callback here.
     */
    public Map<String, RouteCallback> callbacks = new HashMap<>();


    public static Router getInstance() {
        if (instance == null) {
            synchronized (Router.class) {
                if (instance == null) {
                    instance = new Router();
                }
            }
        }
        return instance;
    }

    /**
     * 注册回调
     * @param callback 跳转Flutter页面后的返回接收者
     */
    public final String registerCallback(RouteCallback callback) {
        requestCounter++;
        // An id is generated even for a null callback, so every opened route gets a distinct
        // unique id.
        String id = UUID.randomUUID().toString();
        if (callback != null) {
            callbacks.put(id, callback);
        }
        return id;
    }

    public void onResult(String id, Map<String, Object> result) {
        // Removing before invoking makes delivery one-shot: a second result with the same id finds
        // nothing.
        RouteCallback callback = callbacks.remove(id);
        if (callback != null) {
            callback.onResult(result);
        }
    }

    public abstract static class RouteCallback {
        public abstract void onResult(Map<String, Object> result);
    }

    public void openUrl(String url) {
        openUrlForResult(url, null);
    }

    // 打开flutter页面的路由
    public void openUrlForResult(String url, RouteCallback callback) {
        // A null or empty URL opens nothing, and any callback is never registered.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        String pageName = uri.getPath();
        Set<String> names = uri.getQueryParameterNames();
        Map<String, Object> params = new HashMap<>();
        if (names != null) {
            for (String name : names) {
                String value = uri.getQueryParameter(name);
                if (value == null) {
                    value = "";
                }
                params.put(name, value);
            }
        }
        // Only the exact value "true" sets the flag: "?flutter_clearTask=true" gives true, while
        // "TRUE" or "1" give false.
        boolean clearTask = params.containsKey(KEY_CLEAR_TASK) && "true".equals(params.get(KEY_CLEAR_TASK));
        pushRoute(pageName, params, clearTask, callback);
    }

    public static final String KEY_CLEAR_TASK = "flutter_clearTask";


    public void pushRoute(String pageName, Map<String, Object> params, boolean clearTask, RouteCallback callback) {
        if (params == null) {
            params = new HashMap<>();
        }
        // Replaces any string value from the query with a Boolean, which HybridManager casts; the
        // caller's own map is modified when one is passed.
        params.put(KEY_CLEAR_TASK, clearTask);
        FlutterBoostRouteOptions.Builder builder = new FlutterBoostRouteOptions.Builder();
        builder.pageName(pageName);
        builder.arguments(params);
        builder.uniqueId(registerCallback(callback));
        FlutterBoostRouteOptions options = builder.build();
        FlutterBoost.instance().open(options);
    }

}
