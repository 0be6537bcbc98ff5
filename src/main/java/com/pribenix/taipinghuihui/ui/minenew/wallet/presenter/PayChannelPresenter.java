/*
 * Groups three mall API calls used on a payment screen: loading pay channels for a use channel,
 * checking coin balance and coin support for an order, and fetching the amount to pay.
 * loadPayChannels forwards data, errors and completion to the RequestObserver given at
 * construction, while the other two calls report through the listener interfaces declared here.
 * checkCoinSupport runs two requests together and merges them into one CoinStatusBean. Apart from
 * useChannel, the calls share no state.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet.presenter;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.mall.ordersend.PayAmountBean;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.event.bean.json.JsonParse;
import com.pribenix.taipinghuihui.ui.mine.bean.CoinStatusBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.PayChannelBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import app.net.observer.ToastErrorObserver;
import app.ui.callback.rx.RequestObserver;
import app.util.LogUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayChannelPresenter {
    public String useChannel;
    public RequestObserver<List<PayChannelBean>> view;
    public PayChannelPresenter(RequestObserver<List<PayChannelBean>> view){
        this.view=view;
    }
    public void setUseChannel(String useChannel) {
        this.useChannel = useChannel;
    }
    public void loadPayChannels(boolean appendData){
        // A null or empty channel is logged and nothing is sent, so the observer receives no
        // events at all.
        if (TextUtils.isEmpty(useChannel)){
            LogUtils2.logDebug("the use channel is empty");
            return;
        }
        Map<String,Object> params=new HashMap<>();
        params.put("useChannel",useChannel);
        HttpUtil.getInstance().createMallApi().getPayChannels(JsonParse.crateMapJson(params))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<PayChannelBean>>>() {
                    // The body is empty and does not call super, so the base observer's
                    // subscription step does not run.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBean<List<PayChannelBean>> listResponseBean) {
                        // A non-200 code skips view.onNext, yet onComplete still follows, so the
                        // observer can finish without any data.
                        if (listResponseBean.getCode()==200){
                            view.onNext(listResponseBean.getData());
                        }
                    }

                    // Errors go to the observer rather than to the base class's own error
                    // handling.
                    @Override
                    public void onError(Throwable e) {
                        view.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        view.onCompleted();
                    }
                });
    }

    public void checkCoinSupport(String orderNum, String payChannel, CoinSupportListener coinSupportListener) {
        // zip waits for both the balance response and the coin-support response and combines them
        // into one item. If either request fails, onError runs instead.
        Observable.zip(
                HttpUtil.getInstance().createMallApi().getUserBalance(TaipingApplication.getInstance().getUserSid(), payChannel, orderNum),
                HttpUtil.getInstance().createMallApi().getCoinSupport(orderNum, payChannel),
                (coinStatusBeanResponseBean, booleanResponseBean) -> {
                    // The balance response decides the outcome. If the support response is missing
                    // or not code 200, coins are only marked as disabled and the balance data is
                    // still returned.
                    if (coinStatusBeanResponseBean != null && coinStatusBeanResponseBean.getCode() == 200) {
                        if (booleanResponseBean != null && booleanResponseBean.getCode() == 200) {
                            coinStatusBeanResponseBean.getData().setEnableCoin(booleanResponseBean.getData());
                        } else {
                            coinStatusBeanResponseBean.getData().setEnableCoin(false);
                        }
                        return coinStatusBeanResponseBean.getData();
                    }
                    // RxJava 3 does not allow null items, so this return surfaces as an error and
                    // ends in onCoinFailed through onError.
                    return null;
                }
        ).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<CoinStatusBean>() {
            @Override
            public void onError(Throwable e) {
                // Any failure, whether from a request or from combining the two, is reported to
                // the listener as onCoinFailed without details.
                e.printStackTrace();
                coinSupportListener.onCoinFailed();
            }

            @Override
            public void onNext(CoinStatusBean coinStatusBean) {
                if (coinStatusBean != null) {
                    coinSupportListener.onCoinSupport(coinStatusBean);
                } else {
                    coinSupportListener.onCoinFailed();
                }
            }
        });
    }

    public void loadPayAmount(String orderNum, String payChannel, PayAmountListener payAmountListener) {
        // Called synchronously before the request starts, so the listener can show progress before
        // the result arrives through onPayAmountResult.
        payAmountListener.onPayAmountStart();
        HttpUtil.getInstance().createMallApi().getPayAmount(orderNum, payChannel)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<PayAmountBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failed request reports null, the same as a rejected response, so null
                        // means no amount is available.
                        payAmountListener.onPayAmountResult(null);
                    }

                    @Override
                    public void onNext(ResponseBean<PayAmountBean> payAmountBeanResponseBean) {
                        // A null response, null data or a non-200 code all give a null amount.
                        if (payAmountBeanResponseBean != null &&
                                payAmountBeanResponseBean.getData() != null &&
                                payAmountBeanResponseBean.getCode() == 200) {
                            payAmountListener.onPayAmountResult(payAmountBeanResponseBean.getData().getAmount());
                        } else {
                            payAmountListener.onPayAmountResult(null);
                        }
                    }
                });
    }

    /**
     * Callbacks for loadPayAmount: a start signal before the request, then the amount string or
     * null.
     */
    public interface PayAmountListener {
        void onPayAmountStart();

        void onPayAmountResult(String amount);
    }

    /**
     * Callbacks for checkCoinSupport: either the merged balance with its coin flag, or a failure
     * with no detail.
     */
    public interface CoinSupportListener {
        void onCoinSupport(CoinStatusBean coinStatusBean);

        void onCoinFailed();
    }
}
