/*
 * Binds the Flutter method channel "sd-upload-file" by passing the messenger and that name to
 * BaseMethodChannel; handleCall is its override.
 */
package app.flutter.bridge.channels.upload;

import java.util.Map;

import app.flutter.channels.handler.BaseMethodChannel;

import io.flutter.plugin.common.BinaryMessenger;

public class UploadFileHandler extends BaseMethodChannel {

    public UploadFileHandler(BinaryMessenger messenger) {
        super(messenger, "sd-upload-file");
    }

    @Override
    public void handleCall(Map<String, Object> resultMap, ResultCallback result) {

    }
}
