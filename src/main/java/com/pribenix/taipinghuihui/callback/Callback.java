/*
 * No-argument, no-result callback for signalling that something happened.
 */
package com.pribenix.taipinghuihui.callback;

public interface Callback {
    void callback();
}
