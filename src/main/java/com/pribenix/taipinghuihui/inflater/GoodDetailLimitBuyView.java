/*
 * Shows a product's limited-time sale block: price, discount, a want-to-buy or stock line, a start
 * or end caption, and a live hour/minute/second countdown. Data arrives either as a SkuDetailBean
 * through bindSkuDetail and bindSkuPrice, or as a LimitBuyInfo through showLimitBuyInfo, which
 * binds prices and then branches on the sale state. The state branches set the shared
 * remainingSeconds and remainingHours fields and call startCountdown. Its one-second Rx ticker
 * counts remainingSeconds down on the main thread. When the count hits zero the LimitListener is
 * notified and the ticker is disposed, and stock counts are passed to the owning GoodsMainFragment
 * through setOutOfStock.
 */
package com.pribenix.taipinghuihui.inflater;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.SkuDetailBean;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.GoodsMainFragment;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.popup.BaseInflatedView;
import app.net.observer.ToastErrorObserver;
import app.util.DateUtil;
import app.util.DateFormatter;
import app.util.DecimalCalc;

import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import app.util.BaseObserver;

public class GoodDetailLimitBuyView extends BaseInflatedView {


    public TextView priceView;
    public TextView wantToBuyView;
    public TextView discountView;
    public TextView countdownTextView;
    public TextView hourView;
    public TextView minuteView;
    public TextView secondView;
    public LinearLayout countdownLayout;
    /**
     * Interval stream rebuilt by each startCountdown; its doOnSubscribe hook stores the
     * subscription in timerDisposable so releaseTimer can stop it.
     */
    public Observable timerObservable;
    public ToastErrorObserver<Long> timerObserver;
    private Disposable timerDisposable;


    public GoodsMainFragment goodsFragment;

    /**
     * The fragment supplies the Context for inflation, so it must be non-null here even though
     * later code checks goodsFragment for null.
     */
    public GoodDetailLimitBuyView(GoodsMainFragment goodsFragment, ViewGroup parent) {
        super(goodsFragment.getContext(), parent);
        this.goodsFragment = goodsFragment;

    }


    /**
     * Looks up the child views of layout_limit_buy; the bind and countdown methods dereference
     * these fields, so this must have run before any of them.
     */
    @Override
    public void initView() {
        priceView = getRootView().findViewById(R.id.tv_price);
        wantToBuyView = getRootView().findViewById(R.id.tv_want_to_buy);
        discountView = getRootView().findViewById(R.id.tv_discount);
        countdownTextView = getRootView().findViewById(R.id.tv_remain_day);
        hourView = getRootView().findViewById(R.id.tv_countdown_hour);
        minuteView = getRootView().findViewById(R.id.tv_countdown_minute);
        secondView = getRootView().findViewById(R.id.tv_countdown_second);
        countdownLayout = getRootView().findViewById(R.id.ll_countdown_launch_or_stop);

    }

    /**
     * Seconds left on the countdown, set by the state branches and decremented once per tick;
     * remainingHours, when above 48, replaces the hour digits derived from it.
     */
    public long remainingSeconds;
    public long remainingHours;

    /**
     * Maps the string sale state to the want-to-buy line: Created and Advance show the want-to-buy
     * count, while Process, Closed and Finished show the remaining limit stock. An empty state
     * returns before the fragment's stock is updated; an unrecognised state skips the text but
     * still updates it.
     */
    public void bindSkuDetail(SkuDetailBean skuDetailBean) {
        if (null != skuDetailBean) {
            if (TextUtils.isEmpty(skuDetailBean.getLimitState())) {
                return;
            }
            switch (skuDetailBean.getLimitState()) {
                case "Created": {
                    setWantToBuyCount(skuDetailBean.getLimitBuyNumber());
                    break;
                }
                case "Advance": {
                    setWantToBuyCount(skuDetailBean.getLimitBuyNumber());
                    break;
                }
                case "Process":
                case "Closed":
                case "Finished":
                    //限时购结束显示

                    wantToBuyView.setText("仅剩" + skuDetailBean.getLimitInventoryCount() + "件");

                    break;
            }
            if(goodsFragment!=null){
                goodsFragment.setOutOfStock(skuDetailBean.getLimitInventoryCount());
            }

        }
    }

