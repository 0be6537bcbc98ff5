/*
 * Shows a product's spec groups and a quantity picker as rows of one list. Type 0 rows draw each
 * option of a group as a tappable label inside a FluidLayout, and type 1 rows host the
 * GoodsNumViewBig counter. Tapping an option makes it the only selected one in its group, rebinds
 * every row and passes the option's image path to skuSelectInterface. The counter writes the
 * chosen amount into quantity and reports it through changeNum. setStockLimit stores the purchase
 * limits and rebinds the last row. Nothing in this class assigns context, selectedColor or
 * normalColor, so they must be set before rows bind.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.GoodsFormatMultiItem;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.SkuBean;
import com.pribenix.taipinghuihui.view.mall.FluidLayout;
import com.pribenix.taipinghuihui.view.mall.GoodsNumViewBig;

import app.util.LogUtils2;

public class GoodsFormatlMultiListAdapter extends BaseMultiItemQuickAdapter<GoodsFormatMultiItem> {


    public Context context;

    public int selectedColor;
    public int normalColor;
    /**
     * Holds the chosen count; with no initializer it starts at 0 and is then written by the
     * counter callback and by the minimum check in bindNumView.
     */
    public  int quantity ;

    public SkuSelectInterface skuSelectInterface;
    /**
     * Any value above -1, including the default 0, makes bindNumView apply a range to the counter;
     * -1 or less skips the range.
     */
    public int maxStock;//最大限购数量
    public int minBuyCount;//起售数量

    protected GoodsFormatlMultiListAdapter() {
        super(null);
    }

    @Override
    public void registerItemTypes() {
        // The numbers must match the cases in convert; rows of any other type bind nothing.
        addItemType(0, R.layout.item_gmais);
        addItemType(1, R.layout.item_bt_view2);
    }
    @Override
    public void convert(BaseViewHolder holder, GoodsFormatMultiItem dataBeanBuyMultiItem) {
        switch (dataBeanBuyMultiItem.getItemType()) {
            case 0:
                fillChildren(holder, dataBeanBuyMultiItem.getNewsBean());
                break;
            case 1:
                bindNumView(holder, dataBeanBuyMultiItem.getNewsBean());
                break;
        }
    }

    public final void fillChildren(final BaseViewHolder holder, final SkuBean.DataBean dataBean) {
        holder.setText(R.id.tv_spec, dataBean.name);//标签
        final FluidLayout flowLayout = holder.getView(R.id.fl_gml);
        // The holder is recycled, so old labels are removed first; without this a rebind would
        // append a second set of options.
        flowLayout.removeAllViews();
        for (int i = 0; i < dataBean.children.size(); i++) {
            final SkuBean.DataBean.ChildrenBean listBean = dataBean.children.get(i);
            final TextView tv = new TextView(context);
            tv.setTextSize(14);
            tv.setTextColor(Color.BLACK);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(listBean.isSelected?selectedColor:normalColor);
            tv.setBackgroundResource(listBean.isSelected ? R.drawable.tp_back2app_selecterr13 : R.drawable.tp_back2app_selecterr11);
            tv.setText(listBean.name);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                @BeidouInstrumented
                public void onClick(View view) {
                    LogUtils2.logDebug("tvonClick:"+listBean.name);
                    // Selection is single-choice within this group only, and the other groups keep
                    // their own choices.
                    for(SkuBean.DataBean.ChildrenBean ChildrenBean : dataBean.children){
                        ChildrenBean.isSelected = false;
                    }
                    listBean.isSelected = true;
                    // Rebinding the whole list redraws every label with its new colour and
                    // background, and also rebinds the counter row.
                    notifyDataSetChanged();
                    if (skuSelectInterface!=null) skuSelectInterface.updateSelect(listBean.imagePath);
                    com.galretix.analytics.android.sdk.BeidouAutoTrackHelper.trackViewOnClick(view);
                }
            });
            FluidLayout.LayoutParams lp = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
            // These margins are passed as raw pixels, 12 on each side.
            lp.setMargins(12, 12, 12, 12);
            flowLayout.addView(tv, lp);
        }
    }

    public final void bindNumView(BaseViewHolder holder, SkuBean.DataBean dataBean) {
        GoodsNumViewBig goodsNumViewBig = holder.getView(R.id.num_view);
        goodsNumViewBig.setGoodsNumClickListener(new GoodsNumViewBig.GoodsNumClickListener() {
            @Override
            public void numDataChanged(int num) {
                LogUtils2.logDebug("num1:"+num);
                quantity = num;
                skuSelectInterface.changeNum(num);
            }
        });

        // Example: maxStock 5, quantity 2, minBuyCount 1 gives setNumRange(2, 5, 1); with maxStock
        // -1 and quantity 1 neither call runs and the counter keeps its own value.
        if (maxStock > -1) {
            goodsNumViewBig.setNumRange(quantity, maxStock, minBuyCount);
        }else if (quantity!=1) {
            goodsNumViewBig.setNum(quantity, minBuyCount);
        }
        TextView textView = holder.getView(R.id.tv_start_buy);
        // A minimum above 1 raises a smaller current quantity on bind, e.g. minBuyCount 3
        // lifts a count of 1 to 3 and reports 3 to the listener.
        if (minBuyCount > 1) {
            textView.setText("该商品起购数量为:" + minBuyCount);
            if (quantity < minBuyCount) {
                quantity = minBuyCount;
                if (skuSelectInterface != null) skuSelectInterface.changeNum(quantity);
            }
            // Runs after the range branch above, so when a minimum applies this count is the last
            // one the counter receives.
            goodsNumViewBig.setNum(quantity,minBuyCount);
        }else {
            textView.setText("");
        }

    }


    public void setStockLimit(int maxStock,int minBuyCount){
        LogUtils2.logDebug("这里设置最大库存:"+maxStock);
        this.maxStock = maxStock;
        this.minBuyCount = minBuyCount;
        // Only the last row is rebound, since bindNumView is the code that reads these limits.
        notifyItemChanged(getData().size() - 1);
    }


    /**
     * Receives updateSelect with the tapped option's image path, and changeNum with each new
     * count.
     */
    public interface SkuSelectInterface {
        void updateSelect(String image);
        void changeNum(int num);
    }



}
