/*
 * Banner that asks the user to turn on notifications, shown while the observed notification state
 * is off. syncVisibility must run first, because it caches the hosting MainActivity and sets the
 * initial visibility. The allow button records a pending request and opens system settings. When
 * the observed state later reports enabled, update fetches coupon notifications once and may show
 * a coupon dialog. Whenever the banner is shown, loadOpenAwardIcon asks the server whether to
 * display the award icon.
 */
package com.pribenix.taipinghuihui.ui.guest.customers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.MainActivity
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.guest.DialogObtainCouponFragment
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils
import app.net.observer.ToastErrorObserver
import app.popup.ObservableValue
import java.util.Observable
import java.util.Observer

/**
 * 客户页面通知提醒view
 */
class CustomerNotificationView : FrameLayout, Observer {
    /**
     * Holds the last reported enabled state; while it is true, a further enabled report does not
     * trigger a coupon fetch.
     */
    private var isHidden = false
    /**
     * Set only by tapping allow and cleared on every state report, so a fetch needs both the tap
     * and the next report being enabled.
     */
    private var needsNotification = false
    private var mainActivity: MainActivity? = null
    private var subNum = "0"

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.item_customer_notification, this, true)
        visibility = View.GONE
        findViewById<TextView>(R.id.showAllow).setOnClickListener {
            needsNotification = true
            // mainActivity stays null until syncVisibility runs, so a tap before that opens
            // nothing.
            mainActivity?.openNotificationSettings()
        }
    }

    private fun getNotification() {

        val mallService = HttpUtil.getInstance().createMallApi()
        mallService.couponNotifications
                .compose(RxUtils.applySchedulers())
                .subscribe(object : ToastErrorObserver<ResponseBean<MutableList<CouponNotificationBean>?>>() {
                    override fun onError(e: Throwable?) {
                       e?.printStackTrace()
                       visibility=View.GONE
                    }

                    override fun onNext(value: ResponseBean<MutableList<CouponNotificationBean>?>?) {
                        if (value?.data!= null && value.data!!.isNotEmpty()) {
                            // Only the first notification's subNum reaches the dialog; an empty or
                            // null list shows nothing.
                            subNum = value.data!![0].subNum
                            DialogObtainCouponFragment
                                    .newInstance(subNum)
                                    .showFromActivity(context as MainActivity)
                        }
                    }
                })

    }

    /**
     * Example: after tapping allow, a report of true with isHidden false fetches coupons and hides
     * the banner, while a report of false shows the banner and reloads the award icon. A
     * non-Boolean argument would fail the cast.
     */
    override fun update(observable: Observable?, arg: Any?) {
        if (observable !is ObservableValue<*>) return
        if (arg != null) {
            val isOpen = arg as Boolean
            if (!isHidden && isOpen && needsNotification) {
                getNotification()
            }
            if (!isOpen) {
                visibility = View.VISIBLE
                loadOpenAwardIcon()
            } else {
                visibility = View.GONE
            }
            needsNotification = false
            isHidden = isOpen
        }
    }

    fun observeState(ob: ObservableValue<Boolean>) {
        ob.addObserver(this)
    }

    fun syncVisibility() {
        // The view must sit inside a MainActivity, or this cast throws.
        mainActivity = context as MainActivity
        if (mainActivity?.isNotificationsEnabled!!) {
            visibility = View.GONE
        } else {
            isHidden = false
            visibility = View.VISIBLE
            loadOpenAwardIcon()
        }
    }

    fun loadOpenAwardIcon() {
        HttpUtil.getInstance()
                .createMallApi()
                .showOpenNotice
                .compose(RxUtils.applySchedulers())
                .subscribe(object : ToastErrorObserver<ResponseBean<Boolean>>() {
                    override fun onError(e: Throwable?) {
                        e?.printStackTrace()
                        findViewById<ImageView>(R.id.iv_open_award).visibility = View.GONE
                    }

                    override fun onNext(value: ResponseBean<Boolean>?) {
                        // A null data field hides the icon.
                        findViewById<ImageView>(R.id.iv_open_award).visibility = if (value != null && value.data == true) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                })
    }

}