    /**
     * Writes the limit price and discount with no null check, so the bean must be non-null.
     */
    public void bindSkuPrice(SkuDetailBean skuDetailBean) {

        priceView.setText("" + skuDetailBean.getLimitSellingPrice());
        discountView.setText(skuDetailBean.getLimitBuyingDiscount() + "折");
    }

    /**
     * The price view is only touched when the limit price is non-empty, so otherwise it keeps its
     * earlier text and visibility. The discount is hidden when DecimalCalc.isAtLeastTen holds for
     * it, otherwise shown with a 折 suffix.
     */
    public final void bindPrices(LimitBuyInfo info) {
        if (!TextUtils.isEmpty(info.getLimitPrice())) {
            priceView.setVisibility(View.VISIBLE);
            priceView.setText(info.getLimitPrice() + "");
        }

        if (DecimalCalc.isAtLeastTen(info.getLimitBuyingDiscount())
                ) {
            discountView.setVisibility(View.GONE);
        } else {
            discountView.setVisibility(View.VISIBLE);
            discountView.setText(info.getLimitBuyingDiscount() + "折");
        }
    }

    /**
     * 设置想要购买的人数
     */
    public final void setWantToBuyCount(int buyCount) {
        // Above 10000 the count is shown in units of 10000 (万). Example: 12345 gives 12345 % 10000
        // % 1000 = 345, above 100, so DecimalCalc.divideUp(12345, 10000.0) is used; 12050 gives 50
        // and takes divideDown. Exactly 10000 falls to the plain branch.
        double convertedBuyCount = 0;
        if (buyCount > 10000) {
            if (buyCount % 10000 % 1000 > 100) {
                convertedBuyCount = DecimalCalc.divideUp(buyCount, 10000.0);
            } else {
                convertedBuyCount = DecimalCalc.divideDown(buyCount, 10000.0);
            }
            wantToBuyView.setText(convertedBuyCount + "万人想买");
        } else {
            wantToBuyView.setText(buyCount + "人想买");
        }
    }


    /**
     * 转换为当天的 23:59:59
     */
    public String toEndOfDayString(String serverTime) {
        if (!TextUtils.isEmpty(serverTime)) {
            // Pattern letters cover only the date; the digits and colons are literal, so the
            // parsed server time is formatted as its own date followed by 23:59:59.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
            long serverDate = DateFormatter.parseMillis(serverTime);
            return DateFormatter.formatMillis(serverDate, sdf);
        }
        return "";
    }

    /**
     * A null info, a null show range or the WX range hide the whole block; otherwise the block is
     * shown, prices bound, the state handled and the stock count passed to the fragment.
     */
    public void showLimitBuyInfo(LimitBuyInfo limitBuyInfo) {
        if (limitBuyInfo == null || limitBuyInfo.getShowRange() == null ||
                limitBuyInfo.getShowRange() == LimitBuyInfo.ShowRange.WX) {
            getRootView().setVisibility(View.GONE);
            return;
        } else {
            getRootView().setVisibility(View.VISIBLE);
            bindPrices(limitBuyInfo);
            if (limitBuyInfo.getState() != null) {
                updateByState(limitBuyInfo);
            }
            if(goodsFragment!=null){
                goodsFragment.setOutOfStock(limitBuyInfo.getLimitInventory());
            }

        }

    }

    /**
     * Created and Advance show demand and a start caption from buildStartTimeText, which may
     * itself start a countdown to the start; the other three states count down to the end time.
     */
    public final void updateByState(LimitBuyInfo limitBuyInfo) {
        LimitBuyInfo.State state = limitBuyInfo.getState();
        if (state == null) {   //非限时购
            return;
        }
        switch (state) {
            case Created: {   //尚未预告
                setWantToBuyCount(limitBuyInfo.getWantToBuy());
                countdownTextView.setText(buildStartTimeText(limitBuyInfo));
                break;
            }
            case Advance: {  //已预告
                setWantToBuyCount(limitBuyInfo.getWantToBuy());
                countdownTextView.setText(buildStartTimeText(limitBuyInfo));
                break;
            }
            case Process:
            case Closed:
            case Finished: { //限时购结束显示
                wantToBuyView.setText("仅剩" + limitBuyInfo.getLimitInventory() + "件");
                // 倒计时
                remainingSeconds = getEndCountdownSeconds(limitBuyInfo);
                //仅剩天数
                long remainingDayCount = remainingSeconds / (60 * 60 * 24);
                //今天剩余
                remainingSeconds = remainingSeconds % (60 * 60 * 24);
                // Example: 200000 seconds to the end gives 2 days and 27200 seconds left, so the
                // caption reads 2 days and the ticker, which decrements before drawing, starts at
                // 07:33:19. remainingHours is zeroed so the ticker takes hours from seconds rather
                // than from a value left by an earlier start countdown.
                remainingHours = 0;
                countdownTextView.setText("距结束仅剩:" + remainingDayCount + "天");
                startCountdown();
                break;
            }

        }

    }

