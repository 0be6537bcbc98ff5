/*
 * Bottom-anchored choice dialog with two options and a cancel row. The constructor inflates the
 * layout and wires all three rows to one click handler. onClick reports option 1 or 2 through the
 * inherited IntCallback. show stretches the window to the full screen width along the bottom edge.
 * Choosing an option does not dismiss the dialog; only the cancel row does.
 */
package widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.app.base.R;
import j.m0.b.callback.IntCallback;
import app.util.ScreenMetrics;
import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;

/**
 * 自定义的底部选择弹框
 */
public class ActionSheetDialog extends BaseDialog implements View.OnClickListener {



    public View contentView;

    public TextView firstOptionView;

    public TextView secondOptionView;

    public TextView cancelView;

    public ActionSheetDialog(Activity context, IntCallback listener) {
        super(context, listener);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_for_actionsheet, null);
        firstOptionView = contentView.findViewById(R.id.tv_pic);
        firstOptionView.setOnClickListener(this);
        secondOptionView = contentView.findViewById(R.id.tv_pop_video);
        secondOptionView.setOnClickListener(this);
        cancelView = contentView.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(this);
        setContentView(contentView);
        getWindow().setWindowAnimations(R.style.animation_popup_fade);
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pic:
                listener.callback(1);
                break;
            case R.id.tv_pop_video:
                listener.callback(2);
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
        // The click is tracked after the switch, so it is recorded for every row, including cancel
        // after dismiss() has run.
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void show() {
        super.show();
        // Gravity and width are applied after super.show(). setWidth receives the screen width in
        // pixels, and its height argument is not used.
        setGravity(Gravity.BOTTOM);
        setWidth(ScreenMetrics.getInstance().screenWidth, 0);
    }
}
