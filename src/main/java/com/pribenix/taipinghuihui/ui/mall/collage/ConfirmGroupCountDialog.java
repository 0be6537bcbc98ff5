/*
 * Built through newInstance, which stores a count and a can-open flag in the fragment arguments.
 * onCreate reads them back, and initView uses them to choose the message and which buttons show.
 * When opening is allowed, the existing-count message appears with the go button. Otherwise the
 * max-count message appears and the go button is hidden. Both buttons forward to an optional
 * OnButtonClickListener and pass the dialog itself.
 */
package com.pribenix.taipinghuihui.ui.mall.collage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment;

//启动拼团是弹出本dialog
public class ConfirmGroupCountDialog extends BaseDialogFragment {
    public OnButtonClickListener buttonClickListener;
    public TextView goBtn;
    public TextView myBtn;
    /**
     * Each format has one %s placeholder, which is filled with groupCount. For example, a count of
     * 3 puts 3 at that place.
     */
    public String existingCountFormat = "您当前已有%s个开团拼团正在进行，"
            + " 确定要再开一个团吗？";
    public String maxCountFormat = "当前活动最多可同时开%s个团";
    public TextView countTv;
    public int groupCount;
    public boolean canOpen;

    public static ConfirmGroupCountDialog newInstance(int groupCount, boolean canStart) {
        ConfirmGroupCountDialog dialog = new ConfirmGroupCountDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("count", groupCount);
        bundle.putBoolean("canOpen", canStart);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, as after the plain constructor, groupCount stays 0 and canOpen stays
        // false. When arguments exist but a key is missing, the defaults are 0 and true instead.
        if (getArguments() != null) {
            groupCount = getArguments().getInt("count", 0);
            canOpen = getArguments().getBoolean("canOpen", true);
        }
    }

    @Override
    public void initView(View rootView) {
        countTv = rootView.findViewById(R.id.tv_count);
        goBtn = rootView.findViewById(R.id.tv_product);
        myBtn = rootView.findViewById(R.id.tv_orders);
        if (canOpen) {
            countTv.setText(String.format(existingCountFormat, groupCount));
        } else {
            countTv.setText(String.format(maxCountFormat, groupCount));
        }
        goBtn.setVisibility(canOpen ? View.VISIBLE : View.GONE);
        goBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonClickListener != null) {
                    buttonClickListener.onCollageGo(ConfirmGroupCountDialog.this);
                }
                BeidouAutoTrackHelper.trackViewOnClick(view);
            }
        });

        myBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonClickListener != null) {
                    buttonClickListener.onCollageMy(ConfirmGroupCountDialog.this);
                }
                BeidouAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Returns this so it can be chained after newInstance. Taps made before a listener is set are
     * only tracked.
     */
    public ConfirmGroupCountDialog setButtonClickListener(OnButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
        return this;
    }

    @Override
    public int getDisplayMode() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.f_collage_new_creator_dialog_layout;
    }

    /**
     * onCollageGo comes from the button that is shown only when canOpen is true. onCollageMy comes
     * from the other button, which always shows.
     */
    public interface OnButtonClickListener {
        void onCollageGo(ConfirmGroupCountDialog dialog);

        void onCollageMy(ConfirmGroupCountDialog dialog);
    }
}
