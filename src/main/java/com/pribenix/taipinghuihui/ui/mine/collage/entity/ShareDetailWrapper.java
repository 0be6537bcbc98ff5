/*
 * Turns one MineOrderDetail into a ShareContentBean for sharing a group order. build() reads the
 * stored nickname and avatar, then shareGroup copies ids, image and prices, picks the
 * remaining-place count and share title from the group style, member-pay flag and state, and joins
 * up to two member avatars. The optional number is subtracted from the group size only when the
 * detail reports no places still needed.
 */
package com.pribenix.taipinghuihui.ui.mine.collage.entity;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.bean.share_bean.ShareContentBean;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;

public class ShareDetailWrapper {


    public MineOrderDetail mDataBean;


    /**
     * Defaults to 0, so with the one-argument constructor the fallback place count is the full
     * group size.
     */
    public int number = 0;

    public ShareDetailWrapper(MineOrderDetail dataBean) {
        this.mDataBean = dataBean;
    }

    public ShareDetailWrapper(MineOrderDetail dataBean, int number) {
        this.mDataBean = dataBean;
        this.number = number;
    }

    /**
     * Reads both preferences on every call, defaulting to empty strings when they are absent.
     */
    public ShareContentBean build() {
        String nickName = SharedPreferenceUtil.getInstance().getString("user_nick_name", "");//昵称
        String avatarUrl = SharedPreferenceUtil.getInstance().getString("user_avator", "");//头像


        return  shareGroup(nickName, avatarUrl);
    }

    /**
     * 分享拼团
     */
    private ShareContentBean shareGroup(String nickName, String avatarUrl) {
        ShareContentBean shareBean = new ShareContentBean();

        shareBean.spuId = mDataBean.getSpuSid();
        shareBean.shareImage = mDataBean.getSpuImg();
        shareBean.mainimage = mDataBean.getSpuImg();
        //市场价
        shareBean.regularPrice = mDataBean.getSellPrice();
        // Must run before the title is built, since the title outside the zero-price branch reuses
        // shareBean.lessPeople; e.g. group size 5 with number 2 gives "3".
        if (mDataBean.getNeedPeopleNumber() > 0){
            shareBean.lessPeople = mDataBean.getNeedPeopleNumber() + "";
        } else {
            shareBean.lessPeople = String.valueOf(mDataBean.getPeopleNumber() - number) ;
        }
        StringBuilder sb = new StringBuilder();

        // The zero-price title offers getGroupPeopleNumber() - 1 places, e.g. 3 gives 2, and the
        // share price becomes "0".
        if (mDataBean.isAppCustomer() && !mDataBean.isGroupMemberPay()) {
            int lessPeople = mDataBean.getGroupPeopleNumber() - 1;
            sb.append("【0元参团】");
            sb.append("仅");
            sb.append(lessPeople);
            sb.append("个名额，快来抢！再晚就没了");
            shareBean.sharePrice = "0";




        } else {
            // Success yields a title with no place count; every other state puts the count in
            // front.
            if (mDataBean.getState().equals("Success")) {
                sb.append("我");
                sb.append(mDataBean.getGroupMemberPrice());
                sb.append("元拼到了");
                sb.append(mDataBean.getSpuName());
            } else {
                sb.append("【仅剩");
                sb.append(shareBean.lessPeople);
                sb.append("个名额】我");
                sb.append(mDataBean.getGroupMemberPrice());
                sb.append("元拼到了");
                sb.append(mDataBean.getSpuName());
            }
            shareBean.sharePrice = mDataBean.getGroupMemberPrice() + "";
        }

        shareBean.goodsTitle = mDataBean.getSpuName();
        shareBean.shareTitle = sb.toString();
        shareBean.groupId = mDataBean.getGroupSid();
        shareBean.groupNumber = mDataBean.getPeopleNumber();
        shareBean.nickName = nickName;
        shareBean.avatarUrl = avatarUrl;
        shareBean.groupStyle = mDataBean.getGroupStyle();
        shareBean.groupMemberPay = mDataBean.isGroupMemberPay();
        shareBean.groupHeaderJoin = mDataBean.isGroupHeaderJoin();
        shareBean.shareGroup = 2;

        // Joins at most the first two avatars; the comma is added only when a second avatar is
        // non-empty, e.g. [a, b, c] gives "a,b" and [a, ""] gives "a".
        if (mDataBean.getUsers() != null && mDataBean.getUsers().size() > 0) {
            StringBuilder headStirg = new StringBuilder();

            for (int i = 0; i < mDataBean.getUsers().size(); i++) {
                MineOrderDetail.User user = mDataBean.getUsers().get(i);
                if (i == 0) {
                    if (mDataBean.getUsers().size() > 1
                            && !TextUtils.isEmpty(mDataBean.getUsers().get(1).getAvatarUrl())) {
                        headStirg.append(user.getAvatarUrl() + ",");
                    } else {
                        headStirg.append(user.getAvatarUrl());
                    }
                } else if (i == 1) {
                    headStirg.append(user.getAvatarUrl());
                    break;
                }
            }
            shareBean.setGroupAvatarUrlList(headStirg.toString());
        }
        return shareBean;
    }

}
