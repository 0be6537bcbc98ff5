/*
 * Shows the header row of category icons and names on the mall column page. A tap forwards the
 * row's current adapter position to the OnColumnListener; the listener, not the adapter, decides
 * what happens next.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.mall.bean.CategoriesBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

public class MallColumnHeaderAdapter extends BaseQuickAdapter<CategoriesBean> {

    public OnColumnListener columnListener;

    public MallColumnHeaderAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mallcolumn_header;
    }

    public void setOnColumnListener(OnColumnListener listener) {
        this.columnListener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, CategoriesBean item) {
        GlideHelper.loadWithNullPlaceholder(mContext, item.logoPath, helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name, item.name);

        helper.getView(R.id.parent_layout).setOnClickListener(v -> {
            // With no listener set, a tap is only tracked.
            if (columnListener != null) {
                // Uses getAdapterPosition at click time, so the reported index stays correct after
                // earlier rows change.
                columnListener.onAction(helper.getAdapterPosition());
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public interface OnColumnListener {
        void onAction(int position);
    }
}
