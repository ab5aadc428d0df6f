package app.flutter;

public class FlutterPrewarm {
    /**
     * Does nothing, and FlutterSetup.register calls it last.
     */
    public static void prewarm() {
        // Nothing to prewarm.
    }
}
