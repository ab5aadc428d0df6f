/*
 * Pairs a method channel that handles no calls with an event channel that pushes native events to
 * Flutter. The event channel's listener stores the sink Flutter hands over, and sendEvent writes
 * through that stored sink, so events can reach Flutter only after it has started listening.
 */
package app.nativebridge;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import app.flutter.channels.handler.BaseMethodChannel;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;

public class NativeEventHandler extends BaseMethodChannel {

    public final EventChannel eventChannel;
    public EventChannel.EventSink eventSink;

    public NativeEventHandler(BinaryMessenger messenger) {
        super(messenger, "sd-native2flutter");
        eventChannel = new EventChannel(messenger, "sd-event_native2flutter");
        eventChannel.setStreamHandler(new EventChannel.StreamHandler() {
            @Override
            public void onListen(Object o, EventChannel.EventSink eventSink) {
                // Kept for sendEvent; a later listen replaces the earlier sink.
                NativeEventHandler.this.eventSink = eventSink;
            }

            @Override
            public void onCancel(Object o) {

            }
        });
    }


    /**
     * Each event is a map like {method: "refresh", params: {...}}. Calls made before a listener
     * exists, or with a null or empty method name, are dropped without notice.
     */
    public void sendEvent(String methodName, Map<String, Object> params) {
        if(eventSink == null) {
            return;
        }
        if(TextUtils.isEmpty(methodName)) {
            return;
        }
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("method", methodName);
        resultMap.put("params", params);
        eventSink.success(resultMap);
    }

    @Override
    public void handleCall(Map<String, Object> resultMap, ResultCallback result) {

    }
}
