/*
 * CarPresenter loads the shopping cart, marks which shops have coupons, updates item selection and
 * quantities, deletes items, and turns the chosen goods into an order request before opening the
 * order confirmation screen. Its only state is the weak view reference inherited from
 * WeakRefHolder, so every callback goes through ref?.get() and updates no view once the view is
 * gone. loadCart hands a non-empty cart to the view and then calls applyCoupons, which sets coupon
 * flags on those same Data objects and asks the view to redraw. changeNumber and deleteSku each
 * chain a write request into a fresh getCart fetch. submitOrder sends the prepared order through
 * PrepareOrderPresenter and branches on the returned code.
 */
package com.pribenix.taipinghuihui.ui.mall.shopingcart

import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSONObject
import com.pribenix.taipinghuihui.bean.BaseBean
import com.pribenix.taipinghuihui.bean.mall.ordersend.ReadyOrderBean
import com.pribenix.taipinghuihui.bean.mall.ordersend.SpusBean
import com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingCartBean
import com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingCartBeanRoot
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.mall.SureOrderActivityNew
import com.pribenix.taipinghuihui.ui.mall.fragment.LimitExceedFragment
import com.pribenix.taipinghuihui.ui.mall.listener.ShoppingCartBiz
import com.pribenix.taipinghuihui.ui.mall.presenter.PrepareOrderPresenter
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils
import com.pribenix.taipinghuihui.util.sms.MobclickHelper
import com.pribenix.taipinghuihui.view.dialog.DialogAlert
import com.alibaba.fastjson.JSONArray
import app.base.weakref.WeakRefHolder
import app.net.observer.ToastErrorObserver
import app.util.DecimalCalc
import app.util.GsonUtils
import app.util.LogUtils2
import app.util.ToastUtil2

class CarPresenter : WeakRefHolder<CarView>() {

    /**
     * Passing noLoading as true skips the loading overlay; deleteSku uses this for its silent
     * reload.
     */
    fun loadCart(noLoading: Boolean) {
        if (!noLoading) ref?.get()?.showLoading()

        HttpUtil.getInstance().serviceApi.getCart("common", true)
            .compose(RxUtils.applySchedulers())
            .subscribe(object : ToastErrorObserver<ShoppingCartBeanRoot>() {
                override fun onNext(data: ShoppingCartBeanRoot?) {
                    // The cart counts as empty when the response is null, its code is not 200, or
                    // it has no shop groups; in either branch onComplete then calls showContent.
                    if (data != null && data.code == 200 && data.data?.children?.isNotEmpty() == true) {
                        ref?.get()?.onLoadCarSuc(data.data)
                        // The coupon check runs after the view already holds the data, so its
                        // flags land later on the same objects the view is drawing.
                        applyCoupons(data.data!!)
                    } else {
                        ref?.get()?.onLoadCarEmptyView()
                    }
                }

                // onError also shows the content, so after a failed fetch the loading view is
                // not left up.
                override fun onError(e: Throwable?) {
                    e?.printStackTrace()
                    ref?.get()?.showContent()
                }

                override fun onComplete() {
                    ref?.get()?.showContent()
                }
            })
    }

    /**
     * Builds a map from shop sid to that shop's distinct spu sids, so a shop "A" with skus of
     * spuSid s1, s1 and s2 gives {"A": [s1, s2]}, in HashMap key order.
     */
    fun applyCoupons(carData: ShoppingCartBeanRoot.Data) {
        val param = HashMap<String, ArrayList<String>>()
        for (children in carData.children) {
            val sidsMap = HashMap<String, String>()
            if (children != null) {
                children.skus?.forEach { sidsMap[it.spuSid] = it.spuSid }
            }
            val spuSids = ArrayList<String>()
            sidsMap.keys.forEach { spuSids.add(it) }
            param[children.shopSid.toString()] = spuSids
        }
        // The body is the JSON form of that map; the response is read as shop sid mapped to
        // whether that shop has a coupon.
        HttpUtil.getInstance().createMallApi().checkShoppingCardCoupons(HttpUtil.toJsonBody(param))
            .compose(RxUtils.applySchedulers())
            .subscribe(object : ToastErrorObserver<ResponseBean<Map<String, Boolean>>>() {
                override fun onError(e: Throwable?) {
                    e?.printStackTrace()
                }

                override fun onNext(data: ResponseBean<Map<String, Boolean>>?) {
                    if (data != null && data.code == 200 && data.data != null && data.data!!.isNotEmpty()) {
                        var needRefresh = false
                        for (bean in carData.children) {
                            // A shop missing from the response keeps its current coupon value.
                            val shopCoupon = data.data!!.get(bean.shopSid)
                            if (shopCoupon != null) {
                                bean.coupon = shopCoupon
                                if (shopCoupon) {
                                    needRefresh = true
                                }
                            }
                        }
                        // Only a true flag triggers a redraw; setting a flag to false does not by
                        // itself notify the view.
                        if (needRefresh) {
                            ref?.get()?.onNotifyData()
                        }
                    }
                }
            })
    }

