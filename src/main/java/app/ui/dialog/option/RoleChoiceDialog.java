package app.ui.dialog.option;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;

import j.m0.b.callback.IntCallback;
import app.util.ScreenMetrics;

import widget.dialog.BaseDialog;

/**
 * 和客户/经销商选择Dialog
 */

public class RoleChoiceDialog extends BaseDialog implements View.OnClickListener {

    public View contentView;
    public TextView dealerButton;
    public TextView customerButton;

    public RoleChoiceDialog(Activity context, String type, IntCallback listener) {
        super(context, listener);

        contentView = LayoutInflater.from(context).inflate(2131493439, null);
        dealerButton = contentView.findViewById(2131298680);
        customerButton = contentView.findViewById(2131298679);

        // "Dealer" highlights the dealer button, any other non-null value highlights customer, and
        // null highlights neither.
        if (type != null) {
            if (type.equals("Dealer")) {
                dealerButton.setTextColor(Color.parseColor("#008FF3"));
            }else {
                customerButton.setTextColor(Color.parseColor("#008FF3"));
            }
        }

        dealerButton.setOnClickListener(this);
        customerButton.setOnClickListener(this);

        setContentView(contentView);

        getWindow().setWindowAnimations(2131887003);
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        // Dealer reports 0 and customer reports 1; both dismiss afterwards.
        switch (v.getId()) {
            case 2131298680:
                listener.callback(0);
                dismiss();
                break;
            case 2131298679:
                listener.callback(1);
                dismiss();
                break;
        }
        // Tracking runs after every click, matched or not.
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void show() {
        // Bottom gravity and full screen width are set only after showing.
        super.show();
        setGravity2(Gravity.BOTTOM);
        setWidth(ScreenMetrics.getInstance().screenWidth, 0);
    }
}
