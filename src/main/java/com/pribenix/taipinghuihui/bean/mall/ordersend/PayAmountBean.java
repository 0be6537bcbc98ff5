/*
 * Serializable holder of a private amount string, readable only through getAmount.
 */
package com.pribenix.taipinghuihui.bean.mall.ordersend;

import java.io.Serializable;

public class PayAmountBean implements Serializable {

    private String amount;

    public String getAmount() {
        return amount;
    }
}
