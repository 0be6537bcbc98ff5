/*
 * Describes one limited-time purchase activity: its ids, title, time window, prices, stock and
 * per-user cap, display range, state, reminder subscription and want-to-buy count. It implements
 * Serializable, so it can be written whole through Java serialization. Its nested ShowRange and
 * State enums serialize by constant name. Prices and times are kept as strings. Among its own
 * getters, only getLimitEconomizePrice and getStateOne replace null with an empty string.
 */
package com.pribenix.taipinghuihui.ui.mallpage.entity;

import java.io.Serializable;

public class LimitBuyInfo implements Serializable {

    public String activityId;
    public String activitySid;
    public String title;
    public String startTime;
    public String endTime;
    public String areaPrice;
    public String limitPrice;
    public String limitBuyingDiscount;//可为null
    public String limitEconomizePrice;//可为null
    public int limitInventory;
    public int limitMax;
    public String serverTime;
    public ShowRange showRange;
    public State state;
    public String stateOne;
    public String advanceTime;
    public boolean subscribeRemind = false;
    public int wantToBuy;//想要的人数

    public int getWantToBuy() {
        return wantToBuy;
    }

    public void setWantToBuy(int wantToBuy) {
        this.wantToBuy = wantToBuy;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getActivitySid() {
        return activitySid;
    }

    public String getAdvanceTime() {
        return advanceTime;
    }

    public String getAreaPrice() {
        return areaPrice;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Unlike getLimitEconomizePrice, this returns null when no discount was sent, so check for
     * null before parsing or showing it.
     */
    public String getLimitBuyingDiscount() {
        return limitBuyingDiscount;
    }

    /**
     * Returns "" instead of null, so a missing saving amount can be tested with isEmpty without a
     * separate null check.
     */
    public String getLimitEconomizePrice() {
        return limitEconomizePrice == null ? "" : limitEconomizePrice;
    }

    public int getLimitInventory() {
        return limitInventory;
    }

    public int getLimitMax() {
        return limitMax;
    }

    public String getLimitPrice() {
        return limitPrice;
    }

    public String getServerTime() {
        return serverTime;
    }

    public ShowRange getShowRange() {
        return showRange;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Returns null when no state was set. Comparing the result with == is null-safe, but switching
     * on it throws NullPointerException.
     */
    public State getState() {
        return state;
    }

    /**
     * stateOne is a plain string kept beside the State enum; null reads as "".
     */
    public String getStateOne() {
        return stateOne == null ? "" : stateOne;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSubscribeRemind() {
        return subscribeRemind;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivitySid(String activitySid) {
        this.activitySid = activitySid;
    }

    public void setAdvanceTime(String advanceTime) {
        this.advanceTime = advanceTime;
    }

    public void setAreaPrice(String areaPrice) {
        this.areaPrice = areaPrice;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLimitBuyingDiscount(String limitBuyingDiscount) {
        this.limitBuyingDiscount = limitBuyingDiscount;
    }

    public void setLimitEconomizePrice(String limitEconomizePrice) {
        this.limitEconomizePrice = limitEconomizePrice;
    }

    public void setLimitInventory(int limitInventory) {
        this.limitInventory = limitInventory;
    }

    public void setLimitMax(int limitMax) {
        this.limitMax = limitMax;
    }

    public void setLimitPrice(String limitPrice) {
        this.limitPrice = limitPrice;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public void setShowRange(ShowRange showRange) {
        this.showRange = showRange;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setState(State state) {
        this.state = state;
    }

    public void setStateOne(String stateOne) {
        this.stateOne = stateOne;
    }

    public void setSubscribeRemind(boolean subscribeRemind) {
        this.subscribeRemind = subscribeRemind;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Codes 0, 1 and 2 pair with the three display ranges, each carrying a short des text.
     */
    public enum ShowRange {
        ALL(0, "全部显示"),
        APP(1, "app显示"),
        WX(2, "微信小程序");

        public int code;
        public String des;

        ShowRange(int code, String des) {
            this.code = code;
            this.des = des;
        }

        public int getCode() {
            return code;
        }

        public String getDes() {
            return des;
        }

        /**
         * Setters on an enum constant change shared state: every reference to that constant in the
         * process sees the new code or des.
         */
        public void setCode(int code) {
            this.code = code;
        }

        public void setDes(String des) {
            this.des = des;
        }
    }

    /**
     * 限时购展示状态
     */
    public enum State {
        Created(1, "Created"),
        Advance(2, "Advance"),
        Process(3, "Process"),
        Closed(4, "Closed"),
        Finished(5, "Finished");

        /**
         * Each constant passes its own name as des.
         */
        State(int stateCode, String des) {
            this.stateCode = stateCode;
            this.des = des;
        }

        public int stateCode;//Created=1; Advance=2; Process=3; Closed=4; Finished=5

        public String des;

        /**
         * For the declared constants des is non-null; the "" fallback matters only after
         * setDes(null).
         */
        public String getDes() {
            return des == null ? "" : des;
        }

        /**
         * stateCode rises from 1 to 5 in declaration order, so it equals ordinal() + 1 unless
         * setStateCode has changed it.
         */
        public int getStateCode() {
            return stateCode;
        }

        public void setDes(String des) {
            this.des = des;
        }

        /**
         * As with ShowRange, this mutates the shared constant for every user of it.
         */
        public void setStateCode(int stateCode) {
            this.stateCode = stateCode;
        }
    }
}
