/*
 * Builds the route string for a Flutter page from a fixed prefix and the page name, adding params
 * as a query when there are any.
 */
package app.route;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Flutter route url builder.
 */

public class FlutterRoute {
    /**
     * @param pageName 页面名称, 不能为空
     */
    public static String buildUrl(String pageName, HashMap<String,String> params) {
        // A null or empty pageName throws NullPointerException with a message asking for the page
        // name.
        if(TextUtils.isEmpty(pageName)) {
            throw new NullPointerException("请传入页面名称");
        }
        String url = String.format("crm://flutter/%s", pageName);
        // Null params or an empty map leave out the '?'. Otherwise each pair is appended as
        // key=value& in the HashMap's iteration order, which is not fixed, and values are not
        // encoded. For example, page "detail" with {id=7} ends in detail?id=7&.
        if(!MapUtils.isEmpty(params)){
            StringBuilder stringBuilder = new StringBuilder();
            Set<Map.Entry<String, String>> entries = params.entrySet();
            Iterator<Map.Entry<String, String>> iterator = entries.iterator();
            while(iterator.hasNext()){
                Map.Entry<String, String> item = iterator.next();
                String key = item.getKey();
                String value = item.getValue();
                stringBuilder.append(key);
                stringBuilder.append("=" + value + "&");
            }
            url = url + "?" + stringBuilder;
        }
        return url;
    }
}
