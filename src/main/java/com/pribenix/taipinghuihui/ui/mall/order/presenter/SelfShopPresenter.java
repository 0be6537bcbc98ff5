/*
 * Shows a channel tip before payment and falls back to the count of uncommented orders, reporting
 * both to an OrderPayView. loadCoinTips runs first. A 200 response with a non-empty tipsContent
 * goes to onPayFailed with that text. Any other response from the tip request continues into
 * loadCommentNumber, while a failed tip request goes to onPayStart. loadCommentNumber reports the
 * count through onPayStatusChanged on a 200 response with data, and calls onPayStart in every
 * other case.
 */
package com.pribenix.taipinghuihui.ui.mall.order.presenter;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.ui.minenew.bean.CoinTipsBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.CommentNumberBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.weakref.WeakRefHolder;
import app.mall.order.view.OrderPayView;
import app.net.observer.ToastErrorObserver;

public class SelfShopPresenter extends WeakRefHolder<OrderPayView> {

    public void loadCoinTips() {
        // The channel code is a fixed argument to getActByChannel.
        HttpUtil.getInstance().getServiceApi().getActByChannel("ooo_PJ")
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<CoinTipsBean>() {
                    @Override
                    public void onError(Throwable e) {
                        if (ref == null) {
                            return;
                        }

                        // A failed tip request goes straight to onPayStart and does not ask for
                        // the comment count.
                        ref.get().onPayStart();
                    }

                    @Override
                    public void onNext(CoinTipsBean coinTipsBean) {
                        if (ref == null) {
                            return;
                        }

                        // A non-200 code, null data or empty tip text all fall through to
                        // loadCommentNumber, so only a non-empty tip stops the chain.
                        if (coinTipsBean.getCode() == 200) {
                            if (coinTipsBean.getData() != null) {
                                if (!TextUtils.isEmpty(coinTipsBean.getData().getTipsContent())) {
                                    ref.get().onPayFailed(coinTipsBean.getData().getTipsContent());
                                } else {
                                    loadCommentNumber();
                                }
                            } else {
                                loadCommentNumber();
                            }
                        } else {
                            loadCommentNumber();
                        }
                    }
                });
    }

    /**
     * Can also be called on its own; it does not depend on loadCoinTips having run.
     */
    public final void loadCommentNumber() {
        HttpUtil.getInstance().createMallApi().getCommentNumber()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<CommentNumberBean>() {
                    @Override
                    public void onError(Throwable e) {
                        if (ref == null) {
                            return;
                        }
                        ref.get().onPayStart();
                    }
                    @Override
                    public void onNext(CommentNumberBean commentNumberBean) {
                        if (ref == null) {
                            return;
                        }

                        if (commentNumberBean.getCode() == 200) {
                            if (commentNumberBean.getData() != null) {
                                // The count of orders not yet commented on is passed as it is from
                                // the response data.
                                ref.get().onPayStatusChanged(commentNumberBean.getData().getNotCommentNum());
                            } else {
                                ref.get().onPayStart();
                            }
                        } else {
                            ref.get().onPayStart();
                        }
                    }
                });
    }

}
