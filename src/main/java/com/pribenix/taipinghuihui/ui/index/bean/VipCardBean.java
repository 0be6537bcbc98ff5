/*
 * Holds a card reply whose CardBean reports total, activated, shared and remaining card counts
 * with owner and time fields.
 */
package com.pribenix.taipinghuihui.ui.index.bean;

public class VipCardBean {

    public int code;
    public CardBean data;
    public String message;
    public String serverTime;
    public String state;

    /**
     * A non-static inner class, so each CardBean instance is bound to an enclosing VipCardBean.
     */
    public class CardBean {

        public int cardActivationCount;
        public int cardCount;
        public int cardOverplusCount;
        public int cardSharedCount;
        public String cardTypeEnum;
        public String createdTime;
        public int id;
        public String loseEffectTime;
        public String sid;
        public String updatedTime;
        public int userId;
        public String userName;
        public int userType;
    }
}
