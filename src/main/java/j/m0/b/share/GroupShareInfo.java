/*
 * Turns one StoreyGoodsBean into the fields needed to share that item, and then copies them into a
 * ShareContentBean. The constructor takes the group path when groupType is 5 and the regular path
 * otherwise. The group path reads the user's name and avatar from SharedPreferenceUtil and sets
 * shareGroup to 1. The regular path picks limit-buy, member or employee pricing and sets
 * shareGroup to 0. Fields the chosen path skips keep Java defaults (null, 0, false), and groupId
 * is never assigned here, so it stays null unless a caller sets it before calling
 * toShareContentBean.
 */
package j.m0.b.share;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.bean.share_bean.ShareContentBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyGoodsBean;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;

public class GroupShareInfo {
    public int visibleCode;
    public String shareImage;
    public String avatarUrl;
    public boolean baoyou;
    public int shareGroup;
    public String nickName;
    public String goodsSubTitle;
    public String discount;
    public String sharePrice;
    public String regularPrice;
    public String agentOrganName;
    public String groupId;
    public String shareTitle;
    public String agentOrganCode;
    public String spuId;
    public String lessPeople;
    public String wxPriceState;
    public String mainImage;
    public String groupStyle;
    public String goodsTitle;
    public String groupHeaderPrice;
    public LimitBuyInfo limitBuyInfo;
    public int goodsType;

    public GroupShareInfo(StoreyGoodsBean goodsBean) {
        visibleCode = goodsBean.getVisibleCode();

        // A null groupType is checked before intValue() unboxes it, so goods with no group type
        // take the regular path.
        if ((goodsBean.getGroupType() != null) && (goodsBean.getGroupType().intValue() == 5)) {
            StringBuilder titleBuilder = new StringBuilder();
            // user_name is tried first and user_nick_name is used when it is empty; both may still
            // be "", which then leads the Group-style title.
            String nickname = SharedPreferenceUtil.getInstance().getString("user_name", "");
            //用户名为空，去获取昵称
            if (TextUtils.isEmpty(nickname)) {
                nickname = SharedPreferenceUtil.getInstance().getString("user_nick_name", "");
            }
            String avatarUrl = SharedPreferenceUtil.getInstance().getString("user_avator", "");
            this.nickName = nickname;
            this.avatarUrl = avatarUrl;
            shareGroup = 1;
            groupHeaderPrice = goodsBean.getGroupHeaderPrice();
            // Uses the bean's own lessPeople text when present; otherwise it is groupPeopleNumber
            // minus one, so a 3-person group gives "2".
            if (!TextUtils.isEmpty(goodsBean.getLessPeople())) {
                lessPeople = goodsBean.getLessPeople();
            } else {
                lessPeople = String.valueOf(goodsBean.getGroupPeopleNumber() - 1);
            }
            // GetCustomer shares groupPrice and groupDiscount; titleBuilder is still empty, so the
            // title is the fixed prefix, the price, the fixed phrase, then spuName.
            if ("GetCustomer".equals(goodsBean.getGroupStyle())) {
                sharePrice = goodsBean.getGroupPrice();
                discount = goodsBean.getGroupDiscount();
                shareTitle = titleBuilder.append("你来当团长，").append(sharePrice).append("元拿下").append(goodsBean.getSpuName()).toString();
            } else if ("Group".equals(goodsBean.getGroupStyle())) {
                // Group style puts the user's name at the front of the title and shares
                // groupHeaderPrice with groupHeadDiscount instead.
                titleBuilder.append(nickname + "邀你当团长，");
                sharePrice = goodsBean.getGroupHeaderPrice();
                discount = goodsBean.getGroupHeadDiscount();
                shareTitle = titleBuilder.append(goodsBean.getGroupHeaderPrice()).append("元拿下").append(goodsBean.getSpuName()).toString();
            } else {
                // Any other groupStyle, including null, shares groupPrice and uses spuName as the
                // title, or title when spuName is empty.
                sharePrice = goodsBean.getGroupPrice();
                discount = goodsBean.getGroupDiscount();
                shareTitle = TextUtils.isEmpty(goodsBean.getSpuName()) ? goodsBean.getTitle() : goodsBean.getSpuName();
            }
        } else {
            shareGroup = 0;
            // Limit-buy state Advance or Process is checked before visibleCode and identity, and
            // goodsType 1 is passed on to the share bean.
            if ("Advance".equals(goodsBean.getLimitBuyingState()) || "Process".equals(goodsBean.getLimitBuyingState())) {
                sharePrice = goodsBean.getLimitBuyingPrice();
                discount = goodsBean.getLimitBuyingDiscount();
                goodsType = 1;
                limitBuyInfo = goodsBean.getLimitBuyInfo();
                // With no LimitBuyInfo on the bean, one is built from its start, end and server
                // times; the outer test admits only Advance or Process, so exactly one state
                // branch sets the state.
                if (goodsBean.getLimitBuyInfo() == null) {
                    limitBuyInfo = new LimitBuyInfo();
                    limitBuyInfo.setStartTime(goodsBean.getStartTime());
                    limitBuyInfo.setEndTime(goodsBean.getEndTime());
                    limitBuyInfo.setServerTime(goodsBean.getServerTime());
                    if ("Advance".equals(goodsBean.getLimitBuyingState())) {
                        limitBuyInfo.setState(LimitBuyInfo.State.Advance);
                    } else if ("Process".equals(goodsBean.getLimitBuyingState())) {
                        limitBuyInfo.setState(LimitBuyInfo.State.Process);
                    }
                }
            } else if ((visibleCode == 2) || (visibleCode == 3) || (visibleCode == 4)) {
                // visibleCode 2, 3 or 4 selects member pricing even when the stored user_identify
                // is "0".
                sharePrice = goodsBean.getMemberPrice();
                discount = goodsBean.getMemberDiscount();
            } else if ("0".equals(SharedPreferenceUtil.getInstance().getString("user_identify", ""))) {
                sharePrice = goodsBean.getEmployeePrice();
                discount = goodsBean.getEmployeeDiscount();
            } else {
                sharePrice = goodsBean.getMemberPrice();
                discount = goodsBean.getMemberDiscount();
            }
            shareTitle = TextUtils.isEmpty(goodsBean.getSpuName()) ? goodsBean.getTitle() : goodsBean.getSpuName();
        }
        baoyou = goodsBean.isPolicyDefault();
        regularPrice = goodsBean.getRegularPrice();
        goodsSubTitle = goodsBean.getSubTitle();
        shareImage = goodsBean.getMainImagePath();
        mainImage = goodsBean.getMainImagePath();
        // The constructor sets the text "2", and toShareContentBean parses it to an int, so it
        // must stay numeric.
        wxPriceState = "2";
        spuId = goodsBean.getSpuSid();
        agentOrganCode = goodsBean.getAgentOrganCode();
        agentOrganName = goodsBean.getAgentOrganName();
        groupStyle = goodsBean.getGroupStyle();
        goodsTitle = goodsBean.getTitle();
    }

