/*
 * Coupon presenter bound to ICouponView; it adds nothing to BasePresenter.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon.persenter

import com.pribenix.taipinghuihui.ui.base.mvp.BasePresenter
import com.pribenix.taipinghuihui.ui.mall.coupon.view.ICouponView

class CouponPresenter : BasePresenter<ICouponView>() {
}
