/*
 * Shows the chat conversation list and keeps the user logged in to the Tencent IM SDK. initViews
 * registers for EventBus, sets up pull-to-refresh, and then logs in with the stored signature or
 * fetches a new one. loginIm records success in the "chat_is_login" preference, which gates
 * initConversationList, and then pushes the user's display name and avatar with setAvatar. The
 * forced-offline and expired-signature callbacks are added in initViews and removed in
 * onDestroyView.
 */
package com.pribenix.taipinghuihui.ui.chat

import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IMEventListener
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.base.TaipingApplication
import com.pribenix.taipinghuihui.basic.fragment.BaseLazyMvpFragment
import com.pribenix.taipinghuihui.bean.chat.ChatLoginBean
import com.pribenix.taipinghuihui.bean.chat.RefreshConversationBean
import com.pribenix.taipinghuihui.ui.MainActivity
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.guest.customers.CustomerNotificationView
import com.pribenix.taipinghuihui.ui.loginnew.LoginActivity
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil
import com.pribenix.taipinghuihui.util.Util
import com.pribenix.taipinghuihui.util.chat.SendImMsgUtils

import app.conversation.ConversationStyler
import app.mvp.base.ServiceProviderImpl
import app.net.observer.ToastErrorObserver
import app.util.EventTracker

