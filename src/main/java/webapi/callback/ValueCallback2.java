package webapi.callback;

/**
 * Receives one value from an async bridge call, such as a network result string.
 */
public interface ValueCallback2<T> {
    void accept(T value);
}
