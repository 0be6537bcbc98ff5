/*
 * Single-method callback that hands one int, named state, to its implementer.
 */
package com.pribenix.taipinghuihui.callback;

public interface IntCallback {
    void callback(int state);
}