import kotlin.properties.Delegates

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MessageFragment : BaseLazyMvpFragment<MessagePresenter>(), MessageContact.View {


    /**
     * Set in onVisible and read in onInvisible, so onVisible must run first: reading the notNull
     * delegate before it is assigned throws IllegalStateException.
     */
    private var mVisibleTime: Long by Delegates.notNull()

    companion object {
        fun newInstance(): MessageFragment {
            val fragment = MessageFragment()
            return fragment
        }
    }

    override fun lazyLoad() {
        // Binds the notification view to the host's observer, so this fragment must be hosted by
        // MainActivity or the cast fails.
        this.view!!.findViewById<CustomerNotificationView>(R.id.customer_notification_view).observeState(
            (activity as MainActivity).openNotificationObserver
        )
        this.view!!.findViewById<CustomerNotificationView>(R.id.customer_notification_view).syncVisibility()

    }

    override fun onVisible() {
        super.onVisible()

        mVisibleTime = System.currentTimeMillis()

        EventTracker.trackPage(context, "消息")
    }

    override fun onInvisible() {
        super.onInvisible()

        val currentTime = System.currentTimeMillis()


        // Stay time is the milliseconds since the last onVisible; for example, visible at 10000
        // and hidden at 25000 reports 15000.
        EventTracker.trackPageStay(context, "消息", currentTime - mVisibleTime)
    }

    /**
     * 重新获取腾讯token
     */
    fun fetchChatSig() {
        // The signature is stored before loginIm runs, so a later initViews can log in without
        // another request.
        HttpUtil.getInstance().createMallApi().chatUserSig
            .compose(RxUtils.applySchedulers())
            .subscribe(object : ToastErrorObserver<ResponseBean<ChatLoginBean>>() {
                // Errors and completion are ignored here, so a failed request leaves no new
                // signature and makes no login attempt.
                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }

                override fun onNext(chatLoginBean: ResponseBean<ChatLoginBean>?) {
                    // A null response or null data means nothing is stored and no login is
                    // attempted.
                    chatLoginBean?.data?.run {
                        SharedPreferenceUtil.getInstance().putStringApply("user_chat_sig", userSig)
                        this@MessageFragment.loginIm(this)
                    }
                }
            })


    }

    /**
     * 初始化消息列表，事件监听，布局处理
     */
    private fun initConversationList() {
        // Reads the flag that loginIm writes, so the list is only set up once a login has
        // succeeded.
        if (SharedPreferenceUtil.getInstance().getBoolean("chat_is_login", false)) {
            // The list is set up with its default setup, then styled, then given the click
            // handler; each step looks up the same layout again.
            view!!.findViewById<ConversationLayout>(R.id.conversation_layout).initDefault()
            ConversationStyler.styleConversation(view!!.findViewById<ConversationLayout>(R.id.conversation_layout))
            view!!.findViewById<ConversationLayout>(R.id.conversation_layout).conversationList.setOnItemClickListener(
                object : ConversationListLayout.OnItemClickListener {
                    override fun onItemClick(
                        view: View?,
                        position: Int,
                        conversationInfo: ConversationInfo?
                    ) {
                        openChat(conversationInfo)
                    }
                })

        }
    }

    private fun setAvatar() {
        var name = ""
        // The display name falls back from card title to user name to nickname; with title "" and
        // user name "A", "A" is sent.
        name = SharedPreferenceUtil.getInstance().getString("user_card_title", "")
        val user_name = SharedPreferenceUtil.getInstance().getString("user_name", "")
        val user_nick_name = SharedPreferenceUtil.getInstance().getString("user_nick_name", "")

        name = if (!TextUtils.isEmpty(name)) {
            name
        } else if (!TextUtils.isEmpty(user_name)) {
            user_name
        } else {
            user_nick_name
        }
        val avator = SharedPreferenceUtil.getInstance().getString("user_avator", "")
        val info = V2TIMUserFullInfo()
        // Empty values are not put on the info object, so only the non-empty name and avatar are
        // sent.
        if (!TextUtils.isEmpty(name)) {
            info.nickname = name

        }
        if (!TextUtils.isEmpty(avator)) {
            info.faceUrl = avator

        }
        // The SDK's result is ignored; a failure is not retried or reported.
        V2TIMManager.getInstance().setSelfInfo(info, object : V2TIMCallback {
            override fun onError(code: Int, desc: String) {

            }

            override fun onSuccess() {
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initViews.
        EventBus.getDefault().unregister(this)
    }

    override fun createPresenter(): MessagePresenter {
        return MessagePresenter(MessageModel(ServiceProviderImpl()), this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_message
    }

    /**
     * Gives the EventBus registration in initViews a subscriber method; the event's contents are
     * not used.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(mallBean: RefreshConversationBean) {


    }

    override fun initViews(view: View) {
        EventBus.getDefault().register(this)
        // A pull only waits 1000 ms, ends the refresh animation and re-syncs the notification
        // view; it does not reload conversations.
        view.findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                view.findViewById<SmartRefreshLayout>(R.id.refresh_layout).postDelayed({
                    view.findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()

                    view.findViewById<CustomerNotificationView>(R.id.customer_notification_view)
                        .syncVisibility()

                }, 1000)

            }

        })


        // Runs before the login below; on a first login the list is set up once that login
        // succeeds.
        initConversationList()
        // The IM event listener is only added for users whose stored "user_identify" is "0".
        if (SharedPreferenceUtil.getInstance().getString("user_identify", "") == "0") {
            TUIKit.addIMEventListener(imEventListener)
        }
        val userSid = SharedPreferenceUtil.getInstance().getString("user_sid", "")
        val userSig = SharedPreferenceUtil.getInstance().getString("user_chat_sig", "")
        val loginStatus = V2TIMManager.getInstance().loginStatus
        // A login is only started while the SDK reports logged out; if it is logged in already,
        // nothing is requested.
        if (loginStatus == V2TIMManager.V2TIM_STATUS_LOGOUT) {

            if (TextUtils.isEmpty(userSig)) {
                fetchChatSig()
            } else {
                // A stored signature is reused directly; if it is rejected, loginIm's error path
                // clears it so a later initViews fetches a new one.
                val result = ChatLoginBean()
                result.userSid = userSid
                result.userSig = userSig
                loginIm(result)
            }


        }


    }

    /**
     * 腾讯IM登录
     */
    private fun loginIm(chatLoginBean: ChatLoginBean) {
        val loginStatus = V2TIMManager.getInstance().loginStatus
        // Checked again here because fetchChatSig reaches this method asynchronously, and the
        // status may have changed since initViews.
        if (loginStatus == V2TIMManager.V2TIM_STATUS_LOGOUT) {
            V2TIMManager.getInstance().login(
                chatLoginBean.userSid, chatLoginBean.userSig,
                object : V2TIMCallback {
                    override fun onError(code: Int, desc: String) {
                        // A failed login clears the flag and the stored signature, so the next
                        // initConversationList skips the list and a new signature is fetched.
                        SharedPreferenceUtil.getInstance().putBooleanApply("chat_is_login", false)
                        SharedPreferenceUtil.getInstance().putStringApply("user_chat_sig", "")


                    }

                    override fun onSuccess() {
                        // The old flag is read before it is set, so the list is only set up on the
                        // first successful login and only while the fragment still has a view.
                        val wasLoggedIn = SharedPreferenceUtil.getInstance().getBoolean("chat_is_login", false)
                        SharedPreferenceUtil.getInstance().putBooleanApply("chat_is_login", true)
                        if (!wasLoggedIn && view != null) {
                            initConversationList()
                        }
                        // The profile is pushed after every successful login, not only the first.
                        setAvatar()
                    }


                })
        }
    }

    /**
     * Force-offline sends the user to the login screen and logs the app out; an expired signature
     * triggers a new fetch, which logs in again when the SDK reports logged out.
     */
    private val imEventListener: IMEventListener = object : IMEventListener() {
        override fun onForceOffline() {
            showToast("您的帐号已在其它终端登录")
            val sAppContext = TaipingApplication.tpApp.applicationContext
            val intent = Intent(sAppContext, LoginActivity::class.java)
            // The activity is started from the application context, which Android requires
            // FLAG_ACTIVITY_NEW_TASK for.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("is_new_login", true)
            TaipingApplication.tpApp.applicationContext.startActivity(intent)
            Util.logout()

        }

        override fun onUserSigExpired() {
            fetchChatSig()
        }
    }


    private fun openChat(conversationInfo: ConversationInfo?) {
        // Id and title are passed null-safe, so a null conversation yields null for both.
        SendImMsgUtils(
            context,
            conversationInfo?.getId(),
            conversationInfo?.getTitle()
        )
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the listener added in initViews; this call runs even when that listener was never
        // added.
        TUIKit.removeIMEventListener(imEventListener)

    }


}
