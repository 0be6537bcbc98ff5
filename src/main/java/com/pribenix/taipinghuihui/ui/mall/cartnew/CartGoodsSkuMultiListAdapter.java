/*
 * Renders a product spec picker as a list with two row kinds. Spec rows (type 0) show one
 * attribute's options as tappable chips in a FluidLayout, and a buy-count row (type 1) holds the
 * quantity control. Tapping a chip makes it the only selected option in its group and rebinds the
 * whole list, so the count row checks again whether every spec row has a choice. The host sets
 * context, colors, count limits, enableMap and skuSelectListener before binding, and gets chip
 * images and count changes back through SkuSelectInterface.
 */
package com.pribenix.taipinghuihui.ui.mall.cartnew;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.ChildrenBean;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.GoodsFormatMultiEntity;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.SpuDictVOSBean;
import com.pribenix.taipinghuihui.view.mall.FluidLayout;
import com.pribenix.taipinghuihui.view.mall.GoodsNumViewBig;

import app.util.DensityUtils;

import java.util.Map;

public class CartGoodsSkuMultiListAdapter extends BaseMultiItemQuickAdapter<GoodsFormatMultiEntity> {
    /**
     * Used to build each option chip and to convert the 6dp margins, so it must be set before any
     * spec row binds.
     */
    public Context context;

    public int selectedColor;
    public int unselectedColor;

    /**
     * Last chosen purchase count; it is kept across binds and clamped into minNum..maxNum each
     * time the count row binds.
     */
    public int currentNum;
    public int maxNum;
    public int minNum;
    public int inventoryCount;
    public boolean limitMaxTip;

    /**
     * bindNumView calls changeNum on this without a null check, so it must be set before the count
     * row binds; the chip click does check for null.
     */
    public SkuSelectInterface skuSelectListener;
    //记录规格是否已选中，key 为 "enable"
    public Map<String,Boolean> enableMap;

    protected CartGoodsSkuMultiListAdapter() {
        super(null);
    }

    @Override
    public void initItemTypes() {
        addItemType(0, R.layout.item_goods_sku_list);
        addItemType(1, R.layout.item_goods_buy_num);
    }

    @Override
    public void convert(BaseViewHolder holder, GoodsFormatMultiEntity item) {
        switch (item.getItemType()) {
            case 0:
                bindSpuAttr(holder, item.getVosBean());
                break;
            case 1:
                bindNumView(holder, item.getVosBean());
                break;
        }
    }

    public final void bindSpuAttr(BaseViewHolder helper, SpuDictVOSBean item) {
        helper.setText(R.id.sku_name, item.getAttValue());
        FluidLayout fluidLayout = helper.getView(R.id.fluidlayout);
        // Holders are reused, so old chips are cleared before one chip is added per option of this
        // attribute.
        fluidLayout.removeAllViews();
        for (int i = 0; i < item.getChildren().size(); i++) {
            ChildrenBean child = item.getChildren().get(i);
            TextView tv = new TextView(context);
            tv.setTextSize(14);
            tv.setTextColor(Color.BLACK);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(child.isSelected() ? selectedColor : unselectedColor);
            tv.setBackgroundResource(child.isSelected() ? R.drawable.shape_spec_select : R.drawable.shape_spec_defult);

            tv.setText(child.getAttValue());
            // Clearing every sibling first keeps at most one selected option per attribute.
            // notifyDataSetChanged then redraws the chip colors and runs bindNumView's enable
            // check again. The second argument is true only when the tapped spec row is at layout
            // position 0.
            tv.setOnClickListener(v -> {
                for (ChildrenBean innerChild : item.getChildren()) {
                    innerChild.setSelected(false);
                }
                child.setSelected(true);
                notifyDataSetChanged();
                if(skuSelectListener!=null){
                    skuSelectListener.updateSelect(child.getImgPath(),helper.getLayoutPosition()==0);
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
            FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(DensityUtils.dp2px(context, 6), DensityUtils.dp2px(context, 6), DensityUtils.dp2px(context, 6), DensityUtils.dp2px(context, 6));
            fluidLayout.addView(tv, params);
        }
    }

    public final void bindNumView(BaseViewHolder helper, SpuDictVOSBean item) {
        GoodsNumViewBig numViewBig = helper.getView(R.id.num_view_goods);
        // Each spec row resets the flag before looking and carries the earlier rows' result, so the
        // value left is whether every spec row in the data has a selected option.
        boolean allSelected = true;
        for (GoodsFormatMultiEntity data : getData()) {
            if(data.getItemType()==0){
                enableMap.put("enable",false);
                for (ChildrenBean childBean : data.getVosBean().getChildren()) {
                    if (childBean.isSelected()) {
                        enableMap.put("enable",allSelected);
                        break;
                    }
                }
                allSelected = enableMap.get("enable");
            }
        }

        // Until each spec has a choice, the count view is disabled and shows the prompt text.
        numViewBig.setEnabledAndTip(enableMap.get("enable"),"请选中规格属性");
        // The lambda's currentNum is the new count from the view; storing it lets the next bind
        // keep it.
        numViewBig.setGoodsNumClickListener(currentNum -> {
            this.currentNum = currentNum;
            skuSelectListener.changeNum(currentNum);
        });

        TextView tip = helper.getView(R.id.buy_num_tip);
        // A start quantity of 1 or less shows no tip.
        if (minNum > 1) {
            tip.setText("该商品起购数量为:" + minNum);
        } else {
            tip.setText("");
        }
        // Every bind keeps the chosen count, bounded by maxNum and minNum, and reports it.
        currentNum = Math.max(Math.min(currentNum, maxNum), minNum);
        numViewBig.setLimitMaxTip(limitMaxTip);
        numViewBig.setInventoryCount(inventoryCount);
        numViewBig.setNumRange(currentNum, maxNum, minNum);
        skuSelectListener.changeNum(currentNum);
    }

    /**
     * Host callback: updateSelect gets the tapped option's image path and whether it sat in the
     * first row; changeNum gets each count set by the view or by a bind.
     */
    public interface SkuSelectInterface {
        void updateSelect(String imgPath,boolean isDefult);

        void changeNum(int num);

    }
}
