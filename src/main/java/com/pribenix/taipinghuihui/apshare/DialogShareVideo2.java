/*
 * Shows a fixed notice that DialogShareVideo opens when a create or poll response carries code
 * 201002. It takes no arguments, and outside touches do not close it.
 */
package com.pribenix.taipinghuihui.apshare;

import android.content.DialogInterface;
import android.view.View;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment;

public class DialogShareVideo2 extends BaseDialogFragment implements DialogInterface.OnDismissListener {

    @Override
    public int getDisplayMode() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.content_dialog_share_video2;
    }

    @Override
    public void initView(View view) {

        getDialog().setCanceledOnTouchOutside(false);

        // The share-more button only dismisses, just like hide, and both record the click
        // afterwards.
        view.findViewById(R.id.video_link_share_more).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        view.findViewById(R.id.hide_dialog).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        getDialog().setOnDismissListener(this);
    }
}
