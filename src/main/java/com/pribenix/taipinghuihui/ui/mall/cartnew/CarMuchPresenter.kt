/*
 * Drives a multi-supplier shopping cart view: it loads cart pages, keeps the server's selection
 * state in step, checks supplier coupons, totals the selected items, changes counts, deletes items
 * and hands the selection to order preparation. A page load either pushes a corrected selection
 * through checkSelectedItems or calls checkCoupons, and both paths end in loadCartAmount or in
 * showCartLoading when nothing is selected. Every view call goes through ref?.get()?, so a
 * callback does nothing on the view once ref or its target is null. submitOrder turns the response
 * code from order preparation into the next screen or dialog.
 */
package com.pribenix.taipinghuihui.ui.mall.cartnew

import androidx.fragment.app.FragmentActivity

import com.pribenix.taipinghuihui.bean.BaseBean
import com.pribenix.taipinghuihui.bean.mall.ordersend.ReadyOrderBean
import com.pribenix.taipinghuihui.bean.mall.ordersend.SpusBean
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.mall.SureOrderActivityNew
import com.pribenix.taipinghuihui.ui.mall.cartnew.ShoppingCartMuchRootBean.DataBean.CartsBean
import com.pribenix.taipinghuihui.ui.mall.cartnew.bean.CartAmountBean
import com.pribenix.taipinghuihui.ui.mall.cartnew.bean.CartChangeNumBean
import com.pribenix.taipinghuihui.ui.mall.cartnew.bean.CartResponseBean
import com.pribenix.taipinghuihui.ui.mall.cartnew.bean.CartSelectedBean
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.RedemptionBean
import com.pribenix.taipinghuihui.ui.mall.detailnew.view.RedemptionDialog
import com.pribenix.taipinghuihui.ui.mall.fragment.LimitExceedFragment
import com.pribenix.taipinghuihui.ui.mall.listener.ShoppingCartBiz
import com.pribenix.taipinghuihui.ui.mall.presenter.PrepareOrderPresenter
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils
import com.pribenix.taipinghuihui.util.sms.MobclickHelper
import com.pribenix.taipinghuihui.view.dialog.DialogAlert

import app.base.weakref.WeakRefHolder
import app.net.observer.ToastErrorObserver
import app.cart.view.CartView
import app.util.ToastUtil2
import app.util.GsonUtils
import app.util.LogUtils2
import app.util.DecimalCalc

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.RequestBody

class CarMuchPresenter : WeakRefHolder<CartView>(){

    /**
     * 获取选中商品的金额
     */
    fun loadCartAmount(sids: List<String>?) {
        // A null or empty list returns before any request, so the view gets neither showAmount nor
        // showSubmitted.
        if (sids == null || sids.isEmpty()) {
            return
        }
        // A null bean does nothing. A bean with another code sends its message to onError.
        HttpUtil.getInstance().createMallApi().getShoppingCartAmount(sids, true, true).compose(RxUtils.defaultTransformer()).subscribe(object : ToastErrorObserver<CartAmountBean>() {

            // Only prints. Under RxJava, onComplete does not follow an error, so showSubmitted is
            // not called on this path.
            override fun onError(e: Throwable?) {
                e?.printStackTrace()
            }

            override fun onNext(amountBean: CartAmountBean?) {
                if (amountBean?.code == 200 && amountBean.data != null) {
                    ref?.get()?.showAmount(amountBean)
                } else if (amountBean != null) {
                    ref?.get()?.onError(amountBean.message)
                }
            }

            override fun onComplete() {
                ref?.get()?.showSubmitted()
            }

        })
    }

