/*
 * Serializable wrapper whose data field is a MakeDataBean. The nested DataBean declares no
 * members.
 */
package com.pribenix.taipinghuihui.bean.mall.ordersend;

import java.io.Serializable;

public class MakeOrder implements Serializable {
    public MakeDataBean data;

    public MakeDataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
    }
}
