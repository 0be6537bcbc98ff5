/*
 * Binds coin mall goods in three row types: 0 uses the single layout, 1 the two-column layout and
 * 2 the empty-state layout. Both goods types share bindMallItem, which loads the image, title,
 * coin price and reference price; two-column rows also pick a left or right background from
 * isShowRight. The row click listener only reports the click to the analytics helper.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.adapter;

import android.content.Context;
import android.view.View;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.HuiCoinMallBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

/**
 *@describe: 惠币商城
 */
public class HuiCoinMallAdapter extends BaseMultiItemQuickAdapter<HuiCoinMallBean> {


    @Override
    public void addItemTypes() {
        // Types are keyed by number, so the order of registration doesn't matter.
        addItemType(1, R.layout.item_mall_double);
        addItemType(0, R.layout.item_mall_single);
        addItemType(2, R.layout.yt_layout_nodata);
    }

    @Override
    public void convert(BaseViewHolder holder, HuiCoinMallBean item) {

        switch (item.getItemType()) {
            case 0:
                //单行
                bindMallItem(holder, item, false);
                break;
            case 1:
                //双行
                bindMallItem(holder, item, true);
                break;
            // Case 2 is last, so no break is needed.
            case 2:
                bindEmptyState(holder);
        }

    }

    public final void bindEmptyState(BaseViewHolder holder) {
        holder.setText(R.id.mIvEmpty, "\ue6bc");
        holder.setText(R.id.mTvEmpty, "积分商城暂无商品，请您耐心等待");


    }

    /**
     * is double mode
     */
    public final void bindMallItem(BaseViewHolder holder, HuiCoinMallBean mallBean, boolean isDouble) {
        if (isDouble) {
            // A true isShowRight gives the right-side shape, otherwise the left-side one; single
            // rows keep their layout's own background.
            if (mallBean.isShowRight) {
                holder.getConvertView().setBackgroundResource(R.drawable.shape_adapter_r);
            } else {
                holder.getConvertView().setBackgroundResource(R.drawable.shape_adapter_l);
            }
        }

        GlideHelper.loadImage(mContext, mallBean.getMainImagePath(), holder.getView(R.id.mIvGoodsIcon));
        holder.setText(R.id.mTvGoodsTitle, mallBean.getTitle());
        holder.setText(R.id.mTvSalePrice, mallBean.getBenefitNumber());
        // For example, a regular price of 99 shows "市场参考价：99元".
        holder.setText(R.id.mTvCoin, "市场参考价：" + mallBean.getRegularPrice() + "元");
        // The click does nothing beyond the analytics report.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                 BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public HuiCoinMallAdapter(Context context) {
        super(context);
    }
}
