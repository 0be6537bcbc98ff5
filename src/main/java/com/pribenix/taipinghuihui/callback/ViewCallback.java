/*
 * Callback carrying one value whose type is bounded to android View subclasses.
 */
package com.pribenix.taipinghuihui.callback;

import android.view.View;

public interface ViewCallback<T extends View> {
    void callback(T t);
}
