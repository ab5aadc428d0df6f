// Stand-in for Flutter's io.flutter.plugin.common.MethodChannel. The handler set here answers the
// MethodCalls that arrive on the messenger under this channel's name; invokeMethod sends one, as
// the other side of the channel does. As in the engine, what the handler throws goes back as an
// error reply (code "error"), and notImplemented() reaches the caller as notImplemented.
package io.flutter.plugin.common;

public class MethodChannel {
    /** The reply of a handler's notImplemented(). */
    private static final Object NOT_IMPLEMENTED = new Object();
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(final MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : new BinaryMessenger.BinaryMessageHandler() {
            @Override
            public void onMessage(Object message, final BinaryMessenger.BinaryReply reply) {
                try {
                    handler.onMethodCall((MethodCall) message, new Result() {
                        @Override
                        public void success(Object result) {
                            reply.reply(result);
                        }

                        @Override
                        public void error(String errorCode, String errorMessage, Object errorDetails) {
                            reply.reply(new FlutterError(errorCode, errorMessage, errorDetails));
                        }

                        @Override
                        public void notImplemented() {
                            reply.reply(NOT_IMPLEMENTED);
                        }
                    });
                } catch (RuntimeException e) {
                    reply.reply(new FlutterError("error", e.getMessage(), null));
                }
            }
        });
    }

    public void invokeMethod(String method, Object arguments, final Result callback) {
        messenger.send(name, new MethodCall(method, arguments), new BinaryMessenger.BinaryReply() {
            @Override
            public void reply(Object reply) {
                if (callback == null) {
                    return;
                }
                if (reply == NOT_IMPLEMENTED) {
                    callback.notImplemented();
                } else if (reply instanceof FlutterError) {
                    FlutterError error = (FlutterError) reply;
                    callback.error(error.code, error.getMessage(), error.details);
                } else {
                    callback.success(reply);
                }
            }
        });
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    /** An error reply as it travels back over the messenger. */
    public static class FlutterError extends RuntimeException {
        public final String code;
        public final Object details;

        public FlutterError(String code, String message, Object details) {
            super(message);
            this.code = code;
            this.details = details;
        }
    }
}
