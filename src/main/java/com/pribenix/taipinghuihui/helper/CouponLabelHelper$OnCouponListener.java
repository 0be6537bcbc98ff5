package com.pribenix.taipinghuihui.helper;

/**
 * Callback that supplies group type, limit state, count and money strings for coupon labels.
 */
public interface CouponLabelHelper$OnCouponListener {
    Integer groupType();

    String limitState();

    int provideCount();

    String provideMakeMoney();

    String provideSaveMoney();

    int provideShowType();
}
