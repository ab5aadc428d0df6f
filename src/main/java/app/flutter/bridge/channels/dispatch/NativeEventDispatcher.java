package app.flutter.bridge.channels.dispatch;

import app.nativebridge.NativeEventHandler;

/**
 * Holds the channel through which native code sends events to the Flutter side; the newest
 * engine's channel replaces the earlier one.
 */
public class NativeEventDispatcher {
    public static NativeEventHandler eventHandler;

    public static void bind(NativeEventHandler handler) {
        eventHandler = handler;
    }
}
