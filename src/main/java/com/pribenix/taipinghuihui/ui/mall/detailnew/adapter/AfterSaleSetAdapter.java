/*
 * Binds each after-sale setting bean to a row showing its description, its detail text and an icon
 * chosen from its config name. setNewData keeps the list in mData as well as passing it to the
 * base adapter.
 */
package com.pribenix.taipinghuihui.ui.mall.detailnew.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.AfterSaleSetBean;

import java.util.List;

public class AfterSaleSetAdapter extends BaseQuickAdapter<AfterSaleSetBean, BaseViewHolder> {


    public List<AfterSaleSetBean> mData;

    public AfterSaleSetAdapter() {
        super(R.layout.item_after_sale_set);
    }

    @Override
    public void setNewData(@Nullable List<AfterSaleSetBean> data) {
        this.mData = data;
        super.setNewData(data);
    }

    @Override
    public void convert(BaseViewHolder helper, AfterSaleSetBean item) {
        helper.setText(R.id.tv_name, item.getConfigNameDesc());
        helper.setText(R.id.tv_detail, item.getConfigNameDetail());
        String configName = item.getConfigName();
        // -1 stays for any config name not matched below, and in that case no image is set on the
        // icon view.
        int iconType = -1;
        switch (configName) {
            //7天无理由退换
            case "SEVEN_REFUND":
                iconType = 0;
                break;
            //不支持7天无理由退换
            case "NOT_SUPPORT_SEVEN":
                iconType = 1;
                break;
            case "FORTY_EIGHT_REFUND":
                iconType = 2;
                break;
            case "FORTY_EIGHT_SEND":
                iconType = 3;
                break;
        }
        // The two seven-day cases share icon_close and the two forty-eight cases share
        // icon_appoval, so "SEVEN_REFUND" and "NOT_SUPPORT_SEVEN" show the same icon.
        switch (iconType) {
            case 0:
            case 1:
                ((ImageView) helper.getView(R.id.iv_logo)).setImageResource(R.mipmap.icon_close);
                break;
            case 2:
            case 3:
                ((ImageView) helper.getView(R.id.iv_logo)).setImageResource(R.mipmap.icon_appoval);
                break;
        }
    }
}