    /**
     * 提交商品的选中状态，成功后重新获取金额
     */
    fun checkSelectedItems(sids: List<CartSelectedBean>?) {
        // The whole list is sent, checked and unchecked entries alike, so the server receives the
        // full selection state.
        val body = RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(sids))
        HttpUtil.getInstance().createMallApi().updateShoppingCart(body).compose(RxUtils.defaultTransformer()).subscribe(object : ToastErrorObserver<CartResponseBean>() {

            override fun onNext(cartBean: CartResponseBean?) {
                // Only after a 200 with isData true is the total recomputed from the checked
                // entries. If none are checked, showCartLoading runs instead. A null or empty list
                // does nothing further.
                if (cartBean?.code == 200 && cartBean.isData) {
                    if (!sids.isNullOrEmpty()) {
                        val cartsSids = ArrayList<String>()
                        for (sid in sids) {
                            if (sid.isChecked) {
                                cartsSids.add(sid.shoppingCartSid)
                            }
                        }
                        if (cartsSids.isNotEmpty()) {
                            loadCartAmount(cartsSids)
                        } else {
                            ref?.get()?.showCartLoading()
                        }
                    }
                }
            }

        })
    }

    /**
     * 分页加载购物车数据
     */
    fun loadCartPage(isRefresh: Boolean, pageIndex: Int) {
        // The root loading view is shown only for non-refresh loads.
        if (!isRefresh) ref?.get()?.showRootLoading()
        // The page size is fixed at 30. pageIndex is passed to the view again in every outcome.
        HttpUtil.getInstance().createMallApi().getShoppingCartPage(pageIndex, 30).compose(RxUtils.defaultTransformer()).subscribe(object : ToastErrorObserver<ShoppingCartMuchRootBean>() {

            // onComplete does not run after an error, so this branch must call setCount and
            // showSubmitted itself.
            override fun onError(e: Throwable?) {
                e?.printStackTrace()
                ToastUtil2.showToastText("网络异常，请稍后再试！")
                ref?.get()?.setCount(pageIndex)
                ref?.get()?.showSubmitted()
            }

            override fun onNext(carData: ShoppingCartMuchRootBean?) {
                // A non-200 code or an empty data list only calls setCount(pageIndex), and no
                // amount or coupon request is made.
                if (carData?.code == 200) {
                    if (carData.data != null && carData.data.size > 0) {
                        var isExpiredState = false
                        val selectedItems = ArrayList<CartSelectedBean>()
                        for (cartData in carData.data) {
                            for (sidBean in cartData.carts) {
                                // A checked item whose state is anything other than "ITM_ONLINE"
                                // is unchecked locally and sets the flag. Every item, whatever its
                                // state, is still added to selectedItems.
                                if (sidBean.isChecked && sidBean.state != "ITM_ONLINE") {
                                    sidBean.isChecked = false
                                    isExpiredState = true
                                }
                                val bean = CartSelectedBean()
                                bean.isChecked = sidBean.isChecked
                                bean.shoppingCartSid = sidBean.sid
                                bean.skuSid = sidBean.skuSid
                                selectedItems.add(bean)
                            }
                        }
                        // If any item was unchecked, the corrected selection is saved first and
                        // checkCoupons is skipped for this page. Otherwise checkCoupons runs, and
                        // it also starts the amount request.
                        if (isExpiredState) {
                            checkSelectedItems(selectedItems)
                        } else {
                            checkCoupons(carData)
                        }
                        // The view receives the data after the local unchecking above, so it shows
                        // the corrected selection before the server confirms it.
                        onCartData(carData)
                        ref?.get()?.showCartRoot(carData, pageIndex)
                    } else ref?.get()?.setCount(pageIndex)
                } else ref?.get()?.setCount(pageIndex)
            }

            override fun onComplete() {
                ref?.get()?.showSubmitted()
            }

        })
    }

    /**
     * An empty hook called for each non-empty page.
     */
    fun onCartData(carData: ShoppingCartMuchRootBean?) {
        // 目前无需处理
    }

    /**
     * 查询是否有优惠券
     */
    fun checkCoupons(carData: ShoppingCartMuchRootBean) {
        /**
         * 供应商-商品SID  map集合
         */
        val skus = HashMap<String, List<String>>()
        // sids collects the checked, online cart sids for the total. skus maps each supplier's
        // sid, as a string, to its distinct spuSids.
        val sids = ArrayList<String>()
        for (data in carData.data) {
            val sidMap = HashMap<String, String>()
            if (data != null && data.carts != null) {
                for (cart in data.carts) {
                    // The map works as a set. For example, two cart lines with the same spuSid
                    // give a single entry in cartSid.
                    sidMap[cart.spuSid] = cart.spuSid
                    if (cart.isChecked && cart.state == "ITM_ONLINE") sids.add(cart.sid)
                }
            }
            val cartSid = ArrayList<String>()
            for ((key, _) in sidMap) cartSid.add(key)
            skus[data.supplierSid.toString()] = cartSid
        }
        // The amount request or the loading state starts before the coupon request and does not
        // wait for it.
        if (sids.size > 0) {
            loadCartAmount(sids)
        } else {
            ref?.get()?.showCartLoading()
        }
        HttpUtil.getInstance().createMallApi().checkShoppingCardCoupons(HttpUtil.toJsonBody(skus)).compose(RxUtils.defaultTransformer()).subscribe(object : ToastErrorObserver<ResponseBean<Map<String, Boolean>>>() {
            override fun onNext(couponVO: ResponseBean<Map<String, Boolean>>?) {
                // Only suppliers present in the response map have isCoupon set; the others keep
                // their current value. hideLoading runs only if at least one supplier maps to
                // true.
                if (couponVO?.code == 200 && couponVO.data != null && !couponVO.data.isEmpty()) {
                    val map = couponVO.data
                    var isHaveCoupons = false
                    for (data in carData.data) {
                        if (map[data.supplierSid] != null) {
                            data.isCoupon = map[data.supplierSid] == true
                            if (!isHaveCoupons && data.isCoupon) {
                                isHaveCoupons = true
                            }
                        }
                    }
                    if (isHaveCoupons) {
                        ref?.get()?.hideLoading()
                    }
                }
            }

            override fun onError(e: Throwable?) {
                e?.printStackTrace()
            }
        })
    }

    /**
     * 更改数量
     */
    fun updateItemCount(itemSkus: List<CartsBean>?, sids: List<CartSelectedBean>?) {
        // Each item contributes its sid, skuSid and count. A null itemSkus sends an empty JSON
        // array.
        val cartItems = ArrayList<CartChangeNumBean>()
        if (itemSkus != null) {
            for (itemSku in itemSkus) {
                val outCartBean = CartChangeNumBean()
                outCartBean.shoppingCartSid = itemSku.sid
                outCartBean.skuSid = itemSku.skuSid
                outCartBean.count = itemSku.count
                cartItems.add(outCartBean)
            }
        }
        val body = RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(cartItems))
        HttpUtil.getInstance().createMallApi().updateShoppingCart(body).compose(RxUtils.defaultTransformer()).subscribe(object : ToastErrorObserver<CartResponseBean>() {

            override fun onNext(cartBean: CartResponseBean?) {
                // On success, the total is recomputed from the checked entries in sids. showCarts
                // then receives the updated items, or an empty list, even when sids is null or
                // empty.
                if (cartBean?.code == 200 && cartBean.isData) {
                    if (!sids.isNullOrEmpty()) {
                        val cartsSids = ArrayList<String>()
                        for (sid in sids) {
                            if (sid.isChecked) cartsSids.add(sid.shoppingCartSid)
                        }
                        if (cartsSids.isNotEmpty()) {
                            loadCartAmount(cartsSids)
                        } else {
                            ref?.get()?.showCartLoading()
                        }
                    }
                    ref?.get()?.showCarts(itemSkus ?: ArrayList())
                }
            }

        })
    }

    /**
     * 删除购物车中的item
     */
    fun deleteCartItems(deleteSid: List<String>) {
        // The sids are sent as a JSON array of strings, and the same list is passed to showIds.
        val body = RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(deleteSid))
        HttpUtil.getInstance().createMallApi().deleteShoppingCart(body).compose(RxUtils.defaultTransformer()).subscribe(object : ToastErrorObserver<CartResponseBean>() {
            override fun onNext(cartBean: CartResponseBean?) {
                // The view removes the deleted ids only when the server answers with a 200 code;
                // a transport error shows the toast.
                if (cartBean?.code == 200) {
                    ref?.get()?.showIds(deleteSid)
                }
            }

            override fun onError(e: Throwable?) {
                e?.printStackTrace()
                ToastUtil2.showToastText("网络异常，请稍后再试！")
            }
        })
    }

    /**
     * @param list 所有选中的商品
     * @param totalPrice 选中的总额
     */
    fun submitOrder(list: List<CartsBean>?, totalPrice: String, activity: FragmentActivity) {
        // Only "ITM_ONLINE" items are carried into the order. Items in any other state are dropped
        // without notice.
        val toOrderList: MutableList<SpusBean> = mutableListOf()
        list?.forEach {
            if ("ITM_ONLINE" == it.state) {
                val outItemBean = SpusBean()
                outItemBean.sid = it.sid
                outItemBean.spuSid = it.spuSid
                outItemBean.number = it.count
                outItemBean.type = it.type
                outItemBean.skuSid = it.skuSid
                outItemBean.name = it.fullValue
                outItemBean.sellingPrice = it.sellingPrice
                //限购活动进行中
                if (it.isLimitBuying && it.limitState == "Process") {
                    outItemBean.isLimitBuying = it.isLimitBuying
                    outItemBean.limitActivityId = it.limitActivityId
                }
                // The unit price comes from ShoppingCartBiz.pickEmployeePrice, given the selling
                // and employee prices. The line amount is that price times count, formatted by
                // DecimalCalc; for example, 12.5 × 3 gives the product 37.5 before formatting.
                val price = java.lang.Double.valueOf(ShoppingCartBiz.pickEmployeePrice(it.sellingPrice, it.employeePrice))
                outItemBean.amount = DecimalCalc.multiplyFormatted(price, it.count.toDouble()) //小计价格
                outItemBean.employeePrice = it.employeePrice

                outItemBean.version = it.version
                outItemBean.imagePath = it.imagePath
                outItemBean.title = it.title
                LogUtils2.logDebug("商品状态:" + it.state)
                toOrderList.add(outItemBean)
            }
        }
        // An empty selection shows a toast and returns before the cart is cleared or any request
        // is sent.
        if (toOrderList.size == 0) {
            ToastUtil2.showToastText("你还没选择任何商品")
            return
        }
        val orderBean = ReadyOrderBean()
        orderBean.supportMultiCoupon = true
        // totalPrice is taken from the caller as is, not summed from the line amounts built above.
        orderBean.amount = totalPrice //总金额
        for (spus in toOrderList) {
            // The whole order is flagged as limit buying if any one line is.
            if (spus.isLimitBuying) {
                orderBean.isLimitBuying = (true)
                break
            }
        }
        orderBean.spus = (toOrderList) //数据
        //清除购物车
        ref?.get()?.clearCart()
        PrepareOrderPresenter().loadPrepareOrder(activity, GsonUtils.toJson(orderBean), object : PrepareOrderPresenter.IPrepareOrder {
            override fun onCompleted() {
                ref?.get()?.refreshCart()
            }

            // A null bean is ignored. Code 200 records the buy-now event and opens the confirm
            // page with the raw json. Code 940040 shows LimitExceedFragment with msg. Codes 152057
            // and 152058 show an alert with msg. Code 152060 parses the json into a RedemptionBean
            // and shows its dialog only when data is non-null. Any other code shows a toast of
            // message, not msg.
            override fun onNext(baseBean: BaseBean?, json: String) {
                baseBean ?: return
                if (baseBean.code == 200) {
                    //点击立即购买
                    MobclickHelper.getInstance().trackCartBuyNow(activity)
                    SureOrderActivityNew.startWithPurchaseInfo(activity, json, null, null)
                } else if (baseBean.code == 940040) {
                    LimitExceedFragment.newInstance(baseBean.msg).showFromActivity(activity)
                } else if (baseBean.code == 152057 || baseBean.code == 152058) {
                    val dialogAlert = DialogAlert(activity, 2)
                    dialogAlert.show()
                    dialogAlert.setTitleText("提示")
                    dialogAlert.setMessage(baseBean.msg)
                    dialogAlert.setPositiveButton("确定", null)
                } else if (baseBean.code == 152060) {
                    val redemptionBean = GsonUtils.fromJson(json, RedemptionBean::class.java)
                    redemptionBean?.let {
                        if (it.data != null) {
                            RedemptionDialog.newInstance(redemptionBean).showDialog(activity.supportFragmentManager)
                        }
                    }
                } else {
                    ToastUtil2.showToastText(baseBean.message)
                }
            }

            // Errors are only printed, and no toast or view update follows.
            override fun onError(e: Throwable) {
                e.printStackTrace()
            }
        })
    }

}
