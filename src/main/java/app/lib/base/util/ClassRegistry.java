package app.lib.base.util;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Classes a module makes known to the app at start.
 */
public class ClassRegistry {
    private static final Set<Class<?>> CLASSES = new LinkedHashSet<>();

    public static void register(Class<?> cls) {
        CLASSES.add(cls);
    }
}
