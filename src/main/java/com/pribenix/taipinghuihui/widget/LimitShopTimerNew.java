/*
 * Shows a countdown as an optional day part plus hour, minute and second boxes with separators,
 * styled by one of three apply*Style methods. setLimitTime or startCountDown creates a
 * CountDownTimer whose ticks compute the remaining time from the wall clock and pass it to
 * updateCountdown. At most one timer is kept, in timers under this view's hash code, and
 * cancelCountDown, restartCountDown and finishNow all act on that entry. Attaching only sets a
 * flag that restartCountDown checks; the window callbacks here neither resume nor stop a
 * countdown.
 */
package com.pribenix.taipinghuihui.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import com.blankj.utilcode.util.ColorUtils;

public class LimitShopTimerNew extends FrameLayout {
    /**
     * Last duration passed to setLimitTime; restartCountDown starts from it when no timer is
     * stored.
     */
    public long limitTime = 0;
    public TextView dayView, daySeparator, hourView, hourSeparator, minuteView, minuteSeparator, secondView;
    /**
     * Read by updateCountdown when a day part is shown; applyBoldStyle clears it so the day
     * separator keeps its space but is not drawn.
     */
    public boolean daySeparatorVisible = true;
    public SparseArray<CountDownTimer> timers;

    public LimitShopTimerNew(@NonNull Context context) {
        super(context);
        initView();
    }

