/*
 * Binds a price-cut block on the product detail page: the price split into integer and decimal
 * parts, the original price, the cut amount, the sold count and a countdown to the end of the
 * offer. bindData shows or hides the root view, fills the texts through bindPriceInfo and then
 * calls updateEndCountdown. updateEndCountdown puts whole days into a label and starts a
 * one-second RxJava interval for the remaining hours, minutes and seconds. The interval's observer
 * decrements remainingSeconds and rewrites the three digit views on the main thread; timer,
 * observer and disposable are shared between startCountdown and that observer. The LimitListener
 * is told when the count reaches zero.
 */
package com.pribenix.taipinghuihui.ui.mall.detailnew.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.GoodsDetailSkuBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.PriceCutInfo;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.popup.BaseInflatedView;
import app.net.observer.ToastErrorObserver;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class GoodDetailNewDirectlyDropView extends BaseInflatedView {

    /**
     * 价格整数
     */
    public TextView priceYuan;
    /**
     * 点
     */
    public TextView priceDot;
    /**
     * 价格小数
     */
    public TextView priceFen;
    /**
     * 降价金额
     */
    public TextView discountText;
    /**
     * 原价
     */
    public TextView originalPriceText;
    /**
     * 已出售
     */
    public TextView soldCountText;
    /**
     * 结束
     */
    public TextView endCountdownText;
    /**
     * 时
     */
    public TextView hourText;
    /**
     * 分
     */
    public TextView minuteText;
    /**
     * 秒
     */
    public TextView secondText;

    /**
     * 直降容器
     */
    public LinearLayout container;

    /**
     * Rebuilt on every startCountdown call and only used between building the interval and
     * subscribing to it.
     */
    public Observable timer;
    public Observer observer;

    /**
     * Seconds left within the current day after updateEndCountdown strips the whole days; the
     * observer decrements it once per tick.
     */
    public long remainingSeconds;

    /**
     * Subscription of the running interval, captured in onSubscribe, so that a new startCountdown
     * or reaching zero can stop it.
     */
    public Disposable disposable;

    public LimitListener listener;

    public GoodDetailNewDirectlyDropView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_good_detail_directly_drop;
    }

    public interface LimitListener {

        /**
         * 限量倒计时结束回调
         */
        void onLimitRefresh();
    }

    /**
     * A null priceCutInfo hides the whole view and leaves any countdown untouched. Otherwise the
     * texts are filled before updateEndCountdown, which relies on the views found in initView.
     */
    public void bindData(PriceCutInfo priceCutInfo, String price, String originalPrice, String saleCount) {
        if (priceCutInfo != null) {
            getRootView().setVisibility(View.VISIBLE);
            container.setBackgroundResource(R.drawable.icon_good_detail_directly_main_bg);
            bindPriceInfo(priceCutInfo, price, originalPrice, saleCount);
            updateEndCountdown(priceCutInfo);
        } else {
            getRootView().setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        container = getRootView().findViewById(R.id.lin_container);
        priceYuan = getRootView().findViewById(R.id.tv_price_yuan);
        priceDot = getRootView().findViewById(R.id.tv_price_dot);
        priceFen = getRootView().findViewById(R.id.tv_price_fen);

        discountText = getRootView().findViewById(R.id.tv_discount);
        originalPriceText = getRootView().findViewById(R.id.tv_orignal_price);
        soldCountText = getRootView().findViewById(R.id.tv_sold_count);
        endCountdownText = getRootView().findViewById(R.id.tv_detail_remind_tab_label);

        hourText = getRootView().findViewById(R.id.tv_hour);
        minuteText = getRootView().findViewById(R.id.tv_minute);
        secondText = getRootView().findViewById(R.id.tv_second);


        LinearLayout linDetailLimitBuy = getRootView().findViewById(R.id.lin_detail_limit_buy);

    }

    /**
     * Only drops the observer reference; the running interval is stopped through disposable, not
     * here.
     */
    public void clearObserver(){
        if (observer!=null){
            observer = null;
        }
    }

    public final void startCountdown() {
        if (null != timer) {
            timer = null;
        }

        // Disposing the previous subscription first keeps two intervals from both decrementing
        // remainingSeconds, which would make the clock run twice as fast.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }

        if (null != observer) {
            observer = null;
        }

        timer = Observable
                .interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observer = new ToastErrorObserver<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                // The decrement comes before formatting, and Observable.interval first emits after
                // one second. So the first value shown is one less than the starting
                // remainingSeconds; for example, 3661 shows 01:01:00 on the first tick.
                remainingSeconds--;
                // Hours are remainingSeconds / 3600, padded to two digits. Minutes are the whole
                // minutes modulo 60 and seconds the remainder modulo 60, each padded the same way.
                if (((remainingSeconds) / 3600) < 10) {
                    hourText.setText("0" + remainingSeconds / 3600);
                } else {
                    hourText.setText(remainingSeconds / 3600 + "");
                }

                if ((remainingSeconds / 60) % 60 < 10) {
                    minuteText.setText("0" + remainingSeconds / 60 % 60);
                } else {
                    minuteText.setText(remainingSeconds / 60 % 60 + "");
                }

                // Java's % keeps the sign, so once remainingSeconds is negative this check fails
                // and the seconds text keeps its last value.
                if (remainingSeconds % 60 >= 0) {
                    if (remainingSeconds % 60 < 10) {
                        secondText.setText("0" + remainingSeconds % 60);
                    } else {
                        secondText.setText(remainingSeconds % 60 + "");
                    }
                }

                // At zero the listener is told to refresh and the interval is disposed, so the
                // countdown stops there.
                if (remainingSeconds == 0) {
                    if (listener != null) {
                        listener.onLimitRefresh();
                    }
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                    clearObserver();
                }
            }
        };
        timer.subscribe(observer);
    }


    /**
     * Same as bindPriceInfo but without the sold count or the countdown; a null priceCutInfo
     * changes nothing.
     */
    public void bindSkuPrice(GoodsDetailSkuBean.DataBean.PriceCutInfo priceCutInfo, String price) {
        if (priceCutInfo != null) {
            setPriceText(price);
            // The original price is chosen by the "user_type" preference. The cut amount below is
            // chosen by a different key, "user_identify" equal to "0".
            if (SharedPreferenceUtil.getInstance().getString("user_type","").equals("EMPLOYEE")){
                originalPriceText.setText(priceCutInfo.getOriginalEmployeePrice());
            }else {
                originalPriceText.setText(priceCutInfo.getOriginalMemberPrice());
            }
            /*检查是否是员工***/
            if (SharedPreferenceUtil.getInstance().getString("user_identify","").equals("0")){
                //是员工
                discountText.setText("直降" + priceCutInfo.getEmployeePriceCut() + "元");
            }else {
                //不是员工
                discountText.setText("直降" + priceCutInfo.getMemberPriceCut() + "元");
            }

        }
    }

    /**
     * Splits at the first ".": "12.50" gives "12" and "50" with the dot shown. "12." hides the dot
     * but leaves priceFen's visibility as it was, and "12" hides both. A null price throws
     * NullPointerException.
     */
    public final void setPriceText(String price) {
        if (price.contains(".")) {
            String yuan = price.substring(0, price.indexOf("."));
            String fen = price.substring(yuan.length() + 1, price.length());
            if (!TextUtils.isEmpty(yuan)) {
                priceYuan.setText(yuan);
            }
            if (!TextUtils.isEmpty(fen)) {
                priceDot.setVisibility(View.VISIBLE);
                priceFen.setVisibility(View.VISIBLE);
                priceFen.setText(fen);
            } else {
                priceDot.setVisibility(View.GONE);
            }
        } else {
            priceYuan.setText(price + "");
            priceFen.setVisibility(View.GONE);
            priceDot.setVisibility(View.GONE);
        }
    }

    public final void bindPriceInfo(PriceCutInfo priceCutInfo, String price, String originalPrice, String saleCount) {
        setPriceText(price);
        if (SharedPreferenceUtil.getInstance().getString("user_type","").equals("EMPLOYEE")){
            originalPriceText.setText(priceCutInfo.getOriginalEmployeePrice());
        }else {
            originalPriceText.setText(priceCutInfo.getOriginalMemberPrice());
        }
        soldCountText.setText("已售 " + saleCount + " 件");
        /*检查是否是员工***/
        if (SharedPreferenceUtil.getInstance().getString("user_identify","").equals("0")){
            //是员工
            discountText.setText("直降" + priceCutInfo.getEmployeePriceCut() + "元");
        }else {
            //不是员工
            discountText.setText("直降" + priceCutInfo.getMemberPriceCut() + "元");
        }

    }

    public final void updateEndCountdown(PriceCutInfo directlyDropInfo) {
        // End and server times are in milliseconds, and the difference is cut to whole seconds.
        // Example: 90061000 ms gives 90061 s, shown as 1 day, and the remaining 3661 s go to the
        // clock.
        remainingSeconds = (directlyDropInfo.getEndTime() - directlyDropInfo.getServerTime()) / 1000;
        long days = remainingSeconds / 60 / 60 / 24;
        endCountdownText.setText("距离结束：" + days + "天");
        // Whole days go only to the label, so for a non-negative difference the hour digits stay
        // within 0 to 23.
        remainingSeconds = remainingSeconds % 86400;
        startCountdown();
    }


    /**
     * onNext reads this field on every tick, so replacing the listener also affects a countdown
     * that is already running.
     */
    public void setLimitListener(LimitListener limitListener) {
        listener = limitListener;
    }
}