    /** 变更 sids 的选择状态 */
    fun changeSelection(sids: String, isChecked: Boolean) {
        // The updated cart returned by the server goes straight to the view, and a null data is
        // passed on as null.
        HttpUtil.getInstance().serviceApi.setCartItemStateWithCoupon(sids, isChecked, "common", true)
            .compose(RxUtils.applySchedulers())
            .subscribe(object : ToastErrorObserver<ShoppingCartBeanRoot>() {
                override fun onNext(data: ShoppingCartBeanRoot?) {
                    ref?.get()?.onSelectStateSucced(data?.data)
                }
            })
    }

    /** 批量提交 */
    fun changeNumber(goodsList: List<ShoppingCartBean.Goods>?) {
        // Each good becomes one JSON object with number sent as a string; a null or empty list
        // produces "[]".
        val memberSet = JSONArray()
        goodsList?.forEach { goods ->
            val member = JSONObject()
            member["skuSid"] = goods.skuSid
            member["number"] = goods.number.toString()
            member["groupSid"] = goods.groupSid
            member["checked"] = goods.checked
            member["spuSid"] = goods.spuSid
            member["sid"] = goods.sid
            member["version"] = goods.version
            memberSet.add(member)
        }
        // The quantity post runs on the io scheduler and the cart is fetched only after it emits,
        // so a failed post skips the fetch and onError just logs it.
        HttpUtil.getInstance().postJsonWithName("common", memberSet.toJSONString())
            .compose(RxUtils.ioTransformer())
            .flatMap { HttpUtil.getInstance().serviceApi.getCart("common", true) }
            .compose(RxUtils.applySchedulers())
            .subscribe(object : ToastErrorObserver<ShoppingCartBeanRoot>() {
                override fun onNext(data: ShoppingCartBeanRoot?) {
                    ref?.get()?.onSelectStateSucced(data?.data)
                }

                override fun onError(e: Throwable?) {
                    e?.printStackTrace()
                }
            })
    }

    /** 删除指定 sid 并刷新购物车 */
    fun deleteSku(deleteSid: String) {
        // The dialog is hidden inside the filter whatever the result, or in onError if the request
        // itself fails.
        ref?.get()?.showDialogLoading()
        HttpUtil.getInstance().serviceApi.deleteCartItem(deleteSid).compose(RxUtils.applySchedulers())
            .filter { baseBean ->
                ref?.get()?.hideDialogLoading()
                // A non-200 delete shows the server message and is dropped here, so no cart fetch
                // follows and onNext never runs.
                if (baseBean != null && baseBean.code == 200) {
                    return@filter true
                }
                ToastUtil2.showToastText(baseBean?.message)
                false
            }
            .compose<BaseBean>(RxUtils.ioTransformer())
            .flatMap { HttpUtil.getInstance().serviceApi.getCart("common", true) }
            .compose(RxUtils.applySchedulers())
            .subscribe(object : ToastErrorObserver<ShoppingCartBeanRoot>() {
                // A failure in either the delete or the following fetch ends up here with a
                // generic network toast.
                override fun onError(e: Throwable?) {
                    e?.printStackTrace()
                    ref?.get()?.hideDialogLoading()
                    ToastUtil2.showToastText("网络异常，请稍后再试！")
                }

                override fun onNext(data: ShoppingCartBeanRoot?) {
                    // The fetched cart is not used; loadCart(true) fetches it again without the
                    // overlay, which also re-runs the coupon check.
                    loadCart(true)
                }
            })
    }

