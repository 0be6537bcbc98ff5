/*
 * Shows a countdown of days, hours, minutes and seconds in an inflated layout, driven by one
 * CountDownTimer. setLimitTime or startCountDown records an absolute deadline and starts the
 * timer. Each tick works out the remaining time from the wall clock and hands it to
 * updateCountdown, which writes the four text views. Detaching cancels the timer, and attaching
 * again restarts it with whatever is left before the stored deadline.
 */
package com.pribenix.taipinghuihui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribenix.taipinghuihui.R;

public class LimitShopTimer extends FrameLayout {
    public long limitTime = 0;
    public TextView dayView, hourView, minuteView, secondView;
    public SparseArray<CountDownTimer> timers;
    /**
     * Absolute deadline in wall-clock milliseconds, set on every startCountDown and read on attach
     * to work out what remains.
     */
    private long endTime;

    public LimitShopTimer(@NonNull Context context) {
        super(context);
        initView();
    }

    public LimitShopTimer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public final void initView() {
        // Passing this view as root attaches the layout to it and returns this view, so the
        // lookups below search its own children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_limit_shop_timer, this);
        dayView = view.findViewById(R.id.time_day);
        hourView = view.findViewById(R.id.time_hour);
        minuteView = view.findViewById(R.id.time_minute);
        secondView = view.findViewById(R.id.time_second);
        timers = new SparseArray<>();
        setFocusable(false);
    }


    public void setLimitTime(long limitTime) {
        this.limitTime = limitTime;
        startCountDown(limitTime);
    }


    /**
     * Remaining time is measured from the wall clock at start rather than from the tick value.
     * One timer is kept under this view's hash code; each later call cancels it and keeps and
     * starts the new one.
     */
    public final void startCountDown(final long limitTime) {
        final long beforeTime = System.currentTimeMillis();
        endTime = beforeTime + limitTime;
        CountDownTimer timer = new CountDownTimer(limitTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 按实际流逝的时间计算剩余时间
                long currentTime = limitTime - (System.currentTimeMillis() - beforeTime);
                if (currentTime > 0) {
                    updateCountdown(currentTime);
                } else {
                    updateCountdown(0);
                    // Stops further ticks once the measured elapsed time has passed the limit,
                    // even if the timer's own schedule lags behind.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // Leaves the display at zero even when the last tick came before the end.
                updateCountdown(0);
                cancel();
            }
        };

        if (timers.size() != 0) {
            timers.valueAt(0).cancel();
        }
        timers.put(this.hashCode(), timer);
        timers.get(timers.keyAt(0)).start();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timers.size() != 0) {
            // Example: a countdown started with 60000 ms and reattached 20000 ms later gives
            // 40000, and startCountDown then sets endTime to the same deadline again.
            long remaining = endTime - System.currentTimeMillis();
            if (remaining > 0) {
                startCountDown(remaining);
            } else {
                // The deadline passed while detached, so zero is shown and no timer is started.
                updateCountdown(0);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timers.size() != 0) {
            // Stops ticks while detached so the views are not updated off screen;
            // onAttachedToWindow resumes from endTime.
            timers.valueAt(0).cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Splits milliseconds into fields. Example: 90061000 ms gives 1 day, 1 hour, 1 minute and 1
     * second. Below one day the day text shows zero days.
     */
    public void updateCountdown(long currentTime) {
        int day = (int) (currentTime / (1000 * 60 * 60 * 24));
        int hour = (int) (currentTime % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
        int minute = (int) (currentTime % (1000 * 60 * 60) / (1000 * 60));
        int second = (int) (currentTime % (1000 * 60) / (1000));
        if (day <= 0) {
            dayView.setText(String.format("%s天", 0));
            hourView.setText(String.format("%02d", hour));
            minuteView.setText(String.format("%02d", minute));
            secondView.setText(String.format("%02d", second));
        } else {
            dayView.setText(String.format("%s天", day));
            hourView.setText(String.format("%02d", hour));
            minuteView.setText(String.format("%02d", minute));
            secondView.setText(String.format("%02d", second));
        }
    }

    public void setTextColor(int color) {
        // Only the day text takes the color; hour, minute and second keep the layout's colors.
        dayView.setTextColor(color);
    }
}
