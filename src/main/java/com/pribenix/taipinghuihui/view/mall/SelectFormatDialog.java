/*
 * Holds the state of a spec-and-quantity picker dialog and routes its clicks and data callbacks.
 * Each nested static listener keeps one dialog and either forwards a click to its
 * ClickListenerInterface or writes into its public fields. SkuSelectListener records the quantity
 * and the selected text coming from the adapter and marks the dialog dirty. SkuPriceObserver
 * handles a spec price response: code 200 fills attrCode, price, groupSid and inventory and sets
 * dataLoaded, and any other code blanks those fields and both text views. listener, priceView,
 * selectView and skuBean must be assigned before the callbacks that read them run.
 */
package com.pribenix.taipinghuihui.view.mall;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.SkuBean;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.SkuPriceBean;
import com.pribenix.taipinghuihui.ui.mall.adapter.GoodsFormatlMultiListAdapter;
import com.pribenix.taipinghuihui.ui.mall.listener.ShoppingCartBiz;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;

import app.net.observer.ToastErrorObserver;
import app.ui.toast.DialogHelper;
import app.util.LogUtils2;

/**
 * Bottom sheet for picking a goods spec and quantity; the nested listener classes read and
 * update its public fields and call its static helpers.
 */
public class SelectFormatDialog extends Dialog implements View.OnClickListener {
    /**
     * Receives the stock limit from SkuPriceObserver, and only when numFixed is false.
     */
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

    /**
     * Set to true only after a code-200 price response; nothing in this class sets it back to
     * false.
     */
    public boolean dataLoaded =false;
    //商品数量是否固定（不可编辑）
    public boolean numFixed =false;
    /**
     * Starts at 0, is overwritten by changeNum, and on a price response is raised to the minimum
     * unless numFixed is set.
     */
    public int buyNum=0;

    /**
     * Set by both SkuSelectListener callbacks; nothing here clears it.
     */
    public boolean dirty=false;

    /**********选择完成点击**********/
    public interface ClickListenerInterface {
        void doConfirm();
        void doCancle();
        void buy();
        void addShoppingcart();
    }

    /**
     * Must be non-null before any forwarding listener or onClick runs, because they call it
     * without a check.
     */
    public ClickListenerInterface listener;
    public SkuBean skuBean;

    protected SelectFormatDialog(Context context) {
        super(context);
    }

    /**
     * Static accessors for the nested listener classes; each needs a non-null dialog.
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
        // For add-to-cart and buy the listener is called first; every id, including unknown ones,
        // then reaches the dismiss after the switch.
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
        dismiss();
    }

    public final void showSelected(String selected){
        // Example: "M" gives "请选择： M", while an empty string leaves the prefix followed by a
        // trailing space.
        String txt="请选择："+" "+selected;
        selectView.setText(txt);
    }


    /**
     * The result keeps a trailing space, unlike the plain "请选择：" written in the observer's failure
     * path.
     */
    public final void clearSelection(){
        showSelected("");
    }


    public static class CloseClickListener implements View.OnClickListener {
        public final SelectFormatDialog dialog;

        public CloseClickListener(SelectFormatDialog dialog) {
            this.dialog = dialog;
        }

        /**
         * The dialog is dismissed first, and the click is tracked afterwards.
         */
        @Override
        @BeidouInstrumented
        public void onClick(View view) {
            this.dialog.dismiss();
            BeidouAutoTrackHelper.trackViewOnClick(view);
        }
    }

    public static class ConfirmClickListener implements View.OnClickListener {
        public final SelectFormatDialog dialog;

        public ConfirmClickListener(SelectFormatDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        @BeidouInstrumented
        public void onClick(View view) {
            SelectFormatDialog.getListener(this.dialog).doConfirm();
            BeidouAutoTrackHelper.trackViewOnClick(view);
        }
    }

    public static class AddToCartClickListener implements View.OnClickListener{
        public final SelectFormatDialog dialog;

        public AddToCartClickListener(SelectFormatDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        @BeidouInstrumented
        public void onClick(View view) {
            SelectFormatDialog.getListener(this.dialog).addShoppingcart();
            BeidouAutoTrackHelper.trackViewOnClick(view);
        }
    }

