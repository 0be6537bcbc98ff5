/*
 * Counts down on the convert result screen and writes the seconds left into its back button on
 * each tick. On finish it does what a tap on that button does: it opens the orders screen when the
 * result is 1, then finishes with a result.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins;

import android.os.CountDownTimer;

import com.pribenix.taipinghuihui.ui.mall.order.OrderActivity;

public class ConvertCountDownTimer extends CountDownTimer {
    private final HuiCoinConvertResultActivity resultActivity;

    public ConvertCountDownTimer(HuiCoinConvertResultActivity resultActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.resultActivity = resultActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4999 ms shows as 4s.
        long time = millisUntilFinished / 1000;
        if (resultActivity.result == 1) {
            resultActivity.tvConvertBack.setText(String.format("返回我的订单 (倒计时%ds)", time));
        } else {
            resultActivity.tvConvertBack.setText(String.format("返回商品详情 (倒计时%ds)", time));
        }
    }

    @Override
    public void onFinish() {
        if (resultActivity.result == 1) {
            OrderActivity.start(resultActivity);
        }
        resultActivity.setResultAndFinish();
    }
}
