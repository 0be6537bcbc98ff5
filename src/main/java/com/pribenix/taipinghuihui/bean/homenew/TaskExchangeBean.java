/*
 * Models one row of a points-exchange list, either a title row or a prize row, picked by the
 * itemType passed to MultiItemEntity. A prize row holds a sid, a name, a type, the points it
 * requires, the count left and a coupon amount. String getters return "" in place of null.
 */
package com.pribenix.taipinghuihui.bean.homenew;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

public class TaskExchangeBean extends MultiItemEntity {
    /**
     * Item-type values for this class. The values 4 and 5 differ from TaskBean's 2 and 3.
     */
    public final static int EXCHANGE_TITLE = 4;
    public final static int EXCHANGE = 5;

    public TaskExchangeBean(int itemType) {
        super(itemType);
    }
    public String sid;

    public String getSid() {
        return sid == null ? "" : sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getPrizeName() {
        return prizeName == null ? "" : prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    /**
     * 奖品名称
     */
    public String prizeName;

    /**
     * Returned as a double, while TaskBean.giftPoints is an int. Comparing the two means
     * converting the int to a double.
     */
    public double getRequiredPoints() {
        return requiredPoints;
    }

    public void setRequiredPoints(double requiredPoints) {
        this.requiredPoints = requiredPoints;
    }

    /**
     * 所需积分
     */
    public double requiredPoints;

    public String getPrizeType() {
        return prizeType == null ? "" : prizeType;
    }

    public void setPrizeType(String prizeType) {
        this.prizeType = prizeType;
    }

    /**
     * 奖品类型
     */
    public String prizeType;

    /**
     * Raw remaining count that is 0 when unset, so it reads the same as a prize that has run out.
     */
    public int getRestPrizeCount() {
        return restPrizeCount;
    }

    public void setRestPrizeCount(int restPrizeCount) {
        this.restPrizeCount = restPrizeCount;
    }

    /**
     * Int amount with no unit or range check in this class.
     */
    public int getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(int couponAmount) {
        this.couponAmount = couponAmount;
    }

    public int couponAmount;

    /**
     * 该项奖品剩余数量
     */
    public int restPrizeCount;

}
