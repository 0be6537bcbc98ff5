/*
 * Five no-argument share callbacks; none carries a result or an error detail.
 */
package j.m0.b.callback;

public interface ShareStateListener {
    void shareFailed();
    void shareSucceed();
    void shareCancel();
    void shareDismissDialog();
    void shareStart();
}
