/*
 * Pairs a string key with a value. Both are final and set only by the constructor, matching the
 * keyed form `ChannelBridge.register` takes.
 */
package app.flutter.channels.base;

/**
 * 用Key去绑定该value
 */
public class NamedValue<T> {
    public final String key;
    public final T value;

    public NamedValue(String key, T value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public T getValue() {
        return value;
    }
}
