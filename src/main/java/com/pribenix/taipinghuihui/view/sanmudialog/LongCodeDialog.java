/*
 * Shows a verification-code entry dialog. Text typed into an EditText is mirrored into a row of
 * per-character cells that setup builds, and when the text reaches codeLength characters the whole
 * string is passed once to valueCallback. The constructor binds the views through ButterKnife,
 * starts the djs60 countdown and makes the dialog non-cancelable, so setup must run before input
 * starts. Tapping djs60 restarts the countdown and fires voidCallback, the back button dismisses
 * the dialog, and cancel releases the view bindings.
 */
package com.pribenix.taipinghuihui.view.sanmudialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.view.Djs60;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import j.m0.b.callback.ValueCallback2;
import j.m0.b.callback.VoidCallback;
import widget.text.TextChangeListener;
import app.util.DensityUtils;
import app.util.ScreenMetrics;
import widget.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class LongCodeDialog extends BaseDialog implements View.OnClickListener {


    @BindView(R.id.sendtophone)
    public TextView sendtophone;
    @BindView(R.id.djs60)
    public Djs60 djs60;
    @BindView(R.id.send_code)
    public LinearLayout sendCode;
    @BindView(R.id.send_edit)
    public EditText sendEdit;
    @BindView(R.id.codeerr)
    public TextView codeerr;
    @BindView(R.id.backbtn)
    public YanweiTextView backbtn;
    public Unbinder unbinder;
    public ValueCallback2 valueCallback;
    public VoidCallback voidCallback;
    public Context context;
    /**
     * This is only the default, because setup overwrites it. The watcher uses it both as the input
     * cap and as the length that triggers valueCallback.
     */
    public int codeLength = 6;//验证码长度
    /**
     * Holds one cell per code character and is filled only by setup. The watcher indexes it by
     * character position, so it must hold at least codeLength cells before typing starts.
     */
    public List<TextView> codeViews = new ArrayList<>();


    public LongCodeDialog(Context context, ValueCallback2 valueCallback, VoidCallback voidCallback) {
        super(context, R.style.jdpay_common_dialog);
        this.valueCallback = valueCallback;
        this.voidCallback = voidCallback;
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_verify_code, null);
        unbinder = ButterKnife.bind(this, contentView);
        // textWatcher is a field initializer, which runs before this constructor body, so it is
        // already non-null here.
        sendEdit.addTextChangedListener(textWatcher);
        djs60.setOnClickListener(this);
        backbtn.setOnClickListener(this);
        // The countdown starts as soon as the dialog is built, not when it is shown.
        djs60.startCountdown();
        setContentView(contentView);
        setCancelable(false);

    }

    /**
     * Builds codeLength cells of 38dp each, with a 1dp divider between neighbours, and returns
     * this for chaining. For example, 6 gives 6 cells and 5 dividers, which is 11 children of
     * sendCode. Calling it again appends a second row of cells rather than replacing the first.
     */
    public LongCodeDialog setup(String phone, int codeLength) {
        sendtophone.setText("验证码已发送至 " + phone);
        sendCode.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_vertifycode_fff5e2));
        ViewGroup.LayoutParams layoutParams = sendCode.getLayoutParams();
        layoutParams.height = DensityUtils.dpToPx(context, 40f);
        sendCode.setLayoutParams(layoutParams);
        this.codeLength = codeLength;
        for (int i = 0; i < codeLength; i++) {
            TextView textView = new TextView(context);
            textView.setTextSize(18f);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(ContextCompat.getColor(context,R.color.color_4));
            textView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dpToPx(context, 38f), DensityUtils.dpToPx(context, 38f)));
            sendCode.addView(textView);
            if (i < codeLength - 1) {
                addDivider();
            }
            codeViews.add(textView);
        }
        return this;
    }

    /**
     * Hides the soft keyboard through the focused view's window token. With nothing focused it
     * does nothing, and any exception is swallowed.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // 隐藏软键盘
            if (getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(this.getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            return;
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // Unbinding nulls the bound view fields, so none of them may be used after cancel. A
        // second cancel makes the binding throw IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before the window goes away, while getCurrentFocus can still
        // return the dialog's focused view.
        hideKeyboard();
        super.dismiss();
    }

    /**
     * afterS is treated as the text after the edit and beforeS as the text before it, as the
     * restore step below relies on.
     */
    public TextChangeListener textWatcher = new TextChangeListener() {
        @Override
        public void onChanged() {

            sendEdit.setSelection(afterS.length());
            // Input longer than codeLength is rejected by restoring the previous text. That
            // setText fires this watcher again with the restored value.
            if (afterS.length() > codeLength) {
                sendEdit.setText(beforeS);
                return;
            }
            if (afterS.length() == 0) {
                setErrorText("");
            }

            // All cells are cleared and then refilled from the start, so deletions blank the
            // trailing cells. With codeLength 6, "123" shows 1, 2 and 3 followed by three empty
            // cells.
            for (TextView textView : codeViews) {
                textView.setText("");
            }
            for (int i = 0; i < afterS.length(); i++) {
                codeViews.get(i).setText(afterS.substring(i, i + 1));
            }
            if (afterS.length() == codeLength) {
                // The callback fires only on the step into a full code. If a 7th character is
                // typed onto "123456", the text is restored to "123456" and the watcher runs again
                // with a 7-character beforeS, so the callback is not repeated.
                if (beforeS.length() >= codeLength) return;
                valueCallback.callback(afterS);

            }
        }
    };

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        // On the resend path the countdown restarts and voidCallback notifies the caller.
        if (v == djs60) {
            djs60.startCountdown();
            voidCallback.callback();
        } else if (v == backbtn) {
            dismiss();
        }
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void show() {
        super.show();
        setGravity(Gravity.CENTER);
        // The width is three quarters of the screen, multiplied before dividing, so a 1080px
        // screen gives 810px.
        setWidth(ScreenMetrics.getInstance().screenWidth * 3 / 4, 0);
    }

    /**
     * Appends a 1dp-wide, full-height divider after the latest cell in sendCode.
     */
    public final void addDivider() {
        View view = new View(context);
        view.setBackgroundColor(context.getResources().getColor(R.color.cylindercolor));
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DensityUtils.dpToPx(context, 1f), ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        sendCode.addView(view);

    }

    public void setErrorText(String error) {
        codeerr.setText(error);
    }
}
