/*
 * Shows a full-width coupon dialog that greets the user by name and shows a number taken from
 * CouponsInfo. The confirm button calls the caller's OnSureListener with this dialog and then
 * dismisses. The close button only dismisses. Both report the click to the tracking helper
 * afterwards.
 */
package com.pribenix.taipinghuihui.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.bean.CouponsInfo;

import app.util.ScreenMetrics;
import widget.dialog.BaseDialog;

public class DialogCouponsInfo extends BaseDialog implements View.OnClickListener {
    public Context context;
    /**
     * Called on confirm without a null check, so callers pass a non-null listener.
     */
    public OnSureListener sureListener;

    public ImageView confirmButton;

    public DialogCouponsInfo(Context context, CouponsInfo couponsInfo, OnSureListener onSureListener) {
        super(context, R.style.UsbTipDialog);
        this.sureListener = onSureListener;
        this.context = context;
        initView(couponsInfo);
    }

    public final void initView(CouponsInfo couponsInfo) {
        View content = LayoutInflater.from(context).inflate(R.layout.dialog_discount_coupon, null);
        setContentView(content);

        TextView titleText = content.findViewById(R.id.hi_text);
        TextView infoText = content.findViewById(R.id.child_number);
        confirmButton = content.findViewById(R.id.coupon_confirm_button);
        ImageView closeButton = content.findViewById(R.id.coupon_close_button);

        // The separator between "Hi" and the name is a full-width space, not an ASCII one.
        titleText.setText("Hi　" + couponsInfo.getUserName());
        // Concatenating with the empty string turns the number into text, so setText gets a
        // CharSequence instead of an int, which it would treat as a resource id.
        infoText.setText("" + couponsInfo.getSubNum());

        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    @BeidouInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.coupon_confirm_button:
                // The listener runs before dismiss, so it sees the dialog still showing.
                sureListener.onClick(this);
                dismiss();
                break;
            case R.id.coupon_close_button:
                dismiss();
                break;

        }
        BeidouAutoTrackHelper.trackViewOnClick(view);
    }

    public interface OnSureListener{
        void onClick(BaseDialog dialog);
    }

    @Override
    public void show() {
        super.show();
        setGravity(Gravity.CENTER);
        // screenWidth * 1 / 1 is simply the full screen width.
        setWidth(ScreenMetrics.getInstance().screenWidth * 1 / 1, 0);
    }
}
