/*
 * Shows real-name records for picking one. Each row shows the name and ID number, plus a badge on
 * the default record. Tapping anywhere on the row hands that record to the listener.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet.adapter;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.RealName;

public class RealNameSelectAdapter extends BaseQuickAdapter<RealName> {

    /**
     * Passes a null context to the base adapter. The constructor is protected, so only this
     * package or a subclass can create the adapter.
     */
    protected RealNameSelectAdapter() {
        super(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.real_name_select_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, RealName item) {

        if (item.isAuthDefault()) { // 默认查看
            helper.setVisible(R.id.tv_default, true);
        } else {
            helper.setVisible(R.id.tv_default, false);
        }

        helper.setText(R.id.tv_name, item.getRealName());
        helper.setText(R.id.tv_idCard, item.getCardId());

        // The listener is read at click time, so it can be assigned after rows are bound.
        helper.getConvertView().setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }


    /**
     * No setter exists, so callers assign this field directly. While it is null, a tap is only
     * reported to click tracking.
     */
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(RealName item);
    }
}
