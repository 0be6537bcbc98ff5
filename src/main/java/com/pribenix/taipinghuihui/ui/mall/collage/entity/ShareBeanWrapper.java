/*
 * Turns product and group data into a ShareContentBean for sharing. Three constructors store a
 * CollageDetailEntity.DataBean in mDataBean, and three store a goodsdetails DataBean in
 * mDataBeanNew, each optionally with a title and the isLessPeoPle flag. build reads only mDataBean
 * and buildOne reads only mDataBeanNew, so the wrapper must be built with the type that matches
 * the method called, or that method meets a null field. Both methods fill the same bean fields by
 * the same rules and read the saved nickname and avatar from SharedPreferenceUtil.
 */
package com.pribenix.taipinghuihui.ui.mall.collage.entity;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.mall.goodsdetails.DataBean;
import com.pribenix.taipinghuihui.bean.share_bean.ShareContentBean;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;

public class ShareBeanWrapper {

    public CollageDetailEntity.DataBean mDataBean;
    public DataBean mDataBeanNew;
    public String title;
    /**
     * When true, build and buildOne keep the plain group price as the share price even for the
     * "Group" style. It stays false in the constructors that do not take it.
     */
    public boolean isLessPeoPle;

    public ShareBeanWrapper(CollageDetailEntity.DataBean dataBean) {
        mDataBean = dataBean;
    }

    public ShareBeanWrapper(CollageDetailEntity.DataBean dataBean, String title) {
        mDataBean = dataBean;
        this.title = title;
    }

    public ShareBeanWrapper(CollageDetailEntity.DataBean dataBean, String title, boolean isLessPeoPle) {
        mDataBean = dataBean;
        this.title = title;
        this.isLessPeoPle = isLessPeoPle;
    }

    public ShareBeanWrapper(DataBean dataBean) {
        mDataBeanNew = dataBean;
    }

    public ShareBeanWrapper(DataBean dataBean, String title) {
        mDataBeanNew = dataBean;
        this.title = title;
    }

    public ShareBeanWrapper(DataBean dataBean, String title, boolean isLessPeoPle) {
        mDataBeanNew = dataBean;
        this.title = title;
        this.isLessPeoPle = isLessPeoPle;
    }

    private boolean isEmployer() {
        return TaipingApplication.instance.getUserIdentity() ==1 ;
    }

