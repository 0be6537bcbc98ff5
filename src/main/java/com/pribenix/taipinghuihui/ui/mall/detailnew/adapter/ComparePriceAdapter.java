/*
 * Lists a goods item's price on other platforms, one row per shop with its name, a price formatted
 * by NumberFormatter.formatWan and a platform tag icon.
 */
package com.pribenix.taipinghuihui.ui.mall.detailnew.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mall_bean.GoodsPriceBean;

import app.util.format.NumberFormatter;

import java.util.List;

public class ComparePriceAdapter extends BaseQuickAdapter<GoodsPriceBean.DetailBean, BaseViewHolder> {

    public List<GoodsPriceBean.DetailBean> mList;
    public ComparePriceAdapter(List<GoodsPriceBean.DetailBean> dataList) {
        super(R.layout.item_compare_price, dataList);
        this.mList = dataList;
    }


    @Override
    public void convert(BaseViewHolder helper, GoodsPriceBean.DetailBean item) {
        helper.setText(R.id.tv_platform, item.getThirdShopName());
        helper.setText(R.id.tv_price, NumberFormatter.formatWan(item.getCurrentPrice()));
        // The divider under a row is hidden only when that row's item is the last element of
        // mList.
        if(mList!=null&&mList.indexOf(item) == mList.size()-1) {
            helper.setVisible(R.id.iv_bottom,false);
        }else{
            helper.setVisible(R.id.iv_bottom,true);
        }
        ImageView ivTag = helper.getView(R.id.iv_tag);
        // "TM" and "JD" each get their own icon; every other name falls back to icon_btn_close.
        if (item.getName().equals("TM")) {
            ivTag.setImageResource(R.mipmap.icon_pinc_liwu_new);
        }else if(item.getName().equals("JD")) {
            ivTag.setImageResource(R.mipmap.ic_launcher);
        }else{
            ivTag.setImageResource(R.mipmap.icon_btn_close);
        }

    }
}
