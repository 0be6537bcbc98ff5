/*
 * Generic single-method hook, webCall, that passes one value of type T.
 */
package com.pribenix.taipinghuihui.callback;

public interface WebCallBack<T> {
    void webCall(T t);
}
