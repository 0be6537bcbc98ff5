/*
 * Shows one page-by-page list of the user's coupons for a single status taken from the fragment
 * arguments, with pull-to-refresh, load-more at the bottom and a reload whenever a
 * CouponRevokeEvent arrives. Every load goes through loadCoupondata, which asks for pages of 5. A
 * response for page 0 replaces couponBeans and any other page is appended to it, and the adapter
 * shares that list. The flags mIsRefreshing, mIsLoadingMore and mNoMore keep the three triggers
 * from overlapping. isDestroyView makes responses that arrive after the view is gone do nothing.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon

import android.net.Uri
import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.facebook.drawee.backends.pipeline.Fresco
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.base.BaseFragment
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponBean
import com.pribenix.taipinghuihui.ui.mall.coupon.adapter.CouponAdapter
import com.pribenix.taipinghuihui.adapter.divider.SpacesItemDecoration
import app.model.CouponRevokeEvent
import app.net.observer.ToastErrorObserver
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

private const val ARG_STATUS = "key_status" //状态 1：可用 2：不可用
/**
 * A simple [Fragment] subclass.
 * Use the [CouponListFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class CouponListFragment : BaseFragment() {

    /**
     * Set in onDestroyView and cleared in onViewCreated; the response callbacks check it because
     * requireView() throws once the view is gone.
     */
    private var isDestroyView = false

    /**
     * The same list is handed to the adapter, so it is changed in place and then the adapter is
     * notified; it is never replaced.
     */
    private var couponBeans=ArrayList<CouponBean>()
    private var couponListAdapter:CouponAdapter?=null
    /**
     * Next page number to request. It starts at 0 and, after each successful response, is set to
     * the requested page plus one.
     */
    private var page=0
    /**
     * True from a pull-to-refresh until its response or error arrives; while set, load-more and
     * revoke reloads are skipped.
     */
    private var mIsRefreshing=false
    /**
     * This is true only while a request runs. mNoMore blocks further load-more after a short page
     * until a refresh resets page to 0 and a full page comes back.
     */
    private var mIsLoadingMore=false

    /**
     * Set when a page comes back shorter than requested, e.g. 3 items for a size of 5, and cleared
     * when a full page arrives.
     */
    private var mNoMore=false

    /**
     * Defaults to "1" and is overwritten from ARG_STATUS in initView; it is sent with every list
     * request.
     */
    private var status: String = "1"

    fun setLayout(view:View){
        val recyclerview=view.findViewById<RecyclerView>(R.id.recyclerview)
        // Using, giving and revoking a coupon are handled by the adapter's own buttons.
        couponListAdapter= CouponAdapter(couponBeans, CouponAdapter.HEADERNONULL)
        recyclerview.addItemDecoration(SpacesItemDecoration(0, 10))
        recyclerview.layoutManager =LinearLayoutManager(activity)
        recyclerview.adapter=couponListAdapter

        var scrollListener=object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Image loading resumes on a finger drag and pauses during a fling; after a fling
                // it stays paused until the next drag.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (Fresco.getImagePipeline().isPaused())
                        Fresco.getImagePipeline().resume();
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    if (!Fresco.getImagePipeline().isPaused())
                        Fresco.getImagePipeline().pause();
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    var layoutManager=recyclerView!!.getLayoutManager()
                    if (layoutManager is LinearLayoutManager ) {
                        var linearLayoutManager= layoutManager
                        var itemTotalCount = linearLayoutManager.getItemCount();
                        var lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                        // Bottom means the last item is visible, e.g. 10 items with last visible
                        // position 9 gives 10 == 10.
                        var isBottom = itemTotalCount === (lastItemPosition + 1);
                        if (isBottom) {
                            if(!mIsRefreshing){
                                if (!mIsLoadingMore && !mNoMore) {
                                    mIsLoadingMore=true
                                    // The footer text is shown while the next page loads and is
                                    // hidden again only if a full page comes back.
                                    requireView().findViewById<TextView>(R.id.tv_nomore).visibility=View.VISIBLE
                                    loadCoupondata(page,5)
                                }
                            }
                        }else{
                            // Scrolling away from the bottom hides the "no more" footer that a
                            // short page made visible.
                            requireView().findViewById<LinearLayout>(R.id.ly_nomore).visibility = View.GONE
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                recyclerView?.let {
                    recyclerView.getLayoutManager()?.let {
                        // The layout manager is cast to LinearLayoutManager; the fab appears once
                        // the first row has scrolled out of view.
                        var firstVisibleItem=  (recyclerView.getLayoutManager() as LinearLayoutManager).findFirstVisibleItemPosition();
                        if(firstVisibleItem==0){
                            requireView().findViewById<TextView>(R.id.fab).visibility = View.GONE
                        }else{
                            requireView().findViewById<TextView>(R.id.fab).visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
        recyclerview.addOnScrollListener(scrollListener)
    }

    override fun initView(rootView: View) {
        var arguments=arguments
        if(arguments !=null){
            status=arguments!!.getString(ARG_STATUS)
        }

        setLayout(rootView)
        var swiperefreshlayout=rootView.findViewById<SwipeRefreshLayout>(R.id.swiperefreshlayout)
        swiperefreshlayout?.setColorSchemeColors(activity!!.resources.getColor(R.color.amount_bg_color))
        swiperefreshlayout?.setOnRefreshListener(object :SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                // A refresh is ignored while a load-more is still running.
                if(!mIsLoadingMore){
                    if (!mIsRefreshing) {
                        mIsRefreshing=true
                        page = 0;
                        loadCoupondata(page, 5);
                    }
                }
            }
        })
        // The first load runs only when nothing is held yet; it sets neither mIsRefreshing nor
        // mIsLoadingMore.
        if(couponBeans.size==0){
            loadCoupondata(page, 5);
        }
    }

    /**
     * The page parameter hides the field. On success the field becomes page + 1, e.g. a request
     * for page 2 leaves the field at 3.
     */
    private fun loadCoupondata(page: Int, size: Int) {
        var observable=HttpUtil.getInstance().createMallApi().getCouponList(status, page, size)
        observable.compose(RxUtils.applySchedulers()).subscribe(object :ToastErrorObserver<ResponseBean<List<CouponBean>>>(){
            override fun onNext(t: ResponseBean<List<CouponBean>>?) {
                // A late response after onDestroyView is dropped here, before any view lookup.
                if(isDestroyView)return
                mIsRefreshing=false
                var swiperefreshlayout=requireView().findViewById<SwipeRefreshLayout>(R.id.swiperefreshlayout)
                if(swiperefreshlayout!=null){
                    swiperefreshlayout!!.setRefreshing(false);
                }
                if ( t != null) {
                    if ( t.getCode()==200 ) {
                        if ( t.getData() != null ) {
                            // Page 0 comes from the first load, a refresh or a revoke reload, so
                            // it replaces what was listed.
                            if ( page == 0 ) {
                                couponBeans.clear()
                            }
                            run {
                                // The qualifier is needed to write the field and not the shadowing
                                // parameter.
                                this@CouponListFragment.page=page+1
                                var list = t.getData()!!;
                                if ( list.size > 0 ) {
                                    couponBeans.addAll(list)
                                }
                                // Only a full page (5 of 5) leaves more to load. If the total is
                                // an exact multiple of 5, one more request returns 0 items and
                                // sets mNoMore.
                                if(list.size==size){
                                    mIsLoadingMore = false;
                                    mNoMore = false;
                                    requireView().findViewById<TextView>(R.id.tv_nomore).visibility=View.GONE
                                } else {
                                    mIsLoadingMore = false;
                                    mNoMore = true;
                                    requireView().findViewById<TextView>(R.id.tv_nomore).visibility=View.VISIBLE
                                    requireView().findViewById<LinearLayout>(R.id.ly_nomore).visibility=View.VISIBLE
                                }
                                couponListAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }

            override fun onError(e: Throwable?) {
                if(isDestroyView)return
                // On failure both flags are cleared, so a later refresh or load-more can run.
                mIsRefreshing=false
                mIsLoadingMore=false
                var swiperefreshlayout=requireView().findViewById<SwipeRefreshLayout>(R.id.swiperefreshlayout)
                if(swiperefreshlayout!=null){
                    swiperefreshlayout!!.setRefreshing(false);
                }
                // The list is redrawn unchanged so the view matches the held data after the
                // spinner stops.
                couponListAdapter?.notifyDataSetChanged()
                e?.printStackTrace()
            }


        })

    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_coupon_list
    }

    companion object {

        /**
         *
         * @param [status] 状态 1：可用 2：不可用
         * @return A new instance of fragment CouponListFragment.
         */
        @JvmStatic
        fun newInstance(status: String) =
            CouponListFragment().apply {
                // The status string is stored under ARG_STATUS and read back in initView.
                arguments = Bundle().apply {
                    putString(ARG_STATUS, status)
                }
            }
    }

    /**
     * A revoked gift reloads from page 0, but only when neither a refresh nor a load-more is
     * running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCouponRevoked(event: CouponRevokeEvent) {
        // The reload starts from page 0, so couponBeans is replaced when it succeeds.
        if(!mIsRefreshing){
            if (!mIsLoadingMore) {
                page=0
                loadCoupondata(page, 5);
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscription spans the fragment's whole life, not just its view, so events can
        // arrive while the view is destroyed. The isDestroyView checks cover that case.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }
    // BaseFragment keeps its view and runs initView only once, so the flag is reset here, where a
    // recreated view comes back.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isDestroyView=false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isDestroyView=true
    }
}
