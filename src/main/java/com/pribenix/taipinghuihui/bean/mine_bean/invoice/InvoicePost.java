/*
 * Carries one invoice's company, tax and bank details; id is a boxed Long, so it may be null.
 */
package com.pribenix.taipinghuihui.bean.mine_bean.invoice;

public class InvoicePost  {
    public String bankAccount;
    public String bankOfDeposit;
    public String company;
    public Long  id;
    public String registerAddr;
    public String registerPhone;
    public String taxpayerNum;
    public String userSid;
}
