/*
 * Carries what is needed to present one shared goods item: spu, sku and link ids, titles, several
 * prices kept as strings, group-buy details, agent organisation and channel values. Most members
 * are public fields with pass-through accessors, so callers may use either. A few getters differ.
 * Two turn null into an empty string, the avatar list falls back to a stored preference, and
 * isAppCustomer derives a flag from groupStyle. The class is Serializable, so every field's
 * runtime value must be serializable for an instance to be written out.
 */
package com.pribenix.taipinghuihui.bean.share_bean;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping members changes it, and bytes written under one shape will not read back under another.
 */
public class ShareContentBean implements Serializable {

    /**
     * 产品序列号
     */
    public String spuId;
    /**
     * 产品 skuId
     */
    public String skuId;
    /**
     * 产品链接id
     */
    public String linkId;
    /**
     * 产品名称
     */
    public String goodsTitle;
    /**
     * An int code with no constants defined here; its getter and setter just store and return it.
     */
    public int goodsType;
    /**
     * 副标题
     */
    public String goodsSubTitle;
    /**
     * 促销价格
     */
    public String sharePrice;
    /**
     * 会员折扣
     */
    public String discount;
    /**
     * 市场价
     */
    public String regularPrice;
    /**
     * 分享图片
     */
    public String shareImage;
    /**
     * url
     */
    public String url;

    //产品图片
    public String mainimage;

    /**
     * 是否包邮
     */
    public boolean baoyou;

    /******
     *拼团相关字段
     */
    public String shareId;
    /**
     * 组团人数
     */
    public int groupNumber;
    /**
     * Kept as a String although groupNumber is an int. Read it through getGroupPeopleNumber, which
     * maps null to an empty string.
     */
    public String groupPeopleNumber;//当前拼团人数
    /**
     * 参团下单人头像
     */
    public String avatarUrl;
    /**
     * 参团下单人昵称
     */
    public String nickName;
    /**
     * 参团价格
     */
    public String groupPrice;
    /**
     * 广告文字
     */
    public String shareTitle;
    public String sendType;
    public boolean showRegularPrice;
    /**
     * No accessors exist for isActivityGoods, so callers read and write the public field directly.
     */
    public boolean isActivityGoods;
    /**
     * 零售价格是否下降
     */
    public int wxPriceState;
    public int shareGroup; //分享分组
    /**
     * Unlike shareGroup above, shareType has no getter or setter.
     */
    public int shareType;

    public String getAgentOrganName() {
        return agentOrganName;
    }

    public void setAgentOrganName(String agentOrganName) {
        this.agentOrganName = agentOrganName;
    }

    /**
     * 代理组织机构名称
     */
    public String agentOrganName;
    /**
     * 代理组织机构code
     */
    public String agentOrganCode;

    public String getAgentOrganCode() {
        return agentOrganCode;
    }

    public void setAgentOrganCode(String agentOrganCode) {
        this.agentOrganCode = agentOrganCode;
    }

    /**
     * 生产企业
     */
    public String company;

    /**
     * 母仓商品类型
     */
    public String muchSpuType;

    /**
     * 母仓skuid
     */
    public String muchSid;

    /**
     * 分享渠道id
     */
    public String sourceCode;
    public boolean isBaoyou() {
        return baoyou;
    }


    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public int getGroupNumber() {
        return groupNumber;
    }

    public void setGroupNumber(int groupNumber) {
        this.groupNumber = groupNumber;
    }

    /**
     * Returns "" instead of null, so display or concatenation code needs no null check. An unset
     * field yields "", and any set value, including "0", passes through.
     */
    public String getGroupPeopleNumber() {
        return groupPeopleNumber == null ? "" : groupPeopleNumber;
    }

    public void setGroupPeopleNumber(String groupPeopleNumber) {
        this.groupPeopleNumber = groupPeopleNumber;
    }

