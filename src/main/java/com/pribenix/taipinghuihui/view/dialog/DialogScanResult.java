/*
 * A plain Dialog with an icon, a message and one confirm button, sized to 85 percent of the
 * display width over a dimmed background. Its views are looked up in onCreate, so the setters only
 * work after the dialog has been created or shown.
 */
package com.pribenix.taipinghuihui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;

public class DialogScanResult extends Dialog {

    public Context context;
    public ImageView iconView;
    public TextView titleView;
    public TextView confirmButton;

    public OnClickListener confirmListener;

    public DialogScanResult(Context context) {
        super(context, R.style.LoadingDialogStyle);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_scan_result);
        Window d = this.getWindow();
        WindowManager.LayoutParams lp = d.getAttributes();
        double scale = 0.85;
        // E.g. a 1080-pixel-wide display gives 918 pixels.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * scale);
        lp.width = width;
        d.setDimAmount(0.7f);
        d.setAttributes(lp);
        initViews();
        // Touches outside the window do not close the dialog.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Own callback type, which the confirmListener field uses instead of
     * DialogInterface.OnClickListener; the shown code always passes 0 for which.
     */
    public interface OnClickListener{
        public void onClick(DialogInterface dialog, int which);
    }

    public void initViews() {
        iconView = findViewById(R.id.icon);
        titleView = findViewById(R.id.message);
        confirmButton = findViewById(R.id.confirm_button);
    }

    public void setIconResource(int iconId){
        iconView.setImageResource(iconId);
    }

    public void setTitleText(String title){
        titleView.setText(title);
    }

    /**
     * Without this call the confirm button gets no click handler.
     */
    public void setConfirmButton(String text, OnClickListener clickListener){
        confirmButton.setText(text);
        confirmListener = clickListener;
        confirmButton.setOnClickListener(onClickListener);
    }

    public View.OnClickListener onClickListener = new View.OnClickListener(){

        @Override
        @BeidouInstrumented
        public void onClick(View v) {
            // Only the confirm button reaches the callback; after that, any click on a showing
            // dialog dismisses it.
            if(v.getId() == R.id.confirm_button){
                if(confirmListener != null){
                    confirmListener.onClick(DialogScanResult.this, 0);
                }
            }
            if (isShowing()) {
                dismiss();
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        }
    };
}