    /** 提交订单跳转 */
    fun submitOrder(skus: List<ShoppingCartBean.Goods>, totalPrice: String, activity: FragmentActivity) {
        val list = ArrayList<SpusBean>()
        for (goods in skus) {
            // Only goods whose state is "Online" enter the order; the rest are skipped, so a cart
            // of offline goods ends in the empty-selection toast.
            if ("Online" == goods.state) {
                val good = SpusBean()
                good.sid = goods.sid
                good.spuSid = goods.spuSid
                good.number = goods.number
                good.type = goods.type
                good.skuSid = goods.skuSid
                good.groupSid = goods.groupSid
                good.attrCode = goods.attrCode
                good.name = goods.name
                good.sellingPrice = goods.sellingPrice
                good.regularPrice = goods.regularPrice
                // Limit-buy data is copied only while the offer is live: limitBuying set, limited
                // stock above zero and limitState "Process".
                if (goods.limitBuying && goods.limitInventoryCount > 0 && goods.limitState == "Process") {
                    good.isLimitBuying = goods.limitBuying
                    good.limitActivityId = goods.limitActivityId
                }
                // The line amount is the price picked by pickEmployeePrice times the quantity, so
                // a picked price of 12.5 with number 3 gives 37.5 before multiplyFormatted formats
                // it.
                val sp = java.lang.Double.valueOf(ShoppingCartBiz.pickEmployeePrice(goods.sellingPrice, goods.employeePrice))
                good.amount = DecimalCalc.multiplyFormatted(sp, goods.number.toDouble())
                good.costPrice = goods.costPrice
                good.employeePrice = goods.employeePrice
                good.version = goods.version
                good.imagePath = goods.imagePath
                good.title = goods.title
                good.agentOrganCode = goods.agentOrganCode
                good.agentOrganName = goods.agentOrganName
                LogUtils2.logDebug("商品状态:" + goods.state)
                list.add(good)
            }
        }
        if (list.size == 0) {
            ToastUtil2.showToastText("你还没选择任何商品")
            return
        }
        // The order total is the caller's totalPrice string, not a sum of the per-line amounts
        // built above.
        val bean = ReadyOrderBean()
        bean.supportMultiCoupon = true
        bean.amount = totalPrice
        // The whole order is flagged as limit-buying as soon as any one line is.
        for (good in list) {
            if (good.isLimitBuying) {
                bean.isLimitBuying = true
                break
            }
        }
        bean.spus = list
        ref?.get()?.showDialogLoading()
        PrepareOrderPresenter().loadPrepareOrder(activity, GsonUtils.toJson(bean), object : PrepareOrderPresenter.IPrepareOrder {
            override fun onCompleted() {
                ref?.get()?.hideDialogLoading()
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
            }

            override fun onNext(baseBean: BaseBean?, json: String) {
                if (baseBean == null) return
                // Code 200 records the buy-now event and opens the confirmation screen with the
                // returned json; 940040 shows the limit-exceeded sheet; 152057 and 152058 show an
                // alert; other codes show a toast. The first three use baseBean.msg, the toast
                // uses baseBean.message.
                when (baseBean.code) {
                    200 -> {
                        MobclickHelper.getInstance().trackCartBuyNow(activity)
                        SureOrderActivityNew.startWithPurchaseInfo(activity, json, null, null)
                    }
                    940040 -> {
                        val msg: String = baseBean.msg
                        val fragment: LimitExceedFragment = LimitExceedFragment.newInstance(msg)
                        fragment.showFromActivity(activity)
                    }
                    152057, 152058 -> {
                        val alert = DialogAlert(activity, 2)
                        alert.show()
                        alert.setTitleText("提示")
                        alert.setMessage(baseBean.msg)
                        alert.setPositiveButton("确定", null)
                    }
                    else -> ToastUtil2.showToastText(baseBean.message)
                }
            }
        })
    }
}
