/*
 * Generic listener that receives one value of type T.
 */
package webapi.callback;

public interface ValueListener<T> {

    void accept(T value);

}
