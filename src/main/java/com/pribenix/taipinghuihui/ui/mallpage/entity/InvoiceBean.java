/*
 * Holds a noInvoice flag and the invoice type as display text, each read through a getter.
 */
package com.pribenix.taipinghuihui.ui.mallpage.entity;

import java.io.Serializable;

public class InvoiceBean implements Serializable {
    public boolean noInvoice;
    public String invoiceTypeStr;

    public boolean getNoInvoice() {
        return noInvoice;
    }

    public String getInvoiceTypeStr() {
        return invoiceTypeStr;
    }

}
