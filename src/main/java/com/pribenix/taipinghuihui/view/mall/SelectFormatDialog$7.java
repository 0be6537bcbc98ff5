package com.pribenix.taipinghuihui.view.mall;

import android.widget.TextView;

import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.SkuPriceBean;
import com.pribenix.taipinghuihui.ui.mall.listener.ShoppingCartBiz;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;

import app.net.observer.ToastErrorObserver;
import app.ui.toast.DialogHelper;
import app.util.LogUtils2;

/**
 * 获得规格稻谷价格的回调
 */
public class SelectFormatDialog$7 extends ToastErrorObserver<SkuPriceBean> {
    public final SelectFormatDialog dialog;
    public final LoadingDialog loadingDialog;
    public SelectFormatDialog$7(SelectFormatDialog dialog, LoadingDialog loadingDialog) {
        this.dialog = dialog;
        this.loadingDialog=loadingDialog;
    }
    @Override
    public void onComplete() {
        // The loading dialog is closed on both completion and error, so neither path leaves it
        // showing.
        loadingDialog.dismiss();
    }
    @Override
    public void onError(Throwable e) {
        LogUtils2.logDebug("规格Error："+e.getMessage());
        loadingDialog.dismiss();
    }
    @Override
    public void onNext(SkuPriceBean skuPriceBean) {
        // Any other code is handled as a missing spec, not as an error.
        if(skuPriceBean.code==200){
            // The shown price and the stored price come from the same employee price choice.
            this.dialog.priceView.setText("价格：¥"+ ShoppingCartBiz.pickEmployeePrice(skuPriceBean.data.sellingPrice,skuPriceBean.data.employeePrice));
            dialog.attrCode=skuPriceBean.data.attrCode;
            dialog.price=ShoppingCartBiz.pickEmployeePrice(skuPriceBean.data.sellingPrice,skuPriceBean.data.employeePrice);
            dialog.groupSid=skuPriceBean.data.groupSid;
            dialog.inventory=skuPriceBean.data.inventory;
            // With a fixed quantity, stock limit and minimum are not applied to the adapter or
            // buyNum.
            if(!dialog.numFixed){
                dialog.formatAdapter.setStockLimit(dialog.inventory,skuPriceBean.data.minimum);
                // Raises the count to the minimum, e.g. buyNum 0 with minimum 2 becomes 2.
                if(dialog.buyNum<skuPriceBean.data.minimum) dialog.buyNum=skuPriceBean.data.minimum;
            }
            // Set only on a successful response; the missing spec branch leaves it unchanged.
            dialog.dataLoaded =true;
        }else{
            //进入没规格
            LogUtils2.logDebug("进入没规格");

            dialog.formatName="";
            SelectFormatDialog.resetSelection(dialog);
            dialog.attrCode="";
            SelectFormatDialog.getSku(dialog).skuGroupName="";
            dialog.groupSid="";
            dialog.price="";
            // Overwrites the label that resetSelection just set, dropping its trailing space.
            SelectFormatDialog.getSelectView(dialog).setText("请选择：");
            SelectFormatDialog.getPriceView(dialog).setText("价格：");
            DialogHelper.showDialog(1,"该商品规格不存在",0);

        }

    }
}