    private void initCommShare(ShareContentBean contentBean) {

        //设置分享标题组件的初始状态
        StringBuilder shareTitle = new StringBuilder();

        if (TaipingApplication.getInstance().getUserIdentity() == 1) {
            shareTitle.append("我发现一件超赞好物推荐给你！")
                    .append(mDataBean.getEmployeePrice())
                    .append("元")
                    .append(mDataBean.getTitle());
            contentBean.sharePrice = mDataBean.getEmployeePrice(); //微信分享的金额
        }else{
            shareTitle.append("我发现一件超赞好物推荐给你！")
                    .append(mDataBean.getSellingPrice())
                    .append("元")
                    .append(mDataBean.getTitle());
            contentBean.sharePrice = mDataBean.getSellingPrice(); //微信分享时的金额
        }

        if (!TextUtils.isEmpty(shareTitle.toString())) {

            contentBean.shareTitle = shareTitle.toString();
        } else {
            contentBean.shareTitle = mDataBean.getTitle(); //分享标题
        }
        //分享类别, 1拼单 0个人
        contentBean.shareGroup = 0;
    }
    private void initGroupShare(ShareContentBean contentBean) {
        //设置分享标题组件的初始状态
        StringBuilder shareTitle = new StringBuilder();
        shareTitle.append("这件好物拼团买更划算！")
                .append(mDataBean.getGroupPrice())
                .append("元")
                .append(mDataBean.getTitle());
        contentBean.sharePrice = mDataBean.getGroupPrice(); //微信分享的金额
        if (!TextUtils.isEmpty(shareTitle.toString())) {
            contentBean.shareTitle = shareTitle.toString();
        } else {
            contentBean.shareTitle = mDataBean.getTitle(); //分享标题
        }
        contentBean.shareGroup = 1; //分享类别, 1拼单 0个人
        contentBean.groupId = mDataBean.getGroupBuyingSid(); //拼单id
    }
    public ShareContentBean build() {

        ShareContentBean contentBean = new ShareContentBean();
        //设置分享标题组件的初始状态
        StringBuilder shareTitle = new StringBuilder();
        // A non-empty title from the constructor is used as is. Otherwise the fixed phrase is
        // followed by the product title, and StringBuilder appends the text "null" if that title
        // is null.
        if(!TextUtils.isEmpty(title)){
            shareTitle.append(title);
        }else{
            shareTitle.append("我发现一件超赞好物推荐给你！")
                    .append(mDataBean.getTitle());
        }


        // The style copied here also drives the price and discount choices further down.
        contentBean.groupStyle = mDataBean.getGroupStyle();
        contentBean.groupHeaderJoin = mDataBean.isGroupHeaderJoin();
        contentBean.groupMemberPay = mDataBean.isGroupMemberPay();
        // Set first to the group price and possibly replaced below. For example, with groupPrice
        // "59", groupHeaderPrice "49", style "Group" and isLessPeoPle false, the result is "49";
        // with isLessPeoPle true it stays "59".
        contentBean.sharePrice = mDataBean.getGroupPrice(); //微信分享的金额

        contentBean.shareTitle = shareTitle.toString(); //分享标题
        contentBean.goodsTitle = mDataBean.getTitle();//商品标题
        contentBean.goodsSubTitle = mDataBean.getSubTitle();//商品副标题
        contentBean.shareImage = mDataBean.getMainImagePath(); //商品图片
        contentBean.wxPriceState = mDataBean.getWxPriceState();
        contentBean.spuId = mDataBean.getSid(); //spuId
        contentBean.regularPrice = mDataBean.getRegularPrice();//原价
        //配送方式
        contentBean.sendType = mDataBean.getSendType();
        if(!isLessPeoPle){
            // Written as "Group".equals so that a null group style simply fails the test instead
            // of throwing.
            if("Group".equals(mDataBean.getGroupStyle())){
                contentBean.sharePrice = mDataBean.getGroupHeaderPrice();
                contentBean.groupHeaderPrice = mDataBean.getGroupHeaderPrice();//邀请价
            }
        }
        contentBean.setBaoyou(mDataBean.isPolicyDefault());
        //最低成团人数
        if (!TextUtils.isEmpty(mDataBean.getLessPeople())) {
            contentBean.lessPeople = mDataBean.getLessPeople();
        } else {
            // Fallback when no lessPeople value is given: one less than the group size, so a group
            // of 3 gives "2", turned into a string to match the field.
            contentBean.lessPeople = String.valueOf(mDataBean.getGroupPeopleNumber() - 1);
        }



        // Both are read with "" as the default, so a missing saved value yields an empty nickname
        // or avatar. They are read on every call but copied into the bean only in the branch that
        // has a group id.
        String nickName = SharedPreferenceUtil.getInstance().getString("user_nick_name", "");
        String avator = SharedPreferenceUtil.getInstance().getString("user_avator", "");

        //有拼单id时分享类别为2，否则为1
        if (!TextUtils.isEmpty(mDataBean.getGroupBuyingSid())) {
            contentBean.groupId = mDataBean.getGroupBuyingSid(); //拼单id
            contentBean.groupNumber = mDataBean.getGroupPeopleNumber(); //团购人数
            contentBean.nickName = nickName; //昵称
            contentBean.avatarUrl = avator; //头像url
            contentBean.shareGroup = 2;
        }else {
            contentBean.groupNumber = mDataBean.getGroupPeopleNumber(); //团购人数
            contentBean.shareGroup = 1;
        }
        // discount is assigned only when a group style is present, so with a null or empty style
        // it keeps ShareContentBean's default. "Group" picks the head discount, and every other
        // style picks the ordinary group discount.
        if(!TextUtils.isEmpty(mDataBean.getGroupStyle())){
            if(mDataBean.getGroupStyle().equals("Group")){
                contentBean.discount = mDataBean.getGroupHeadDiscount();
            }else{
                contentBean.discount = mDataBean.getGroupDiscount();
            }
        }

        return contentBean;
    }

