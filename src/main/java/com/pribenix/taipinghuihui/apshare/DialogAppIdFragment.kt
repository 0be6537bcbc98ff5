/*
 * Gives share dialogs the WeChat mini program id. onCreate first takes the id cached under
 * "we_chat_app_id", then asks the server, and replaces appId with the Base64-decoded originalId
 * when the reply succeeds. The request is asynchronous, so appId may still hold the cached value,
 * or "", when the dialog first shows. The fresh id is not written back to the cache.
 */
package com.pribenix.taipinghuihui.apshare

import android.os.Bundle
import android.text.TextUtils
import app.net.observer.ToastErrorObserver
import com.blankj.utilcode.util.EncodeUtils
import com.pribenix.taipinghuihui.bean.ShareWxAppIdBean
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil

/**
 * Share dialog that knows the WeChat mini program id: starts from the cached id and refreshes it
 * from the server (sent Base64 encoded); empty when neither has one.
 */
abstract class DialogAppIdFragment : BaseDialogFragment() {

    var appId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appId = SharedPreferenceUtil.getInstance().getString("we_chat_app_id", "") ?: ""
        HttpUtil.getInstance().serviceApi.getWechatShareInfo()
            .compose(RxUtils.applySchedulers<ResponseBean<ShareWxAppIdBean>>())
            .subscribe(object : ToastErrorObserver<ResponseBean<ShareWxAppIdBean>>() {
                override fun onNext(bean: ResponseBean<ShareWxAppIdBean>) {
                    val data = bean.data
                    // Only code 200 with a non-empty originalId replaces the id. Any other reply
                    // keeps the cached value.
                    if (bean.code == 200 && data != null && !TextUtils.isEmpty(data.originalId)) {
                        appId = String(EncodeUtils.base64Decode(data.originalId), Charsets.UTF_8)
                    }
                }

                // The error is only printed, so appId stays as it was read from the cache.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }
}
