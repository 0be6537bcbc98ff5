/*
 * Shows a dialog that offers a guest the chance to become a pusher and then confirms the result,
 * switching between two states in one layout. It starts in state 0 with an apply button; a
 * successful createRetailUser call stores "SALESMAN" as the pusher type and switches the same
 * views to state 1. Each call to updateView rebinds the click listeners of the close icon and
 * action button, so their behaviour always matches the shown state. In state 1 the host learns of
 * the change through the ActionCallback set with setListener.
 */
package com.pribenix.taipinghuihui.ui.home.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.net.observer.ToastErrorObserver;
import app.ui.callback.ActionCallback;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;

public class GuestRemindDialog extends BaseDialogFragment {
    public TextView titleView;
    public TextView descView;
    public TextView actionView;

    public ImageView closeView;
    /**
     * Notified when the user closes the success state; without it that state's buttons do not
     * dismiss the dialog.
     */
    public ActionCallback listener;

    @Override
    public int getDisplayMode() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_guest_to_pusher;
    }

    @Override
    public void onStart() {
        super.onStart();
        applyWidthRatio(0.8f);
    }

    @Override
    public void initView(View view) {
        descView = view.findViewById(R.id.tv_desc);
        actionView = view.findViewById(R.id.tv_action);
        titleView = view.findViewById(R.id.tv_title);
        closeView = view.findViewById(R.id.iv_close);
        // Views must be bound before this call, since updateView writes to all of them.
        updateView(0);
    }


    /**
     * State 0 is the offer, with the description hidden; state 1 is the success message, with it
     * shown. Any other value changes nothing.
     */
    public final void updateView(int state) {
        if (state == 0) {
            titleView.setText("推客权益");
            descView.setVisibility(View.GONE);
            actionView.setText("立即成为推客");
            closeView.setOnClickListener(v -> {
                dismiss();
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
            // Starts the request; the dialog stays open until the response arrives and switches
            // the state.
            actionView.setOnClickListener(v -> {
                applyForPusher();
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
        } else if (state == 1) {
            titleView.setText("申请成功");
            descView.setVisibility(View.VISIBLE);
            actionView.setText("好的");
            // Calls the listener before dismissing, so the host can react while the dialog is
            // still attached; with no listener set the click is only tracked.
            actionView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAction();
                    dismiss();
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
            closeView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAction();
                    dismiss();
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Sends the request to become a pusher; only a response code of 200 saves the new type and
     * shows the success state, and request errors go to ToastErrorObserver's own handling.
     */
    public final void applyForPusher() {
        HttpUtil.getInstance().createMallApi().createRetailUser()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<Object>>() {
                    @Override
                    public void onNext(ResponseBean<Object> objectResponseBean) {
                        if (objectResponseBean.getCode() != 200) return;
                        // Saves the new role locally before the view changes, so code reading
                        // "pusher_type" after the success screen sees "SALESMAN".
                        SharedPreferenceUtil.getInstance().putString("pusher_type", "SALESMAN");
                        updateView(1);
                    }
                });
    }

    /**
     * Must be called before the user reaches state 1 for its buttons to notify the host and
     * dismiss.
     */
    public void setListener(ActionCallback listener) {
        this.listener = listener;
    }
}