    /**
     * Same null-to-empty rule as getGroupPeopleNumber. A null groupPrice comes back as "", and
     * non-null values are returned unchanged.
     */
    public String getGroupPrice() {
        return groupPrice == null ? "" : groupPrice;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String serviceLevel; //服务标签

    /**
     * The amount is kept as a String like the other prices, so any arithmetic needs a parse by the
     * caller.
     */
    public String retrenchPrice;//立减额

    public String getRetrenchPrice() {
        return retrenchPrice;
    }

    public void setRetrenchPrice(String retrenchPrice) {
        this.retrenchPrice = retrenchPrice;
    }

    public String getServiceLevel() {
        return serviceLevel;
    }

    public void setServiceLevel(String serviceLevel) {
        this.serviceLevel = serviceLevel;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * When the field is null, each call reads the shared-preference key "user_avator" and defaults
     * to "" if it is absent. A non-null field, even "", is returned as is, so setting ""
     * suppresses the fallback.
     */
    public String getGroupAvatarUrlList() {
        return groupAvatarUrlList == null ? SharedPreferenceUtil.getInstance().getString("user_avator", "") : groupAvatarUrlList;
    }

    public void setGroupAvatarUrlList(String groupAvatarUrlList) {
        this.groupAvatarUrlList = groupAvatarUrlList;
    }

    public String groupAvatarUrlList;

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * limitBuyInfo is the only field whose type comes from this project. Serializing an instance
     * with it set needs LimitBuyInfo itself to be Serializable.
     */
    public LimitBuyInfo limitBuyInfo;
    /**
     * No accessors exist for isInLimit; it is read and written as a public field.
     */
    public boolean  isInLimit;

    public LimitBuyInfo getLimitBuyInfo() {
        return limitBuyInfo;
    }

    public void setLimitBuyInfo(LimitBuyInfo limitBuyInfo) {
        this.limitBuyInfo = limitBuyInfo;
    }


    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsSubTitle() {
        return goodsSubTitle;
    }

    public void setGoodsSubTitle(String goodsSubTitle) {
        this.goodsSubTitle = goodsSubTitle;
    }

    public void setBaoyou(boolean baoyou) {
        this.baoyou = baoyou;
    }

    public String getSharePrice() {
        return sharePrice;
    }

    public void setSharePrice(String sharePrice) {
        this.sharePrice = sharePrice;
    }

    public String getRegularPrice() {
        return regularPrice;
    }

    public void setRegularPrice(String regularPrice) {
        this.regularPrice = regularPrice;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getMainimage() {
        return mainimage;
    }

    public void setMainimage(String mainimage) {
        this.mainimage = mainimage;
    }

    /**
     * TextUtils.equals accepts null, so a null groupStyle gives false. The match is exact and
     * case-sensitive: only the string "GetCustomer" yields true.
     */
    public boolean isAppCustomer(){
        return TextUtils.equals("GetCustomer", groupStyle);
    }
    /**
     * 拼团类型
     */
    public String groupStyle;
    /**
     * An int with plain accessors and no constants here; a fresh instance holds 0.
     */
    public int visibleCode;

    public int getVisibleCode() {
        return visibleCode;
    }

    public void setVisibleCode(int visibleCode) {
        this.visibleCode = visibleCode;
    }

    public boolean isShowRegularPrice() {
        return showRegularPrice;
    }

    public void setShowRegularPrice(boolean showRegularPrice) {
        this.showRegularPrice = showRegularPrice;
    }

    public int getWxPriceState() {
        return wxPriceState;
    }

    public void setWxPriceState(int wxPriceState) {
        this.wxPriceState = wxPriceState;
    }

    public int getShareGroup() {
        return shareGroup;
    }

    public void setShareGroup(int shareGroup) {
        this.shareGroup = shareGroup;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    /**
     * groupMemberPay and groupHeaderJoin have no accessors and default to false.
     */
    public boolean groupMemberPay;

    /*是否参团下单*/
    public boolean groupHeaderJoin ;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String groupId;
    /**
     * groupHeaderPrice and lessPeople are Strings with no accessors and are read as public fields.
     */
    public String groupHeaderPrice;
    public String lessPeople;

    /**
     * groupType is declared just below; both accessors pass the int through unchanged.
     */
    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    /**
     * 拼团属性
     */
    public int groupType;

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }


    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }
}
