/*
 * Builds share data for a goods item from a StoreyGoodsBean, and build() then copies it into a new
 * ShareContentBean. The constructor follows one of two paths. Group-buy items (group type 5) take
 * the current user's name and avatar from shared preferences and a group price. Other items take a
 * limited-time price or a member price. The fields common to both paths are filled after the
 * branch.
 */
package com.pribenix.taipinghuihui.apshare;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.bean.mall.goodsdetails.GoodsDetailsBean;
import com.pribenix.taipinghuihui.bean.share_bean.ShareContentBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyGoodsBean;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;

/**
 * 分享商品数据包装类
 */

public class ShareGoodsWrapper {
    public boolean baoyou;
    public String lessPeople;
    public String goodsSubTitle;
    private String groupId;
    private String mainimage;
    private String avatarUrl;
    private String nickName;
    private String shareTitle;
    private String sharePrice;
    private int shareGroup;
    private String regularPrice;
    private String wxPriceState;
    private String shareImage;
    private String spuId;
    private String discount;
    private String agentOrganCode;//需要传组织信息字段
    private String agentOrganName;
    private String groupStyle;

    public ShareGoodsWrapper(StoreyGoodsBean bean) {
        // The null check comes first because the group type is boxed, and unboxing a null would
        // throw.
        if (bean.getGroupType() != null && bean.getGroupType() == 5) {//表示拼团
            StringBuilder stringBuilder = new StringBuilder();
            String userName = SharedPreferenceUtil.getInstance().getString("user_name", "");
            // Falls back to the stored nickname when the user name is empty.
            if (TextUtils.isEmpty(userName)) {
                userName = SharedPreferenceUtil.getInstance().getString("user_nick_name", "");
            }
            String userAvatar = SharedPreferenceUtil.getInstance().getString("user_avator", "");
            nickName = userName;
            avatarUrl = userAvatar;
            shareGroup = 1;//拼团分享
            if (!TextUtils.isEmpty(bean.getLessPeople())) {
                lessPeople = bean.getLessPeople();
            } else {
                // When no count is supplied, it is derived as group size minus one. For example, a
                // group of 3 yields "2".
                lessPeople = String.valueOf(bean.getGroupPeopleNumber() - 1);
            }

            if ("Group".equals(bean.getGroupStyle())) {//智能拼  需要:团长价\组团优惠
                sharePrice = bean.getGroupHeaderPrice();
                discount = bean.getGroupHeadDiscount();

                // The title is concatenated from the user name, the invitation text, the leader
                // price, the closing text and the SPU name. A null price or SPU name is appended
                // as the text "null".
                shareTitle = stringBuilder.append(userName + "邀你当团长，").append(bean.getGroupHeaderPrice()).append("元拿下").append(bean.getSpuName()).toString();
            } else {
                sharePrice = bean.getGroupPrice();
                discount = bean.getGroupDiscount();
                // Uses the title when the SPU name is empty.
                shareTitle = TextUtils.isEmpty(bean.getSpuName()) ? bean.getTitle() : bean.getSpuName();
            }
        } else {
            shareGroup = 0;

            // While a limited-time sale is upcoming or running, its price and its discount are
            // used.
            if ("Advance".equals(bean.getLimitBuyingState())
                    || "Process".equals(bean.getLimitBuyingState())) {//限时购预告或进行中时使用限时购价格
                sharePrice = bean.getLimitBuyingPrice();
                discount = bean.getLimitBuyingDiscount();
            } else {
                sharePrice = bean.getMemberPrice();
                discount = bean.getMemberDiscount(); //"会员8.5折"折扣
            }
            // Same fallback as the group branch: the SPU name, or the title when the name is
            // empty.
            shareTitle = TextUtils.isEmpty(bean.getSpuName()) ? bean.getTitle() : bean.getSpuName();
        }

        baoyou = bean.isPolicyDefault();
        regularPrice = bean.getRegularPrice();
        goodsSubTitle = bean.getSubTitle(); //分享副标题
        shareImage = bean.getMainImagePath();
        mainimage = bean.getMainImagePath();
        // Kept as a string and parsed in build(), so it must remain a decimal integer or parseInt
        // throws.
        wxPriceState = "2";//给默认值,是否展示微信价格
        spuId = bean.getSpuSid();
        agentOrganCode = bean.getAgentOrganCode();
        agentOrganName = bean.getAgentOrganName();
    }

    public ShareGoodsWrapper(GoodsDetailsBean goodsDetailsBean) {
    }

    /**
     * Copies each field into a fresh ShareContentBean, and shareTitle fills both goodsTitle and
     * shareTitle. Each call returns a separate bean holding the same values.
     */
    public ShareContentBean build(){
        ShareContentBean shareInfo = new ShareContentBean();
        shareInfo.agentOrganCode = agentOrganCode;
        shareInfo.agentOrganName = agentOrganName;
        shareInfo.avatarUrl = avatarUrl;
        shareInfo.baoyou = baoyou;
        shareInfo.discount = discount;
        shareInfo.goodsSubTitle = goodsSubTitle;
        shareInfo.goodsTitle = shareTitle;
        shareInfo.groupId = groupId;
        shareInfo.lessPeople = lessPeople;
        shareInfo.shareImage = shareImage;
        shareInfo.mainimage = mainimage;
        shareInfo.nickName = nickName;
        shareInfo.regularPrice = regularPrice;
        shareInfo.sharePrice = sharePrice;
        shareInfo.shareGroup = shareGroup;
        shareInfo.spuId = spuId;
        shareInfo.wxPriceState = Integer.parseInt(wxPriceState);
        shareInfo.shareTitle = shareTitle;
        return shareInfo;
    }
}
