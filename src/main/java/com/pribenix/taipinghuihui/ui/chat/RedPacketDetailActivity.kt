/*
 * Shows the details of one red packet, looked up by the "messageKey" extra. initViews sets up the
 * view binding, status bar and back button, and then starts loadRedPacket. That request shows a
 * loading view, and each of its callbacks hides it again. A code-200 response goes to
 * bindRedPacket, which fills the sender's part and then picks between the waiting and received
 * layouts using the packet's state.
 */
package com.pribenix.taipinghuihui.ui.chat

import android.os.Bundle
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.bean.chat.RedPacketBean
import com.pribenix.taipinghuihui.databinding.ActivityRedPacketDetailBinding
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils

import app.image.transform.RoundedCornerTransform
import app.net.observer.ToastErrorObserver
import app.util.ToastUtil2

class RedPacketDetailActivity : BaseWithEmptyActivity() {

    private lateinit var mViewBinding: ActivityRedPacketDetailBinding
    override fun getLayoutId() = R.layout.activity_red_packet_detail
    override fun initViews() {
        // The content view comes from the inflated binding, so the views are reached through
        // mViewBinding.
        mViewBinding=ActivityRedPacketDetailBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)

        ImmersionBar.with(this).statusBarColor(R.color.color_D53769).statusBarDarkFont(true, 0.2f).init()

        mViewBinding.ivTitleBack.setOnClickListener {
            finish()
        }

        val messageKey = intent.getStringExtra("messageKey")

        // Without the extra, no request is made and the screen keeps its layout defaults.
        messageKey?.run { loadRedPacket(messageKey) }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    /**
     * 拉取红包消息
     */
    private fun loadRedPacket(messageId: String) {
        showLoading()
        HttpUtil.getInstance().createMallApi().findRedPacket(messageId)
                .compose(RxUtils.applySchedulers())
                .subscribe(object : ToastErrorObserver<RedPacketBean?>() {
                    override fun onComplete() {

                        // Loading is hidden in onNext, onComplete and onError, so it is gone
                        // whichever way the request ends.
                        dismissLoading()
                    }

                    override fun onNext(redPacketBean: RedPacketBean?) {
                        dismissLoading()

                        // Only code 200 binds data; for any other code, or a null body, the
                        // response's message is shown as a toast.
                        if (redPacketBean?.code == 200) {
                            bindRedPacket(redPacketBean)
                        } else {
                            ToastUtil2.showToastText(redPacketBean?.message)
                        }
                    }

                    override fun onError(e: Throwable) {

                        // A failed request gets ToastErrorObserver's error handling, then the
                        // loading view is hidden.
                        super.onError(e)
                        dismissLoading()
                    }
                })

    }

    /**
     * 判断红包状态，绑定数据
     */
    private fun bindRedPacket(redPacketBean: RedPacketBean?) {
        // A null body or null data leaves the screen unchanged.
        redPacketBean?.data?.let { redPackageDto ->
            Glide.with(this@RedPacketDetailActivity)
                    .load(redPackageDto.stewardImagePath)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(mViewBinding.ivDetailAvatar)
            mViewBinding.tvDetailSender.text =
                    "福利官" + redPacketBean.data!!.stewardNickName + "的红包"

            // Waiting and expired packets share one text and hide the receiver block; for example,
            // amount "5" shows "红包金额5元，等待对方领取". Any other state only sets the sender's avatar and
            // name.
            when (redPacketBean.data?.state) {
                "WAIT_GET","ALREADY_LOSE_EFFICACY" -> {
                    mViewBinding.redPacketInfo.visibility = View.GONE
                   mViewBinding.tvDetailState.text =
                            "红包金额" + redPacketBean.data!!.packetAmount + "元，等待对方领取"
                }
                "ALREADY_GET" -> {
                    // Only a received packet shows the receiver block, with the receiver's avatar,
                    // the amount, the name and the time.
                    mViewBinding.redPacketInfo.visibility = View.VISIBLE
                    mViewBinding.tvDetailState.text =
                            "1个红包共" + redPacketBean.data!!.packetAmount + "元"

                    Glide.with(this@RedPacketDetailActivity)
                            .load(redPacketBean.data!!.userImagePath)
                            .apply(
                                    RequestOptions.bitmapTransform(
                                            RoundedCornerTransform(10)
                                    )
                            )
                            .into( mViewBinding.ivDetailAvatarReceiver)

                    mViewBinding.tvDetailMoney.text = redPacketBean.data!!.packetAmount
                    mViewBinding.tvDetailNameReceiver.text = redPacketBean.data!!.userNickName
                    mViewBinding.tvDetailTime.text = redPacketBean.data!!.getTime
                }
            }
        }
    }

    /**
     * Empty: this screen loads only through loadRedPacket from initViews.
     */
    override fun loadData(refresh: Boolean) {}

}
