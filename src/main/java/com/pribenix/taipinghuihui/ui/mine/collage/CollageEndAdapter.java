/*
 * Binds finished group-buying orders (MineOrderList.Data) into item_collage rows, with
 * BaseQuickAdapter calling convert once for each row it shows. convert fills the spec, quantity,
 * title and an HTML price line, then wires three buttons. The preview button passes the row to the
 * registered OnitemClickListener. The buy button opens the order list, the order detail or the
 * refund list, and the share button builds a ShareContentBean and opens GoodShareActivity. Only
 * the preview path needs setOnitemClickListener to have been called.
 */
package com.pribenix.taipinghuihui.ui.mine.collage;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.apshare.GoodShareActivity;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.SpusBean;
import com.pribenix.taipinghuihui.bean.share_bean.ShareContentBean;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.RefoundsListActivity;
import com.pribenix.taipinghuihui.ui.mall.order.OrderActivity;
import com.pribenix.taipinghuihui.ui.mall.order.OrderDetailActivity;
import com.pribenix.taipinghuihui.ui.mine.collage.entity.MineOrderList;
import com.pribenix.taipinghuihui.ui.mine.collage.entity.ShareListWrapper;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CollageEndAdapter extends BaseQuickAdapter<MineOrderList.Data, BaseViewHolder> {

    /**
     * Optional; while it is null the preview button does nothing.
     */
    public OnitemClickListener mOnitemClickListener;

    public CollageEndAdapter() {
        super(R.layout.item_collage);
    }

    public void setOnitemClickListener(OnitemClickListener onitemClickListener) {
        this.mOnitemClickListener = onitemClickListener;
    }

    /**
     * Receives the clicked row and its forward flag, both read from the same row at click time.
     */
    public interface OnitemClickListener {
        void onItemClickListener(MineOrderList.Data data,boolean isForward);
    }

    @Override
    public void convert(BaseViewHolder helper, MineOrderList.Data data) {
        // Forward rows have no spec or quantity, so those fields are blanked and the buy button is
        // hidden; blanking stops a recycled row from showing another order's text.
        if (!data.isForward()) {
            helper.setVisible(R.id.tv_goods_buy, true);
            helper.setText(R.id.tv_goods_desc, "规格：" + data.getSpecifics());
            helper.setText(R.id.tv_goods_number, "X " + data.getNumber());
        } else {
            helper.setGone(R.id.tv_goods_buy, false);
            helper.setText(R.id.tv_goods_desc, "");
            helper.setText(R.id.tv_goods_number, "");
        }

        // Both branches set the badge, so a recycled row never keeps the old state; the title gets
        // leading full-width spaces only when the badge is shown.
        if(data.isOverseas()){
            helper.setVisible(R.id.tv_goods_worldwide, true);
            helper.setText(R.id.tv_goods_title, "　　 " + data.getSpuName());
        }else{
            helper.setVisible(R.id.tv_goods_worldwide, false);
            helper.setText(R.id.tv_goods_title, data.getSpuName());
        }

        if(data.isShareAfterGroup()){
            helper.setVisible(R.id.tv_post_group, true);
        }else {
            helper.setVisible(R.id.tv_post_group, false);
        }

        // Builds the HTML summary for tv_price_desc. Example: quantity 2, sum "99.00" and fee "10"
        // give "共2件商品，总价：" with the app-name prefix and 99.00 inside a red font tag, followed by
        // "含运费：", the app-name prefix and 10. Forward rows start with "虚拟团" instead.
        StringBuilder mStringBuilder = new StringBuilder();
        if (!data.isForward()) {
            mStringBuilder.append("共");

            mStringBuilder.append(data.getNumber());
            mStringBuilder.append("件商品，");
            mStringBuilder.append(String.format("总价：<font color=\"#E40000\">%s%s  </font>", Util.getAppName(), data.getGroupSumPrice()));
        }else{
            mStringBuilder.append("虚拟团");
        }
        // A null or empty fee, or one that parses to zero or less, appends "包邮". Double.valueOf
        // throws NumberFormatException on non-numeric fee text.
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
        // Html.fromHtml turns the font tag into a colored span, so only the total renders in
        // #E40000.
        helper.setText(R.id.tv_price_desc, Html.fromHtml(mStringBuilder.toString()));

        GlideHelper.loadThumbnail360(mContext, data.getSpuImg(), helper.getView(R.id.iv_goods));
        helper.setOnClickListener(R.id.tv_preview_collage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnitemClickListener != null) {
                    mOnitemClickListener.onItemClickListener(data,data.isForward());
                }
            }
        });
        helper.setOnClickListener(R.id.tv_goods_buy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //？如果这个参数不为空，就退款列表，否则就到订单详情
                if(TextUtils.equals("GetCustomer", data.getGroupStyle())){
                    OrderActivity.startAtPage(mContext, 0); //跳转订单界面
                }else {
                    if (TextUtils.isEmpty(data.getRefundState())) {
                        // OrderDetailActivity gets a one-item SpusBean list built from this row,
                        // with the spu sid also copied into skuSid. The list goes as a
                        // Serializable under "spus" in a nested "bundle" extra, next to
                        // "order_id".
                        SpusBean bean = new SpusBean();
                        List<SpusBean> list = new ArrayList<>();
                        bean.setImagePath(data.getSpuImg());
                        bean.setTitle(data.getSpuName());
                        bean.skuSid = data.getSpuSid();
                        bean.setSpuSid(data.getSpuSid());
                        list.add(bean);
                        Intent intent = new Intent(mContext, OrderDetailActivity.class);
                        intent.putExtra("order_id", data.getOrderNum());
                        intent.putExtra("is_from_message", false);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("spus", (Serializable) list);
                        intent.putExtra("bundle", bundle);
                        mContext.startActivity(intent);
                    } else {
                        RefoundsListActivity.launch(mContext);
                    }
                }
            }
        });
        helper.setOnClickListener(R.id.tv_post_group, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ShareListWrapper builds the base share bean from the row. The group flags and
                // style are copied onto it and goodsType is set to 2 before it travels as
                // "goods_post".
                ShareListWrapper wrapper = new ShareListWrapper(data);
                ShareContentBean bean = wrapper.build();
                bean.groupMemberPay = data.isGroupMemberPay();
                bean.groupHeaderJoin = data.isGroupHeaderJoin();
                bean.groupStyle = data.getGroupStyle();
                bean.goodsType = 2;
                // Joins at most two avatar URLs. Users with avatars a and b give "a,b", and a
                // single user gives "a". If the second avatar is empty, no comma is written. The
                // loop breaks after index 1, so later users are ignored.
                if (data.getGroupBuyingSimpleUserVOS() != null && data.getGroupBuyingSimpleUserVOS().size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < data.getGroupBuyingSimpleUserVOS().size(); i++) {
                        MineOrderList.Data.User userVO = data.getGroupBuyingSimpleUserVOS().get(i);
                        if (i == 0) {
                            if (data.getGroupBuyingSimpleUserVOS().size()>1 && !TextUtils.isEmpty(data.getGroupBuyingSimpleUserVOS().get(1).getAvatarUrl())) {
                                sb.append(userVO.getAvatarUrl() + ",");
                            } else {
                                sb.append(userVO.getAvatarUrl());
                            }
                        } else if (i == 1) {
                            sb.append(userVO.getAvatarUrl());
                            break;
                        }
                    }
                    bean.setGroupAvatarUrlList(sb.toString());
                }
                Intent intent = new Intent(mContext, GoodShareActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("goods_post", bean);
                // Both flags travel in the same bundle as the bean, and putExtras copies all of
                // them into the intent.
                bundle.putBoolean("isCollage", true);
                bundle.putBoolean("isMyCollagePage", true);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
