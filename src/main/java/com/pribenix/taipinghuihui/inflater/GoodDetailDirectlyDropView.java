/*
 * Shows a direct price cut for a goods item: the current price, a cut amount chosen by user type,
 * a struck-through reference price, and a countdown to the end of the cut. bindPriceCut shows or
 * hides the view. When shown, bindPriceInfo fills the prices and bindCountdown splits the
 * remaining time into whole days for remainingText and a seconds value that startCountdown ticks
 * down on the main thread. At zero the LimitListener is told to refresh and the subscription is
 * released. remainingSeconds and countdownDisposable are the state these steps share.
 */
package com.pribenix.taipinghuihui.inflater;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.SkuDetailBean;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.GoodsMainFragment;
import com.pribenix.taipinghuihui.ui.mallpage.entity.PriceCutInfo;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.popup.BaseInflatedView;
import app.util.BaseObserver;

import java.util.concurrent.TimeUnit;

public class GoodDetailDirectlyDropView extends BaseInflatedView {

    public TextView currentPriceText;
    public TextView cutText;
    public TextView originalPriceText;
    public TextView remainingText;
    public TextView hoursText;
    public TextView minutesText;
    public TextView secondsText;
    /**
     * Optional; called once when the countdown reaches zero.
     */
    public LimitListener limitListener;
    /**
     * Captured in onSubscribe; disposing it stops the interval ticks.
     */
    public Disposable countdownDisposable;
    /**
     * Seconds left within the current day's part; it is decremented before each display, so the
     * first value shown is one less than bindCountdown set.
     */
    public long remainingSeconds;
    public Observable tickObservable;
    public Observer countdownObserver;

    /**
     * Only the fragment's context is used.
     */
    public GoodDetailDirectlyDropView(GoodsMainFragment goodsMainFragment, ViewGroup parent) {
        super(goodsMainFragment.getContext(), parent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_good_detail_directly_cut;
    }

    /**
     * A null priceInfo hides the view and stops any running countdown; otherwise the view is
     * shown, both prices are rebound and the countdown restarts.
     */
    public void bindPriceCut(PriceCutInfo priceInfo, String currentPrice, String originalPrice) {
        if (priceInfo != null) {
            getRootView().setVisibility(View.VISIBLE);
            getRootView().setBackgroundResource(R.drawable.bg_price_cut);
            bindPriceInfo(priceInfo, currentPrice, originalPrice);
            bindCountdown(priceInfo);
        } else {
            getRootView().setVisibility(View.GONE);
            if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                countdownDisposable.dispose();
            }
        }
    }

    @Override
    public void initView() {
        currentPriceText = getRootView().findViewById(R.id.current_price);
        cutText = getRootView().findViewById(R.id.cut_text);
        originalPriceText = getRootView().findViewById(R.id.original_price);
        remainingText = getRootView().findViewById(R.id.remaining_text);
        hoursText = getRootView().findViewById(R.id.hours_text);
        minutesText = getRootView().findViewById(R.id.minutes_text);
        secondsText = getRootView().findViewById(R.id.seconds_text);

        LinearLayout textLayout = getRootView().findViewById(R.id.text_layout);

    }

    /**
     * Stops the ticks and drops the observer but keeps tickObservable; the interval never ends on
     * its own, so this must run when the view goes away.
     */
    public void releaseObserver() {
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        if (countdownObserver != null) {
            countdownObserver = null;
        }
    }

