/*
 * Adapter for shop search results, built on the multi-item quick-adapter base. registerItemTypes
 * maps type 1 to the shop row layout and type 0 to an empty placeholder row. convert sends each
 * ShopBean by its item type to bindShopItem or bindEmptyItem. The listener set by the caller
 * receives the clicked row's adapter position.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.mall.bean.ShopBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

public class ShopResultAdapter extends BaseMultiItemQuickAdapter<ShopBean> {
    /**
     * Null until setOnShopListener is called; the click handler checks for null, so rows can be
     * clicked with no listener set.
     */
    public OnShopListener onShopListener;

    public ShopResultAdapter(Context context) {
        super(context);
    }

    public void setOnShopListener(OnShopListener onShopListener) {
        this.onShopListener = onShopListener;
    }

    @Override
    public void registerItemTypes() {
        addItemType(1, R.layout.item_shop);
        addItemType(0, R.layout.item_empty_shop);
    }

    @Override
    public void convert(BaseViewHolder holder, ShopBean bean) {
        switch (bean.getItemType()) {
            case 1:
                bindShopItem(holder, bean);
                break;
            // Every type other than 1 is drawn as the empty placeholder row, matching the two
            // layouts registered in registerItemTypes.
            default:
                bindEmptyItem(holder, bean);
                break;
        }
    }

    public final void bindShopItem(BaseViewHolder holder, ShopBean bean) {
        // Only the last row hides its divider. With 5 items, position 4 equals size - 1, so its
        // line is hidden while positions 0 to 3 show theirs.
        holder.setVisible(R.id.item_shop_line, !(holder.getAdapterPosition() == getData().size() - 1));
        GlideHelper.loadWithNullPlaceholder(context, bean.getLogoPath(), holder.getView(R.id.item_ll_shop));
        holder.setText(R.id.item_shop_tv_name, bean.getNameFull());
        holder.setText(R.id.item_shop_tv_num, "在售商品：" + bean.getOnSale());
        holder.getView(R.id.item_shop_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                if (onShopListener != null) {
                    // The position is read at click time, not captured at bind time, so a row that
                    // has moved since binding still reports its current index.
                    onShopListener.onShop(holder.getAdapterPosition());
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public final void bindEmptyItem(BaseViewHolder holder, ShopBean bean) {
        // Both texts are fixed; the bean's data is not used for the placeholder row.
        holder.setText(R.id.item_empty_shop_tv_icon, "\ue6c6");
        holder.setText(R.id.item_empty_shop_tv_content, "暂无更多店铺哦~");
    }

    public interface OnShopListener {
        void onShop(int position);
    }
}
