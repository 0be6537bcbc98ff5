/*
 * Collects invoice type, title, recipient and company bank details for an order; it implements
 * Serializable, so every field it gains must stay serializable too.
 */
package com.pribenix.taipinghuihui.bean.mine_bean.invoice;

import java.io.Serializable;

public class InvoiceToOrderBean implements Serializable{
    public String storesid;
    public int invoiceType;
    /**
     * Starts at -1 rather than 0, so an unset value differs from a chosen 0.
     */
    public int normalInvoice = -1;
    /**发票抬头*/
    public String titleName;
    /**纳税人识别号*/
    public String invoiceTaxCode;
    /**收票人姓名*/
    public String invoiceName;
    /**收票人电话*/
    public String invoicePhone;
    /**收票人所在区域*/
    public String invoiceAreaId;
    public String invoiceMergerName;
    /**收票人详细地址*/
    public String invoiceAddress;


    public String company;//公司名称
    public String registerAddr;//注册地址
    public String registerPhone;//注册电话
    public String bankOfDeposit;//开户银行
    public String bankAccount;//银行账号
}