    /**
     * Copies the fields one to one, except that wxPriceState is parsed to an int and limitBuyInfo
     * is set only when non-null, so otherwise the bean keeps its own default.
     */
    public ShareContentBean toShareContentBean() {
        ShareContentBean bean = new ShareContentBean();
        bean.agentOrganCode = agentOrganCode;
        bean.agentOrganName = agentOrganName;
        bean.avatarUrl = avatarUrl;
        bean.baoyou = baoyou;
        bean.discount = discount;
        bean.goodsSubTitle = goodsSubTitle;
        bean.goodsTitle = goodsTitle;
        bean.groupId = groupId;
        bean.lessPeople = lessPeople;
        bean.shareImage = shareImage;
        bean.mainimage = mainImage;
        bean.nickName = nickName;
        bean.regularPrice = regularPrice;
        bean.sharePrice = sharePrice;
        bean.shareGroup = shareGroup;
        bean.spuId = spuId;
        // Integer.parseInt throws NumberFormatException if wxPriceState has been changed to null
        // or to non-numeric text.
        bean.wxPriceState = Integer.parseInt(wxPriceState);
        bean.shareTitle = shareTitle;
        bean.groupStyle = groupStyle;
        bean.groupHeaderPrice = groupHeaderPrice;
        bean.visibleCode = visibleCode;
        bean.goodsType = goodsType;
        //有限时购信息时一并带上
        if(limitBuyInfo!=null){
            bean.setLimitBuyInfo(limitBuyInfo);
        }
        return bean;
    }
}
