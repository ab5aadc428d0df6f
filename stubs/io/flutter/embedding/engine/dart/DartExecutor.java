// Stand-in for Flutter's io.flutter.embedding.engine.dart.DartExecutor. No Dart runs: the executor
// is the messenger on which the app's channel handlers are set and on which a caller (a test, or
// the start) sends what the Dart side would send.
package io.flutter.embedding.engine.dart;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void send(String channel, Object message, BinaryReply callback) {
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler != null) {
            handler.onMessage(message, callback);
        } else if (callback != null) {
            callback.reply(null);
        }
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }
}
