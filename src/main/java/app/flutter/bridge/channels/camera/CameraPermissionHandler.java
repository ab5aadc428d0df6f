package app.flutter.bridge.channels.camera;

import java.util.Map;

import app.flutter.channels.handler.BaseMethodChannel;

import io.flutter.plugin.common.BinaryMessenger;

public class CameraPermissionHandler extends BaseMethodChannel {

    public CameraPermissionHandler(BinaryMessenger messenger) {
        super(messenger, "sd-camera-permission");
    }

    @Override
    public void handleCall(Map<String, Object> resultMap, ResultCallback result) {

    }
}
