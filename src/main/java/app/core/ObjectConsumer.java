/*
 * Single-method callback that receives one value typed as Object.
 */
package app.core;

public interface ObjectConsumer<T> {
    void accept(Object image);
}
