/*
 * View that is handed the whole cart payload root to display.
 */
package app.mall.cart.callback;

import com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingCartBeanRoot;

public interface CartDataView {

    public void showCart(ShoppingCartBeanRoot shoppingCartBeanRoot);
}
