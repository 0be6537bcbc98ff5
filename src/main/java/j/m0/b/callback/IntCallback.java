/*
 * Callback delivering one int value; nothing is returned to the caller.
 */
package j.m0.b.callback;

public interface IntCallback {
    void callback(int value);
}
