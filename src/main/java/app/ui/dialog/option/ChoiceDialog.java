/*
 * A bottom-anchored, full-width confirm or cancel dialog built from an inflated layout. Tapping
 * confirm calls listener.callback(1) and closes the dialog. Tapping cancel closes it without any
 * callback. Every click, matched or not, is also passed to the analytics click tracker.
 */
package app.ui.dialog.option;

import android.app.Activity;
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
 * 选择性Dialog
 *
 */

public class ChoiceDialog extends BaseDialog implements View.OnClickListener {

    public View contentView;
    public TextView confirmButton;
    public TextView cancelButton;


    public ChoiceDialog(Activity context, IntCallback listener) {
        super(context, listener);

        // Inflated with a null parent and then set as the dialog's content, so the root's layout
        // params come from the dialog window.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_choice, null);
        confirmButton = contentView.findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(this);
        cancelButton = contentView.findViewById(R.id.cancel_card);
        cancelButton.setOnClickListener(this);

        setContentView(contentView);

        getWindow().setWindowAnimations(R.style.ChoiceDialogAnim);
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_button:
                listener.callback(1);
                dismiss();
                break;
            case R.id.cancel_card:
                dismiss();
                break;
        }
        // Placed after the switch, so each click is tracked, including ids that match neither
        // case.
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void show() {
        super.show();
        // Gravity and width are applied after super.show(), once the window is up. The width
        // passed is the full screen width from ScreenMetrics.
        setGravity(Gravity.BOTTOM);
        setWidth(ScreenMetrics.getInstance().screenWidth, 0);
    }
}
