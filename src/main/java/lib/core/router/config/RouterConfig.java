package lib.core.router.config;

/**
 * Router settings; debug makes page injectors fail on a missing required extra.
 */
public class RouterConfig {
    public static boolean debug;
}
