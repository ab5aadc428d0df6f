/*
 * Binds the Flutter method channel "sd-store" by passing the messenger and that name to
 * BaseMethodChannel; handleCall is its override.
 */
package app.flutter.bridge.channels.store;

import java.util.Map;

import app.flutter.channels.handler.BaseMethodChannel;

import io.flutter.plugin.common.BinaryMessenger;

public class StoreFlutterHandler extends BaseMethodChannel {

    public StoreFlutterHandler(BinaryMessenger messenger) {
        super(messenger, "sd-store");
    }

    @Override
    public void handleCall(Map<String, Object> resultMap, ResultCallback result) {

    }
}
