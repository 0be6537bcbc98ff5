/*
 * Shows a product's spec groups and a quantity picker as rows of one list. Type 0 rows draw each
 * option as a tappable label in a FluidLayout, and type 1 rows host the GoodsNumViewBig counter.
 * Tapping an option makes it the only selected one in its group, rebinds every row and reports the
 * option's image and whether its row is at position 0. Each bind of the counter row enables it
 * only when every spec group has a selection. It then clamps quantity between minBuyCount and
 * maxStock and reports the result through changeNum. setStockLimit updates the bounds and rebinds
 * the last row, so skuSelectListener must be set before that row binds.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.ChildrenBean;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.GoodsFormatMultiEntity;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.SpuDictVOSBean;
import com.pribenix.taipinghuihui.view.mall.FluidLayout;
import com.pribenix.taipinghuihui.view.mall.GoodsNumViewBig;

import app.util.DensityUtils;

import java.util.HashMap;
import java.util.Map;

public class GoodsSkuMultiListAdapter extends BaseMultiItemQuickAdapter<GoodsFormatMultiEntity> {


    public Context context;

    public int normalColor;
    public int selectedColor;
    /**
     * The constructor replaces this default with the count it is given.
     */
    public int quantity = 1;

    public SkuSelectInterface skuSelectListener;

    /**
     * With the default MAX_VALUE there is no upper bound until setStockLimit supplies one.
     */
    public int maxStock = Integer.MAX_VALUE;//最大限购数量
    public int minBuyCount = 1;//起售数量

    /**
     * Only the key "enable" is used, as the running result of the all-groups-selected check in
     * bindNumView.
     */
    public Map<String, Boolean> selectionState = new HashMap<>();


    public boolean limitMaxTip;

    /**
     * Handed to the counter on each bind of the counter row; the setter triggers no rebind, so a
     * change shows at the next bind.
     */
    public void setLimitMaxTip(boolean limitMaxTip) {
        this.limitMaxTip = limitMaxTip;
    }

    public int inventoryCount;

    /**
     * Also read only when the counter row binds, with no rebind triggered here.
     */
    public void setInventoryCount(int inventoryCount) {
        this.inventoryCount = inventoryCount;
    }

    public GoodsSkuMultiListAdapter(Context context, int commodityQuantity) {
        super(context);
        this.context = context;
        selectedColor = ContextCompat.getColor(context, R.color.color_CD193D);
        normalColor = ContextCompat.getColor(context, R.color.res_color_333333);
        int unselectedColor = ContextCompat.getColor(context, R.color.color_A7A7A7);
        quantity = commodityQuantity;
    }

    @Override
    public void registerItemTypes() {
        addItemType(0, R.layout.item_gmais);
        addItemType(1, R.layout.item_bt_view2);
    }

    public void setSkuSelectListener(SkuSelectInterface skuSelectListener) {
        this.skuSelectListener = skuSelectListener;
    }

    @Override
    public void convert(BaseViewHolder holder, GoodsFormatMultiEntity dataBeanBuyMultiItem) {
        switch (dataBeanBuyMultiItem.getItemType()) {
            case 0:
                fillChildren(holder, dataBeanBuyMultiItem.getVosBean());
                break;
            case 1:
                bindNumView(holder, dataBeanBuyMultiItem.getVosBean());
                break;
        }
    }

    public final void fillChildren(final BaseViewHolder holder, final SpuDictVOSBean dataBean) {
        holder.setText(R.id.tv_spec, dataBean.getAttValue());//标签
        final FluidLayout flowLayout = holder.getView(R.id.fl_gml);
        // The holder is recycled, so old labels are removed before the current options are added.
        flowLayout.removeAllViews();
        for (int i = 0; i < dataBean.getChildren().size(); i++) {
            final ChildrenBean listBean = dataBean.getChildren().get(i);
            final TextView tv = new TextView(context);
            tv.setTextSize(14);
            tv.setTextColor(Color.BLACK);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(listBean.isSelected() ? selectedColor : normalColor);
            tv.setBackgroundResource(listBean.isSelected() ? R.drawable.tp_back2app_selecterr13 : R.drawable.tp_back2app_selecterr11);//选中后的背景变化
            tv.setText(listBean.getAttValue());
            // Clears every option in this group, then marks the tapped one, so each group has at
            // most one selection.
            tv.setOnClickListener(view -> {
                for (ChildrenBean ChildrenBean : dataBean.getChildren()) {
                    ChildrenBean.setSelected(false);
                }
                listBean.setSelected(true);
                // The full rebind also reruns bindNumView, which recomputes the enabled flag and
                // reports the clamped quantity again.
                notifyDataSetChanged();
                if (skuSelectListener != null) {
                    // True only when the tapped option's row sits at layout position 0 in the
                    // list.
                    boolean isFirstChoiceSku = holder.getLayoutPosition() == 0;
                    skuSelectListener.updateSelect(listBean.getImgPath(), isFirstChoiceSku);
                }
                com.galretix.analytics.android.sdk.BeidouAutoTrackHelper.trackViewOnClick(view);
            });
            FluidLayout.LayoutParams lp = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
            // The 6dp margin is converted to pixels for the current screen density.
            lp.setMargins(DensityUtils.dp2px(context, 6), DensityUtils.dp2px(context, 6), DensityUtils.dp2px(context, 6), DensityUtils.dp2px(context, 6));
            flowLayout.addView(tv, lp);
        }
    }

    public final void bindNumView(BaseViewHolder holder, SpuDictVOSBean dataBean) {
        GoodsNumViewBig goodsNumViewBig = holder.getView(R.id.num_view);
        // the number view is enabled only when a spec option is selected
        selectionState.put("enable", true);
        for (GoodsFormatMultiEntity entity : getData()) {
            // Every type-0 row must have a selected option for the flag to stay true.
            if (entity.getItemType() == 0){
                boolean rowSelected = false;
                for (ChildrenBean bean : entity.getVosBean().getChildren()) {
                    if (bean.isSelected()) {
                        rowSelected = true;
                        break;
                    }
                }
                // The flag is ANDed across the rows. Example: with two groups where only the first
                // has a choice, it goes true, then true, then false.
                selectionState.put("enable", selectionState.get("enable") && rowSelected);
            }
        }
        // Unboxes the map value.
        goodsNumViewBig.setEnabledAndTip(selectionState.get("enable"), "请选中规格属性");
        // Each change by the user is stored in quantity before it is reported, so a later rebind
        // starts from the user's count.
        goodsNumViewBig.setGoodsNumClickListener(num -> {
            quantity = num;
            skuSelectListener.changeNum(num);
        });
        TextView textView = holder.getView(R.id.tv_start_buy);
        if (minBuyCount > 1) {
            textView.setText("该商品起购数量为:" + minBuyCount);
        } else {
            textView.setText("");
        }
        // Every bind keeps the chosen count, bounded by the current stock limit and minimum.
        quantity = Math.max(Math.min(quantity, maxStock), minBuyCount);

        goodsNumViewBig.setLimitMaxTip(limitMaxTip);
        goodsNumViewBig.setInventoryCount(inventoryCount);

        // Example: quantity 10, maxStock 5, minBuyCount 2 gives min(10,5)=5, then max(5,2)=5. With
        // maxStock 1 and minBuyCount 2 the minimum wins and gives 2.
        goodsNumViewBig.setNumRange(quantity, maxStock, minBuyCount);
        // This call runs on every bind, including binds caused by option taps, so the listener
        // always receives the clamped count.
        skuSelectListener.changeNum(quantity);
    }


    public void setStockLimit(int maxStock, int minBuyCount) {
        this.maxStock = maxStock;
        this.minBuyCount = minBuyCount;
        // Only the last row is rebound, since bindNumView is the code that reads these limits.
        notifyItemChanged(getData().size() - 1);
    }


    public interface SkuSelectInterface {
        /**
         * isFirstChoiceSku carries the position-0 check made in the tap handler.
         */
        void updateSelect(String image, boolean isFirstChoiceSku);

        void changeNum(int num);

    }

}
