/*
 * Generic single-method callback that hands one value of type T to its implementer.
 */
package com.pribenix.taipinghuihui.callback;

public interface ObjectCallback<T> {
    void callback(T t);
}
