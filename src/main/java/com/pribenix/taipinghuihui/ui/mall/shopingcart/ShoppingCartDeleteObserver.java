/*
 * Handles the cart delete response: on code 200 it clears the fragment adapter's changeList and
 * reloads the cart with refresh set, while any other code does nothing here.
 */
package com.pribenix.taipinghuihui.ui.mall.shopingcart;

import com.pribenix.taipinghuihui.bean.BaseBean;

import app.net.observer.ToastErrorObserver;

public class ShoppingCartDeleteObserver extends ToastErrorObserver<BaseBean> {
    public final ShoppingCartFragment shoppingCartFragment;

    public ShoppingCartDeleteObserver(ShoppingCartFragment shoppingCartFragment) {
        this.shoppingCartFragment = shoppingCartFragment;
    }


    @Override
    public void onNext(BaseBean baseBean) {
        if (baseBean.code == 200) {
            shoppingCartFragment.listAdapter.changeList.clear();
            shoppingCartFragment.loadData(true);
        }
    }
}
