/*
 * Holds the request code, the unique id, and a native page request from Flutter split into a path
 * and a map of query parameters.
 */
package hybrid;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 从Flutter打开原生页面的参数
 */
public class RouteParams {

    /**
     * An empty url leaves path and params null.
     */
    public RouteParams(String url, int requestCode, String id) {
        this.requestCode = requestCode;
        this.id = id;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        this.path = uri.getPath();
        this.params = new HashMap<>();

        // 参数
        Set<String> names = uri.getQueryParameterNames();
        if (names != null) {
            for (String name : names) {
                String value = uri.getQueryParameter(name);
                // A missing value is stored as an empty string, so every map value is a non-null
                // String even though the map is typed Object.
                params.put(name, value == null ? "" : value);
            }
        }
    }

    public String path;

    public int requestCode;

    public String id;

    public Map<String, Object> params;
}
