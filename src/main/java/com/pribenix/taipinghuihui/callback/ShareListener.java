/*
 * Five no-argument hooks, one per share stage: dismiss, start, cancel, success, failure.
 */
package com.pribenix.taipinghuihui.callback;

public interface ShareListener {
    void shareDismissDialog();

    void shareStart();

    void shareCancel();

    void shareSucceed();

    void shareFailed();
}
