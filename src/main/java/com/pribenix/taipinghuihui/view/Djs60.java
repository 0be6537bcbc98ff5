/*
 * Shows a captcha resend control that counts down from 59 to 0 once per second. startCountdown
 * starts a Timer whose task posts remainingSeconds as a Message's what value and then decrements
 * it. The Handler turns each message into a label update: showRemaining for positive values, and
 * resetState at zero, which restores the idle look and cancels the timer.
 */
package com.pribenix.taipinghuihui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;

import java.util.Timer;
import java.util.TimerTask;

public class Djs60 extends LinearLayout {
    public View rootView;
    public TextView label;
    public int remainingSeconds = 0;
    public Timer timer;
    public Context context;
    /**
     * Bound to the Looper of the thread that constructs the view, so label changes run there
     * rather than on the Timer thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                resetState();
            } else {
                showRemaining(msg.what);
            }
        }
    };

    public Djs60(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.rootView = LayoutInflater.from(context).inflate(R.layout.view_sms_countdown, this);
        this.label = this.rootView.findViewById(R.id.tv_captcha);
        // Starts idle and clickable; timer is still null, so nothing is cancelled.
        resetState();
    }

    public void resetState() {
        this.label.setBackgroundResource(R.drawable.shape_radius360_with_blue_stroke);
        this.label.setTextColor(this.context.getResources().getColor(R.color.cl_main_color));
        this.label.setText("获取验证码");
        this.remainingSeconds = 0;
        setEnabled(true);
        if (this.timer != null)
            this.timer.cancel();
    }

    public void startCountdown() {
        // The task first runs with no delay, so messages carry 59, 58, … 1, and the tick about 59
        // s after start sends 0 and resets.
        this.remainingSeconds = 59;
        this.label.setBackgroundResource(R.drawable.shape_radius360_with_gray_stroke);
        if (this.timer != null)
            this.timer.cancel();
        this.timer = new Timer();
        MyTimerTask myTimerTask = new MyTimerTask();
        // The previous timer is cancelled above, so only one task decrements the counter.
        this.timer.schedule(myTimerTask, 0L, 1000L);
    }

    public void showRemaining(int seconds) {
        // Pads single digits, e.g. 9 gives "09s后重发".
        if (seconds < 10) {
            this.label.setText("0" + seconds + "s后重发");
        } else {
            this.label.setText(seconds + "s后重发");
        }
        this.label.setTextColor(this.context.getResources().getColor(R.color.clffffff));
        this.label.setBackgroundResource(R.drawable.shape_radius360_with_gray_stroke);
        // Re-enables the view on the last shown second, one tick before the reset.
        if (seconds <= 1) {
            setEnabled(true);
        } else {
            setEnabled(false);
        }
    }

    public class MyTimerTask extends TimerTask {

        private MyTimerTask() {

        }

        @Override
        public void run() {
            new Message();
            Message message = Message.obtain();
            // Post-decrement sends the current value and stores the next, e.g. sends 59 and leaves
            // 58.
            message.what = remainingSeconds--;
            handler.sendMessage(message);
        }

    }
}
