/*
 * Holds one of the user's plans as received. ExcitationDetailActivity puts title, startTime,
 * endTime and ticketCode into its header and turns userGoodList into prize rows. Labels reuse
 * InspireBean.Labelbean, so both plan classes share one label shape. All times are kept as
 * strings.
 */
package com.pribenix.taipinghuihui.ui.excitation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One incentive plan of the user in detail: state, validity, redemption code, goods and cash-out marks.
 */
public class InspireDetailRootBean implements Serializable {

    public String inspireSid;
    public String inspireUserSid;
    public String title;
    public String type;
    public String state;
    public String startTime;
    public String endTime;
    public String couponStartTime;
    public String couponEndTime;
    public String qrCodePath;
    public String ticketCode;
    public String confirmTime;
    public String checkTime;
    public String goodsTypeName;
    /**
     * Two separate flags. Nothing here ties showCash to hasCash, so either may be true on its own.
     */
    public boolean showCash;
    public boolean hasCash;
    public List<InspireBean.Labelbean> labels;
    /**
     * May be null. ExcitationDetailActivity checks for that and sets each entry's item type to 1,
     * which changes these same objects.
     */
    public List<UserGoodListBean> userGoodList;

    public String getInspireSid() {
        return inspireSid;
    }

    public String getInspireUserSid() {
        return inspireUserSid;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getState() {
        return state;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getCouponStartTime() {
        return couponStartTime;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public String getQrCodePath() {
        return qrCodePath;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public boolean isShowCash() {
        return showCash;
    }

    public boolean isHasCash() {
        return hasCash;
    }

    public List<InspireBean.Labelbean> getLabels() {
        return labels;
    }

    public List<UserGoodListBean> getUserGoodList() {
        return userGoodList;
    }
}
