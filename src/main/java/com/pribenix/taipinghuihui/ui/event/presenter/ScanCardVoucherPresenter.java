/*
 * Runs the voucher and QR code actions of a scan screen against the main API, reporting results to
 * a PagedDataView or, for QR lookups, to a TicketView passed in on each call. verifyVoucher and
 * submitVouchers use the card code and token given at construction, authorize forwards a login QR
 * code, and handleQrCode routes a scanned ticket to one of several ticket displays. Each request
 * is independent; the methods share only the view and the two constructor values.
 */
package com.pribenix.taipinghuihui.ui.event.presenter;

import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.ui.event.bean.MiscTicketBean;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.mvp.view.PagedDataView;
import app.mvp.view.TicketView;
import app.net.observer.ToastErrorObserver;
import app.home.view.NetworkInfoUtils;

import java.util.List;

public class ScanCardVoucherPresenter {
    /**
     * Receives every result except those of handleQrCode; authorize and submitVouchers check it
     * for null, verifyVoucher does not.
     */
    public PagedDataView view;
    public String cardCode;
    public String token;

    public ScanCardVoucherPresenter(PagedDataView view, String cardCode, String token) {
        this.view = view;
        this.cardCode = cardCode;
        this.token = token;
    }

    /**
     * Sends the network parameters with the card code and token, and passes the base response to
     * the view without checking its code.
     */
    public void verifyVoucher(boolean refresh) {
        HttpUtil.getInstance().getMainApi()
                .checkTicketCode(NetworkInfoUtils.buildNetworkParams(), cardCode,token)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        view.showData(bean);
                    }
                });
    }

    /**
     * Sends a login QR code for decoding. Code 200 triggers onRefreshed, any other code shows the
     * server message, and a failed request shows a fixed retry message. Both callbacks do nothing
     * when view is null, and onError replaces the observer's default error handling.
     */
    public void authorize(String code) {
        HttpUtil.getInstance().getMainApi()
                .decodeLoginQrCode(code)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean>() {
                    @Override
                    public void onNext(ResponseBean resultBean) {
                        if (view == null) {
                            return;
                        }
                        if (resultBean.getCode() == 200) {
                            view.onRefreshed();
                        } else {
                            view.showError(resultBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        view.showError("授权失败,请重试");
                    }
                });
    }

    /**
     * Posts the list of codes as a JSON body for the card. Only code 200 triggers onLoadMore; any
     * other code leaves the view unchanged with no message, while a failed request is handled by
     * onError below.
     */
    public void submitVouchers(List<String> codes) {
        HttpUtil.getInstance().getMainApi()
                .batchCheckCoupons(cardCode, HttpUtil.toJsonBody(codes))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean resultBean) {
                        if (view != null) {
                            if (resultBean.getCode() == 200) {
                                view.onLoadMore();
                            }
                        }
                    }

                    // Failures are printed and shown in the view as a fixed retry message.
                    @Override
                    public void onError(Throwable e) {
                        // The stack trace is printed before the null check, so it is written even
                        // when no view is attached.
                        e.printStackTrace();
                        if (view != null) {
                            view.showError("使用失败,请重试");
                        }
                    }
                });
    }

    /**
     * Loading is hidden before the request starts, and finishLoading runs first in every callback.
     */
    public void handleQrCode(String result, final TicketView mQrResultView) {
        mQrResultView.hideLoading();
        HttpUtil.getInstance().getMainApi().scanTicket(result)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<MiscTicketBean>>() {
                    @Override
                    public void onNext(ResponseBean<MiscTicketBean> bean) {
                        mQrResultView.finishLoading();
                        // A null body shows a system error and restarts the scan.
                        if (bean == null) {
                            mQrResultView.showTicketError("系统错误，请稍后再试。");
                            mQrResultView.restartScan();
                            return;
                        }
                        // A code other than 200 and a code 200 with no data both fall to the else
                        // branch, which shows the server message and restarts the scan.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            // Picks a view by the ticket type. The "login" case does not call
                            // restartScan, unlike the other cases. A type with no matching case
                            // shows a not-found error.
                            switch (bean.getData().getType()) {
                                case "misc":
                                    // When both values are set, miscUser wins. When neither is
                                    // set, no view method runs after finishLoading.
                                    if (bean.getData().getMiscUser() != null) {
                                        mQrResultView.showExpiredTicket(bean.getData());
                                        mQrResultView.restartScan();
                                    } else if(bean.getData().getMisc() != null) {
                                        mQrResultView.showRefundTicket(bean.getData());
                                        mQrResultView.restartScan();
                                    }
                                    break;
                                case "login":
                                    mQrResultView.showUsedTicket(bean.getData());
                                    break;
                                case "ticket":
                                    mQrResultView.showGiftTicket(bean.getData());
                                    mQrResultView.restartScan();
                                    break;
                                case "agent-misc":
                                    mQrResultView.showTicket(bean.getData());
                                    mQrResultView.restartScan();
                                    break;
                                // Matching uses String equality on the type, so case and exact
                                // spelling matter; for example "Misc" reaches this default branch.
                                default:
                                    mQrResultView.showTicketError("未发现可用二维码，请稍后再试");
                                    mQrResultView.restartScan();
                                    break;
                            }
                        } else {
                            mQrResultView.showTicketError(bean.getMessage());
                            mQrResultView.restartScan();
                        }
                    }

                    // Unlike the other paths, a failed request shows the error before
                    // finishLoading and does not restart the scan.
                    @Override
                    public void onError(Throwable e) {
                        mQrResultView.showTicketError("请重新扫描");
                        mQrResultView.finishLoading();
                    }
                });
    }
}
