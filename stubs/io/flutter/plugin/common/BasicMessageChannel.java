// Stand-in for Flutter's io.flutter.plugin.common.BasicMessageChannel: a handler set here receives
// the messages sent on the messenger under this channel's name.
package io.flutter.plugin.common;

/**
 * The codec is ignored here: messages pass as objects and are cast, where Flutter encodes and
 * decodes them.
 */
public final class BasicMessageChannel<T> {
    private final BinaryMessenger messenger;
    private final String name;

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec) {
        this.messenger = messenger;
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    public void setMessageHandler(final MessageHandler<T> handler) {
        messenger.setMessageHandler(name, handler == null ? null : new BinaryMessenger.BinaryMessageHandler() {
            @Override
            public void onMessage(Object message, final BinaryMessenger.BinaryReply reply) {
                handler.onMessage((T) message, new Reply<T>() {
                    @Override
                    public void reply(T answer) {
                        reply.reply(answer);
                    }
                });
            }
        });
    }

    public interface MessageHandler<T> {
        void onMessage(T message, Reply<T> reply);
    }

    public interface Reply<T> {
        void reply(T reply);
    }
}
