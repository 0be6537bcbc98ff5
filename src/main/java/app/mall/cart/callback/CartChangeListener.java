/*
 * Cart change listener for item selection, a new total price, and campaign and tip text.
 */
package app.mall.cart.callback;

public interface CartChangeListener {
    void onSelectItem(boolean isSelected);

    void onNewCount(double totalPrice);

    void onDataChange(String compaign,String tip);
}
