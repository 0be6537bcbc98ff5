package com.pribenix.taipinghuihui.view.mall;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.SkuBean;
import com.pribenix.taipinghuihui.ui.mall.adapter.GoodsFormatlMultiListAdapter;

/**
 * Bottom sheet for picking a goods spec and quantity; the numbered listener classes read and
 * update its public fields and call its static helpers.
 */
public class SelectFormatDialog extends Dialog implements View.OnClickListener {
    public GoodsFormatlMultiListAdapter formatAdapter;
    //最新选种的渴规格名称
    public String formatName;
    //最新选种的渴规格名称attrCode 如果是选择自己的也设为""
    public String attrCode;
    //最新选种的渴规格名称的 groupSid
    public String groupSid;
    //最新选种的渴规格名称的 稻谷价格
    public String price;
    //最新选种的渴规格名称的 库存
    public int inventory;

    public TextView  priceView,selectView;

    public boolean dataLoaded =false;
    //商品数量是否固定（不可编辑）
    public boolean numFixed =false;
    public int buyNum=0;

    public boolean dirty=false;

    /**********选择完成点击**********/
    public interface ClickListenerInterface {
        void doConfirm();
        void doCancle();
        void buy();
        void addShoppingcart();
    }

    public ClickListenerInterface listener;
    public SkuBean skuBean;

    protected SelectFormatDialog() {
        super(null);
    }

    /**
     * Static accessors for the numbered listener classes; each needs a non-null dialog.
     */
    public static ClickListenerInterface getListener(SelectFormatDialog dialog) {
        return dialog.listener;
    }

    public static TextView getPriceView(SelectFormatDialog dialog) {
        return dialog.priceView;
    }

    public static void resetSelection(SelectFormatDialog dialog) {
        dialog.clearSelection();
    }

    public static SkuBean getSku(SelectFormatDialog dialog) {
        return dialog.skuBean;
    }

    public static TextView getSelectView(SelectFormatDialog dialog) {
        return dialog.selectView;
    }

    public static void updateSelection(SelectFormatDialog dialog, String selected) {
        dialog.showSelected(selected);
    }

    @Override
    public void onClick(View view) {
        // listener must be set before the cart or buy buttons are clicked.
        switch (view.getId()) {
            case R.id.select_ct:
                dismiss();
                break;
            case R.id.tv_add_shoppingcart:
               listener.addShoppingcart();
                break;
            case R.id.tv_buy_now:
                listener.buy();
                break;
            default:
                break;
        }
        // Runs for every id, so any click ends with the dialog closed, including after buy or add
        // to cart.
        dismiss();
    }

    /**
     * Label is "请选择：", a space, then the text; an empty selection leaves the trailing space.
     */
    public final void showSelected(String selected){
        String txt="请选择："+" "+selected;
        selectView.setText(txt);
    }


    public final void clearSelection(){
        showSelected("");
    }


}
