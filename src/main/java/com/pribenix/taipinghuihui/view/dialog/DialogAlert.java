/*
 * Builds a confirmation dialog with a title, a message and one or two buttons, 85% of the screen
 * width over a dimmed background. The views are looked up in initViews during onCreate, so
 * setTitleText, setMessage and the button setters work only once the dialog has been created. Both
 * buttons go through buttonClickListener, which calls the matching listener with which set to 0
 * for positive or 1 for negative and then closes the dialog.
 */
package com.pribenix.taipinghuihui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;

public class DialogAlert extends Dialog {
    public interface OnClickListener {
        public void onClick(DialogInterface dialog, int which);
    }

    public Context context;
    public TextView titleView, messageView;
    public TextView negativeButton, positiveButton;

    public OnClickListener negativeListener, positiveListener;

    /**
     * Read only in initViews, so it must come through the constructor to take effect.
     */
    public int buttonStyle = 1;//1双按钮，2单按钮

    public LinearLayout titleLayout;

    public DialogAlert(Context context) {
        super(context, R.style.LoadingDialogStyle);
        this.context = context;
    }

    public DialogAlert(Context context, int buttonStyle) {
        super(context, R.style.LoadingDialogStyle);
        this.context = context;
        this.buttonStyle = buttonStyle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alert);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // For example, a 1080 px wide display gives a dialog 918 px wide.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        window.setDimAmount(0.7f);
        window.setAttributes(lp);
        initViews();
        // Touching outside does not close it; only the buttons do.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Resolves the resource string and goes through setTitleText, so it also needs the views to
     * exist.
     */
    @Override
    public void setTitle(int titleId) {
        setTitleText(context.getString(titleId));
    }

    public void initViews() {

        titleView = findViewById(R.id.title_view);
        titleLayout = findViewById(R.id.title_layout);
        messageView = findViewById(R.id.message_view);
        /** 底部按钮 */
        positiveButton = findViewById(R.id.positive_button);
        negativeButton = findViewById(R.id.negative_button);
        // The negative button is wired here so it closes the dialog even without
        // setNegativeButton; the positive button reacts only after setPositiveButton.
        negativeButton.setOnClickListener(buttonClickListener);
        if (buttonStyle == 2) {
            negativeButton.setVisibility(View.GONE);
            findViewById(R.id.dialog_button_divider).setVisibility(View.GONE);
            positiveButton.setBackgroundResource(R.drawable.bg_dialog_alert_positive);
        }
    }

    public void setTitleText(String title) {
        // The title area is made visible whenever a title is set.
        titleLayout.setVisibility(View.VISIBLE);
        titleView.setText(title);;
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setPositiveButton(String positive, OnClickListener positiveListener) {
        positiveButton.setText(positive);
        this.positiveListener = positiveListener;
        positiveButton.setOnClickListener(buttonClickListener);
    }

    public void setNegativeButton(String negative, OnClickListener negativeListener) {
        negativeButton.setText(negative);
        this.negativeListener = negativeListener;
        negativeButton.setOnClickListener(buttonClickListener);
    }

    public View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        @BeidouInstrumented
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.positive_button) {//确定
                if (positiveListener != null) {
                    positiveListener.onClick(DialogAlert.this, 0);
                }

            } else if (i == R.id.negative_button) {//取消
                if (negativeListener != null) {
                    negativeListener.onClick(DialogAlert.this, 1);
                }
            }
            // Dismissal comes after the listener, so the listener runs while the dialog is still
            // showing; if the listener already closed it, this step is skipped.
            if (isShowing()) {
                dismiss();
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        }
    };
}
