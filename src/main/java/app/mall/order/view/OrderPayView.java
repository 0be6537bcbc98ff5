/*
 * Payment progress view: start, failure message, and integer status changes.
 */
package app.mall.order.view;

public interface OrderPayView {

    void onPayFailed(String msg);

    void onPayStart();

    void onPayStatusChanged(int status);
}
