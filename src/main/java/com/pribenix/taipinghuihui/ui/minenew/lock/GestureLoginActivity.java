/*
 * Shows a gesture-unlock screen that compares the drawn pattern with the stored one, then either
 * moves on or counts a failure. Five wrong attempts lock input for 30 minutes. The lock's end time
 * is saved through GestureManager, so init can resume the countdown on the next launch. errorCount
 * and lockRemainMillis are shared by the pattern listener, the countdown timer and back handling,
 * and errorCount at 6 means input is blocked. onCreate must bind views before init, since init and
 * every later step write to them.
 */
package com.pribenix.taipinghuihui.ui.minenew.lock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.base.YanweiApplication;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.loginnew.LoginActivity;
import com.pribenix.taipinghuihui.util.GestureManager;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.lock.LockPatternView;

import app.util.LogUtils2;
import app.util.ToastUtil2;
import app.common.core.widget.lock.PatternUtil;

import java.util.List;
import java.util.Stack;

public class GestureLoginActivity extends BaseActivity {

    @BindView(R.id.lock_pattern_view)
    public LockPatternView lockPatternView;
    @BindView(R.id.message_tv)
    public TextView messageTv;
    @BindView(R.id.forget_gesture_btn)
    public TextView forgetGestureBtn;
    @BindView(R.id.item_user_avator)
    public ImageView userIcon;
    @BindView(R.id.ntvBack)
    public TextView tvBack;
    @BindView(R.id.ntvTitle)
    public TextView tvContent;
    /**
     * Read from the is_only_finish extra. When true, a correct pattern just closes this screen,
     * without opening the main screen or clearing the saved lock time.
     */
    public boolean onlyFinish = false;

    /**
     * Wrong attempts so far: 0 to 4 while trying and 6 while locked. checkPattern refuses input at
     * 5 or more.
     */
    public int errorCount;
    /**
     * Remaining lock time in milliseconds, updated on each countdown tick so back handling can
     * persist it.
     */
    public long lockRemainMillis;
    public CountDownTimer lockTimer;
    public GestureManager.GestureUser gestureUser;

    /**
     * Each state pairs a message string with its text color for updateStatus.
     */
    public enum Status{
        DEFAULT(R.string.create_gesture_default, R.color.grey_a5a5a5),
        ERROR(R.string.create_gesture_error, R.color.red_for_error),
        CORRECT(R.string.create_gesture_correct, R.color.grey_a5a5a5);

        Status(int strId, int colorId) {
            this.strId = strId;
            this.colorId = colorId;
        }

        public int strId;
        public int colorId;
    }

    public LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {
        @Override
        public void onPatternStart() {
            // Cancels a pending delayed clear from an earlier error, so the new drawing is not
            // wiped mid-stroke.
            lockPatternView.cancelClearPattern();
        }

        @Override
        public void onPatternComplete(List<LockPatternView.Cell> pattern) {
           if (pattern!=null){
               checkPattern(pattern);
           }
        }
    };

    @OnClick(R.id.forget_gesture_btn)
    public void forgetGesturePasswrod() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 初始化
     */
    public final void init() {
        ACache.get(this);
        gestureUser= GestureManager.getInstance().getGestureUser();
        lockPatternView.setOnPatternListener(patternListener);
        updateStatus(Status.DEFAULT);
        GlideHelper.loadSimple(this, SharedPreferenceUtil.getInstance().getString("user_avator","")
                , userIcon);
        tvContent.setText("解锁");
        tvBack.setText("");
        //已经存在的锁屏时间，转换成锁定的持续时间
        long gestureTime = GestureManager.getInstance().getGestureTime();
        // The stored value is an absolute end time, and zero means no lock. Example: an end time
        // 10 minutes ahead gives lockRemainMillis of 600000, so the countdown resumes.
        if (gestureTime != 0) {
            lockRemainMillis = gestureTime - System.currentTimeMillis();
        }

        if (lockRemainMillis > 0) {
            startLockCountdown();
        }
    }

    /**
     * 核对手势密码
     */
    public final void checkPattern(List<LockPatternView.Cell> pattern) {
        // Covers the locked state set by startLockCountdown, so drawing during a lock only resets
        // the view and shows a toast.
        if (errorCount >= 5) {
            lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
            ToastUtil2.showToastText("请稍后再试");
            return;
        }

        String savedPattern = gestureUser.getGesturePass();
        String nowPattern = PatternUtil.toPatternString(pattern);

        // TextUtils.equals accepts nulls, so a missing saved pattern counts as a mismatch against
        // any non-null drawn pattern.
        if (TextUtils.equals(nowPattern, savedPattern)) {
            handleCorrectPattern();
        } else {
            handleWrongPattern();
        }

    }

