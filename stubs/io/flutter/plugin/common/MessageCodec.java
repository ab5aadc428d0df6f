// Stand-in for Flutter's io.flutter.plugin.common.MessageCodec (messages travel as objects here).
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
