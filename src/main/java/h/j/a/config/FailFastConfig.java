package h.j.a.config;

/**
 * Fail-fast mode lets errors in lifecycle helpers propagate instead of only being printed.
 */
public class FailFastConfig {
    public static boolean failFast;

    public static void setFailFast(boolean failFast) {
        FailFastConfig.failFast = failFast;
    }
}
