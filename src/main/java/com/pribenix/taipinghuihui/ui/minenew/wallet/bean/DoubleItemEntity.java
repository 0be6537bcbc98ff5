/*
 * A multi-item entity whose type selects the payment-failure or payment-success item; it
 * implements Serializable.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet.bean;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

import java.io.Serializable;

public class DoubleItemEntity extends MultiItemEntity implements Serializable {

    // 支付失败
    public static final int TYPE_FAILURE = 0;
    // 支付成功
    public static final int TYPE_SUCCESS = 1;

    public DoubleItemEntity(int type) {
        super(type);
    }
}
