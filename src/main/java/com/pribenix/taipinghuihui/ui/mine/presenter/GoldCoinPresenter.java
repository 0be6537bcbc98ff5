/*
 * Loads the current user's coin balance and a paged coin-detail list of 15 rows per page for a
 * CoinDetailView, which is reached through WeakRefHolder's ref. The user sid from
 * TaipingApplication keys every request. loadCoinBalance formats the balance and passes it to the
 * view's showError method. refreshCoinDetails starts again from page 1, and loadMoreCoinDetails
 * fetches the next page. The shared page field is set to 1 by a refresh and incremented by
 * load-more, which undoes the increment when the sid is missing, the request fails or the code is
 * not 200, so the next attempt asks for the same page.
 */
package com.pribenix.taipinghuihui.ui.mine.presenter;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mine.bean.CoinDetailBean;
import com.pribenix.taipinghuihui.ui.mine.bean.CoinStatusBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.weakref.WeakRefHolder;
import app.mine.coin.CoinDetailView;
import app.net.observer.ToastErrorObserver;
import app.util.DecimalCalc;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class GoldCoinPresenter extends WeakRefHolder<CoinDetailView> {
    /**
     * The 1-based page of coin details most recently requested, shared by refresh and load-more.
     */
    public int page = 1;

    public void loadCoinBalance() {
        HttpUtil.getInstance().createMallApi().getUserAccount(TaipingApplication.getInstance().getUserSid())
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<CoinStatusBean>>() {
                    @Override
                    public void onNext(ResponseBean<CoinStatusBean> coinStatusBeanResponseBean) {
                        // Nothing is shown once no view is held.
                        if (ref == null) {
                            return;
                        }
                        if (coinStatusBeanResponseBean.getCode() == 200) {
                            CoinStatusBean coinStatusBean = coinStatusBeanResponseBean.getData();
                            // A null or empty balance is shown as "0". Any other balance is parsed
                            // as a double and then formatted by DecimalCalc; for example, "12.50"
                            // is parsed to 12.5 before formatting.
                            if (TextUtils.isEmpty(coinStatusBean.getBalance())) {
                                ref.get().showError("0");
                            } else {
                                ref.get().showError(DecimalCalc.formatNumber(Double.parseDouble(coinStatusBean.getBalance())));
                            }
                        }
                    }
                });
    }

    public void refreshCoinDetails(boolean isFirstLoad) {
        // The loading indicator appears only for a non-first load, and the early return below
        // hides it under the same condition, so the two stay paired.
        if (!isFirstLoad) {
            ref.get().showLoading();
        }
        // The page is reset before the sid check, so even a refresh that stops early leaves the
        // next load-more asking for page 2.
        page = 1;
        String phone = TaipingApplication.getInstance().getUserSid();
        if (TextUtils.isEmpty(phone)) {
            if (!isFirstLoad) {
                ref.get().hideLoading();
            }
            return;
        }

        HttpUtil.getInstance().createMallApi().getCoinDetails(phone, page, 15)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<CoinDetailBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // On a failed refresh the view shows its empty state, provided a view is
                        // still held.
                        if (ref != null) {
                            ref.get().showEmpty();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean<List<CoinDetailBean>> listResponseBean) {
                        if (ref == null) {
                            return;
                        }
                        // Code 200 with rows passes them to appendCoinDetails, and code 200 with
                        // no rows only hides loading. Any other code shows the empty state.
                        if (listResponseBean.getCode() == 200) {
                            List<CoinDetailBean> coinDetailBeans = listResponseBean.getData();
                            if (coinDetailBeans != null && coinDetailBeans.size() > 0) {
                                ref.get().appendCoinDetails(coinDetailBeans);
                            } else {
                                ref.get().hideLoading();
                            }
                        } else {
                            ref.get().showEmpty();
                        }
                    }
                });
    }

    public void loadMoreCoinDetails() {
        // The page is advanced before the user check and is undone when the request fails or
        // returns early.
        page++;
        String phone = TaipingApplication.getInstance().getUserSid();
        if (TextUtils.isEmpty(phone)) {
            page--;
            return;
        }
        HttpUtil.getInstance().createMallApi().getCoinDetails(phone, page, 15)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<CoinDetailBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // For example, with page at 2, load-more asks for page 3 and a failure
                        // sets it back to 2.
                        page--;
                        if (ref != null) {
                            ref.get().onLoadMore();
                        }
                    }

                    @Override
                    public void onNext(ResponseBean<List<CoinDetailBean>> listResponseBean) {
                        if (ref == null) {
                            return;
                        }
                        // A page with rows goes to showCoinDetails. An empty page calls onRefresh
                        // and keeps page advanced. A non-200 code rolls page back and calls
                        // onLoadMore, the same as onError does.
                        if (listResponseBean.getCode() == 200) {
                            List<CoinDetailBean> coinDetailBeans = listResponseBean.getData();
                            if (coinDetailBeans != null && coinDetailBeans.size() > 0) {
                                ref.get().showCoinDetails(coinDetailBeans);
                            } else {
                                ref.get().onRefresh();
                            }
                        } else {
                            page--;
                            ref.get().onLoadMore();
                        }
                    }
                });
    }
}
