/*
 * Generic one-argument callback whose value type is fixed by each implementer.
 */
package j.m0.b.callback;

public interface ValueCallback2<T> {
    void callback(T value);
}