    /**
     * Clears any earlier subscription first, so rebinding never leaves two intervals each
     * decrementing remainingSeconds once a second.
     */
    public final void startCountdown() {
        if (tickObservable != null) {
            tickObservable = null;
        }
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        if (countdownObserver != null) {
            countdownObserver = null;
        }
        // Ticks are emitted every second off the main thread and delivered on it, because onNext
        // writes to the TextViews.
        tickObservable = Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        countdownObserver = new BaseObserver<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                countdownDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                remainingSeconds--;
                // Hours, minutes and seconds are zero-padded to two digits; for example, 3661
                // seconds shows 01, 01 and 01.
                if (remainingSeconds / 3600L < 10) {
                    hoursText.setText("0" + remainingSeconds / 3600L);
                } else {
                    hoursText.setText("" + remainingSeconds / 3600L);
                }

                if (remainingSeconds / 60L % 60L < 10) {
                    minutesText.setText("0" + remainingSeconds / 60L % 60L);
                } else {
                    minutesText.setText("" + remainingSeconds / 60L % 60L);
                }
                if (remainingSeconds % 60L < 10) {
                    secondsText.setText("0" + remainingSeconds % 60L);
                } else {
                    secondsText.setText("" + remainingSeconds % 60L);
                }
                // When zero is reached the listener is told to refresh, and releaseObserver
                // disposes the interval subscription.
                if (remainingSeconds == 0) {
                    if (limitListener != null) {
                        limitListener.onLimitRefresh();
                    }
                    releaseObserver();
                }
            }
        };
        tickObservable.subscribe(countdownObserver);
    }

    /**
     * 按规格信息刷新价格展示
     */
    public void bindSkuPrice(SkuDetailBean bean) {
        // A stored user_identify of "0" selects the employee price and cut; any other value,
        // including the empty default, selects the member values.
        String userFlag = SharedPreferenceUtil.getInstance().getString("user_identify", "");
        if (userFlag.equals("0")) { //员工标志为0
            currentPriceText.setText(bean.getEmplyeePriceValue() + "");
            cutText.setText("直降" + bean.getEmployeePriceCut() + "元");
        } else {
            currentPriceText.setText(bean.getMemberPriceValue() + "");
            cutText.setText("直降" + bean.getMemberPriceCut() + "元");
        }
    }

    /**
     * Shows the current price as given and the original with strike-through, and picks the cut
     * amount by the same user_identify rule as bindSkuPrice.
     */
    public final void bindPriceInfo(PriceCutInfo priceInfo, String currentPrice, String originalPrice) {
        currentPriceText.setText(currentPrice);
        originalPriceText.setText("京猫均价¥" + originalPrice);
        // Strike-through is added to the existing paint flags, keeping them.
        originalPriceText.getPaint().setFlags(originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        String userFlag = SharedPreferenceUtil.getInstance().getString("user_identify", "");
        if (userFlag.equals("0")) { //员工标志为0
            cutText.setText("直降" + priceInfo.getEmployeePriceCut() + "元");
        } else {
            cutText.setText("直降" + priceInfo.getMemberPriceCut() + "元");
        }
    }

    public final void bindCountdown(PriceCutInfo priceInfo) {
        // Converts the millisecond gap between end and server time to seconds. For example, a gap
        // of 90061000 ms gives 90061 s, so remainingText shows 1 day and the timer starts from
        // 3661 s. A gap of exactly 172800 s gives 2 days with remainder 0, which becomes 86400 s
        // with 1 day shown.
        remainingSeconds = (priceInfo.getEndTime() - priceInfo.getServerTime()) / 1000;
        long days = remainingSeconds / 86400L;
        if (days > 0) {
            remainingText.setText("距结束还剩:" + days + "天");
        } else {
            remainingText.setText("距结束还剩:");
        }
        // Whole days appear only in remainingText, so the timer counts just the remainder of the
        // current day; an exact number of days leaves the last whole day to the timer.
        remainingSeconds %= 86400L;
        if (remainingSeconds == 0 && days > 0) {
            remainingSeconds = 86400L;
            remainingText.setText(days > 1 ? "距结束还剩:" + (days - 1) + "天" : "距结束还剩:");
        }

        // Runs only after remainingSeconds is final, since the first tick decrements it.
        startCountdown();

    }

    public void setLimitListener(LimitListener limitListener) {
        this.limitListener = limitListener;
    }

    /**
     * Callback for the end of the countdown, set through setLimitListener.
     */
    public interface LimitListener {
        void onLimitRefresh();
    }
}
