/*
 * Holds a usage note and a list of card entries, each with a code value and a number value plus an
 * alias for each. The string getters turn null into "", so callers can use them directly. The list
 * getter does not do this and may return null.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon.bean;

import java.util.List;

public class SpuSendCardInfo {

    public String useExplain;
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }
    public String getUseExplain() {
        return useExplain==null ? "" : useExplain;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }
    public void setUseExplain(String useExplain) {
        this.useExplain = useExplain;
    }

    /**
     * A static nested class, so it can be created without an outer instance. Each field has a
     * getter that turns null into "", so for example an unset cardCodeValue reads as "".
     */
    public static class ListBean {

        public String cardCodeAlias;
        public String cardNumberAlias;
        public String cardCodeValue;
        public String cardNumberValue;

        public String getCardCodeAlias() {
            return cardCodeAlias==null ? "" : cardCodeAlias;
        }

        public String getCardCodeValue() {
            return cardCodeValue==null ? "" : cardCodeValue;
        }

        public String getCardNumberAlias() {
            return cardNumberAlias==null ? "" : cardNumberAlias;
        }

        public String getCardNumberValue() {
           return cardNumberValue==null ? "" : cardNumberValue;
        }

        public void setCardCodeAlias(String cardCodeAlias) {
            this.cardCodeAlias = cardCodeAlias;
        }

        public void setCardCodeValue(String cardCodeValue) {
            this.cardCodeValue = cardCodeValue;
        }

        public void setCardNumberAlias(String cardNumberAlias) {
            this.cardNumberAlias = cardNumberAlias;
        }

        public void setCardNumberValue(String cardNumberValue) {
            this.cardNumberValue = cardNumberValue;
        }

    }
}
