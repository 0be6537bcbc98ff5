/*
 * Callback with no arguments and no result, usable as a plain signal.
 */
package j.m0.b.callback;

public interface VoidCallback {
    void callback();
}
