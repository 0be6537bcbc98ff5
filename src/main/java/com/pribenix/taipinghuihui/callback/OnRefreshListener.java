/*
 * Single no-argument hook that asks an implementer to refresh.
 */
package com.pribenix.taipinghuihui.callback;

public interface OnRefreshListener {
    void onRefresh();
}
