/*
 * Loads one customer's detail, behaviour figures and address list through the model and hands each
 * result to the view, and keeps a note name in step between the server and the IM friend remark. A
 * note-name change runs as a chain: updateNoteName saves it on the server, then checkFriend asks
 * IM about the relationship, then either updateIMNoteName runs directly or addFriend runs first
 * and then calls it. updateIMNoteName finally posts a conversation refresh on EventBus. The
 * customer and imUserId fields come from loadCustomerDetail, so that call must succeed before
 * sendImMessage, checkFriend or addFriend can act. friendAdded links a successful note update to
 * the ON_DESTROY handler.
 */
package com.pribenix.taipinghuihui.ui.guest.customers.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.model.EventPoster
import app.net.observer.ToastErrorObserver
import app.recommend.category.RecommendCategory
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMFriendAddApplication
import com.tencent.imsdk.v2.V2TIMFriendCheckResult
import com.tencent.imsdk.v2.V2TIMFriendInfoResult
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.pribenix.taipinghuihui.basic.mvp.BasePresenter
import com.pribenix.taipinghuihui.bean.chat.RefreshConversationBean
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.guest.customers.CustomerBean
import com.pribenix.taipinghuihui.ui.guest.customers.CustomerBehaviorBean
import com.pribenix.taipinghuihui.ui.minenew.bean.share.ShareAddressBean
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils
import com.pribenix.taipinghuihui.util.chat.SendImMsgUtils
import org.greenrobot.eventbus.EventBus

class CustomerDetailPresenter : BasePresenter<CustomerDetailContact.CustomerModel, CustomerDetailContact.CustomerView> {

    /**
     * Set only by a successful loadCustomerDetail. checkFriend and addFriend read it, so the
     * detail must have loaded first or checkFriend throws on the !!.
     */
    private var imUserId:String? = null
    /**
     * Holds the last customer loaded successfully. sendImMessage does nothing while this is null.
     */
    private var customer:CustomerBean? = null
    /**
     * Turns true after a note-name update succeeds and is never reset. onActivityDestroy reads it
     * to decide whether to post the note update event.
     */
    private var friendAdded:Boolean = false

    constructor(model: CustomerDetailContact.CustomerModel?, view: CustomerDetailContact.CustomerView?) : super(
        model,
        view
    )

    /**
     * The loading state shown here is cleared by hideLoading in the detail onNext. An error in the
     * detail load shows the empty state instead.
     */
    override fun onCreate() {
        view.showLoading()
    }

    fun loadCustomerDetail(userId:String){
        model.getCustomerDetail(userId).compose(RxUtils.transform(view)).subscribe(object :ToastErrorObserver<ResponseBean<CustomerBean>>(){
            override fun onError(ex: Throwable?) {
                ex?.printStackTrace()
                view.showEmpty()
            }

            override fun onNext(bean: ResponseBean<CustomerBean>?) {
                view.hideLoading()
                // Only code 200 with non-null data counts as success. Any other response shows its
                // message as a toast, or an empty string when the bean is null.
                if(bean != null && bean.code == 200 && bean.data != null){
                    customer = bean.data
                    imUserId = bean.data.tpUserSid
                    view.onSuccess(bean.data)

                    // Label scan: a labelType 0 label adds its value to customerParam, and any
                    // other type is matched against the three income categories. A later income
                    // label overwrites an earlier one. With no income label, income stays "" and
                    // the ratio stays 0. For example, one type-0 label "A" plus a MEDIUM_INCOME
                    // label produces onLabels(that category's des, 0.6, ["A"]).
                    var income = ""
                    var incomeRatio:Float = 0f
                    var customerParam = ArrayList<String>()
                    bean.data?.labelVOs?.forEach {
                        if(it.labelType == 0){
                            customerParam.add(it.value)
                        }else{
                            if (RecommendCategory.HIGH_INCOME == it.labelDetail) {
                                income = it.labelDetail.des.toString()
                                incomeRatio = 0.9f
                            } else if (RecommendCategory.MEDIUM_INCOME == it.labelDetail) {
                                income = it.labelDetail.des.toString()
                                incomeRatio = 0.6f
                            } else if (RecommendCategory.MEDIUM_LOW_INCOME == it.labelDetail) {
                                income = it.labelDetail.des.toString()
                                incomeRatio = 0.3f
                            }
                        }
                    }
                    view.onLabels(income, incomeRatio, customerParam)

                }else{
                    view.showToast(bean?.message.orEmpty())
                }
            }
        })
    }

    fun loadCustomerBehavior(customerUserId:String){
        // The response code is not checked here, only whether data is present. A failure or
        // missing data reports all counts as 0, the share coin as "0" and the flag as false, so
        // the view can tell real zeros from a failed load.
        model.getCustomerBehavior(customerUserId).compose(RxUtils.transform(view)).subscribe(object :ToastErrorObserver<ResponseBean<CustomerBehaviorBean>>(){
            override fun onError(ex: Throwable?) {
                ex?.printStackTrace()
                view.onBehavior(0, 0, 0, 0, 0, "0", false)
            }

            override fun onNext(bean: ResponseBean<CustomerBehaviorBean>?) {
                if(bean != null && bean.data != null){
                    view.onBehavior(bean.data.goodsBrowseNum, bean.data.goodsPurchaseNum, bean.data.activeDays, bean.data.articleBrowseNum, bean.data.shareNum, bean.data.totalShareCoin, true)
                }else{
                    view.onBehavior(0, 0, 0, 0, 0, "0", false)
                }
            }
        })
    }

