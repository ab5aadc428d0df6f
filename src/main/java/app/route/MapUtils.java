/*
 * Treats a null map the same as an empty one and returns true for both.
 */
package app.route;

import java.util.Map;

public class MapUtils {
    public static boolean isEmpty(Map map) {
        return map == null || map.isEmpty();
    }
}
