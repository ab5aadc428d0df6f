// Stand-in for the Flutter engine's io.flutter.plugin.common.BinaryMessenger (the engine does not
// run on the JVM). Messages travel as objects, not encoded bytes: a message sent on a channel name
// reaches the handler set for that name, as the Dart side's calls reach the app's handlers.
package io.flutter.plugin.common;

public interface BinaryMessenger {

    void send(String channel, Object message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryReply {
        void reply(Object reply);
    }

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }
}
