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
     * An empty url leaves params null.
     */
    public RouteParams(String url, int requestCode, String id) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        uri.getScheme();
        uri.getAuthority();
        uri.getPath();
        uri.getQuery();
        this.params = new HashMap<>();

        // 参数
        Set<String> names = uri.getQueryParameterNames();
        if (names != null) {
            for (String name : names) {
                String value = uri.getQueryParameter(name);
                // A name without a value maps to "" rather than null.
                params.put(name, value == null ? "" : value);
            }
        }
    }

    public Map<String, Object> params;
}
