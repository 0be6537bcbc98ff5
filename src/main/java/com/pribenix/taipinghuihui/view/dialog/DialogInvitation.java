/*
 * Shows a centered invitation dialog with confirm, cancel and close buttons. Close dismisses
 * directly. Cancel and confirm only report to the OnCloseListener with type 1 or 2 and leave
 * dismissing to it. showCancelButton makes the cancel button visible.
 */
package com.pribenix.taipinghuihui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;

import app.util.ScreenMetrics;
import widget.dialog.BaseDialog;

public class DialogInvitation extends BaseDialog implements View.OnClickListener {
    public Context context;
    /**
     * May be null; cancel and confirm then do nothing beyond tracking the click.
     */
    public OnCloseListener closeListener;

    public TextView confirmButton;
    public ImageView closeButton;
    public TextView cancelButton;

    public DialogInvitation(Context context,OnCloseListener onCloseListener) {
        super(context, R.style.UsbTipDialog);
        this.closeListener = onCloseListener;
        this.context = context;
        initView();
    }

    public final void initView() {
        View content = LayoutInflater.from(context).inflate(R.layout.dialog_invitation, null);
        setContentView(content);

        confirmButton = content.findViewById(R.id.invitation_confirm_button);
        closeButton = content.findViewById(R.id.invitation_close_button);
        cancelButton = content.findViewById(R.id.invitation_cancel_button);

        closeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }


    /**
     * Relies on initView having set cancelButton; the constructor already does that, so this can
     * be called any time after construction.
     */
    public void showCancelButton(){
        cancelButton.setVisibility(View.VISIBLE);
    }

    @Override
    @BeidouInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.invitation_close_button:
                dismiss();
                break;
            case R.id.invitation_cancel_button:
                if (closeListener != null) {
                    // The dialog is not dismissed here; the listener receives it and decides.
                    closeListener.onClick(this, 1);
                }
                break;
            case R.id.invitation_confirm_button:
                if (closeListener != null) {
                    closeListener.onClick(this, 2);
                }
                break;
        }
        BeidouAutoTrackHelper.trackViewOnClick(view);
    }

    public interface OnCloseListener {
        // type == 1 是取消
        // type == 2 是确认
        void onClick(Dialog dialog, int type);
    }

    @Override
    public void show() {
        super.show();
        setGravity(Gravity.CENTER);
        // Four fifths of the screen width; for example 1080 px gives 864.
        setWidth(ScreenMetrics.getInstance().screenWidth * 4 / 5, 0);
    }
}
