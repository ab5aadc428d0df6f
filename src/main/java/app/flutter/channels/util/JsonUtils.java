package app.flutter.channels.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Gson conversions between JSON text, maps and model objects.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    /** A map (or any object) read as the given model type; null stays null. */
    public static <T> T parse(Object source, Class<T> cls) {
        return source == null ? null : GSON.fromJson(GSON.toJsonTree(source), cls);
    }

    public static Map<String, Object> jsonToMap(String json) {
        return GSON.fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }
}
