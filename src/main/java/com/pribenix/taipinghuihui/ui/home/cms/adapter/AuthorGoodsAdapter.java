/*
 * Binds a shop's goods list into two row layouts: items of type 1 become goods cards, and any
 * other type becomes a single placeholder row. convert sends each item to dealSuccess or
 * dealFailure by that type, so the type values registered in attachItemType must match the ones
 * checked there. The shop id from the two-argument constructor is used only when the card's detail
 * button is tapped, where it is passed with the goods id to the detail screen.
 */
package com.pribenix.taipinghuihui.ui.home.cms.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.home.cms.bean.AuthorGoodsBean;
import com.pribenix.taipinghuihui.ui.home.cms.bean.PromoteRspBean;
import com.pribenix.taipinghuihui.ui.mall.listener.ShoppingCartBiz;
import com.pribenix.taipinghuihui.ui.mall.store.AuthorGoodsDetailActivity;
import com.pribenix.taipinghuihui.util.Logl;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

public class AuthorGoodsAdapter extends BaseMultiItemQuickAdapter<AuthorGoodsBean> {
    public AuthorGoodsAdapter(Context ctx) {
        super(ctx);
    }

    /**
     * Null when the adapter is built with the one-argument constructor; it is read only inside the
     * detail click handler.
     */
    private String shopSid;

    public AuthorGoodsAdapter(Context ctx, String shopSid) {
        super(ctx);
        this.shopSid = shopSid;
    }

    @Override
    protected void attachItemType() {
        addItemType(1, R.layout.adapter_author_goods);
        addItemType(0, R.layout.adapter_no_text_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AuthorGoodsBean item) {
        if (item.getItemType() == 1) {
            dealSuccess(helper, item);
        } else {
            dealFailure(helper);
        }
    }

    private void dealSuccess(BaseViewHolder helper, final AuthorGoodsBean item) {

        ImageView goodsPic = helper.getView(R.id.iv_goods_pic);
        GlideHelper.load360p(mContext, item.getMainImagePath(), goodsPic);
        helper.setText(R.id.tv_goods_title, item.getTitle());
        //价格
        helper.setText(R.id.tv_goods_price, ShoppingCartBiz.pickDisplayPrice(item.getSellingPrice(), item.getEmployeePrice()));
        TextView oldPrice = helper.getView(R.id.tv_goods_old_price);
        // setFlags replaces every paint flag with strike-through plus anti-alias, so the selling
        // price shows crossed out beside the display price; the flags are set again on each bind
        // of a recycled view.
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // A null or empty selling price clears the text, so a recycled view never keeps the
        // previous item's old price.
        if (!TextUtils.isEmpty(item.getSellingPrice())) {
            oldPrice.setText("¥" + item.getSellingPrice());
        } else {
            oldPrice.setText("");
        }
        PromoteRspBean rsp = item.getPromoteRsp();
        String first = null;
        String second = null;
        PromoteRspBean promoteRspBean = item.getPromoteRsp();

        // Only the first campaign and the first coupon are used, each giving at most one tag
        // label; a null or empty list leaves that label null, and its tag is hidden below.
        if (promoteRspBean != null) {
            if (rsp.campaignList != null && rsp.campaignList.size() != 0) {
                if (!TextUtils.isEmpty(rsp.campaignList.get(0).promoteTypeName)) {
                    // The shortened label is written back onto the bean, so later binds of the
                    // same item already see "折".
                    if (rsp.campaignList.get(0).promoteTypeName.equals("折扣")) {
                        rsp.campaignList.get(0).promoteTypeName = "折";
                    }
                }
                // A null name in the first entry keeps the label null and hides the tag, while an
                // empty name passes through and shows an empty tag.
                first = rsp.campaignList.get(0).promoteTypeName;
            }
            if (rsp.couponList != null && rsp.couponList.size() != 0) {
                if (!TextUtils.isEmpty(rsp.couponList.get(0).promoteTypeName)) {
                    if (rsp.couponList.get(0).promoteTypeName.equals("折扣")) {
                        rsp.couponList.get(0).promoteTypeName = "折";
                    }
                }
                second = rsp.couponList.get(0).promoteTypeName;
            }
        }
        if (first != null) {
            helper.setVisible(R.id.tv_youhui_1, true);
            helper.setText(R.id.tv_youhui_1, first);
        } else {
            helper.setVisible(R.id.tv_youhui_1, false);
        }

        if (second != null) {
            helper.setVisible(R.id.tv_youhui_2, true);
            helper.setText(R.id.tv_youhui_2, second);
        } else {
            helper.setVisible(R.id.tv_youhui_2, false);
        }

        helper.setOnClickListener(R.id.bt_goods_detail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a goods id there is nothing to open, so the tap is ignored.
                if (item.getSid() == null) {
                    return;
                }
                Logl.d("shopSid:" + shopSid + ", goodsSid:" + item.getSid());
                AuthorGoodsDetailActivity.start(mContext, shopSid, item.getSid());
            }
        });
    }

    private void dealFailure(BaseViewHolder helper) {
        helper.setText(R.id.tv_net_error, "暂无商品");
    }

}
