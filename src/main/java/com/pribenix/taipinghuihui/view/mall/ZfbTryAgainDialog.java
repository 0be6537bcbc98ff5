/*
 * Centered retry prompt built on the dialog_zfb_tryagain layout, reporting the choice through an
 * IntCallback. Inflation and button wiring happen in the constructor, ahead of storing the
 * callback, which is fine since clicks come only after construction. The cancel button sends 0 and
 * the confirm button sends 1, and in both cases the dialog is then cancelled.
 */
package com.pribenix.taipinghuihui.view.mall;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.callback.IntCallback;
import widget.dialog.BaseDialog;

public class ZfbTryAgainDialog extends BaseDialog implements View.OnClickListener {
    private TextView sureBtn;
    private TextView cancleBtn;
    private TextView content;
    private TextView title;
    private Context context;
    IntCallback callback;

    public ZfbTryAgainDialog(Context context, IntCallback callback) {
        super(context, R.style.CustomDialog);
        setCustomDialog();
        this.context = context;
        this.callback = callback;
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_zfb_tryagain, null);
        sureBtn = mView.findViewById(R.id.dialog_confirm_sure);
        cancleBtn = mView.findViewById(R.id.dialog_confirm_cancle);
        content = mView.findViewById(R.id.dialog_confirm_title);
        title = mView.findViewById(R.id.dialog_confirm_titl);
        sureBtn.setOnClickListener(this);
        cancleBtn.setOnClickListener(this);
        super.setContentView(mView);
    }

    /**
     * The choice is delivered before cancel(), so the caller always hears of it before any cancel
     * handling.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_confirm_cancle:
                callback.callback(0);
                cancel();
                break;
            case R.id.dialog_confirm_sure:
                callback.callback(1);
                cancel();
                break;
        }
    }

    /**
     * Gravity is reset to center after the base show, on each call.
     */
    @Override
    public void show() {
        super.show();
        setGravity(Gravity.CENTER);
    }
}