    public LimitShopTimerNew(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public final void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_limit_shop_timer_new, this);
        dayView = view.findViewById(R.id.c_shop_sec_tv_day);
        daySeparator = view.findViewById(R.id.c_shop_sec_day_separator);
        hourView = view.findViewById(R.id.c_shop_sec_tv_hour);
        hourSeparator = view.findViewById(R.id.c_shop_sec_hour_separator);
        minuteView = view.findViewById(R.id.c_shop_sec_tv_minute);
        minuteSeparator = view.findViewById(R.id.c_shop_sec_minute_separator);
        secondView = view.findViewById(R.id.c_shop_sec_tv_second);
        timers = new SparseArray<>();
        // Runs after the lookups above because it styles those views; a later applyRedStyle or
        // applyBoldStyle overrides parts of it.
        applyDefaultStyle();
        setFocusable(false);
    }


    /**
     * Remaining time comes from the wall clock captured here, not from millisUntilFinished. Each
     * call cancels the stored timer, replaces it with a new one and starts that one.
     */
    public final void startCountDown(final long limitTime) {
        final long beforeTime = System.currentTimeMillis();
        CountDownTimer timer = new CountDownTimer(limitTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 按实际流逝的时间计算剩余时间
                long currentTime = limitTime - (System.currentTimeMillis() - beforeTime);
                if (currentTime > 0) {
                    updateCountdown(currentTime);
                } else {
                    updateCountdown(0);
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                updateCountdown(0);
                cancel();
            }
        };

        // Cancelling first keeps the replaced timer from ticking on and writing stale values into
        // the same views.
        cancelCountDown();
        timers.put(this.hashCode(), timer);
        // The hash key is the same on every call, so put replaces the old entry and index 0 is the
        // timer just created.
        timers.get(timers.keyAt(0)).start();
    }

    public void cancelCountDown() {
        if (timers.size() > 0) {
            CountDownTimer timer = timers.get(timers.keyAt(0));
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    /**
     * Set in onAttachedToWindow and never cleared in this class, so restartCountDown does nothing
     * only before the first attach.
     */
    public boolean attached;

    /**
     * Restarts only after the view has been attached: the stored timer goes on from its own start
     * time; with none stored, a timer for the last value passed to setLimitTime starts.
     */
    public void restartCountDown() {
        if (attached) {
            if (timers.size() > 0) {
                // start() reschedules the timer for its full original length, but ticks still
                // subtract the time elapsed since its creation, so the shown value does not jump
                // back.
                timers.get(timers.keyAt(0)).start();
            } else {
                startCountDown(limitTime);
            }
        }
    }

    public void applyRedStyle() {
        dayView.setBackgroundResource(R.drawable.red_limit_time_square_shape);
        hourView.setBackgroundResource(R.drawable.red_limit_time_rectangle);
        minuteView.setBackgroundResource(R.drawable.red_limit_time_rectangle);
        secondView.setBackgroundResource(R.drawable.red_limit_time_rectangle);
        // Plain pixel padding, unlike the density-scaled padding in applyBoldStyle.
        dayView.setPadding(3, 3, 3, 3);
        hourView.setPadding(3, 3, 3, 3);
        minuteView.setPadding(3, 3, 3, 3);
        secondView.setPadding(3, 3, 3, 3);

        dayView.setTextColor(Color.parseColor("#D50909"));
        hourView.setTextColor(Color.parseColor("#D50909"));
        minuteView.setTextColor(Color.parseColor("#D50909"));
        secondView.setTextColor(Color.parseColor("#D50909"));
        daySeparator.setTextColor(Color.parseColor("#FFBBBB"));
        hourSeparator.setTextColor(Color.parseColor("#FFBBBB"));
        minuteSeparator.setTextColor(Color.parseColor("#FFBBBB"));
    }

    public void applyBoldStyle() {
        // Removing the background and turning off the day separator leaves the day as plain bold
        // text; separator colors stay as set before.
        dayView.setBackground(null);
        dayView.getPaint().setFakeBoldText(true);
        dayView.setTextColor(getResources().getColor(R.color.black));
        daySeparatorVisible = false;
        hourView.setBackgroundResource(R.drawable.bg_rect_white_r2);
        hourView.getPaint().setFakeBoldText(true);
        minuteView.setBackgroundResource(R.drawable.bg_rect_white_r2);
        minuteView.getPaint().setFakeBoldText(true);
        secondView.setBackgroundResource(R.drawable.bg_rect_white_r2);
        secondView.getPaint().setFakeBoldText(true);

        // dip2px turns 2 and 1 dp into pixels so the padding scales with screen density.
        hourView.setPadding(ScreenUtil.dip2px(2), ScreenUtil.dip2px(1), ScreenUtil.dip2px(2), ScreenUtil.dip2px(1));
        minuteView.setPadding(ScreenUtil.dip2px(2), ScreenUtil.dip2px(1), ScreenUtil.dip2px(2), ScreenUtil.dip2px(1));
        secondView.setPadding(ScreenUtil.dip2px(2), ScreenUtil.dip2px(1), ScreenUtil.dip2px(2), ScreenUtil.dip2px(1));


    }

    public void applyDefaultStyle() {

        dayView.setBackgroundResource(R.drawable.square_shape_video_time);
        hourView.setBackgroundResource(R.drawable.rectangle_shape_video_time);
        minuteView.setBackgroundResource(R.drawable.rectangle_shape_video_time);
        secondView.setBackgroundResource(R.drawable.rectangle_shape_video_time);

        dayView.setPadding(3, 3, 3, 3);
        hourView.setPadding(3, 3, 3, 3);
        minuteView.setPadding(3, 3, 3, 3);
        secondView.setPadding(3, 3, 3, 3);

        dayView.setTextColor(ColorUtils.getColor(R.color.white));
        hourView.setTextColor(ColorUtils.getColor(R.color.white));
        minuteView.setTextColor(ColorUtils.getColor(R.color.white));
        secondView.setTextColor(ColorUtils.getColor(R.color.white));
        daySeparator.setTextColor(Color.parseColor("#FF3333"));
        hourSeparator.setTextColor(Color.parseColor("#FF3333"));
        minuteSeparator.setTextColor(Color.parseColor("#FF3333"));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    public void updateCountdown(long currentTime) {
        // Example: 90000000 ms gives day 1, hour 1, minute 0 and second 0, shown as 1天 01:00:00.
        int day = (int) (currentTime / (1000 * 60 * 60 * 24));
        int hour = (int) (currentTime % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
        int minute = (int) (currentTime % (1000 * 60 * 60) / (1000 * 60));
        int second = (int) (currentTime % (1000 * 60) / (1000));
        if (day <= 0) {
            // GONE frees the space of the day part, so under one day only the hour, minute and
            // second boxes take room.
            dayView.setVisibility(View.GONE);
            daySeparator.setVisibility(View.GONE);
            hourView.setText(String.format("%02d", hour));
            minuteView.setText(String.format("%02d", minute));
            secondView.setText(String.format("%02d", second));
        } else {
            dayView.setVisibility(View.VISIBLE);
            if (daySeparatorVisible) {
                daySeparator.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the separator's width, and the colon text sets that width, so
                // the day stays spaced from the hour without a visible mark.
                daySeparator.setText(":");
                daySeparator.setVisibility(View.INVISIBLE);
            }
            dayView.setText(String.format("%s天", day));
            hourView.setText(String.format("%02d", hour));
            minuteView.setText(String.format("%02d", minute));
            secondView.setText(String.format("%02d", second));
        }
    }

    public void setLimitTime(long limitTime) {
        this.limitTime = limitTime;
        startCountDown(limitTime);
    }

    public void setTextColor(int color) {
        // Only the day text changes; the other views keep the colors from the applied style.
        dayView.setTextColor(color);
    }

    public void finishNow() {
        if (timers.size() > 0) {
            CountDownTimer timer = timers.get(timers.keyAt(0));
            if (timer != null) {
                // Calling onFinish directly shows zero and cancels the timer at once, without
                // waiting for the time to run out.
                timer.onFinish();
            }
        }
    }
}
