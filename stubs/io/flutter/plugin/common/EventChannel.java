// Stand-in for Flutter's io.flutter.plugin.common.EventChannel. A "listen" MethodCall arriving on
// the messenger under this channel's name calls the StreamHandler's onListen; every event then goes
// back through that message's reply, as a Dart stream subscription receives them.
package io.flutter.plugin.common;

/**
 * Unlike Flutter's, this stub has no codec, does not cancel an active stream on a repeated listen,
 * lets handler exceptions propagate, and keeps sending events after cancel.
 */
public final class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(final StreamHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : new BinaryMessenger.BinaryMessageHandler() {
            @Override
            public void onMessage(Object message, final BinaryMessenger.BinaryReply reply) {
                MethodCall call = (MethodCall) message;
                if ("listen".equals(call.method)) {
                    handler.onListen(call.arguments, new EventSink() {
                        @Override
                        public void success(Object event) {
                            reply.reply(event);
                        }

                        @Override
                        public void error(String errorCode, String errorMessage, Object errorDetails) {
                            reply.reply(new MethodChannel.FlutterError(errorCode, errorMessage, errorDetails));
                        }

                        @Override
                        public void endOfStream() {
                            reply.reply(null);
                        }
                    });
                } else if ("cancel".equals(call.method)) {
                    handler.onCancel(call.arguments);
                }
            }
        });
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }
}
