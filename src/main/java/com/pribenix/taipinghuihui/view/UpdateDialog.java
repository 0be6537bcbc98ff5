/*
 * A centred dialog with a message and confirm and cancel controls that reports the user's choice
 * through UpdateCallback. The constructor stores the callback and context and builds the view.
 * setMessage returns the dialog so it can be chained before show. Confirm calls doComfirm, while
 * cancel or a tap on the root view calls doCancel, and each then cancels the dialog.
 */
package com.pribenix.taipinghuihui.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;

import app.util.ScreenMetrics;
import widget.dialog.BaseDialog;

public class UpdateDialog extends BaseDialog implements View.OnClickListener {

    /**
     * This must be non-null, since onClick calls it directly for every handled view.
     */
    public UpdateCallback callback;

    public TextView confirmView;
    public TextView cancelView;
    public View dividerView;
    public TextView messageView;
    public Context context;

    public UpdateDialog(Context context,  UpdateCallback callback) {
        super(context, R.style.AppTheme_Dialog_BottomToTop);
        this.callback = callback;
        this.context = context;
        initView();
    }

    public final void initView() {

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_updata, null);
        confirmView = contentView.findViewById(R.id.confirmView);
        cancelView = contentView.findViewById(R.id.cancelView);
        dividerView = contentView.findViewById(R.id.dividerView);
        messageView = contentView.findViewById(R.id.messageView);


        // The root view with id parent also listens, so a tap that no button takes counts as a
        // cancel.
        contentView.findViewById(R.id.parent).setOnClickListener(this);
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        super.setContentView(contentView);

    }

    public UpdateDialog setMessage(String s) {
        messageView.setText(s);
        return this;
    }

    @Override
    @BeidouInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirmView:
                callback.doComfirm();
                cancel();
                break;
            case R.id.cancelView:
                callback.doCancel();
                cancel();
                break;
            case R.id.parent:
                callback.doCancel();
                cancel();
            default:
                break;
        }
        BeidouAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void show() {
        try {
            // Showing is skipped when the Activity is destroyed or the context is null; any other
            // non-Activity context goes straight on.
            if (context instanceof Activity) {
                if (((Activity) context).isDestroyed()) {
                    return;
                }
            } else if (context == null) {
                return;
            }

            setGravity(Gravity.CENTER);

            // The width is four fifths of the screen, e.g. 1080 * 4 / 5 = 864 px.
            int screenWidth = ScreenMetrics.getInstance().screenWidth * 4 / 5;

            setWidth(screenWidth, 0);
            super.show();

        } catch (Exception e) {

        }

    }

    public interface UpdateCallback {
        void doCancel();
        void doComfirm();
    }
}
