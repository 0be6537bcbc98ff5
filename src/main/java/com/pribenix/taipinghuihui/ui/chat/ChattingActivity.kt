/*
 * Runs the chat screen for one IM conversation: it sets up the chat layout from a ChatInfo extra
 * and reacts to taps inside it. Avatar taps arrive through the OnAvatarClick callback. Taps on red
 * packets, goods cards and lucky-draw messages arrive as sticky EventBus events, so the activity
 * stays registered from onCreate to onDestroy. Each tap either opens another screen directly or
 * sends one mall API request whose result picks a screen, a dialog or a toast. Two loaders are
 * used: the base class's showLoading for relationship, clue and red-packet requests, and a private
 * reusable dialog for coupon claims.
 */
package com.pribenix.taipinghuihui.ui.chat

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.net.observer.ToastErrorObserver
import app.util.EventTracker
import app.util.ToastUtil2
import com.gyf.immersionbar.ImmersionBar
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.base.TaipingApplication
import com.pribenix.taipinghuihui.bean.chat.ClueInfo
import com.pribenix.taipinghuihui.bean.chat.GetRedPackBean
import com.pribenix.taipinghuihui.bean.chat.GoodsInfoReplyMessage
import com.pribenix.taipinghuihui.bean.chat.LuckyUseNowMessage
import com.pribenix.taipinghuihui.bean.chat.LuckyZeroMessage
import com.pribenix.taipinghuihui.bean.chat.RedPacketMessage
import com.pribenix.taipinghuihui.bean.chat.RelationshipBean
import com.pribenix.taipinghuihui.bean.mine_bean.card.CardBeanRoot
import com.pribenix.taipinghuihui.databinding.ActivityChattingBinding
import com.pribenix.taipinghuihui.helper.chat.ChatLayoutHelper
import com.pribenix.taipinghuihui.ui.WebViewActivity
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.guest.clues.CluesDetailActivity
import com.pribenix.taipinghuihui.ui.guest.customers.detail.CustomerDetailActivity
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity
import com.pribenix.taipinghuihui.ui.mall.coupon.CouponDetailActivity
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponBean
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity
import com.pribenix.taipinghuihui.ui.minenew.NameCardInfoActivity
import com.pribenix.taipinghuihui.ui.minenew.PersonalSiteNewActivity
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils
import com.pribenix.taipinghuihui.util.ToastShow
import com.pribenix.taipinghuihui.view.dialog.DialogRedPacket
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog
import kotlin.properties.Delegates
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChattingActivity : BaseWithEmptyActivity(), ChatLayoutHelper.OnAvatarClick {
    /**
     * Sets a white status bar with dark icons so the icons stay visible against it.
     */
    override fun initStatusBar() {
        val bar = ImmersionBar.with(this)
        bar.statusBarColor(R.color.white)
        bar.statusBarDarkFont(true, 0.2f)
        bar.init()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_chatting
    }

    override fun loadData(is_refreash: Boolean) {
    }

    /**
     * Assigned in initViews and read again in onDestroy, so initViews must have run before the
     * activity is destroyed.
     */
    private lateinit var mViewBinding: ActivityChattingBinding
    override fun initViews() {

        // Inflates its own binding and makes it the content view, so the chatLayout used below is
        // the one on screen.
        mViewBinding = ActivityChattingBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)

        // Without a chat_info extra the chat layout is neither initialised nor styled; an extra
        // that is some other Serializable makes the cast throw ClassCastException.
        val serializableExtra = intent.getSerializableExtra("chat_info")
        if (serializableExtra != null) {
            val chatInfo = serializableExtra as ChatInfo
            mViewBinding.chatLayout.initDefault()
            mViewBinding.chatLayout.setChatInfo(chatInfo)
            // Passes this activity as the OnAvatarClick target, which is how avatar taps reach
            // onAvatarClick.
            ChatLayoutHelper.applyChatStyle(mViewBinding.chatLayout, this)
        }


    }

    /**
     * Created lazily by showLoadingDialog and used only for coupon claims; onDestroy dismisses it
     * and drops the reference.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    private fun dismissLoadingDialog() {
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * Handles a tap on the user's own avatar by fetching the current user's card by userSid. If
     * the photo, phone, WeChat number or WeChat image is empty, the name-card editor opens with
     * true; for example, a card with only the phone empty opens the editor. Only a card with all
     * four filled opens the personal site.
     */
    private fun checkBusinessCard() {
        val serviceApi = HttpUtil.getInstance().serviceApi
        val taipingApplication = TaipingApplication.getInstance()
        val userSid = taipingApplication.userSid
        serviceApi.getUserPage(userSid)
            .compose(RxUtils.applySchedulers())
            .subscribe(object : ToastErrorObserver<CardBeanRoot?>() {
                // super is not called, so this fixed toast replaces the base error handling.
                override fun onError(e: Throwable) {
                    ToastShow.show("获取名片信息出错")
                }
                override fun onNext(data: CardBeanRoot?) {
                    if (data != null && data.code == 200) {
                        if (TextUtils.isEmpty(data.data.userImagePath)) {
                            NameCardInfoActivity.start(this@ChattingActivity,true)
                        }else if (TextUtils.isEmpty(data.data.phone)) {
                            NameCardInfoActivity.start(this@ChattingActivity,true)
                        }else if (TextUtils.isEmpty(data.data.wxNumber)) {
                            NameCardInfoActivity.start(this@ChattingActivity,true)
                        }else if (TextUtils.isEmpty(data.data.wxImagePath)) {
                            NameCardInfoActivity.start(this@ChattingActivity,true)
                        }else{
                            PersonalSiteNewActivity.start(this@ChattingActivity)
                        }

                    } else {
                        // Also reached when data is null, and then the toast gets a null message.
                        ToastShow.show(data?.message)
                    }
                }
            })
    }

    /**
     * This is a separate dialog from the base class's showLoading. It is created once and reused,
     * and only dismissLoadingDialog hides it.
     */
    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this@ChattingActivity)
        }
        loadingDialog!!.show()
    }




    /**
     * messageInfo must be non-null, because the !! throws otherwise. Another user's avatar
     * triggers a relationship lookup for that sender, while the user's own avatar goes to
     * checkBusinessCard.
     */
    override fun onAvatarClick(view: View?, type: Int, messageInfo: MessageInfo?) {
        if(!messageInfo!!.isSelf){
            val fromUser = messageInfo.fromUser
            //获取好友关系  ,客户详情
            showLoading()
            HttpUtil.getInstance().createMallApi().getCustomerRelationship(fromUser)
                .compose(RxUtils.applySchedulers())
                .subscribe(
                    object : ToastErrorObserver<RelationshipBean?>() {
                        override fun onComplete() {
                            dismissLoading()
                        }

                        override fun onError(e: Throwable) {
                            dismissLoading()
                            super.onError(e)
                        }

                        override fun onNext(data: RelationshipBean?) {
                            // Hides the loader here, before any navigation, and again in
                            // onComplete.
                            dismissLoading()
                            if (data != null && data.code == 200 && data.data != null) {
                                // A customer opens customer detail by winOrClueUserId, and a clue
                                // triggers a second request. NO_RELATION and any unknown value do
                                // nothing.
                                if (data.data.checkTypeEnum == "WIN_CUSTOMER") { //客户
                                    CustomerDetailActivity.launch(this@ChattingActivity, data.data.winOrClueUserId.toString())
                                } else if (data.data.checkTypeEnum == "USER_CLUE") { //线索
                                    // Passes the IM sender id rather than winOrClueUserId, so the
                                    // clue is looked up by user.
                                    openClueDetail(fromUser)
                                } else if (data.data.checkTypeEnum == "NO_RELATION") { //无关系
                                }
                            } else {
                                ToastUtil2.showToastText(data?.message)
                            }
                        }
                    }
                )
        }else{
            checkBusinessCard()
        }
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering also delivers sticky events that were already posted, so a tap event posted
        // before this screen existed is still handled.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Leaves the conversation in the chat layout as the screen goes away.
        mViewBinding.chatLayout?.exitChat()
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
            // Dismisses the dialog before dropping the reference so its window does not outlive
            // the activity.
            loadingDialog = null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventChannel(redPacketMessage: RedPacketMessage) {
        // A red packet the user sent opens its detail screen. Anyone else's packet is drawn first
        // and the result is shown in a dialog.
        if (redPacketMessage.isSelf()) {
            openRedPacketDetail(redPacketMessage)
        } else {
            fetchRedPacket(redPacketMessage.messageKey)
        }
    }

    private fun openRedPacketDetail(redpacketBean: RedPacketMessage) {
        val intent = Intent(this, RedPacketDetailActivity::class.java)
        intent.putExtra("messageKey", redpacketBean.messageKey)
        startActivity(intent)
    }

    /**
     * Set in onStart and read in onStop; Delegates.notNull throws if the value is read before the
     * first onStart.
     */
    private var mVisibleTime: Long by Delegates.notNull()

    override fun onStart() {
        super.onStart()
        mVisibleTime = System.currentTimeMillis()
        EventTracker.trackPage(this, "消息详情")

    }

    /**
     * Logs the time since the last onStart as the stay time; for example, a start at 10000 ms and
     * a stop at 15500 ms logs 5500 ms.
     */
    override fun onStop() {
        super.onStop()
        EventTracker.trackPageStay(
            this,
            "消息详情",
            System.currentTimeMillis() - mVisibleTime
        )
    }

    /**
     * 拆开红包
     */
    private fun fetchRedPacket(key: String?) {
        // Uses the base-class loader, which is hidden in onNext, onError and onComplete.
        showLoading()
        HttpUtil.getInstance().createMallApi().drawRedPacket(key)
            .compose(RxUtils.applySchedulers())
            .subscribe(object : ToastErrorObserver<GetRedPackBean?>() {
                override fun onComplete() {
                    dismissLoading()
                }

                // Hides the loader, then keeps the base error handling.
                override fun onError(e: Throwable) {
                    dismissLoading()
                    super.onError(e)
                }

                override fun onNext(data: GetRedPackBean?) {
                    dismissLoading()
                    // Only code 200 shows the dialog; any other reply toasts the server message.
                    if (data != null && data.code == 200) {
                        showRedPacketDialog(data)
                    } else {
                        ToastUtil2.showToastText(data?.message)
                    }
                }
            })
    }

    /**
     * 查询调转线索详情
     */
    private fun openClueDetail(fromUser: String?) {
        showLoading()
        HttpUtil.getInstance().createMallApi().getClueByUserId(fromUser)
            .compose(RxUtils.applySchedulers())
            .subscribe(object : ToastErrorObserver<ClueInfo?>() {
                override fun onComplete() {
                    dismissLoading()
                }

                // Only hides the loader and does not call super, so a failed lookup shows nothing.
                override fun onError(e: Throwable) {
                    dismissLoading()
                }

                override fun onNext(data: ClueInfo?) {
                    dismissLoading()
                    // Needs code 200 and a non-null clue body; otherwise the server message is
                    // toasted.
                    if (data != null && data.code == 200 && data.data != null) {
                        CluesDetailActivity.launch(this@ChattingActivity, data.data)
                    } else {
                        ToastUtil2.showToastText(data?.message)
                    }
                }
            })
    }

    /**
     * 领取优惠券【点击】
     */
    private fun receiveCoupon(sid: String) {
        // An empty sid sends no request and shows no loader.
        if (TextUtils.isEmpty(sid)) return
        showLoadingDialog()
        HttpUtil.getInstance().createMallApi().receiveCoupon(sid)
            .compose(RxUtils.applySchedulers())
            .subscribe(object : ToastErrorObserver<ResponseBean<String?>?>() {
                override fun onComplete() {
                    dismissLoadingDialog()
                }

                // Logs the error and hides the dialog without calling super, so no base error
                // handling runs.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    dismissLoadingDialog()
                }

                override fun onNext(data: ResponseBean<String?>?) {
                    dismissLoadingDialog()
                    if (data != null && data.code == 200) {
                        // Code 200 with a null body neither navigates nor toasts.
                        if (data.data != null) {
                            CouponDetailActivity.start(this@ChattingActivity, sid)
                        }
                    } else {
                        ToastUtil2.showToastText(data?.message)
                    }
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventChannel(goodsMessage: GoodsInfoReplyMessage) {
        // A goods card tap opens goods detail by the card's SPU sid.
        GoodsDetailNewActivity.launchWithSid(this, goodsMessage.getSpuSid())
    }



    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventChannel(message: LuckyUseNowMessage) {
        // Any version other than exactly "2.0", including null, routes by the older type field. A
        // "2.0" message routes by linkType instead: for example, linkType 0 claims a coupon using
        // linkValue as the sid. linkType values outside 0 to 2 do nothing.
        if ("2.0" != message.version) {
            // Unknown type values do nothing.
            if ("COUPON_PRIZE" == message.type) {
                WebViewActivity.startWebView(this, message.jumpPagePath, "")
            } else if ("JUMP_COUPON_USE" == message.type) {
                val sid = message.couponGetSid
                receiveCoupon(sid)
            }
        } else {
            when (message.linkType) {
                0 -> //优惠券
                    receiveCoupon(message.linkValue)
                1 -> GoodsDetailNewActivity.launchWithSid(this, message.linkValue)
                2 -> //h5
                    WebViewActivity.startWebView(this, message.linkValue, "")
            }
        }
    }


    private fun showRedPacketDialog(data: GetRedPackBean) {
        // The sure button only dismisses the dialog, which displays the draw result it was given.
        val dialogRedPacket = DialogRedPacket(this, data, DialogRedPacket.OnSureListener { it.dismiss() })
        dialogRedPacket.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventChannel(message: LuckyZeroMessage) {
        // Older messages always open goods detail by SPU sid; 2.0 messages route by linkType in
        // the same way as LuckyUseNowMessage.
        if ("2.0" != message.version) {
            GoodsDetailNewActivity.launchWithSid(this, message.getSpuSid())
        } else {
            when (message.linkType) {
                0 -> //优惠券
                    receiveCoupon(message.linkValue)
                1 -> GoodsDetailNewActivity.launchWithSid(this, message.linkValue)
                2 -> //h5
                    WebViewActivity.startWebView(this, message.linkValue, "")
            }
        }
    }
}
