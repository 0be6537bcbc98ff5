/*
 * Shows a centered dialog for entering a verification code of fixed length. Typed characters go
 * into one EditText and are mirrored one per box into TextViews that showCodeInput builds. The
 * constructor inflates and binds the views, attaches codeWatcher and starts the Djs60 countdown;
 * showCodeInput must then run before the user types, because the watcher indexes the boxes by
 * character position. The watcher caps the length and reports the code once it is complete;
 * tapping the countdown restarts it and notifies the resend listener.
 */
package com.pribenix.taipinghuihui.view.sanmudialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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

import app.util.DensityUtils;
import app.util.ScreenMetrics;
import j.m0.b.callback.ValueCallback2;
import j.m0.b.callback.VoidCallback;
import widget.dialog.BaseDialog;
import widget.text.TextChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 验证码输入框
 * </pre>
 */

public class CodeDialog extends BaseDialog implements View.OnClickListener {


    /**
     * Field initializers, including codeWatcher, run before this body, so the watcher is already
     * non-null when it is attached here.
     */
    public CodeDialog(Context context, ValueCallback2 callback, VoidCallback listener) {
        super(context, R.style.center_dialog);
        this.callback = callback;
        this.listener = listener;
        this.context = context;

        View contentView = LayoutInflater.from(context).inflate(R.layout.sure_layout, null);
        // The bound fields are null until this call fills them, so it must precede every use of
        // sendEdit, djs60 and backbtn below.
        unbinder = ButterKnife.bind(this, contentView);
        sendEdit.addTextChangedListener(codeWatcher);
        djs60.setOnClickListener(this);
        backbtn.setOnClickListener(this);
        // The countdown starts as soon as the dialog is built, before show() is called.
        djs60.startCountdown();
        setContentView(contentView);
        // The back key cannot close the dialog; backbtn, which calls dismiss(), is the way out in
        // this class.
        setCancelable(false);
    }

    public ValueCallback2 callback;
    public VoidCallback listener;
    /**
     * This default is replaced by the length passed to showCodeInput.
     */
    public int codeLength = 4;//验证码长度
    public Context context;
    /**
     * The entry at index i shows character i of the EditText text, so the list size must be at
     * least codeLength.
     */
    public List<TextView> codeViews = new ArrayList<>();
    @BindView(R.id.back_img_ll)
    public YanweiTextView backbtn;
    @BindView(R.id.right_code_label)
    public TextView sendtophone;
    @BindView(R.id.djs_tv)
    public Djs60 djs60;
    @BindView(R.id.code_input_ll)
    public LinearLayout sendCode;
    @BindView(R.id.code_input_et)
    public EditText sendEdit;
    @BindView(R.id.code_err_tv)
    public TextView codeerr;
    public Unbinder unbinder;
    public TextChangeListener codeWatcher = new TextChangeListener() {
        @Override
        public void onChanged() {
            // Keeps the cursor at the end so new characters are always appended.
            sendEdit.setSelection(afterS.length());
            // With codeLength 4, typing a fifth digit after "1234" restores "1234"; that setText
            // fires this watcher again with the four-character text.
            if (afterS.length() > codeLength) {
                sendEdit.setText(beforeS);
                return;
            }
            if (afterS.length() == 0) {
                setErrorText("");
            }
            // All boxes are cleared first so that deleted characters leave no stale digits: going
            // from "123" to "12" fills two boxes and empties the third.
            for (TextView tv : codeViews) {
                tv.setText("");
            }
            for (int i = 0; i < afterS.length(); i++) {
                codeViews.get(i).setText(afterS.substring(i, i + 1));
            }
            //回调用户
            if (afterS.length() == codeLength && beforeS.length() < codeLength) {
                callback.callback(afterS);
            }
        }
    };

    /**
     * @param phoneNumber 手机
     * @param codeNumber  验证码长度
     */
    public CodeDialog showCodeInput(final String phoneNumber, int codeNumber) {
        sendtophone.setText("验证码已发送至 " + phoneNumber);
        codeLength = codeNumber;
        // Each call appends codeNumber new boxes to sendCode and codeViews, so this is meant to be
        // called once per dialog.
        for (int i = 0; i < codeLength; i++) {
            TextView textView = new TextView(context);
            textView.setTextSize(18);
            //居中
            textView.setGravity(Gravity.CENTER);
            //字体色
            textView.setTextColor(ContextCompat.getColor(context, R.color.a333333));
            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.code_input_draw));
            // Each box is 46dp square, and the 3dp margins on both sides take 52dp of row width
            // per box.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(context, 46),DensityUtils.dp2px(context, 46));
            params.rightMargin = DensityUtils.dp2px(context, 3);
            params.leftMargin = DensityUtils.dp2px(context, 3);
            textView.setLayoutParams(params);
            sendCode.addView(textView);
            codeViews.add(textView);
        }
        return this;
    }

    @Override
    public void cancel() {
        super.cancel();
        // After unbinding, the bound view fields are null, so no view method may be used on this
        // dialog afterwards.
        unbinder.unbind();
    }

    @Override
    public void dismiss() {
        hideKeyboard();
        super.dismiss();
    }

    @Override
    @BeidouInstrumented
    public void onClick(View view) {
        // Restarts the timer, then lets the caller send a new code.
        if (view == djs60) {
            djs60.startCountdown();
            listener.callback();
        } else if (view == backbtn) {
            this.dismiss();
        }
        BeidouAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void show() {
        super.show();
        setGravity(Gravity.CENTER);
        // The dialog is three quarters of the screen width, for example 810px on a 1080px-wide
        // screen.
        setWidth(ScreenMetrics.getInstance().screenWidth*3/4, 0);
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard() {
        try {
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // With no focused view there is no window token to pass, so hiding is skipped.
            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(this.getCurrentFocus().getApplicationWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    public void setErrorText(String text) {
        codeerr.setText(text);
    }

}
