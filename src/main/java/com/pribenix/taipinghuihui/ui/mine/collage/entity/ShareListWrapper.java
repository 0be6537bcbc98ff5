/*
 * Turns one MineOrderList.Data entry into a ShareContentBean for sharing a group order. build()
 * reads the stored nickname and avatar, copies ids and images, and maps shareType to a
 * price-display number. It then picks the title text and share price from the group style,
 * member-pay flag and state. The remaining-place count is computed after the title and can differ
 * from the count shown in it.
 */
package com.pribenix.taipinghuihui.ui.mine.collage.entity;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.share_bean.ShareContentBean;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;

public class ShareListWrapper {

    public MineOrderList.Data mDataBean;


    public ShareListWrapper(MineOrderList.Data dataBean) {
        this.mDataBean = dataBean;
    }

    /**
     * True only when the application's user identity equals 1.
     */
    private boolean isEmployer() {

        return TaipingApplication.instance.getUserIdentity() == 1;
    }

    public ShareContentBean build() {

        String nickName = SharedPreferenceUtil.getInstance().getString("user_nick_name", "");//昵称
        String avatarUrl = SharedPreferenceUtil.getInstance().getString("user_avator", "");//头像
        ShareContentBean shareBean = new ShareContentBean();
        shareBean.goodsTitle = mDataBean.getSpuName();
        shareBean.spuId= mDataBean.getSpuSid();
        shareBean.shareImage = mDataBean.getSpuImg();
        shareBean.mainimage = mDataBean.getSpuImg();

        // shareType must not be null, since a String switch on null throws NullPointerException;
        // values not listed leave wxPriceState at its default.
        String couponShowStyle = mDataBean.getShareType();
        switch (couponShowStyle) {
            case "FORBIDDEN":
                shareBean.wxPriceState = 0;
                break;
            case "SELLING_PRICE":
                shareBean.wxPriceState = 1;
                break;
            case "EMPLOYEE_PRICE":
                shareBean.wxPriceState = 2;
                break;
        }



        StringBuilder sb = new StringBuilder();
        if (mDataBean.isAppCustomer() ) {
            // The zero-price title offers getGroupPeopleNumber() - 1 places, e.g. 4 gives 3.
            if (!mDataBean.isGroupMemberPay()) {
                int lessPeople = mDataBean.getGroupPeopleNumber() - 1;
                sb.append("【0元参团】");
                sb.append("仅");
                sb.append(lessPeople);
                sb.append("个名额，快来抢！再晚就没了");
                shareBean.sharePrice = "0";


            } else {
                if (mDataBean.getState().equals("Success")) {
                    sb.append("我");
                    sb.append(mDataBean.getGroupPrice());
                    sb.append("元拼到了");
                    sb.append(mDataBean.getSpuName());
                } else {
                    sb.append("【仅剩");
                    sb.append(mDataBean.getNeedPeopleNumber());
                    sb.append("个名额】我");
                    sb.append(mDataBean.getGroupPrice());
                    sb.append("元拼到了");
                    sb.append(mDataBean.getSpuName());
                }
                shareBean.sharePrice = mDataBean.getGroupPrice();
            }

            // In this branch regularPrice is always set from the sell price.
            shareBean.regularPrice = mDataBean.getSellPrice() + "";

        } else {
            // For other group styles, Active and Success share at the group price; any other state
            // uses memberPrice for both the title and the share price.
            if ("Active".equals(mDataBean.getState())) {
                sb.append("【仅剩");
                sb.append(mDataBean.getNeedPeopleNumber());
                sb.append("个名额】我");
                sb.append(mDataBean.getGroupPrice());
                sb.append("元拼到了");
                sb.append(mDataBean.getSpuName());

                shareBean.sharePrice = mDataBean.getGroupPrice();

            } else {
                if (mDataBean.getState().equals("Success")) {
                    sb.append("我");
                    sb.append(mDataBean.getGroupPrice());
                    sb.append("元拼到了");
                    sb.append(mDataBean.getSpuName());
                    shareBean.sharePrice = mDataBean.getGroupPrice();
                } else {
                    sb.append("【仅剩");
                    sb.append(mDataBean.getNeedPeopleNumber());
                    sb.append("个名额】我");
                    sb.append(mDataBean.getMemberPrice());
                    sb.append("元拼到了");
                    sb.append(mDataBean.getSpuName());
                    shareBean.sharePrice = mDataBean.getMemberPrice();
                }
            }

            // regularPrice is set here only for a non-empty sell price; otherwise the bean keeps
            // its own default.
            if (!TextUtils.isEmpty(mDataBean.getSellPrice())) {
                shareBean.regularPrice = mDataBean.getSellPrice();
            }
        }

        shareBean.shareTitle = sb.toString();

        // Titles that show a count print needPeopleNumber as is, so with needPeopleNumber 0 and
        // number 4 the title says 0 while lessPeople becomes "3".
        if (mDataBean.getNeedPeopleNumber() > 0){
            shareBean.lessPeople = mDataBean.getNeedPeopleNumber() + "";
        } else {
            shareBean.lessPeople = String.valueOf(mDataBean.getNumber() - 1);
        }
        shareBean.groupStyle = mDataBean.getGroupStyle();
        shareBean.groupHeaderJoin = mDataBean.isGroupHeaderJoin();
        shareBean.groupMemberPay = mDataBean.isGroupMemberPay();
        shareBean.groupId = mDataBean.getGroupSid();

        shareBean.avatarUrl = avatarUrl;
        shareBean.nickName = nickName;
        // The same constant 2 that ShareDetailWrapper sets.
        shareBean.shareGroup = 2;


        return shareBean;
    }
}