    public static class BuyClickListener implements View.OnClickListener {
        public final SelectFormatDialog dialog;

        public BuyClickListener(SelectFormatDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        @BeidouInstrumented
        public void onClick(View view) {
            SelectFormatDialog.getListener(this.dialog).buy();
            BeidouAutoTrackHelper.trackViewOnClick(view);
        }
    }

    public static class SkuSelectListener implements GoodsFormatlMultiListAdapter.SkuSelectInterface {
        public final SelectFormatDialog  dialog;

        public SkuSelectListener(SelectFormatDialog  dialog){
            this.dialog=dialog;
        }


        @Override
        public void changeNum(int num) {
            // The raw count is stored with no check against inventory or the minimum.
            dialog.buyNum=num;
            dialog.dirty=true;
        }

        @Override
        public void updateSelect(String selected) {
            SelectFormatDialog.updateSelection(dialog, selected);
            dialog.dirty=true;
        }
    }

    public static class CancelClickListener implements View.OnClickListener {
        public final SelectFormatDialog dialog;

        public CancelClickListener(SelectFormatDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        @BeidouInstrumented
        public void onClick(View view) {
            SelectFormatDialog.getListener(this.dialog).doCancle();
            BeidouAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * 获得规格稻谷价格的回调
     */
    public static class SkuPriceObserver extends ToastErrorObserver<SkuPriceBean> {
        public final SelectFormatDialog dialog;
        public final LoadingDialog loadingDialog;
        public SkuPriceObserver(SelectFormatDialog dialog, LoadingDialog loadingDialog) {
            this.dialog = dialog;
            this.loadingDialog=loadingDialog;
        }
        /**
         * The loading dialog is closed on completion or on error; onNext never closes it.
         */
        @Override
        public void onComplete() {
            loadingDialog.dismiss();
        }
        @Override
        public void onError(Throwable e) {
            LogUtils2.logDebug("规格Error："+e.getMessage());
            loadingDialog.dismiss();
        }
        @Override
        public void onNext(SkuPriceBean skuPriceBean) {
            // Only code 200 counts as success; any other code is handled as a spec that does not
            // exist.
            if(skuPriceBean.code==200){
                // The same picked value is shown in priceView and stored in price.
                this.dialog.priceView.setText("价格：¥"+ ShoppingCartBiz.pickEmployeePrice(skuPriceBean.data.sellingPrice,skuPriceBean.data.employeePrice));
                dialog.attrCode=skuPriceBean.data.attrCode;
                dialog.price=ShoppingCartBiz.pickEmployeePrice(skuPriceBean.data.sellingPrice,skuPriceBean.data.employeePrice);
                dialog.groupSid=skuPriceBean.data.groupSid;
                dialog.inventory=skuPriceBean.data.inventory;
                // Example: with inventory 5, minimum 2 and buyNum 0, the adapter limit becomes (5,
                // 2) and buyNum rises to 2, while a buyNum of 3 stays at 3.
                if(!dialog.numFixed){
                    dialog.formatAdapter.setStockLimit(dialog.inventory,skuPriceBean.data.minimum);
                    if(dialog.buyNum<skuPriceBean.data.minimum) dialog.buyNum=skuPriceBean.data.minimum;
                }
                dialog.dataLoaded =true;
            }else{
                //进入没规格
                LogUtils2.logDebug("进入没规格");

                // The failure path clears the text fields and the sku group name, so skuBean must
                // be non-null; inventory and dataLoaded keep their earlier values.
                dialog.formatName="";
                SelectFormatDialog.resetSelection(dialog);
                dialog.attrCode="";
                SelectFormatDialog.getSku(dialog).skuGroupName="";
                dialog.groupSid="";
                dialog.price="";
                SelectFormatDialog.getSelectView(dialog).setText("请选择：");
                SelectFormatDialog.getPriceView(dialog).setText("价格：");
                DialogHelper.showDialog(1,"该商品规格不存在",0);

            }

        }
    }
}
