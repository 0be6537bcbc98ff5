/*
 * Empty class with no members, used by CouponPresenter as its view type.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon.view

class ICouponView {
}
