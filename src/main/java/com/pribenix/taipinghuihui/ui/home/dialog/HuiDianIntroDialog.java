/*
 * Shows a static introduction dialog at 80% of the available width, closed by its close icon, and
 * each close is reported to analytics.
 */
package com.pribenix.taipinghuihui.ui.home.dialog;

import android.view.View;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment;

public class HuiDianIntroDialog extends BaseDialogFragment {
    @Override
    public int getDisplayMode() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_huidian_intro;
    }

    @Override
    public void onStart() {
        super.onStart();
        applyWidthRatio(0.8f);
    }

    @Override
    public void initView(View view) {
        // Dismisses before tracking, so the click is recorded even though the dialog is already
        // going away.
        view.findViewById(R.id.iv_close).setOnClickListener(v ->{
                    dismiss();
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                }
        );
    }
}
