/*
 * Holds one payment channel for the cashier list: the channel type, bank card details, wallet
 * balance, and flags that control how the row is drawn and whether it can be chosen.
 * PayChannelAdapter reads payType, isOpenWallet, openStatus, isClick, isCheck, bankName, bankNo,
 * balance and logoPath. getMiniAppId/setMiniAppId and getWechatOriginalId/setWechatOriginalId read
 * and write the same field.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet.bean;

public class PayChannelBean {

    public static final String TYPE_ALIPAY = "1";// 支付宝支付方式
    public static final String TYPE_WECHAT = "2";// 微信支付方式
    public static final String TYPE_REALNAME = "3";// 快捷支付方式
    /**
     * PayChannelAdapter compares payType with literal strings rather than these constants, so
     * changing a value here does not change the adapter.
     */
    public static final String TYPE_WALLET = "4";// 钱包支付方式

    /**
     * Defaults to true; nothing in this class changes it except the setter.
     */
    public boolean isParentClick = true;// 是否点击银行卡选择，默认可点击
    /**
     * Decides which of the two bind-card hint texts the adapter shows.
     */
    public boolean isOpenWallet;// 是否开通钱包 false 未开通

    public String bankName;
    public String bankCode;
    public String bankNo;
    public String payType;// 支付方式类型
    public String userBankId;
    public String logoPath;
    public String color;
    public boolean isCheck;

    public boolean isOpenWallet() {
        return isOpenWallet;
    }

    public void setOpenWallet(boolean openWallet) {
        isOpenWallet = openWallet;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * Stored as a string and shown by the adapter as-is; it is not parsed or formatted here.
     */
    public String balance;
    /**
     * Defaults to true. The adapter uses it to enable the row's arrow and, for the wallet channel,
     * to choose between the normal and insufficient-balance display.
     */
    public boolean isClick = true;
    /**
     * The adapter shows its limit notice only when this equals "2".
     */
    public String openStatus;
    public String bankPhone;// 银行留存手机号

    public String getWechatOriginalId() {
        return wechatOriginalId;
    }

    public void setWechatOriginalId(String wechatOriginalId) {
        this.wechatOriginalId = wechatOriginalId;
    }

    public String wechatOriginalId;// 微信支付 小程序id

    public boolean isParentClick() {
        return isParentClick;
    }

    public void setParentClick(boolean parentClick) {
        isParentClick = parentClick;
    }

    /**
     * Another name for the WeChat original id: it reads and writes wechatOriginalId.
     */
    public String getMiniAppId() {
        return wechatOriginalId;
    }

    public void setMiniAppId(String miniAppId) {
        this.wechatOriginalId = miniAppId;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean isClick) {
        this.isClick = isClick;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public String getUserBankId() {
        return userBankId;
    }

    public void setUserBankId(String userBankId) {
        this.userBankId = userBankId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getBankPhone() {
        return bankPhone;
    }

    public void setBankPhone(String bankPhone) {
        this.bankPhone = bankPhone;
    }

    /**
     * Leaves out isParentClick, isOpenWallet and wechatOriginalId.
     */
    @Override
    public String toString() {
        return "PayChannelBean{" +
                "bankName='" + bankName + '\'' +
                ", bankCode='" + bankCode + '\'' +
                ", bankNo='" + bankNo + '\'' +
                ", payType='" + payType + '\'' +
                ", userBankId='" + userBankId + '\'' +
                ", logoPath='" + logoPath + '\'' +
                ", color='" + color + '\'' +
                ", isCheck=" + isCheck +
                ", balance='" + balance + '\'' +
                ", isClick=" + isClick +
                ", openStatus='" + openStatus + '\'' +
                ", bankPhone='" + bankPhone + '\'' +
                '}';
    }
}
