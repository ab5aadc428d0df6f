/*
 * Registers a Flutter method channel named "sd-location" whose handleCall leaves both the result
 * map and the callback untouched.
 */
package app.location;

import java.util.Map;

import app.flutter.channels.handler.BaseMethodChannel;

import io.flutter.plugin.common.BinaryMessenger;

public class LocationHandler extends BaseMethodChannel {

    public LocationHandler(BinaryMessenger messenger) {
        super(messenger,"sd-location");
    }

    @Override
    public void handleCall(Map<String, Object> resultMap, ResultCallback result) {

    }
}