    /**
     * 构造开抢时间文本
     */
    public String buildStartTimeText(LimitBuyInfo limitBuyInfo) {
        // Both display strings come from DateUtil formatters applied to the start time.
        // remainingHours is the hour span DateFormatter.getTimeSpan reports between the server
        // day's 23:59:59 and the start time, and it picks the caption bucket below.
        if (!TextUtils.isEmpty(limitBuyInfo.getStartTime())) {

            String date = DateUtil.formatMonthDay(limitBuyInfo.getStartTime());
            String time = DateUtil.formatTime(limitBuyInfo.getStartTime());
            StringBuilder stringBuilder = new StringBuilder();
            long startCountdown;
            remainingHours = DateFormatter.getTimeSpan(toEndOfDayString(limitBuyInfo.getServerTime()),
                    limitBuyInfo.getStartTime(),
                    1000 * 60 * 60,
                    DateFormatter.DEFAULT_FORMAT);
            // A start before the end of the server's current day gives today plus the time, and
            // the countdown runs on the seconds until the start.
            if (DateFormatter.parseMillis(toEndOfDayString(limitBuyInfo.getServerTime()))
                    > DateFormatter.parseMillis(limitBuyInfo.getStartTime())) {
                this.countdownLayout.setVisibility(View.VISIBLE);
                stringBuilder.append("今天").append(time);

                startCountdown = getStartCountdownSeconds(limitBuyInfo);
                this.remainingSeconds = startCountdown;
                startCountdown();
                return stringBuilder.append("开抢").toString();
            } else {
                // Example: 120 hours shows only the date with 日 and hides the countdown; 30 hours
                // shows 后天 plus the time with a running countdown. A negative span matches no
                // bucket, so the caption is just 开抢 and the countdown layout keeps its previous
                // visibility.
                startCountdown = remainingHours;
            }

            // Hour buckets: above 99 shows only the date with no countdown, 48 to 99 shows date
            // and time, 24 to 47 shows the day after tomorrow, 0 to 23 shows tomorrow.
            if (startCountdown > 99) {
                this.countdownLayout.setVisibility(View.GONE);
                stringBuilder.append(date + "日");
            } else if (startCountdown >= 48) {
                this.countdownLayout.setVisibility(View.VISIBLE);
                stringBuilder.append(date);
                stringBuilder.append(" ");
                stringBuilder.append(time);
                startCountdown = getStartCountdownSeconds(limitBuyInfo);
                this.remainingSeconds = startCountdown;

                startCountdown();

            } else if (startCountdown >= 24 && startCountdown < 48) {
                this.countdownLayout.setVisibility(View.VISIBLE);
                stringBuilder.append("后天").append(time);
                startCountdown = getStartCountdownSeconds(limitBuyInfo);
                this.remainingSeconds = startCountdown;

                startCountdown();
            } else if (startCountdown < 24 && startCountdown >= 0) {
                this.countdownLayout.setVisibility(View.VISIBLE);
                stringBuilder.append("明天").append(time);
                startCountdown = getStartCountdownSeconds(limitBuyInfo);
                this.remainingSeconds = startCountdown;
                startCountdown();
            }
            return stringBuilder.append("开抢").toString();
        }
        return "";
    }