    /**
     * 手势密码正确
     */
    public final void handleCorrectPattern() {
        updateStatus(Status.CORRECT);
        if (!onlyFinish) {
            GestureManager.getInstance().setGestureTime(0L);
            MainActivity.start(this);
        }
        finish();
    }

    /**
     * 手势密码出错
     */
    public final void handleWrongPattern() {
        // The first four misses each add one and show a warning. The fifth miss, with errorCount
        // already at 4, starts the lock instead of incrementing.
        if (errorCount < 4) {
            errorCount++;
            updateStatus(Status.ERROR);
        } else {
            //倒计时30分钟
            lockRemainMillis = 30 * 60 * 1000;
            startLockCountdown();
            //让手势密码在连续输错五次后的30分钟内不能输入
            lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
            // Persists the absolute end time so a relaunch resumes the remaining lock through
            // init.
            GestureManager.getInstance().setGestureTime(System.currentTimeMillis()+lockRemainMillis);

        }
    }

    /**
     * 开始锁定时间
     */
    public final void startLockCountdown() {
        //第六次不会进行验证
        errorCount = 6;
        messageTv.setTextColor(ContextCompat.getColor(this, R.color.red_for_error));
        // Ticks once per second, counting down from the current lockRemainMillis, which must be
        // set before this call.
        lockTimer = new CountDownTimer(lockRemainMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                lockRemainMillis = millisUntilFinished;
                messageTv.setText("请" + formatTime(millisUntilFinished) + "后再试");
            }

            @Override
            public void onFinish() {
                // Clears lockRemainMillis before stopLockTimer, so no startup time is recorded for
                // a finished lock.
                lockRemainMillis = 0;
                errorCount = 0;
                messageTv.setText("");
                stopLockTimer();
            }
        };

        if (lockTimer != null) {
            lockTimer.start();
        }
    }

    /**
     * 停止计时
     */
    public final void stopLockTimer() {
        if (lockTimer != null) {
            lockTimer.cancel();
            lockTimer = null;
        }
        // Only a lock still running when stopped records its absolute end time on the application.
        if (lockRemainMillis!=0){
            TaipingApplication.instance.setStartupTime(lockRemainMillis+System.currentTimeMillis());
        }
    }

    /**
     * 格式化时间
     */
    public final String formatTime(long millis) {
        // Example: 125000 ms gives 125 seconds, which is 2 minutes and 5 seconds, formatted as
        // 2:05.
        int totalSeconds = (int) millis / 1000;
        int minutes = totalSeconds / 60;
        int secondsAndMillis = totalSeconds % 60;
        String seconds = "";

        // Pads single-digit seconds, so 5 shows as 05.
        if (secondsAndMillis < 10) {
            seconds = "0" + secondsAndMillis;
        } else {
            seconds = secondsAndMillis + "";
        }

        return minutes + ":" + seconds;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, GestureLoginActivity.class);
        context.startActivity(intent);
    }

    public static void startOnlyFinish(Context context, boolean onlyFinish) {
        Intent intent = new Intent(context, GestureLoginActivity.class);
        intent.putExtra("is_only_finish", onlyFinish);
        context.startActivity(intent);
    }


    public final void updateStatus(Status status) {
        messageTv.setText(status.strId);
        messageTv.setTextColor(getResources().getColor(status.colorId));

        // ERROR replaces the generic text with the number of tries left, so after the first miss
        // (errorCount 1) it reads 4. The red pattern clears after 600 ms.
        switch (status) {
            case DEFAULT:
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case ERROR:
                messageTv.setText("密码错误，还能尝试" + (5 - errorCount) + "次");
                lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
                lockPatternView.clearPatternDelayed(600L);
                break;
            case CORRECT:
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Stopping the timer first freezes lockRemainMillis at its last tick, which is then saved
        // as an absolute end time for the next launch.
        stopLockTimer();
        if (lockRemainMillis > 0) {
            GestureManager.getInstance().setGestureTime(System.currentTimeMillis()+lockRemainMillis);
        }

        // Copies the non-null entries of the application's activity list onto a stack, then
        // finishes them from last added to first before the default back handling runs.
        Stack<Activity> activities = new Stack<>();
        for (int i = 0; i < YanweiApplication.getInstance().activityList.size(); i++) {
            if (YanweiApplication.getInstance().activityList.get(i) != null) {
                activities.add(YanweiApplication.getInstance().activityList.get(i));
            }
        }
        while (!activities.empty()) {
            activities.pop().finish();
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Cancels the countdown so no tick runs against this destroyed screen's views.
        if (lockTimer != null) {
            lockTimer.cancel();
            lockTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils2.logDebug("明明GestureLoginActivity已经onCreate");
        setContentView(R.layout.layout_gesture_login);
        ButterKnife.bind(this);
        // Read before init and before any pattern can be checked.
        onlyFinish = getIntent().getBooleanExtra("is_only_finish", false);
        init();
    }
}
