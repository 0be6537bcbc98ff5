/*
 * Renders one row per group-buy participant (JoinUser) in a BaseQuickAdapter list and lets the
 * user act on that participant's shipping data. convert binds the avatar, name, contact and
 * address, and toggles views by userType and by whether courier data is present. The copy and save
 * buttons route to copy and save. save shows a single lazily created LoadingDialog and hands the
 * fields to saveAddress, which posts them as a new address and closes that dialog from whichever
 * terminal callback the request reaches.
 */
package com.pribenix.taipinghuihui.ui.mine.collage.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import app.net.observer.ToastErrorObserver
import app.util.SignUtils
import app.util.ToastUtil2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.bean.mall.address.AddressSingleBean
import com.pribenix.taipinghuihui.constant.AppConfig
import com.pribenix.taipinghuihui.ui.WebViewActivity
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.mine.collage.entity.JoinUser
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils
import com.pribenix.taipinghuihui.util.ToastShow
import com.pribenix.taipinghuihui.util.image.GlideHelper
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog
import org.json.JSONObject

@SuppressLint("CheckResult")
class GroupPeopleAdapter(data: MutableList<JoinUser>) : BaseQuickAdapter<JoinUser,BaseViewHolder>(R.layout.item_group_people_item,data){

    /**
     * Created on the first save and reused for every later save from any row, so overlapping saves
     * share one dialog and the first to finish closes it.
     */
    var loadingDialog: LoadingDialog? = null
    override fun convert(helper: BaseViewHolder, item: JoinUser) {
        // Avatar loading is skipped when avatarUrl is null or empty, leaving the image view
        // untouched.
        if (!TextUtils.isEmpty(item.avatarUrl)) {
            GlideHelper.loadWithFallbackPlain(mContext, item.avatarUrl, helper.itemView.findViewById<ImageView>(R.id.tv_icon))
        }
        helper.setText(R.id.tv_group_name, "" + item.nickname)
        // Types 1 and 2 pass opposite flags for the same five views, so the four contact views and
        // tv_group_not_real always flip together; any other userType changes none of them.
        when (item.userType) {
            1 -> {
                helper.setGone(R.id.tv_copy_info, true)
                helper.setGone(R.id.tv_group_save, true)
                helper.setGone(R.id.tv_mail_phone, true)
                helper.setGone(R.id.tv_mail_address, true)
                helper.setGone(R.id.tv_group_not_real, false)
            }

            2 -> {
                helper.setGone(R.id.tv_copy_info, false)
                helper.setGone(R.id.tv_group_save, false)
                helper.setGone(R.id.tv_mail_phone, false)
                helper.setGone(R.id.tv_mail_address, false)
                helper.setGone(R.id.tv_group_not_real, true)
            }
        }
        // The logistics button needs both a courier company and a tracking id; if either is null
        // or empty, the else branch flips its flag and no new click handler is set.
        if(!TextUtils.isEmpty(item.company)&&!TextUtils.isEmpty(item.transportId)){
            helper.setGone(R.id.tv_group_go_logistics,true)
            helper.itemView.findViewById<TextView>(R.id.tv_group_go_logistics).setOnClickListener {
                // The URL is built only when the button is tapped, from the item captured by this
                // binding together with its phone.
                val payUrl = AppConfig.buildShippingUrl(item.company, item.transportId, item.phone)
                WebViewActivity.startWebView(mContext,payUrl,"物流信息")
            }
        }else{
            helper.setGone(R.id.tv_group_go_logistics,false)
        }
        // Unlike the address field, this concatenates directly, with name and phone separated by
        // one space.
        helper.setText(R.id.tv_mail_phone, item.name + " " + item.phone)
        helper.setText(R.id.tv_mail_address, "" + item.fullAddress)
        helper.itemView.findViewById<TextView>(R.id.tv_copy_info).setOnClickListener{
            copy(item)
        }
        helper.itemView.findViewById<TextView>(R.id.tv_group_save).setOnClickListener{
            save(item)
        }
    }
    /**
     * Joins name, phone and full address with commas, copies the result via SignUtils and shows a
     * toast; for example "Li", "138" and "Road 1" give "Li,138,Road 1".
     */
    private fun copy(joinUser: JoinUser){
        var infoStr = ""
        infoStr+=joinUser.name
        infoStr=infoStr+","+joinUser.phone
        infoStr=infoStr+","+joinUser.fullAddress
        SignUtils.copyText(infoStr)
        ToastShow.show("已复制到剪切板")
    }
    private fun save(item: JoinUser){
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(mContext)
        }
        loadingDialog?.apply {
            if (!this.isShowing) this.show()
        }
        // Sends areaSid plus the plain address rather than fullAddress, so the server receives the
        // area id and the street part separately.
        val sName = item.name
        val sPhone = item.phone
        val sAreaSid = item.areaSid
        val sAddress = item.address
        saveAddress(sName,sPhone,sAreaSid,sAddress)
    }

    /**
     * Builds the JSON body with addressDefault fixed to false, so the saved address is never made
     * the default, then posts it through createAddress with the RxUtils scheduler transform
     * applied.
     */
    private fun saveAddress(sName:String,sPhone:String,sAreaSid:String,sAddress:String) {
        val json = JSONObject()
        json.put("name", sName)
        json.put("phone", sPhone)
        json.put("areaSid", sAreaSid)
        json.put("address", sAddress)
        json.put("addressDefault", false)
        ToastShow.show("正在保存")
        HttpUtil.getInstance().serviceApi.createAddress(HttpUtil.jsonRequestBody(json.toString())).compose(RxUtils.rxSchedulers())
            .subscribe(object : ToastErrorObserver<ResponseBean<AddressSingleBean>>() {
                override fun onNext(t: ResponseBean<AddressSingleBean>) {
                    // Only code 200 counts as success; any other code shows the server's own
                    // message.
                    if (t.code == 200) {
                        ToastUtil2.showToastText("保存成功")
                    } else {
                        ToastUtil2.showToastText(t.message)
                    }
                }

                override fun onComplete() {

                    // The dialog is dismissed here on success, and in onError after showing a
                    // toast.
                    if (loadingDialog != null && loadingDialog!!.isShowing) {
                        loadingDialog!!.cancel()
                    }
                }

                // Overrides the observer's error path: it prints the trace, shows a generic
                // network-error toast and closes the dialog, because onComplete is not called
                // after an error.
                override fun onError(e: Throwable?) {
                    e?.printStackTrace()
                    ToastUtil2.showToastText("网络异常")
                    if (loadingDialog != null && loadingDialog!!.isShowing) {
                        loadingDialog!!.cancel()
                    }
                }
            })
    }

}
