/*
 * Wraps a response code and message around a list of invoice records.
 */
package com.pribenix.taipinghuihui.bean.mine_bean.invoice;

import java.util.List;

public class InvoiceRoot {


    public int code;
    public String message;
    public List<InvoicePost> data;

}
