/*
 * Fetches four kinds of customer detail data for a buyId (goods and article counts, son customers,
 * paged dynamics, and connections) and hands each result to its own listener. Each load method
 * subscribes on its own and reports only through its matching listener field, so callers set the
 * listeners they need before calling the loads. When that listener is null the result is dropped
 * without any callback. Each request treats code 200 as success; other codes and transport errors
 * become a failure callback with a message, or zero counts in the goods-and-article case.
 */
package com.pribenix.taipinghuihui.ui.minenew.presenter;

import com.pribenix.taipinghuihui.ui.minenew.bean.GuestConnectBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.GuestDynamicBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.GuestGoodsArticleCountBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.GuestUserBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;

import java.util.List;

/**
 * 获取客户详情数据
 */
public class GuestDetailPresenter {

    /**
     * Public listener fields, normally set through the setters below; every callback checks its
     * own listener for null on both success and error.
     */
    public OnGuestUser userListener;
    public OnGuestDynamic dynamicListener;
    public OnGuestConnect connectListener;
    public OnGuestGoodsArticleCount goodsArticleCountListener;

    /**
     * Reports 0,0 both on a transport error and on a non-200 code, so the listener cannot tell a
     * failure from a real count of zero.
     */
    public void loadGoodsArticleCount(String buyId) {
        HttpUtil.getInstance().getServiceApi().getGoodsArticleCount(buyId)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<GuestGoodsArticleCountBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // These error overrides do not call super.onError, so only the stack trace
                        // and the listener callback run.
                        e.printStackTrace();
                        if (goodsArticleCountListener != null) {
                            goodsArticleCountListener.onGoodsArticleCount(0,0);
                        }
                    }

                    @Override
                    public void onNext(GuestGoodsArticleCountBean guestGoodsArticleCountBean) {
                        if (goodsArticleCountListener != null) {
                            if (guestGoodsArticleCountBean.getCode() == 200) {
                                // On code 200 both counts come from the response data, spu count
                                // first, matching the order of the listener's parameters.
                                goodsArticleCountListener.onGoodsArticleCount(guestGoodsArticleCountBean.getData().getSpuCount(),guestGoodsArticleCountBean.getData().getArticleCount());
                            }else {
                                goodsArticleCountListener.onGoodsArticleCount(0,0);
                            }
                        }
                    }
                });
    }

    /**
     * Loads son customers for buyId and sid; a 200 response with an empty list is reported as a
     * failure with a fixed message, so onUserGuest only receives non-empty lists.
     */
    public void loadUser(String buyId,String sid) {
        HttpUtil.getInstance().getServiceApi().getSonCustomers(buyId,sid)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<GuestUserBean>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (userListener != null) {
                            // Transport errors report a fixed message rather than the exception
                            // text.
                            userListener.onUserFailed("网络异常");
                        }
                    }

                    @Override
                    public void onNext(GuestUserBean guestUserBean) {
                        if (userListener != null) {
                            if (guestUserBean.getCode() == 200) {
                                if (guestUserBean.getData().size() > 0) {
                                    userListener.onUserGuest(guestUserBean.getData());
                                }else {
                                    userListener.onUserFailed("沒有带来获客");
                                }
                            }else {
                                // Non-200 codes pass the server's message through unchanged.
                                userListener.onUserFailed(guestUserBean.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Loads one page of dynamics, passing page through as given; unlike loadUser, an empty list on
     * code 200 still goes to callDynamic.
     */
    public void loadDynamic(int page,String buyId,String sid) {
        HttpUtil.getInstance().getServiceApi().getDynamicByCustomer(page,buyId,sid)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<GuestDynamicBean>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (dynamicListener != null) {
                            dynamicListener.onFailed("网络异常");
                        }
                    }

                    @Override
                    public void onNext(GuestDynamicBean guestDynamicBean) {
                        if (dynamicListener != null) {
                            if (guestDynamicBean.getCode() == 200) {
                                dynamicListener.callDynamic(guestDynamicBean.getData());
                            }else {
                                dynamicListener.onFailed(guestDynamicBean.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Loads connections for buyId and sid; code 200 forwards the list as is, even when it is
     * empty.
     */
    public void loadConnect(String buyId,String sid) {
        HttpUtil.getInstance().getServiceApi().getConnections(buyId,sid)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<GuestConnectBean>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (connectListener != null) {
                            connectListener.onFailed("网络异常");
                        }
                    }

                    @Override
                    public void onNext(GuestConnectBean guestConnectBean) {
                        if (connectListener != null) {
                            if (guestConnectBean.getCode() == 200) {
                                connectListener.callConnect(guestConnectBean.getData());
                            }else {
                                connectListener.onFailed(guestConnectBean.getMessage());
                            }
                        }
                    }
                });
    }

    public void setGoodsArticleCountListener(OnGuestGoodsArticleCount listener) {
        goodsArticleCountListener = listener;
    }

    public void setDynamicListener(OnGuestDynamic listener) {
        dynamicListener = listener;
    }

    public void setConnectListener(OnGuestConnect listener) {
        connectListener = listener;
    }

    public void setUserListener(OnGuestUser listener) {
        userListener = listener;
    }

    /**
     * Callback for loadUser: on success it receives only non-empty lists, otherwise a message.
     */
    public interface OnGuestUser {
        void onUserGuest(List<GuestUserBean.DataBean> data);
        void onUserFailed(String msg);
    }

    public interface OnGuestDynamic {
        void callDynamic(List<GuestDynamicBean.DataBean> data);
        void onFailed(String msg);
    }

    public interface OnGuestConnect {
        void callConnect(List<GuestConnectBean.DataBean> data);
        void onFailed(String msg);
    }

    /**
     * Callback for loadGoodsArticleCount; it also receives 0,0 on any failure.
     */
    public interface OnGuestGoodsArticleCount {
        void onGoodsArticleCount(int spuCount,int articleCount);
    }
}
