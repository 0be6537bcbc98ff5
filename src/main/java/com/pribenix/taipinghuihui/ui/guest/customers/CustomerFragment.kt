/*
 * Drives the customer screen: a summary card with the newest customer count and its change ratio,
 * a search box that switches between a hint list and the customer list, a sort popup, and a
 * looping card and button animation. Searches, hints, sorting and the total count go through the
 * presenter, which calls back refreshSearchHintList and onCustomerCount. The summary card is
 * fetched directly over HTTP each time the page becomes visible. onVisible and onInvisible pair up
 * to start and stop the animations and to measure how long the page stayed on screen.
 */
package com.pribenix.taipinghuihui.ui.guest.customers

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.basic.fragment.BaseLazyMvpFragment
import com.pribenix.taipinghuihui.ui.MainActivity
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.guest.DialogSendGuestFragment
import com.pribenix.taipinghuihui.ui.guest.cusview.GuestSearchEditText
import com.pribenix.taipinghuihui.ui.mallpage.adapter.CommAdapter
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils
import app.mvp.base.ServiceProviderImpl
import app.net.observer.ToastErrorObserver
import app.recommend.category.SortListener
import app.util.EventTracker
import com.blankj.utilcode.util.ColorUtils
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_guest_main_layout.*

class CustomerFragment: BaseLazyMvpFragment<CustomerPresenter>(),CustomersContact.View{

    private var sortPop: CustomerSortPop? = null
    // True only after a hint row was tapped; typing or submitting resets it, and onHasFocus uses
    // it to decide whether to reopen the hint list.
    private var isFromSearchHint:Boolean = false
    // Replaced wholesale by refreshSearchHintList, but cleared in place by onClearText, so the
    // adapter may hold either the old or a new list reference.
    private var searchHints: MutableList<CustomerSearchHintBean.ContentBean> = ArrayList()
    private var searchAdapter: CommAdapter<CustomerSearchHintBean.ContentBean>? = null
    // startTime and endTime are set in onVisible and onInvisible; their difference is reported as
    // stay time in milliseconds.
    private var endTime = 0L
    private var startTime = 0L
    // Holds the last response that had code 200 and non-null data; failed or empty responses leave
    // it unchanged.
    private var mainInfo: CustomerMainInfoBean? = null
    // The in-flight summary request, kept so it can be disposed before a new one starts and when
    // the view is destroyed.
    private var mainInfoDisposable: Disposable? = null

    // Created on first use; startAnimations points them at the current layout's views. The
    // animation runs 1 to -10 to 1 pixels over 600 ms and loops until cancelled.
    private val mCardAnimator by lazy {
        ObjectAnimator.ofFloat(iv_guest_card,View.TRANSLATION_Y,1f,-10f,1f).apply {
            duration = 600
            repeatCount = ObjectAnimator.INFINITE
        }
    }
    
    // Pulses the button width 0.9 to 1.1 to 0.9 over 600 ms in a loop; mBtnScaleY does the same
    // for height.
    private val mBtnScaleX by lazy {
        ObjectAnimator.ofFloat(tv_guest, View.SCALE_X, 0.9f, 1.1f, 0.9f).apply {
            duration = 600
            repeatCount = ObjectAnimator.INFINITE
        }
    }
    
    private val mBtnScaleY by lazy {
        ObjectAnimator.ofFloat(tv_guest, View.SCALE_Y, 0.9f, 1.1f, 0.9f).apply {
            duration = 600
            repeatCount = ObjectAnimator.INFINITE
        }
    }
    
    // Runs both scale animators together so the button grows evenly; cancelling the set cancels
    // both.
    private val mBtnAnimatorSet by lazy {
        AnimatorSet().apply {
            playTogether(mBtnScaleX, mBtnScaleY)
        }
    }

    companion object{
        fun newInstance():CustomerFragment{
            return CustomerFragment()
        }
    }

    override fun retryLoad() {
        presenter?.loadData()
    }

    // Casts the host to MainActivity, so this fragment must live in that activity.
    override fun lazyLoad() {
        customer_notification_view.observeState((activity as MainActivity).openNotificationObserver)
    }

    override fun onVisible() {
        // When the parent fragment is hidden, nothing runs: no animations, no reload and no page
        // tracking.
        if (requireParentFragment().isHidden) return
        startAnimations()
        loadMainInfo()
        initBannerAndNotification()
        startTime=System.currentTimeMillis()
        EventTracker.trackPage(context,"客户")
    }

