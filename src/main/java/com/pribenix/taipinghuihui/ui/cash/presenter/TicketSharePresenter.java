/*
 * Sends coupon-sharing requests to the server API and hands the results to listener callbacks.
 * Each of the three request methods shows a new LoadingDialog on the stored context and subscribes
 * to a service call after applying RxUtils.ioToMain(). Each one dismisses the dialog in both the
 * success and the error callback. shareTicket reports parsed share data or the server's message,
 * while the two image methods pass the raw response body on for the listener to turn into an
 * image. ShareBean carries the arguments for either image request in one object.
 */
package com.pribenix.taipinghuihui.ui.cash.presenter;

import android.content.Context;

import com.pribenix.taipinghuihui.ui.cash.bean.TicketShareBean;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;

import app.cash.share.ShareDataListener;
import app.cash.share.ShareImageListener;

import app.net.observer.ToastErrorObserver;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class TicketSharePresenter {

    /**
     * Used only to build the loading dialogs, so it must be a context that can host a dialog.
     */
    public Context context;


    public TicketSharePresenter(Context context) {
        this.context = context;
    }

    /**
     * The result depends on the response code: 200 delivers getData() to loadShareDataSuc, and any
     * other code delivers the server's message to failed. A null shareView is allowed, and the
     * dialog is still dismissed.
     */
    public void shareTicket(RequestBody body, ShareDataListener shareView) {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();

        HttpUtil.getInstance().getServiceApi()
                .shareCoupon(body)
                .compose(RxUtils.ioToMain())
                .subscribe(new ToastErrorObserver<ResponseBean<TicketShareBean>>() {
                    // Request or parsing errors end here, and the listener gets a fixed message
                    // instead of the exception.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                        if (shareView != null) {
                            shareView.failed("数据有误");
                        }
                    }

                    @Override
                    public void onNext(ResponseBean<TicketShareBean> shareBeanResponseBean) {
                        loadingDialog.dismiss();
                        if (shareView != null) {

                            if (shareBeanResponseBean.getCode() == 200) {
                                shareView.loadShareDataSuc(shareBeanResponseBean.getData());
                            } else {
                                shareView.failed(shareBeanResponseBean.getMessage());
                            }
                        }
                    }
                });
    }


    /**
     * 对应productTitle,productImageUrl
     */
    public void fetchShareImage(String productTitle, String productImageUrl, String beginTime, String endTime, String page, String scene, ShareImageListener view) {
        // Requests a share image for a goods coupon built from its title, image URL, validity
        // times, page and scene. view is called without a null check, so callers must pass a
        // non-null listener.
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        ToastErrorObserver<ResponseBody> disposable = new ToastErrorObserver<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                // The listener is told before the dialog closes. A null body in onNext takes the
                // same failure path with the same message.
                view.failed("网络异常");
                loadingDialog.dismiss();
            }

            @Override
            public void onNext(ResponseBody body) {
                if (body != null) {
                    view.createImage(body);
                } else {
                    view.failed("网络异常");
                }
                loadingDialog.dismiss();
            }
        };

        HttpUtil.getInstance().getServiceApi()
                .createGoodsCoupon(productTitle, productImageUrl, beginTime, endTime, page, scene)
                .compose(RxUtils.ioToMain())
                .subscribe(disposable);
    }


    /**
     * Same flow as fetchShareImage, but for an amount-based coupon through createCashCoupon; view
     * is likewise used without a null check.
     */
    public void fetchShareImageSimple(String amount, String beginTime, String endTime, String page, String scene, ShareImageListener view) {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        ToastErrorObserver<ResponseBody> disposable = new ToastErrorObserver<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                view.failed("网络异常");
                loadingDialog.dismiss();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                if (responseBody != null) {
                    view.createImage(responseBody);
                } else {
                    view.failed("网络异常");
                }
                loadingDialog.dismiss();
            }
        };

        HttpUtil.getInstance().getServiceApi()
                .createCashCoupon(amount, beginTime, endTime, page, scene)
                .compose(RxUtils.ioToMain())
                .subscribe(disposable);
    }


    /**
     * Holds the arguments for the two image requests. The six-argument constructor matches
     * fetchShareImage and leaves amount null, while the five-argument one matches
     * fetchShareImageSimple and leaves the product fields null.
     */
    public static class ShareBean {
        public String productTitle;
        public String productImageUrl;
        public String beginTime;
        public String endTime;
        public String page;
        public String scene;

        /**
         * Set only by the amount constructor or by setAmount.
         */
        public String amount;

        public ShareBean(String productTitle, String productImageUrl, String beginTime, String endTime, String page, String scene) {
            this.productTitle = productTitle;
            this.productImageUrl = productImageUrl;
            this.beginTime = beginTime;
            this.endTime = endTime;
            this.page = page;
            this.scene = scene;
        }

        public ShareBean(String amount, String beginTime, String endTime, String page, String scene) {
            this.amount = amount;
            this.beginTime = beginTime;
            this.endTime = endTime;
            this.page = page;
            this.scene = scene;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public String getProductImageUrl() {
            return productImageUrl;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getPage() {
            return page;
        }

        public String getScene() {
            return scene;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setProductTitle(String productTitle) {
            this.productTitle = productTitle;
        }

        public void setProductImageUrl(String productImageUrl) {
            this.productImageUrl = productImageUrl;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setScene(String scene) {
            this.scene = scene;
        }
    }
}
