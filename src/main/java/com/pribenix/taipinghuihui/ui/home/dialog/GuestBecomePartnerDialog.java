/*
 * Shows a dialog that explains how a guest earns growth value toward becoming a partner, filling
 * its text views from a server growth config. The caller's growth value is read from the arguments
 * in initView, which then binds the views and starts loadGrowupData, so the views exist before the
 * response arrives. The response fills the per-action increments, the apply limit and a progress
 * line that combines the caller's value with that limit. The close icon dismisses the dialog and
 * reports the click to analytics.
 */
package com.pribenix.taipinghuihui.ui.home.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.net.observer.ToastErrorObserver;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.index.bean.GrowupBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

public class GuestBecomePartnerDialog extends BaseDialogFragment {
    public TextView orderIncrView;
    public TextView loginIncrView;
    public TextView inviteIncrView;
    public TextView applyLimitView;
    public TextView growupValView;
    /**
     * Growth value passed in by the caller, shown as the numerator of the progress line; it stays
     * 0 when the arguments lack "growupVal".
     */
    public int growupVal;

    @Override
    public int getDisplayMode() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_guest_become_partner;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Sizes the dialog to 80% of the available width; it runs in onStart, after the base
        // class's own start work.
        applyWidthRatio(0.8f);
    }

    @Override
    public void initView(View view) {
        // getArguments() must return a Bundle, so the dialog has to be shown with arguments set,
        // or this line throws.
        growupVal = getArguments().getInt("growupVal", 0);
        orderIncrView = view.findViewById(R.id.tv_order_increment);
        loginIncrView = view.findViewById(R.id.tv_login_increment);
        inviteIncrView = view.findViewById(R.id.tv_invite_increment);
        applyLimitView = view.findViewById(R.id.tv_apply_limit);
        growupValView = view.findViewById(R.id.tv_growp_val);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        // Runs last, so every view field the response handler writes to is already bound.
        loadGrowupData();
    }

    /**
     * Requests the growth config through the mall API; RxUtils.applySchedulers decides the threads
     * the request and callbacks use, and the callbacks touch the views, which initView has already
     * bound.
     */
    public final void loadGrowupData() {
        HttpUtil.getInstance().createMallApi().getGrowupConfig()
        .compose(RxUtils.applySchedulers())
        .subscribe(new ToastErrorObserver<ResponseBean<GrowupBean>>() {

            @Override
            public void onError(Throwable e) {
                // Replaces the observer's error handling with a stack-trace print, so a failed
                // request leaves the layout's default texts in place.
                e.printStackTrace();
            }

            @Override
            public void onNext(ResponseBean<GrowupBean> growupBeanResponseBean) {
                // Only a response code of 200 with non-null data updates the views; any other code
                // or missing data leaves them as they are.
                if (200 != growupBeanResponseBean.getCode()) return;
                GrowupBean growupBean = growupBeanResponseBean.getData();
                if (growupBean == null) return;
                orderIncrView.setText(String.valueOf(growupBean.getOrderIncr()));
                loginIncrView.setText(String.valueOf(growupBean.getLoginIncr()));
                inviteIncrView.setText(String.valueOf(growupBean.getInviteIncr()));
                // Shows the caller's value over the apply limit, e.g. growupVal 30 and an apply
                // limit of 100 give "当前成长值：30/100".
                growupValView.setText("当前成长值：" + growupVal + "/" + growupBean.getApplyLimit());
                applyLimitView.setText(String.valueOf(growupBean.getApplyLimit()));
            }
        });
    }
}
