/*
 * Binds the Flutter method channel "sd-scan-qr" by passing the messenger and that name to
 * BaseMethodChannel; handleCall is its override.
 */
package app.flutter.bridge.channels.scan;

import java.util.Map;

import app.flutter.channels.handler.BaseMethodChannel;

import io.flutter.plugin.common.BinaryMessenger;

public class ScanQRHandler extends BaseMethodChannel {

    public ScanQRHandler(BinaryMessenger messenger) {
        super(messenger, "sd-scan-qr");
    }

    @Override
    public void handleCall(Map<String, Object> resultMap, ResultCallback result) {

    }
}
