/*
 * Cart view that hides loading, shows an error message, or shows a simple cart summary.
 */
package app.mall.cart.callback;

import com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingCartSimpleBean;

public interface ShoppingCartView {
    void hideLoading();

    void showError(String msg);

    void showSimpleCart(ShoppingCartSimpleBean shoppingCartSimpleBean);
}