    override fun onInvisible() {
        if (requireParentFragment().isHidden) return
        stopAnimations()
        endTime = System.currentTimeMillis()
        // For example, visible at 10000 and invisible at 25000 reports a stay of 15000 ms.
        EventTracker.trackPageStay(context,"客户",endTime - startTime)
    }

    override fun provideRecycler(): RecyclerView {
        return guest_recycler_view
    }

    override fun provideRefresh(): SmartRefreshLayout {
        return refresh_view
    }

    override fun initViews(view: View) {
        initSearchView()

        // The four callbacks decide which pane shows: ll_data_content holds results and
        // rv_search_hint holds hints.
        search_view.onKeyDownListener = (object :GuestSearchEditText.OnKeyDownListener{
            // A typed search shows results, marks the query as not taken from a hint and searches
            // by the raw text.
            override fun onKeyDown(s: String) {
                    ll_data_content.visibility = View.VISIBLE
                    rv_search_hint.visibility = View.GONE
                    isFromSearchHint = false
                    search_view.setIsFromSearchHintList(isFromSearchHint)
                    presenter?.searchCustomers(s,0)
            }

            // Clears the list in place and rebinds it, so old hints vanish as soon as the box is
            // emptied.
            override fun onClearText() {
                if(searchHints!=null){
                    searchHints?.clear()
                    searchAdapter?.setNewData(searchHints)
                }
            }

            // Non-empty text shows the hint pane and requests hints for it; empty text returns to
            // results without a request.
            override fun onSearchKey(s: String) {
                if (!TextUtils.isEmpty(s)) {
                    ll_data_content.visibility = View.GONE
                    rv_search_hint.visibility = View.VISIBLE
                    isFromSearchHint = false
                    search_view.setIsFromSearchHintList(isFromSearchHint)
                    presenter?.loadSearchHints(s)
                } else {
                    ll_data_content.visibility = View.VISIBLE
                    rv_search_hint.visibility = View.GONE
                }
            }

            // The hint pane reopens on focus only when the current text was filled in from a
            // tapped hint.
            override fun onHasFocus() {
                if(isFromSearchHint){
                    ll_data_content.visibility = View.GONE
                    rv_search_hint.visibility = View.VISIBLE
                }
            }


        })
        ly_sort.setOnClickListener {
            showSortPop()
        }
        frame_layout_guest.setOnClickListener {
            val context: FragmentActivity? = activity
            // activity is null once the fragment is detached; the dialog is then not shown.
            if (context != null) {
                DialogSendGuestFragment.newInstance().showFromActivity(context)
            }
        }
        layout_guest.setOnClickListener {

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_guest_main_layout
    }

    fun initSearchView() {
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Each row hides the tag view and shows the hint title.
        searchAdapter = object : CommAdapter<CustomerSearchHintBean.ContentBean>(R.layout.layout_persional_item){

            override fun convert(helper: BaseViewHolder?, item: CustomerSearchHintBean.ContentBean?) {
                val tvTagImg = helper?.getView<TextView>(R.id.tv_tag_img)
                val tvHint = helper?.getView<TextView>(R.id.tv_search_hint)

                tvTagImg?.visibility = View.GONE
                tvHint?.text = item?.title

                // Tapping a hint puts its title in the box, drops focus from the box and the
                // window, then searches by the hint's sid rather than by the text.
                helper?.itemView?.setOnClickListener {
                    ll_data_content.visibility = View.VISIBLE
                    rv_search_hint.visibility = View.GONE
                    isFromSearchHint = true
                    search_view.setIsFromSearchHintList(isFromSearchHint)
                    search_view.setEditText(item!!.title)
                    search_view.clearFocus()

                    activity?.window?.decorView?.clearFocus()
                    presenter?.searchBySid(item!!.sid,1)
                }
            }
        }

        rv_search_hint?.layoutManager = linearLayoutManager
        rv_search_hint?.adapter = searchAdapter
        // Binds the list held at this moment, which is empty at first.
        searchAdapter?.setNewData(searchHints)
    }

    fun loadMainInfo() {
        // onVisible calls this on every appearance, so the earlier request is disposed and only
        // the latest response writes to the card.
        mainInfoDisposable?.dispose()
        HttpUtil.getInstance()
            .createMallApi()
            .getPersonalCustomerCount()
            .compose(RxUtils.applySchedulers())
            .doOnSubscribe { mainInfoDisposable = it }
            .subscribe(object : ToastErrorObserver<ResponseBean<CustomerMainInfoBean>>() {
                // Errors are only printed; the card keeps its previous values.
                override fun onError(e: Throwable?) {
                    e?.printStackTrace()
                }

                override fun onNext(t: ResponseBean<CustomerMainInfoBean>) {
                    val mainInfo = t.data
                    // winCustomerRatio is a string. "-" is shown as-is in black with no arrow. Any
                    // other value is parsed as a float.
                    if (t.code == 200 && mainInfo != null) {
                        this@CustomerFragment.mainInfo = mainInfo
                        tv_guest_no.text = mainInfo.newWinCustomer.toString()
                        if ("-" == mainInfo.winCustomerRatio) {
                            tv_guest_no_up_down.text = mainInfo.winCustomerRatio.toString()
                            iv_guest_up_down.visibility = View.GONE
                            tv_guest_no_up_down.setTextColor(ColorUtils.getColor(R.color.black_1A1A1A))
                        } else {
                            // Examples: "0" gives "0%" in black with no arrow. "12.5" gives
                            // "12.5%" in red with the rise icon. "-3.2" gives "3.2%" in green with
                            // the decline icon.
                            if (mainInfo.winCustomerRatio.toFloat() == 0f) {
                                tv_guest_no_up_down.text = "${mainInfo.winCustomerRatio}%"
                                iv_guest_up_down.visibility = View.GONE
                                tv_guest_no_up_down.setTextColor(ColorUtils.getColor(R.color.black_1A1A1A))
                            } else if (mainInfo.winCustomerRatio.toFloat() > 0f) {
                                //上升
                                iv_guest_up_down.visibility = View.VISIBLE
                                tv_guest_no_up_down.text = "${mainInfo.winCustomerRatio}%"
                                iv_guest_up_down.setImageResource(R.drawable.rev_icon_rise)
                                tv_guest_no_up_down.setTextColor(ColorUtils.getColor(R.color.red_E95860))
                            } else if (mainInfo.winCustomerRatio.toFloat() < 0f) {
                                // 下降
                                iv_guest_up_down.visibility = View.VISIBLE
                                // The sign is dropped because the icon and color already show the
                                // decline.
                                tv_guest_no_up_down.text = "${Math.abs(mainInfo.winCustomerRatio.toFloat())}%"
                                iv_guest_up_down.setImageResource(R.drawable.rev_icon_decline)
                                tv_guest_no_up_down.setTextColor(ColorUtils.getColor(R.color.green_08AE62))
                            }
                        }
                    }
                }
            })
    }

    private fun initBannerAndNotification() {
        // Requires the host activity to be an RxAppCompatActivity.
        coupon_banner_ad.loadBanner(activity as RxAppCompatActivity)
        customer_notification_view.syncVisibility()
    }

    private fun showSortPop() {

        // The popup is built once and reused, so later clicks show the same instance with its
        // listener.
        if (null == sortPop) {
            sortPop = CustomerSortPop(
                context,
                object : SortListener {
                    // Each choice updates the label, tells the presenter which ordering to use
                    // (false here, true for sortLately) and closes the popup.
                    override fun sortBecome() {
                        tv_query_type.text = "获客时间"
                        presenter?.changeSort(false)
                        sortPop?.dismiss()
                    }

                    override fun sortLately() {
                        tv_query_type.text = "活跃时间"
                        presenter?.changeSort(true)
                        sortPop?.dismiss()
                    }

                    override fun onDismiss() {
                    }
                })
        }
        sortPop!!.showPopupWindow(tv_query_type)
    }

    // The animators are lazily bound to the views that existed when they were created. Retargeting
    // them before each start makes them animate the current view instances after the layout is
    // recreated.
    private fun startAnimations() {
        mCardAnimator.setTarget(iv_guest_card)
        mBtnScaleX.setTarget(tv_guest)
        mBtnScaleY.setTarget(tv_guest)
        mCardAnimator.start()
        mBtnAnimatorSet.start()
    }
    
    // cancel stops the loops where they are, so the views keep whatever offset and scale they had
    // at that moment.
    private fun stopAnimations() {
        mCardAnimator.cancel()
        mBtnAnimatorSet.cancel()
    }

    override fun onDestroyView() {
        // Disposes the pending request before the views go away, so a late onNext cannot write to
        // them.
        mainInfoDisposable?.dispose()
        mainInfoDisposable = null
        super.onDestroyView()
    }

    override fun createPresenter(): CustomerPresenter {
        return CustomerPresenter(CustomerModel(ServiceProviderImpl()),this)
    }

    // Replaces the held list with the response content and rebinds the adapter.
    override fun refreshSearchHintList(bean: CustomerSearchHintBean) {
        searchHints = bean.content
        searchAdapter?.setNewData(searchHints)
    }

    override fun onCustomerCount(count: Int) {
        // Shows the total reported by the presenter.
        tv_guest_total.text = "共${count}条客户"
    }
}
