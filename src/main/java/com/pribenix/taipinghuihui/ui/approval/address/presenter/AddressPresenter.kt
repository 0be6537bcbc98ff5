/*
 * Saves a delivery address and then binds it to a bidding order, as one chained request.
 * saveAddress builds the address JSON and picks an update or a create call from addressSid. In
 * flatMap it sends fillBiddingAddress with the returned address sid, the invoice id and the
 * accepted quantity. A failed save is turned into a BaseBean that carries the server message, so
 * one subscriber handles the outcome of both steps. An AddressSelectView is shown loading before
 * the chain starts and hidden after either handler runs.
 */
package com.pribenix.taipinghuihui.ui.approval.address.presenter

import com.pribenix.taipinghuihui.bean.BaseBean
import com.pribenix.taipinghuihui.bean.mall.address.AddressSingleBean
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils

import app.base.weakref.WeakRefHolder
import app.net.observer.ToastErrorObserver
import app.approval.address.view.AddressSelectView

import io.reactivex.rxjava3.core.Observable

import org.json.JSONArray
import org.json.JSONObject

class AddressPresenter : WeakRefHolder<AddressSelectView>() {
    fun saveAddress(
        addressSid: String?,
        biddingOrderId: String,
        name: String,
        phone: String,
        areaSid: String,
        address: String,
        invoiceId: String,
        acceptNumber: Int
    ) {

        ref?.get()?.showLoading()
        val jsonObject = JSONObject()
        jsonObject.put("name", name)
        jsonObject.put("phone", phone)
        jsonObject.put("areaSid", areaSid)
        jsonObject.put("address", address)
        // Addresses saved here are always sent with addressDefault set to false.
        jsonObject.put("addressDefault", false)

        val observable: Observable<ResponseBean<AddressSingleBean?>>
        // A non-empty sid updates that record. A null or "" sid creates a new address.
        if (!addressSid.isNullOrEmpty()) {
            observable = HttpUtil.getInstance().serviceApi
                .updateAddress(addressSid, HttpUtil.jsonRequestBody(jsonObject.toString()))
            val jsonLog = "json:" + jsonObject
        } else {
            observable = HttpUtil.getInstance().serviceApi
                .createAddress(HttpUtil.jsonRequestBody(jsonObject.toString()))
        }
        // ioTransformer is applied to the save call alone. applySchedulers comes after flatMap, so
        // it covers the bind request and the subscriber.
        observable.compose(RxUtils.ioTransformer())
            // Once the address is saved, bind it to the bidding order
            .flatMap { addressSingleBeanResponseBean ->
                if (addressSingleBeanResponseBean != null && addressSingleBeanResponseBean.code == 200) {
                    // The bind body is an array with one item, for example
                    // [{"biddingOrderId":"B1","addressId":"A9","invoiceId":"I3","number":2}]. If
                    // data is null, org.json's put drops the addressId key.
                    val info = JSONArray()
                    val infoItem = JSONObject()
                    infoItem.put("biddingOrderId", biddingOrderId)
                    infoItem.put("addressId", addressSingleBeanResponseBean.data?.sid)
                    infoItem.put("invoiceId", invoiceId)
                    infoItem.put("number", acceptNumber)
                    info.put(infoItem)
                    val jsonLog = "json:" + info
                    return@flatMap HttpUtil.getInstance().serviceApi.fillBiddingAddress(
                        HttpUtil.jsonRequestBody(
                            info.toString()
                        )
                    )
                }
                // The bind call is skipped, and the subscriber gets a bean holding only the save's
                // message. A null message becomes "null".
                val baseBean = BaseBean()
                baseBean.message = addressSingleBeanResponseBean?.message + ""
                Observable.just(baseBean)
            }
            .compose(RxUtils.applySchedulers())
            .subscribe(object : ToastErrorObserver<BaseBean?>() {
                override fun onNext(baseBean: BaseBean?) {
                    // Code 200 here is the bind response, because a successful save always passes
                    // on to fillBiddingAddress.
                    if (baseBean != null && baseBean.code == 200) {
                        ref?.get()?.showEmpty()
                    } else {
                        ref?.get()?.showWarning(baseBean?.message + "")
                    }
                    ref?.get()?.hideLoading()
                }

                override fun onError(e: Throwable) {
                    // Any error in either request shows this fixed warning text.
                    ref?.get()?.showWarning("网络异常")
                    ref?.get()?.hideLoading()
                }
            })
    }
}
