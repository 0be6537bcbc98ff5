/*
 * Centered two-button dialog that reports the user's choice as an integer through an IntCallback.
 * The constructor inflates dialog_zfb_pay and wires both buttons before the callback field is set.
 * This order works because no click can arrive until construction is finished. Cancel reports 0
 * and confirm reports 1, and either one then cancels the dialog.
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

public class ZfbPayDialog extends BaseDialog implements View.OnClickListener {
    private TextView sureBtn;
    private TextView cancleBtn;
    private TextView content;
    private TextView title;
    private Context context;
    IntCallback callback;

    public ZfbPayDialog(Context context, IntCallback callback) {
        super(context, R.style.CustomDialog);
        setCustomDialog();
        this.context = context;
        this.callback = callback;
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_zfb_pay, null);
        sureBtn = mView.findViewById(R.id.dialog_confirm_sure);
        cancleBtn = mView.findViewById(R.id.dialog_confirm_cancle);
        content = mView.findViewById(R.id.dialog_confirm_title);
        title = mView.findViewById(R.id.dialog_confirm_titl);
        sureBtn.setOnClickListener(this);
        cancleBtn.setOnClickListener(this);
        super.setContentView(mView);
    }

    /**
     * The callback runs before cancel(), so the caller gets the choice before the dialog's own
     * cancel handling.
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
     * Centering is applied after the base show, every time the dialog is shown.
     */
    @Override
    public void show() {
        super.show();
        setGravity(Gravity.CENTER);
    }
}