    /**
     * Follows the same steps as build but on mDataBeanNew, except that groupHeaderJoin and
     * groupMemberPay are not copied, so those bean fields keep their defaults.
     */
    public ShareContentBean buildOne() {

        ShareContentBean contentBean = new ShareContentBean();
        //设置分享标题组件的初始状态
        StringBuilder shareTitle = new StringBuilder();
        if(!TextUtils.isEmpty(title)){
            shareTitle.append(title);
        }else{
            shareTitle.append("我发现一件超赞好物推荐给你！")
                    .append(mDataBeanNew.getTitle());
        }
        contentBean.groupStyle = mDataBeanNew.getGroupStyle();
        contentBean.sharePrice = mDataBeanNew.getGroupPrice(); //微信分享的金额
        contentBean.shareTitle = shareTitle.toString(); //分享标题
        contentBean.goodsTitle = mDataBeanNew.getTitle();//商品标题
        contentBean.goodsSubTitle = mDataBeanNew.getSubTitle();//商品副标题
        contentBean.shareImage = mDataBeanNew.getMainImagePath(); //商品图片
        contentBean.wxPriceState = mDataBeanNew.getWxPriceState();
        contentBean.spuId = mDataBeanNew.getSid(); //spuId
        contentBean.regularPrice = mDataBeanNew.getRegularPrice();//原价
        //配送方式
        contentBean.sendType = mDataBeanNew.getSendType();
        if(!isLessPeoPle){
            if("Group".equals(mDataBeanNew.getGroupStyle())){
                contentBean.sharePrice = mDataBeanNew.getGroupHeaderPrice();
                contentBean.groupHeaderPrice = mDataBeanNew.getGroupHeaderPrice();//邀请价
            }
        }
        contentBean.setBaoyou(mDataBeanNew.isPolicyDefault());
        //最低成团人数
        if (!TextUtils.isEmpty(mDataBeanNew.getLessPeople())) {
            contentBean.lessPeople = mDataBeanNew.getLessPeople();
        } else {
            // intValue() is called on the group size, so the size must be non-null whenever
            // lessPeople is empty; a size of 5 gives "4".
            contentBean.lessPeople = String.valueOf(mDataBeanNew.getGroupPeopleNumber().intValue() - 1);
        }



        String nickName = SharedPreferenceUtil.getInstance().getString("user_nick_name", "");
        String avator = SharedPreferenceUtil.getInstance().getString("user_avator", "");

        //有拼单id时分享类别为2，否则为1
        if (!TextUtils.isEmpty(mDataBeanNew.getGroupBuyingSid())) {
            contentBean.groupId = mDataBeanNew.getGroupBuyingSid(); //拼单id
            contentBean.groupNumber = mDataBeanNew.getGroupPeopleNumber(); //团购人数
            contentBean.nickName = nickName; //昵称
            contentBean.avatarUrl = avator; //头像url
            contentBean.shareGroup = 2;
        }else {
            contentBean.groupNumber = mDataBeanNew.getGroupPeopleNumber(); //团购人数
            contentBean.shareGroup = 1;
        }
        if(!TextUtils.isEmpty(mDataBeanNew.getGroupStyle())){
            if(mDataBeanNew.getGroupStyle().equals("Group")){
                contentBean.discount = mDataBeanNew.getGroupHeadDiscount();
            }else{
                contentBean.discount = mDataBeanNew.getGroupDiscount();
            }
        }

        return contentBean;
    }
}
