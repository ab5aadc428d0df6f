/*
 * Binds the Flutter method channel "sd-image-navigator" by passing the messenger and that name to
 * BaseMethodChannel; handleCall is its override for calls.
 */
package app.flutter.bridge.channels.image;

import java.util.Map;

import app.flutter.channels.handler.BaseMethodChannel;

import io.flutter.plugin.common.BinaryMessenger;

public class ImageNavigatorHandler extends BaseMethodChannel {

    public ImageNavigatorHandler(BinaryMessenger messenger) {
        super(messenger, "sd-image-navigator");
    }

    @Override
    public void handleCall(Map<String, Object> resultMap, ResultCallback result) {

    }
}
