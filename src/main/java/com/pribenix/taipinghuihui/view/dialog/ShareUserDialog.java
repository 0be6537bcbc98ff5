/*
 * Lets the user pick a share count with minus and plus buttons and hands the count to a registered
 * listener on confirm. The count stays between 1 and the maximum passed to newInstance, which is
 * capped at 5.
 */
package com.pribenix.taipinghuihui.view.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.evletix.cntplogin.R;
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment;

public class ShareUserDialog extends BaseDialogFragment {
    public int maxCount = 1;
    /**
     * Kept as a field, so if the view is rebuilt the label shows the last picked value rather than
     * resetting to 1.
     */
    public int count = 1;

    public OnEventClickListener eventClickListener;

    public static ShareUserDialog newInstance(int maxCount){
        ShareUserDialog dialog = new ShareUserDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("number",maxCount);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void initView(View v) {
        // Read in initView rather than onCreate. A value of 1 or less leaves the plus button inert
        // and count fixed at 1; for example 8 becomes 5.
        maxCount = getArguments().getInt("number");
        // no more than 5 can be chosen
        if (maxCount > 5){
            maxCount = 5;
        }
        TextView numberText = v.findViewById(R.id.textNumber);
        numberText.setText(""+count);
        v.findViewById(R.id.btnLeft).setOnClickListener((view)->{
            if (count > 1){
                count--;
                numberText.setText(""+count);
            }
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
        v.findViewById(R.id.btnRight).setOnClickListener((view)->{
            if (count < maxCount){
                count++;
                numberText.setText(""+count);
            }
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
        v.findViewById(R.id.closeBtn).setOnClickListener((view)->{
            dismiss();
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
        // Without a listener, a confirm tap only records the click and the dialog stays open.
        v.findViewById(R.id.sureBtn).setOnClickListener((view)->{
            if (eventClickListener != null){
                eventClickListener.onSureClickListener(count);
                dismiss();
            }
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getDisplayMode() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share_user;
    }

    public interface OnEventClickListener{
        void onSureClickListener(int shareCount);
    }

    /**
     * Must be set before the confirm tap for the count to be delivered.
     */
    public void setOnEventClickListener(OnEventClickListener eventClickListener){
        this.eventClickListener = eventClickListener;
    }
}