    fun loadAddressList(userId:String?){
        model.getCustomerAddresses(userId).compose(RxUtils.transform(view)).subscribe(object :ToastErrorObserver<ResponseBean<List<ShareAddressBean>>>(){
            override fun onError(ex: Throwable?) {
                ex?.printStackTrace()
                view.onAddressList(ArrayList<ShareAddressBean>())
            }

            // The data is passed through as it is, even when it is null. Only onError substitutes
            // an empty list.
            override fun onNext(t: ResponseBean<List<ShareAddressBean>>) {
                view.onAddressList(t.data)
            }

        })
    }

    /**
     * The IM message helper gets the host activity plus the loaded customer's tpUserSid and
     * nickName.
     */
    fun sendImMessage(){
        if(customer != null){
            SendImMsgUtils(view.getHostActivity(), customer?.tpUserSid, customer?.nickName)
        }
    }

    /**
     * Runs when the observed lifecycle reaches ON_DESTROY. It posts the note update event only if
     * a note-name change succeeded while this presenter was alive.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy() {
        if(friendAdded){
            EventPoster.postNoteUpdate()
        }
    }

    /**
     * Calls the mall API through HttpUtil rather than the model. Only a true data result goes on:
     * it sets friendAdded, reloads the detail so the view shows the new name, then syncs the
     * remark to IM. checkFriend uses the imUserId from the earlier load, not from this reload.
     */
    fun updateNoteName(userId:String, noteName:String?){
        HttpUtil.getInstance().createMallApi().updateCustomerNoteName(userId, noteName).compose(RxUtils.transform(view)).subscribe(object :ToastErrorObserver<ResponseBean<Boolean>>(){
            override fun onError(ex: Throwable?) {
                ex?.printStackTrace()
            }

            override fun onNext(t: ResponseBean<Boolean>) {
                if(t.data){
                    friendAdded = true
                    loadCustomerDetail(userId)
                    checkFriend(noteName)
                }
            }
        })
    }

    /**
     * Reads the current friend profile, sets its friendRemark to noteName, and writes it back.
     * Only a successful write posts RefreshConversationBean. Failures at either step end the chain
     * silently.
     */
    fun updateIMNoteName(userIdList:ArrayList<String>, noteName:String?){
        V2TIMManager.getFriendshipManager().getFriendsInfo(userIdList, object : V2TIMValueCallback<MutableList<V2TIMFriendInfoResult>>{
            override fun onSuccess(resultList: MutableList<V2TIMFriendInfoResult>?) {
                // Only the first result is used, matching the single id that checkFriend passes
                // in.
                val friendExistingDataProfile = resultList?.get(0)?.friendInfo
                friendExistingDataProfile?.friendRemark = noteName
                V2TIMManager.getFriendshipManager().setFriendInfo(friendExistingDataProfile, object : V2TIMCallback {
                    override fun onSuccess() {
                        EventBus.getDefault().post(RefreshConversationBean())
                    }
                    override fun onError(errorCode: Int, errorMsg: String?) {

                    }
                })
            }
            override fun onError(code: Int, desc: String?) {

            }
        })
    }

    /**
     * Wraps imUserId in a one-element list, so the relationship check and the later remark update
     * both work on that single user.
     */
    fun checkFriend(noteName:String?){
        // 在 IM 侧将 remark 修改
        val list = ArrayList<String>()
        list.add(this@CustomerDetailPresenter.imUserId!!)
        V2TIMManager.getFriendshipManager().checkFriend(list, 2, object :V2TIMValueCallback<MutableList<V2TIMFriendCheckResult>> {
            override fun onSuccess(resultList: MutableList<V2TIMFriendCheckResult>?) {
                if (resultList != null) {
                    val friendExistingData = resultList.get(0)
                    // A two-way friend goes straight to the remark update. Any other result type
                    // adds the friend first.
                    if (null != friendExistingData && friendExistingData.getResultType() == V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_BOTH_WAY) {
                        // 如果已经是好友，则更新昵称
                        updateIMNoteName(list, noteName)
                    } else {
                        // 不是就加好友
                        addFriend(list, noteName)
                    }
                }
            }

            override fun onError(code: Int, desc: String) {

            }
        })
    }

    /**
     * The add-friend application is built from imUserId, not from userIdList. userIdList is only
     * passed on to updateIMNoteName. Only a zero result code goes on to set the remark, and every
     * other outcome ends the chain.
     */
    fun addFriend(userIdList:ArrayList<String>, noteName:String?){
        val v2TIMFriendAddApplication = V2TIMFriendAddApplication(this@CustomerDetailPresenter.imUserId)
        v2TIMFriendAddApplication.addSource = "android"
        V2TIMManager.getFriendshipManager().addFriend(v2TIMFriendAddApplication, object : V2TIMValueCallback<V2TIMFriendOperationResult> {
            override fun onSuccess(result: V2TIMFriendOperationResult) {
                val resultCode = result.getResultCode()
                if (0 != resultCode) {
                    val message = "followAnchor failed:$resultCode"
                } else {
                    updateIMNoteName(userIdList, noteName)
                }
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                val message = "followAnchor err code = $errorCode, desc = $errorMsg"
            }
        })
    }

}
