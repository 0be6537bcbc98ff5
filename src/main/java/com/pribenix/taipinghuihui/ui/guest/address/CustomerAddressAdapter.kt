/*
 * Binds each customer address to a row with two actions. Copy puts the name, phone and area name
 * on the clipboard. Save shows a loading dialog over the top activity, posts the address to
 * createAddress as a new entry, and reports the result by toast, closing all loading dialogs on
 * success or failure.
 */
package com.pribenix.taipinghuihui.ui.guest.address

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.bean.mall.address.AddressSingleBean
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.minenew.bean.share.ShareAddressBean
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils
import com.pribenix.taipinghuihui.util.ToastShow
import com.pribenix.taipinghuihui.view.sanmudialog.LoadDialogUtil
import app.util.BaseObserver
import app.util.SignUtils
import app.util.ToastUtil2
import org.json.JSONObject

class CustomerAddressAdapter(data : MutableList<ShareAddressBean>?) :
    BaseQuickAdapter<ShareAddressBean, BaseViewHolder>(R.layout.item_customer_address,data) {
    /**
     * Listeners are set on every bind, so a recycled row always acts on the item it currently
     * shows.
     */
    public override fun convert(helper: BaseViewHolder,item: ShareAddressBean) {
        helper.setVisible(R.id.address_default, item.isAddressDefault)
        helper.setText(R.id.name, item.name+" "+item.phone)
        helper.setText(R.id.address, item.areaName)
        helper.getView<TextView>(R.id.address_copy).setOnClickListener { copy(item) }
        helper.getView<TextView>(R.id.address_save).setOnClickListener { save(item) }
    }

    private fun copy(bean: ShareAddressBean){
        // The fields are joined by commas with no spaces, so name "A", phone "1" and area "X" give
        // "A,1,X"; the address detail is left out.
        var sb = StringBuilder()
        sb.append(bean.name).append(",")
            .append(bean.phone).append(",")
            .append(bean.areaName)
        SignUtils.copyText(sb.toString())
        ToastShow.show("已复制到剪切板")
    }

    private fun save(bean: ShareAddressBean){
        LoadDialogUtil.getInstance().showLoadingDialogForTopActivity()
        saveAddress(bean.name,bean.phone,bean.areaSid,bean.address)
    }
    /**
     * areaSid and address are sent as separate fields, while the row shows only areaName.
     */
    private fun saveAddress(name: String, phone: String, areaSid: String, address: String) {
        var json = JSONObject()
        json.put("name", name)
        json.put("phone", phone)
        json.put("areaSid", areaSid)
        json.put("address", address)
        // The saved copy is always non-default, even when the source item is the customer's
        // default.
        json.put("addressDefault", false)
        var body =
            HttpUtil.jsonRequestBody(json.toString())
        HttpUtil.getInstance().serviceApi.createAddress(body).compose(RxUtils.ioToMain())
            .subscribe(object : BaseObserver<ResponseBean<AddressSingleBean>>(){
                override fun onError(e: Throwable?) {
                    e?.printStackTrace()
                    LoadDialogUtil.getInstance().dismissAllLoadingDialogs()
                    ToastUtil2.showToastText("网络异常")
                }

                override fun onNext(bean: ResponseBean<AddressSingleBean>) {
                    LoadDialogUtil.getInstance().dismissAllLoadingDialogs()
                    // Only code 200 counts as success; any other code shows the server's message
                    // instead.
                    if (bean.code == 200) {
                        ToastUtil2.showToastText("保存成功")
                    } else ToastUtil2.showToastText(bean.message)
                }
            })
    }

}
