/*
 * A bottom-anchored two-option dialog for picking between the dealer and customer choices. The
 * type string passed in colors one option blue to mark the current selection. Each tap reports a
 * fixed index through listener.callback and then closes the dialog. Every click is also passed to
 * the analytics click tracker.
 */
package app.ui.dialog.option;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;

import com.pribenix.taipinghuihui.R;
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

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_role_choice, null);
        dealerButton = contentView.findViewById(R.id.merchant_jinxiao);
        customerButton = contentView.findViewById(R.id.merchant_changjia);

        // A null type leaves both options uncolored. Only the exact, case-sensitive "Dealer"
        // colors the dealer option. Any other value, even an empty string, colors the customer
        // option.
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

        getWindow().setWindowAnimations(R.style.ChoiceDialogAnim);
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        // The dealer option reports 0 and the customer option reports 1, whichever one was
        // highlighted.
        switch (v.getId()) {
            case R.id.merchant_jinxiao:
                listener.callback(0);
                dismiss();
                break;
            case R.id.merchant_changjia:
                listener.callback(1);
                dismiss();
                break;
        }
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void show() {
        // Positioned at the bottom and stretched to the ScreenMetrics screen width once the window
        // is shown.
        super.show();
        setGravity(Gravity.BOTTOM);
        setWidth(ScreenMetrics.getInstance().screenWidth, 0);
    }
}
