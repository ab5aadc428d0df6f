/*
 * Binds the Flutter method channel "sd-text-render" by passing the messenger and that name to
 * BaseMethodChannel; handleCall is its override.
 */
package app.flutter.bridge.channels.text;

import java.util.Map;

import app.flutter.channels.handler.BaseMethodChannel;

import io.flutter.plugin.common.BinaryMessenger;

public class TextRenderHandler extends BaseMethodChannel {

    public TextRenderHandler(BinaryMessenger messenger) {
        super(messenger, "sd-text-render");
    }

    @Override
    public void handleCall(Map<String, Object> resultMap, ResultCallback result) {

    }
}
