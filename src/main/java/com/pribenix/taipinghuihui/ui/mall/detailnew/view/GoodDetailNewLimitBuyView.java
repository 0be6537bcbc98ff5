/*
 * Binds the flash-sale block on the product detail page: the split price, a label with a second
 * price, a remind button, the limited stock text and an hours-minutes-seconds countdown. bindData
 * decides visibility from the show range and passes state-specific work to bindStateCountdown.
 * That method counts down either to the start (through buildStartText) or to the end of the sale.
 * Both paths set remainingSeconds and call startCountdown, whose observer ticks on the main thread
 * and calls LimitListener.onLimitRefresh when the count runs out. bindLimitState and
 * setRemindState drive the remind button, whose clicks go to LimitListener.limitSubscribe.
 */
package com.pribenix.taipinghuihui.ui.mall.detailnew.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.popup.BaseInflatedView;
import app.net.observer.ToastErrorObserver;
import app.util.DateFormatter;
import app.util.DateUtil;
import app.util.DecimalCalc;

import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class GoodDetailNewLimitBuyView extends BaseInflatedView {

    /**
     * 倒计时文案
     */
    public TextView countdownLabel;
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
     * 价格标签
     */
    public TextView priceLabel;
    /**
     * 价格
     */
    public TextView priceText;
    /**
     * 提醒按钮容器
     */
    public LinearLayout container;
    /**
     * 通知图标
     */
    public ImageView remindIcon;
    /**
     * Shown when the sale is not active and hidden while it is, the opposite of the remind
     * container; see bindLimitState.
     */
    public ImageView normalIcon;
    /**
     * 提醒
     */
    public TextView remindText;
    /**
     * 限量数
     */
    public TextView limitInventoryText;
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


    public Observable timer;
    public Observer observer;
    /**
     * Captured in the observer's onSubscribe. clearObserver disposes it, and startCountdown calls
     * clearObserver first, so a new interval replaces rather than joins the old one.
     */
    private Disposable countdownDisposable;

    public long remainingSeconds;
    /**
     * Hours computed in buildStartText; onNext shows this value instead of one derived from
     * remainingSeconds when it is above 48. Only buildStartText assigns it, so the end-countdown
     * path sees whatever it last held, or 0 before any assignment.
     */
    public long hoursUntilStart;


    public LimitListener listener;

    /**
     * The listener is fixed at construction and receives both the remind click and the end of the
     * countdown.
     */
    public GoodDetailNewLimitBuyView(Context context, ViewGroup container, LimitListener listener) {
        super(context, container);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_good_detail_limit;
    }

    public interface LimitListener {

        /**
         * 限量倒计时结束回调
         */
        void onLimitRefresh();

        /**
         * 限量购
         */
        void limitSubscribe();
    }

    public void bindData(LimitBuyInfo limitInfo, String sellPrice, String originalPrice) {
        // The block is shown only when a show range is present and is not WX. A null state leaves
        // the limit price filled but starts no countdown.
        if (limitInfo != null && limitInfo.getShowRange() != null && limitInfo.getShowRange() != LimitBuyInfo.ShowRange.WX) {
            getRootView().setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(limitInfo.getLimitPrice())) {
                setPriceText(limitInfo.getLimitPrice());
            }
            if (limitInfo.getState() != null) {
                bindStateCountdown(limitInfo, sellPrice, originalPrice);
            }
        } else {
            getRootView().setVisibility(View.GONE);
        }
    }

    /**
     * Returns 0 when there is no start time.
     */
    public long getSecondsUntilStart(LimitBuyInfo limitInfo) {
        if (!TextUtils.isEmpty(limitInfo.getStartTime())) {
            // A unit of 1000 makes the difference come out in seconds, measured from the server
            // time rather than the device clock.
            return DateFormatter.timeDiff(limitInfo.getStartTime(), limitInfo.getServerTime(),
                    1000, DateFormatter.DATE_FORMAT);
        } else {
            return 0;
        }
    }

    @Override
    public void initView() {
        normalIcon = getRootView().findViewById(R.id.normal_icon);
        priceYuan = getRootView().findViewById(R.id.tv_remind_price1);
        priceDot = getRootView().findViewById(R.id.tv_remind_dot);
        priceFen = getRootView().findViewById(R.id.tv_remind_price2);
        priceLabel = getRootView().findViewById(R.id.tv_detail_subscribe_status_label);
        priceText = getRootView().findViewById(R.id.tv_detail_subscribe_status);
        container = getRootView().findViewById(R.id.lin_remind);
        remindIcon = getRootView().findViewById(R.id.iv_detail_subscribe);
        remindText = getRootView().findViewById(R.id.tv_detail_remind);
        limitInventoryText = getRootView().findViewById(R.id.tv_detail_limit_inventory);
        countdownLabel = getRootView().findViewById(R.id.tv_detail_remind_tab_label);

        hourText = getRootView().findViewById(R.id.tv_hour);
        minuteText = getRootView().findViewById(R.id.tv_minute);
        secondText = getRootView().findViewById(R.id.tv_second);


        LinearLayout linDetailLimitBuy = getRootView().findViewById(R.id.lin_detail_limit_buy);
        // Clicks go to limitSubscribe. bindLimitState and setRemindState disable the container
        // once the user is subscribed, so a disabled container no longer handles the click.
        container.setOnClickListener(v -> {
            if (listener != null) {
                listener.limitSubscribe();
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void clearObserver(){
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        if (observer!=null){
            observer = null;
        }
    }

    /**
     * The old subscription is disposed here before another interval starts.
     */
    public final void startCountdown() {
        clearObserver();
        if (null != timer) {
            timer = null;
        }

        if (null != observer) {
            observer = null;
        }

        timer = Observable
                .interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observer=new ToastErrorObserver<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                countdownDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                remainingSeconds--;
                // Above 48 hours the hour box shows hoursUntilStart, capped at 99, and stays
                // fixed, while minutes and seconds keep ticking from remainingSeconds.
                if (hoursUntilStart > 48) {
                    if (hoursUntilStart >= 99) {
                        hourText.setText("99");
                    } else {
                        hourText.setText(hoursUntilStart + "");
                    }
                } else {
                    // Otherwise hours come from remainingSeconds, padded below 10 and capped at
                    // "99". Example: 7265 at the start ticks to 7264, shown as 02:01:04.
                    if (((remainingSeconds) / 3600) < 10) {
                        hourText.setText("0" + remainingSeconds / 3600);
                    } else if (remainingSeconds/3600>99){
                        hourText.setText("99");
                    }else {
                        hourText.setText(remainingSeconds / 3600 + "");
                    }
                }

                if ((remainingSeconds / 60) % 60 < 10) {
                    minuteText.setText("0" + remainingSeconds / 60 % 60);
                } else {
                    minuteText.setText(remainingSeconds / 60 % 60 + "");
                }

                if (remainingSeconds % 60 < 10) {
                    secondText.setText("0" + remainingSeconds % 60);
                } else {
                    secondText.setText(remainingSeconds % 60 + "");
                }

                // Stopping the interval before the callback means a countdown restarted from
                // inside onLimitRefresh is not disposed by this tick. Using <= also catches a
                // start value of 0 or less, which is already negative after the first tick.
                if (remainingSeconds <= 0) {
                    clearObserver();
                    if (listener != null) {
                        listener.onLimitRefresh();
                    }
                }
            }
        };
        timer.subscribe(observer);
    }

    /**
     * The two prices swap places by mode. During the sale the big split digits show sellPrice and
     * priceText shows the limit price; otherwise the big digits show the limit price and priceText
     * shows sellPrice as the original price.
     */
    public void bindLimitState(boolean limitBuy, boolean isSubscribe, LimitBuyInfo limitInfo, String sellPrice, String originalPrice) {
        if (limitBuy) {
            container.setVisibility(View.VISIBLE);
            normalIcon.setVisibility(View.GONE);
            priceLabel.setText("秒杀价格");
            priceText.setText(limitInfo.getLimitPrice());
            setPriceText(sellPrice);
            if (isSubscribe) {
                remindIcon.setVisibility(View.GONE);
                remindText.setText("已订阅");
                container.setEnabled(false);
            } else {
                remindIcon.setVisibility(View.VISIBLE);
                remindText.setText("提醒我");
                container.setEnabled(true);
            }
        } else {
            normalIcon.setVisibility(View.VISIBLE);
            container.setVisibility(View.GONE);
            priceLabel.setText("商品原价");
            priceText.setText(sellPrice);
            setPriceText(limitInfo.getLimitPrice());
        }
    }

    /**
     * Splits at the first ".": "12.50" gives "12" and "50" with the dot shown. "12." hides the dot
     * but leaves priceFen's visibility unchanged, and "12" hides both. A null price throws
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

    /**
     * Same button logic as bindLimitState but without touching prices; a false state hides the
     * container entirely.
     */
    public void setRemindState(boolean state, boolean isSubscribe) {
        if (state) {
            container.setVisibility(View.VISIBLE);
            if (isSubscribe) {
                remindIcon.setVisibility(View.GONE);
                remindText.setText("已订阅");
                container.setEnabled(false);
            } else {
                remindIcon.setVisibility(View.VISIBLE);
                remindText.setText("提醒我");
                container.setEnabled(true);
            }
        } else {
            container.setVisibility(View.GONE);
        }
    }

    public long getSecondsUntilEnd(LimitBuyInfo limitInfo) {
        if (!TextUtils.isEmpty(limitInfo.getEndTime())) {
            return DateFormatter.timeDiff(limitInfo.getEndTime(), limitInfo.getServerTime(),
                    1000, DateFormatter.DATE_FORMAT);
        } else {
            return 0;
        }
    }

    /**
     * Created and Advance count down to the start through buildStartText, while Process, Closed
     * and Finished count down to the end. priceText is set to sellPrice first for every state, and
     * the branches then set only the label and the stock text.
     */
    public final void bindStateCountdown(LimitBuyInfo limitInfo, String sellPrice, String originalPrice) {
        if (limitInfo.getState() == null) {
            return;
        }
        priceText.setText(sellPrice);
        switch (limitInfo.getState()) {
            case Created:
            case Advance:
                formatCount(limitInfo.getWantToBuy());
                countdownLabel.setText("距离秒杀开始：");
                buildStartText(limitInfo);
                priceLabel.setText("商品原价");
                limitInventoryText.setText("限量 " + limitInfo.getLimitInventory() + " 件");
                break;
            case Process: // 进行中
            case Closed:
            case Finished:
                priceLabel.setText("即将恢复");
                limitInventoryText.setText("仅剩 " + limitInfo.getLimitInventory() + " 件");
                // Returns 0 when there is no end time, so the first tick goes to -1 and ends
                // the countdown.
                remainingSeconds = getSecondsUntilEnd(limitInfo);
                long days = remainingSeconds / 24 / 60 / 60;
                countdownLabel.setText("距离秒杀结束：");
                startCountdown();
                break;
        }
    }

    /**
     * Sets the split digits, the plain price and the label directly, without the mode switching of
     * bindLimitState.
     */
    public void bindSimplePrice(String priceLabel, String price1, String price2, int limitInventory) {
        setPriceText(price1);
        priceText.setText(price2);
        this.priceLabel.setText(priceLabel);
    }


    public final void formatCount(int want) {
        if (want > 10000) {
            if (want % 10000 % 1000 > 100) {
                DecimalCalc.divideUp(want, 10000.0);
            } else {
                DecimalCalc.divideDown(want, 10000.0);
            }
        }
    }

    /**
     * Returns "" and leaves the countdown alone when there is no start time. Otherwise it also
     * sets hoursUntilStart and remainingSeconds and starts the countdown before returning the
     * text.
     */
    public String buildStartText(LimitBuyInfo limitInfo) {
        String limitStartText = "";
        if (!TextUtils.isEmpty(limitInfo.getStartTime())) {
            String todayDate = DateUtil.formatMonthDay(limitInfo.getStartTime());
            String startTime = DateUtil.formatTime(limitInfo.getStartTime());
            StringBuilder timeBuilder = new StringBuilder();

            // Hours between the end of the server's day (see formatEndDate) and the start time,
            // computed by DateFormatter.timeDiff with an hour unit.
            hoursUntilStart = DateFormatter.timeDiff(formatEndDate(limitInfo.getServerTime()), limitInfo.getStartTime(),
                    60 * 60 * 1000, DateFormatter.DATE_FORMAT);
            // A start before the end of the server's day is labelled today. Otherwise the branch
            // depends on hoursUntilStart: above 99 gives the month-day only, 48 to 99 gives
            // month-day with time, 24 to under 48 gives "后天", and 0 to under 24 gives "明天". A
            // negative value matches no branch, so the text is just "开抢".
            if (DateFormatter.parseMillis(formatEndDate(limitInfo.getServerTime())) > DateFormatter.parseMillis(limitInfo.getStartTime())) {
                timeBuilder.append("今天").append(startTime);
            } else if (hoursUntilStart > 99) {
                timeBuilder.append(todayDate + "日");
            } else if (hoursUntilStart >= 48) {
                timeBuilder.append(todayDate).append(" ").append(startTime);
            } else if (hoursUntilStart >= 24 && hoursUntilStart < 48) {
                timeBuilder.append("后天").append(startTime);
            } else if (hoursUntilStart < 24 && hoursUntilStart >= 0) {
                timeBuilder.append("明天").append(startTime);
            }

            // The tick counter comes from the exact start time, not from hoursUntilStart, so
            // minutes and seconds count down to the actual start.
            remainingSeconds = getSecondsUntilStart(limitInfo);
            startCountdown();
            limitStartText = timeBuilder.append("开抢").toString();
        }
        return limitStartText;
    }

    public String formatEndDate(String serviceTime) {
        if (!TextUtils.isEmpty(serviceTime)) {
            // Only y, M and d are pattern letters here; "23:59:59" is literal text, so the result
            // is the server date at the last second of that day.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
            return DateFormatter.format(DateFormatter.parseMillis(serviceTime), format);
        } else {
            return "";
        }
    }
}
