/*
 * Runs a two-step pattern setup. firstPattern stays null until a valid first drawing is stored as
 * a string, and the next valid drawing is compared with it. A match writes the pattern and the
 * gesture flags into the GestureManager user and finishes with RESULT_OK. A mismatch shows an
 * error and keeps firstPattern, so the user can try the confirmation again or reset. A drawing
 * with fewer than four cells is refused at either step and leaves firstPattern unchanged.
 */
package com.pribenix.taipinghuihui.ui.minenew.lock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.util.GestureManager;
import com.pribenix.taipinghuihui.widget.lock.LockPatternIndicator;
import com.pribenix.taipinghuihui.widget.lock.LockPatternView;

import app.common.core.widget.lock.PatternUtil;

import java.util.List;

/**
 * Sets the unlock gesture: the pattern is drawn twice; when both match it is stored for the current
 * user and the gesture login is switched on. A pattern must join at least 4 points.
 */
public class CreateGestureActivity extends BaseActivity {

    @BindView(R.id.lock_pattern_indicator)
    public LockPatternIndicator lockPatternIndicator;
    @BindView(R.id.lock_pattern_view)
    public LockPatternView lockPatternView;
    @BindView(R.id.reset_btn)
    public View resetBtn;
    @BindView(R.id.message_tv)
    public TextView messageTv;
    @BindView(R.id.ntvTitle)
    public TextView tvTitle;
    @BindView(R.id.ntvBack)
    public TextView tvBack;

    /** The first drawing, kept until the second one confirms it. */
    public String firstPattern;

    /**
     * The activity is started without requesting a result here, so the RESULT_OK set on success
     * reaches a caller only if that caller started this screen for a result itself.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CreateGestureActivity.class));
    }

    public LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {
        @Override
        public void onPatternStart() {
            // Runs as each stroke begins, ahead of any 600 ms clear still pending from the
            // previous drawing.
            lockPatternView.cancelClearPattern();
        }

        @Override
        public void onPatternComplete(List<LockPatternView.Cell> pattern) {
            // A null pattern is ignored, so nothing changes.
            if (pattern != null) {
                onPatternDrawn(pattern);
            }
        }
    };

    public final void onPatternDrawn(List<LockPatternView.Cell> pattern) {
        // Example: a three-cell drawing lands here. The error message and the ERROR mode show, and
        // firstPattern keeps its value, so a short drawing at the confirmation step does not undo
        // the first one.
        if (pattern.size() < 4) {
            showMessage(R.string.create_gesture_less_error, R.color.red_for_error);
            lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
            lockPatternView.clearPatternDelayed(600L);
            return;
        }
        // Both drawings go through the same PatternUtil conversion, so the stored value and the
        // compared value have one form.
        String drawn = PatternUtil.toPatternString(pattern);
        if (firstPattern == null) {
            firstPattern = drawn;
            // The indicator keeps showing the first drawing while the user draws the confirmation.
            lockPatternIndicator.setIndicator(pattern);
            showMessage(R.string.create_gesture_correct, R.color.grey_a5a5a5);
            lockPatternView.clearPatternDelayed(600L);
        } else if (TextUtils.equals(firstPattern, drawn)) {
            showMessage(R.string.create_gesture_confirm_correct, R.color.grey_a5a5a5);
            // saveGestureUser comes after all three setters, so it receives the user with the new
            // pattern and both flags already set.
            GestureManager.GestureUser user = GestureManager.getInstance().getGestureUser();
            user.setGesturePass(drawn);
            user.setGesture(true);
            user.setSetGesture(true);
            GestureManager.getInstance().saveGestureUser(user);
            setResult(RESULT_OK);
            finish();
        } else {
            showMessage(R.string.create_gesture_confirm_error, R.color.red_for_error);
            lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
            lockPatternView.clearPatternDelayed(600L);
        }
    }

    public final void showMessage(int strId, int colorId) {
        messageTv.setText(strId);
        messageTv.setTextColor(getResources().getColor(colorId));
    }

    /** Starts over with a first drawing. */
    @OnClick(R.id.reset_btn)
    public void resetLockPattern() {
        // Clearing firstPattern makes the next valid drawing count as a first drawing again.
        firstPattern = null;
        lockPatternIndicator.setDefaultIndicator();
        lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
        showMessage(R.string.create_gesture_default, R.color.grey_a5a5a5);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_gesture);
        ButterKnife.bind(this);
        tvTitle.setText("设置手势密码");
        tvBack.setOnClickListener(v -> finish());
        // The listener is attached only after ButterKnife.bind, because its callbacks use the
        // bound views.
        lockPatternView.setOnPatternListener(patternListener);
        showMessage(R.string.create_gesture_default, R.color.grey_a5a5a5);
    }
}
