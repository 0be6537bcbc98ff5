/*
 * Binds a storey's goods into product cards. Each card gets a main image, an optional activity tag
 * image, the title with an overseas badge, and the first coupon and first campaign labels. Prices
 * are rendered by ShoppingCartBiz.bindPriceDiscount, and a group or limit marker by
 * bindGroupLimitMarker. A click opens the goods detail screen, by sid alone for group type 5,
 * otherwise with the agent organisation's code and name. convert also writes into the bean: a "折扣"
 * label on the first coupon or campaign is replaced by "折", so later binds of the same item see
 * the short text.
 */
package com.pribenix.taipinghuihui.ui.index.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mall_bean.youhui.YouhuiBean;
import com.pribenix.taipinghuihui.ui.mall.bean.LimitGroupBean;
import com.pribenix.taipinghuihui.ui.mall.bean.PriceDiscountBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mall.listener.ShoppingCartBiz;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyGoodsBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import java.util.List;

public class IndexGoodsAdapter extends BaseQuickAdapter<StoreyGoodsBean, BaseViewHolder> {


    public IndexGoodsAdapter(List<StoreyGoodsBean> data) {
        super(R.layout.item_act_detail, data);

    }


    @Override
    public void convert(BaseViewHolder helper, StoreyGoodsBean item) {

        ImageView common_sh_image = helper.getView(R.id.common_sh_image);
        TextView item_sh_title = helper.getView(R.id.item_sh_title);
        TextView tv_free = helper.getView(R.id.tv_overseas_start);
        ImageView item_iv_group = helper.getView(R.id.item_iv_group);

        GlideHelper.loadThumbnail558(mContext, item.getMainImagePath(), common_sh_image);
        // The tag view is hidden when there is no path, so a recycled row does not keep the
        // previous item's tag.
        if (!TextUtils.isEmpty(item.getActivityTagImage())) {
            item_iv_group.setVisibility(View.VISIBLE);
            GlideHelper.loadThumbnail558(mContext, item.getActivityTagImage(), helper.getView(R.id.item_iv_group));
        } else {
            item_iv_group.setVisibility(View.GONE);
        }

        // Overseas items show the tv_overseas_start badge, and the title is prefixed with
        // full-width spaces while the badge is visible. Other items hide the badge and show the
        // plain title.
        if (item.isOverseas()) {
            tv_free.setVisibility(View.VISIBLE);
            item_sh_title.setText("　　  " + item.getTitle());
        } else {
            tv_free.setVisibility(View.GONE);
            item_sh_title.setText(item.getTitle());

        }


        //单品优惠券
        YouhuiBean promotion = item.promotion;
        // conpon takes the first campaign's label and conpon2 the first coupon's label. Each stays
        // null when its list is null or empty, and a null value hides the matching view below.
        String conpon = null;
        String conpon2 = null;
        if (promotion != null) {
            List<YouhuiBean.CouponList> couponList = promotion.couponList;
            if (couponList != null && couponList.size() != 0) {
                // Only the first entry is read, and the rename happens on the bean itself. For
                // example "折扣" shows as "折", while "满减" passes through unchanged.
                if (!TextUtils.isEmpty(item.promotion.couponList.get(0).promoteTypeName) && item.promotion.couponList.get(0).promoteTypeName.equals("折扣")) {//若是折扣，改为折
                    item.promotion.couponList.get(0).promoteTypeName = "折";
                }
                // A null label leaves conpon2 null and hides tv_conpon. An empty label still shows
                // the view, with empty text.
                conpon2 = item.promotion.couponList.get(0).promoteTypeName;
            }


            List<YouhuiBean.CampaignList> campaignList = promotion.campaignList;
            if (campaignList != null && campaignList.size() != 0) {
                if (!TextUtils.isEmpty(item.promotion.campaignList.get(0).promoteTypeName) && item.promotion.campaignList.get(0).promoteTypeName.equals("折扣")) {
                    item.promotion.campaignList.get(0).promoteTypeName = "折";
                }
                conpon = item.promotion.campaignList.get(0).promoteTypeName;
            }
        }
        // tv_discount shows the campaign label, and tv_conpon below shows the coupon label.
        if (conpon != null) {
            helper.setVisible(R.id.tv_discount, true);
            helper.setText(R.id.tv_discount, conpon);
        } else {
            helper.getView(R.id.tv_discount).setVisibility(View.GONE);
        }
        if (conpon2 != null) {
            helper.setVisible(R.id.tv_conpon, true);
            helper.setText(R.id.tv_conpon, conpon2);
        } else {
            helper.getView(R.id.tv_conpon).setVisibility(View.GONE);
        }

        PriceDiscountBean pdb = new PriceDiscountBean();

        pdb.setEmployeePrice(item.getEmployeePrice());
        pdb.setSellingPrice(item.getSellingPrice());
        pdb.setRegularPrice(item.getSellingPrice());
        pdb.setGroupPrice(item.getGroupPrice());
        pdb.setGroupType(item.getGroupType());
        pdb.setEmployeeDiscount(item.getEmployeeDiscount());
        pdb.setCommonDiscount(item.getCommonDiscount());
        pdb.setGroupDiscount(item.getGroupDiscount());
        pdb.setGroupStyle(item.getGroupStyle());
        pdb.setGroupHeaderPrice(item.getGroupHeaderPrice());
        pdb.setGroupHeadDiscount(item.getGroupHeadDiscount());

        LimitBuyInfo pinkageProductSVO = item.getLimitBuyInfo();
        // The limit-buy fields are only filled when the item carries LimitBuyInfo. Its state must
        // then be non-null, or getDes throws.
        if (null != pinkageProductSVO) {
            pdb.setLimitBuyingState(pinkageProductSVO.getState().getDes());
            pdb.setLimitBuyingPrice(pinkageProductSVO.getLimitPrice());
            pdb.setLimitBuyingDiscount(pinkageProductSVO.getLimitBuyingDiscount());
        }

        // The four target views are handed over together with the values set above, and
        // bindPriceDiscount then fills them.
        pdb.setSalePriceTv(helper.getView(R.id.item_tv_sale_price));
        pdb.setRegularSymbolTv(helper.getView(R.id.textView6));
        pdb.setRegularPriceTv(helper.getView(R.id.item_tv_regular_price));
        pdb.setDiscountTv(helper.getView(R.id.item_tv_discount));
        ShoppingCartBiz.bindPriceDiscount(pdb);


        bindGroupLimitMarker(helper,item);

        // getGroupType is a boxed value that can be null. Only 5 opens the detail screen by sid.
        // Any other value, or null, passes the agent organ code and name as well, so a group type
        // of 1 and a missing one behave alike.
        if (item.getGroupType() != null) {
            if (item.getGroupType() == 5) {
                helper.itemView.setOnClickListener(v -> {
                    GoodsDetailNewActivity.launchWithSid(mContext, item.getSid());
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                helper.itemView.setOnClickListener(v -> {
                    GoodsDetailNewActivity.launchWithOrgan(mContext, item.getSid(), item.getAgentOrganCode(), item.getAgentOrganName());
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                });
            }
        } else {
            helper.itemView.setOnClickListener(v -> {
                GoodsDetailNewActivity.launchWithOrgan(mContext, item.getSid(), item.getAgentOrganCode(), item.getAgentOrganName());
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
        }

        GlideHelper.loadThumbnail558(mContext, item.getMainImagePath(), common_sh_image);

    }

    /**
     * Packs group type, group size and limit-buying state into a LimitGroupBean targeting
     * textView5, and ShoppingCartBiz.bindLimitGroupTag draws the marker. The state here comes from
     * item.getLimitBuyingState(), not from the LimitBuyInfo used for prices.
     */
    private void bindGroupLimitMarker(BaseViewHolder helper, StoreyGoodsBean item) {
        LimitGroupBean limitGroupBean = new LimitGroupBean();
        limitGroupBean.setGroupType(item.getGroupType());
        limitGroupBean.setGroupNumber(item.getGroupPeopleNumber());
        limitGroupBean.setLimitBuyingState(item.getLimitBuyingState());
        limitGroupBean.setTextView(helper.getView(R.id.textView5));
        ShoppingCartBiz.bindLimitGroupTag(limitGroupBean);
    }
}