    /**
     * 开始倒计时
     */
    public final void startCountdown() {
        // An earlier subscription is disposed before the fields are cleared, so only one
        // ticker runs at a time.
        releaseTimer();
        if (this.timerObservable != null) {
            this.timerObservable = null;
        }
        if (this.timerObserver != null) {
            this.timerObserver = null;
        }
        // The interval emits first after one second, so the digits keep their previous text for
        // that second. It subscribes on the io scheduler but delivers on the main thread, where
        // the TextViews can be updated.
        this.timerObservable = Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(d -> timerDisposable = d);
        ToastErrorObserver<Long> observer = new ToastErrorObserver<Long>() {
            @Override
            public void onNext(Long aLong) {
                // Decrements before drawing. Example: 3725 becomes 3724, shown as hour 01, minute
                // 3724 / 60 % 60 = 02 and second 3724 % 60 = 04.
                GoodDetailLimitBuyView.this.remainingSeconds--;
                // When remainingHours exceeds 48, the hour digits show that fixed value, capped at
                // 99, instead of remainingSeconds / 3600.
                if (GoodDetailLimitBuyView.this.remainingHours > 48) {
                    if (GoodDetailLimitBuyView.this.remainingHours >= 99) {
                        GoodDetailLimitBuyView.this.hourView.setText("99");
                    } else {
                        GoodDetailLimitBuyView.this.hourView.setText("" + GoodDetailLimitBuyView.this.remainingHours);
                    }
                } else if (GoodDetailLimitBuyView.this.remainingSeconds / 3600 < 10) {
                    GoodDetailLimitBuyView.this.hourView.setText("0" + GoodDetailLimitBuyView.this.remainingSeconds / 3600);
                } else {
                    GoodDetailLimitBuyView.this.hourView.setText("" + GoodDetailLimitBuyView.this.remainingSeconds / 3600);
                }
                if ((GoodDetailLimitBuyView.this.remainingSeconds / 60) % 60 < 10) {
                    GoodDetailLimitBuyView.this.minuteView.setText("0" + (GoodDetailLimitBuyView.this.remainingSeconds / 60) % 60);
                } else {
                    GoodDetailLimitBuyView.this.minuteView.setText("" + (GoodDetailLimitBuyView.this.remainingSeconds / 60) % 60);
                }
                if (GoodDetailLimitBuyView.this.remainingSeconds % 60 < 10) {
                    GoodDetailLimitBuyView.this.secondView.setText("0" + GoodDetailLimitBuyView.this.remainingSeconds % 60);
                } else {
                    GoodDetailLimitBuyView.this.secondView.setText("" + GoodDetailLimitBuyView.this.remainingSeconds % 60);
                }
                // Only an exact zero triggers this: the listener, if set, is notified and then
                // this subscription is disposed.
                if (GoodDetailLimitBuyView.this.remainingSeconds == 0) {
                    if (GoodDetailLimitBuyView.this.limitListener != null) {
                        GoodDetailLimitBuyView.this.limitListener.onLimitRefresh();
                    }
                    GoodDetailLimitBuyView.this.releaseTimer();
                }
            }
        };
        this.timerObserver = observer;
        this.timerObservable.subscribe(observer);
    }

    /**
     * Disposes the running subscription and drops the observer; a second call finds both null and
     * does nothing.
     */
    public void releaseTimer() {
        if (this.timerDisposable != null) {
            this.timerDisposable.dispose();
            this.timerDisposable = null;
        }
        if (this.timerObserver != null) {
            this.timerObserver = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_limit_buy;
    }


    /**
     * Seconds between the start time and the server time, as DateFormatter.getTimeSpan computes
     * them with a 1000 ms unit.
     */
    public long getStartCountdownSeconds(final LimitBuyInfo limitBuyInfo) {
        // Returns 0 when there is no start time.
        if (!TextUtils.isEmpty(limitBuyInfo.getStartTime())) {
            return DateFormatter.getTimeSpan(limitBuyInfo.getStartTime(),
                    limitBuyInfo.getServerTime(), 1000, DateFormatter.DEFAULT_FORMAT);
        }
        return 0;
    }

    /**
     * Same as the start variant but for the end time; an empty end time yields 0.
     */
    public long getEndCountdownSeconds(LimitBuyInfo limitBuyInfo) {
        if (!TextUtils.isEmpty(limitBuyInfo.getEndTime())) {
            return DateFormatter.getTimeSpan(limitBuyInfo.getEndTime(),
                    limitBuyInfo.getServerTime(),
                    1000,
                    DateFormatter.DEFAULT_FORMAT);
        }
        return 0;
    }

    public void setLimitListener(LimitListener limitListener) {
        this.limitListener = limitListener;
    }

    /**
     * Receives onLimitRefresh when a countdown reaches zero; it may be null, and the tick then
     * skips the call.
     */
    public LimitListener limitListener;

    /**
     * 到点自动刷新监听
     */
    public interface LimitListener {
        void onLimitRefresh();
    }
}
