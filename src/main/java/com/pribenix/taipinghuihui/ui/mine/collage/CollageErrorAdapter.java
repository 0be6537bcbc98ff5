/*
 * Binds failed group-buying orders into item_collage_error rows. convert fills the same spec,
 * title and price text as the finished-order adapter but wires no buy or share buttons. Only the
 * preview button reacts, passing the row to the OnitemClickListener when one is set.
 */
package com.pribenix.taipinghuihui.ui.mine.collage;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mine.collage.entity.MineOrderList;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

public class CollageErrorAdapter extends BaseQuickAdapter<MineOrderList.Data, BaseViewHolder> {

    public OnitemClickListener mOnitemClickListener;

    public CollageErrorAdapter() {
        super(R.layout.item_collage_error);
    }

    public void setOnitemClickListener(OnitemClickListener onitemClickListener) {
        this.mOnitemClickListener = onitemClickListener;
    }

    public interface OnitemClickListener {
        void onItemClickListener(MineOrderList.Data data,boolean isForward);
    }

    @Override
    public void convert(BaseViewHolder helper, MineOrderList.Data data) {
        // Forward rows blank the spec and quantity fields so a recycled row does not show a
        // previous order's values.
        if (!data.isForward()) {

            helper.setText(R.id.tv_goods_desc, "规格：" + data.getSpecifics());
            helper.setText(R.id.tv_goods_number, "X " + data.getNumber());
        } else {

            helper.setText(R.id.tv_goods_desc, "");
            helper.setText(R.id.tv_goods_number, "");
        }

        // The badge is set in both branches, and the title gets leading full-width spaces only
        // together with the badge.
        if(data.isOverseas()){
            helper.setVisible(R.id.tv_goods_worldwide,true);
            helper.setText(R.id.tv_goods_title, "　　 " + data.getSpuName());
        }else{
            helper.setVisible(R.id.tv_goods_worldwide, false);
            helper.setText(R.id.tv_goods_title, data.getSpuName());
        }

        // Example: quantity 1, sum "59" and an empty fee give "共1件商品，总价：" with the red app-name
        // prefix and 59, then "包邮". A fee above zero appends "含运费：" and the fee instead, and
        // non-numeric fee text makes Double.valueOf throw.
        StringBuilder mStringBuilder = new StringBuilder();
        if (!data.isForward()) {
            mStringBuilder.append("共");
            mStringBuilder.append(data.getNumber());
            mStringBuilder.append("件商品，");
            mStringBuilder.append(String.format("总价：<font color=\"#E40000\">%s%s  </font>", Util.getAppName(), data.getGroupSumPrice()));
        }else{
            mStringBuilder.append("虚拟团");
        }
        if (!TextUtils.isEmpty(data.getCouponShippingFee())){
            if (Double.valueOf(data.getCouponShippingFee())>0) {
                mStringBuilder.append("含运费："+Util.getAppName());
                mStringBuilder.append(data.getCouponShippingFee());
            }else {
                mStringBuilder.append("包邮");
            }
        }else {
            mStringBuilder.append("包邮");
        }
        helper.setText(R.id.tv_price_desc, Html.fromHtml(mStringBuilder.toString()));

        GlideHelper.loadThumbnail360(mContext, data.getSpuImg(), helper.getView(R.id.iv_goods));
        helper.setOnClickListener(R.id.tv_preview_collage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until setOnitemClickListener has been called.
                if (mOnitemClickListener != null) {
                    mOnitemClickListener.onItemClickListener(data,data.isForward());
                }
            }
        });

    }
}
