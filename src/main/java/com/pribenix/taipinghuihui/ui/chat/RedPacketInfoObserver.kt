package com.pribenix.taipinghuihui.ui.chat

import app.net.observer.ToastErrorObserver
import com.pribenix.taipinghuihui.bean.chat.RedPacketBean

/**
 * 红包详情请求更新
 */
class RedPacketInfoObserver(private val activity: ChattingActivity) :
    ToastErrorObserver<RedPacketBean?>() {
    /**
     * Every outcome hides the activity's loading dialog; errors also get the base error handling. The red packet data is not used.
     */
    override fun onError(e: Throwable) {
        super.onError(e)
        activity.dismissLoading()
    }

    override fun onComplete() {
        activity.dismissLoading()
    }

    override fun onNext(data: RedPacketBean?) {
        activity.dismissLoading()
    }
}
