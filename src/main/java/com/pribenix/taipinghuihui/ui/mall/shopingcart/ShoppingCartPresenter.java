/*
 * Loads the shopping cart for one category and drives a list view through its display states.
 * loadCart requests the cart from the HTTP service on an I/O thread and handles the result on the
 * main thread. It hands the cart items to the PagedListView and the full response to the
 * CartDataView. The isXiaLaRefresh argument decides whether a loading indicator is shown at the
 * start and how success, empty results and errors are finished off.
 */
package com.pribenix.taipinghuihui.ui.mall.shopingcart;

import com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingCartBean;
import com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingCartBeanRoot;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.util.HttpUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.home.view.PagedListView;
import app.mall.cart.callback.CartDataView;
import app.net.observer.ToastErrorObserver;
import app.util.LogUtils2;

import java.util.ArrayList;

public class ShoppingCartPresenter {
    public PagedListView view;
    public CartDataView model;
    /**
     * Sent with each cart request. The two-argument constructor keeps "common", and the
     * three-argument one replaces it.
     */
    public String category = "common";  // 分类参数

    public ShoppingCartPresenter(PagedListView view, CartDataView model){
        this.view = view;
        this.model = model;
    }

    public ShoppingCartPresenter(PagedListView view, CartDataView model, String category){
        this.view = view;
        this.model = model;
        this.category = category;
    }

    public void loadCart(boolean isXiaLaRefresh){

        LogUtils2.logDebug("购物车getData重新调用了");
        HttpUtil.getInstance().getServiceApi().getCart(category, true)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    //开始网络请求
                    if (!isXiaLaRefresh) view.showLoading();//显示加载中
                })
                .subscribe(new ToastErrorObserver<ShoppingCartBeanRoot>(){

                    @Override
                    public void onError(Throwable e) {
                        LogUtils2.logDebug("购物车报错:" + e.getMessage());
                        if (isXiaLaRefresh){
                            view.showEmpty();
                        } else {
                            // 请求失败时，提示网络错误
                            view.setOnRetryListener(new EmptyLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    loadCart(false);
                                }
                            });
                        }
                    }

                    @Override
                    public void onNext(ShoppingCartBeanRoot root){
                        LogUtils2.logDebug("购物车onNext");
                        // A response counts as usable only with code 200 and non-null data and
                        // children; anything else falls to the final branch and ends in
                        // showNoData.
                        if (root.code == 200 && root.data != null && root.data.children != null){
                            // An empty children list returns here, before model.showCart, so the
                            // CartDataView is not given an empty cart.
                            if (root.data.children.size() == 0){
                                if (isXiaLaRefresh){
                                    view.showEmpty();
                                }
                                view.showNoData();
                                return;
                            }
                            // A null skus list is replaced with an empty one, so code reading the
                            // items can iterate every bean.
                            for (ShoppingCartBean bean : root.data.children){
                                if (bean.skus==null){
                                    bean.skus = new ArrayList<>();
                                }
                            }
                            // The view receives the item list first, and the model receives the
                            // whole root afterwards.
                            view.showData(root.data.children);
                            model.showCart(root);
                            // A pull call ends with showEmpty. Otherwise the loading indicator
                            // started in doOnSubscribe is dismissed.
                            if (isXiaLaRefresh){
                                view.showEmpty();
                            }else {
                                view.dismissLoading();
                            }
                        } else {
                            if (isXiaLaRefresh){
                                view.showEmpty();
                            }
                            view.showNoData();
                        }

                    }
                });
    }
}
