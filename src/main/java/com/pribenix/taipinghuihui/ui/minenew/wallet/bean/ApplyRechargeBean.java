/*
 * Holds the server's reply to a recharge or wallet payment request. It exposes the values through
 * getters only, with no setters or constructor, so they are filled when the reply is read. It
 * carries the payment and order identifiers, a URL, the allCoinPay flag and the string pay
 * parameters from partnerId through sign.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet.bean;

/**
 * Answer of a recharge or wallet payment order: the payment to pay and, for WeChat, the pay parameters.
 */
public class ApplyRechargeBean {

    public String paymentId;
    public String tradeNo;
    public String rechargeOrderNo;
    public String sysOrderId;
    public String url;
    public boolean allCoinPay;
    public String partnerId;
    public String prePayId;
    public String packageName;
    public String nonceStr;
    public String timeStamp;
    public String sign;

    public String getPaymentId() {
        return paymentId;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getRechargeOrderNo() {
        return rechargeOrderNo;
    }

    public String getSysOrderId() {
        return sysOrderId;
    }

    public String getUrl() {
        return url;
    }

    public boolean isAllCoinPay() {
        return allCoinPay;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrePayId() {
        return prePayId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

}
