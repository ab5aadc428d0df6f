/*
 * Generic callback that receives one value of type T.
 */
package webapi.callback;

public interface CompletionCallback<T> {
    void accept(T value);
}
