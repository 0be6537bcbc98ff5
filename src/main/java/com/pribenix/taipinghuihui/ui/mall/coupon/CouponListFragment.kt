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
import com.pribenix.taipinghuihui.base.TaipingApplication
import com.pribenix.taipinghuihui.ui.base.BaseFragment
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponBean
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponPageBean
import com.pribenix.taipinghuihui.ui.mall.coupon.event.EventBusCoupon
import com.pribenix.taipinghuihui.ui.mall.coupon.event.EventCoupon
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils

import org.greenrobot.eventbus.EventBus

import rx.Subscriber

/**
 * Argument key for the coupon status sent to the server as "status"; the class defaults to "1"
 * when no arguments are set.
 */
private const val ARG_STATUS = "key_status" //状态 1：可用 2：不可用
/**
 * A simple [Fragment] subclass.
 * Use the [CouponListFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class CouponListFragment : BaseFragment(0) {

    private var rxSubscribe: RxSubscribe<*>? = null

    private var couponBeans=ArrayList<CouponBean>()
    private var couponListAdapter:CouponListAdapter?=null
    /**
     * Next page number to request. It starts at 0 and, after each successful response, is set to
     * the server's returned pageNum plus one.
     */
    private var page=0
    /**
     * mIsRefreshing and mIsLoadingMore guard each other, so a refresh and a load-more never run at
     * the same time.
     */
    private var mIsRefreshing=false
    /**
     * This stays true after a short page, which blocks further load-more until a refresh resets
     * page to 0 and a full page comes back.
     */
    private var mIsLoadingMore=false

    private var status: String = "1"

    override fun dialogStyle(): Int {
        return STYLE_NO_FRAME
    }

    fun setLayout(view:View){
        val recyclerview=view.findViewById<RecyclerView>(R.id.recyclerview)
        couponListAdapter= CouponListAdapter(activity,couponBeans,object :CouponListAdapter.OnSelectCoupon{
            override fun onSelectCoupon(item:CouponBean) {
                // Type "1" coupons open the order dialog with an empty Spu list, so that request
                // carries no order items.
                if(item.typeCoupon=="1"){
                    var bundle=Bundle()
                    bundle.putString("couponSid",item.couponSid)
                    bundle.putString("couponActorSid",item.couponActorSid)
                    bundle.putParcelableArrayList("list",ArrayList<EventCoupon.Spu>())
                    var dialog=CouponOrderDialog()
                    dialog.arguments=bundle
                    dialog.show(fragmentManager,"")
                }else{
                    EventBus.getDefault().post(EventBusCoupon(item))
                    getMActivity()?.finish()
                }

            }
        })
        recyclerview.addItemDecoration(CouponItemDecoration(TaipingApplication.getInstanse(),10))
        recyclerview.layoutManager =LinearLayoutManager(activity)
        recyclerview.adapter=couponListAdapter

        var scrollListener=object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The image pipeline is paused during a fling and resumed when the user drags, so
                // images are not decoded while the list flies past.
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
                        var linearLayoutManager= layoutManager as LinearLayoutManager
                        var itemTotalCount = linearLayoutManager.getItemCount();
                        var lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                        // This is true only when the last item is visible. For example, 5 items
                        // with last visible position 4 gives 5 == 4 + 1.
                        var isBottom = itemTotalCount === (lastItemPosition + 1);
                        if (isBottom) {
                            if(!mIsRefreshing){
                                if (!mIsLoadingMore) {
                                    mIsLoadingMore=true
                                    requireView().findViewById<TextView>(R.id.tv_nomore).visibility=View.VISIBLE
                                    // Page size 5 must match the size used by refresh, because a
                                    // page shorter than the size is taken as the end of the list.
                                    loadCoupondata(page,5)
                                }
                            }
                        }else{
                            requireView().findViewById<LinearLayout>(R.id.ly_nomore).visibility = View.GONE
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                recyclerView?.let {
                    recyclerView.getLayoutManager()?.let {
                        var firstVisibleItem=  (recyclerView.getLayoutManager() as LinearLayoutManager).findFirstVisibleItemPosition();
                        if(firstVisibleItem==0){
                            // The fab is hidden only while the first item is visible.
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
            // This replaces the default "1" with the value given to newInstance.
            status=arguments!!.getString(ARG_STATUS)
        }

        setLayout(requireView())
        var swiperefreshlayout=requireView().findViewById<SwipeRefreshLayout>(R.id.swiperefreshlayout)
        swiperefreshlayout?.setColorSchemeColors(activity!!.resources.getColor(R.color.amount_bg_color))
        swiperefreshlayout?.setOnRefreshListener(object :SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                if(!mIsLoadingMore){
                    if (!mIsRefreshing) {
                        mIsRefreshing=true
                        page = 0;
                        loadCoupondata(page, 5);
                    }
                }
            }
        })
        // The first load runs only when the list is empty, so a recreated view that still has its
        // beans does not fetch again.
        if(couponBeans.size==0){
            loadCoupondata(page, 5);
        }
    }

    private fun loadCoupondata(page: Int, size: Int) {
        var args=HashMap<String,String>()
        args.put("status",status)
        args.put("pageNum",page.toString())
        args.put("pageSize",size.toString())
        var observable=HttpUtil.getInstance().muchInterface.getCouponGxls(HttpUtil.createBody(args))
        observable.compose(RxUtils.rxSchedulerHelper()).subscribe(object :Subscriber<ResponseBean<CouponPageBean>>(){
            override fun onNext(t: ResponseBean<CouponPageBean>?) {
                // Responses that arrive after onDestroyView are dropped, because requireView()
                // would throw once the view is gone.
                if(isDestroyView)return
                mIsRefreshing=false
                var swiperefreshlayout=requireView().findViewById<SwipeRefreshLayout>(R.id.swiperefreshlayout)
                if(swiperefreshlayout!=null){
                    swiperefreshlayout!!.setRefreshing(false);
                }
                if ( t != null) {
                    if ( t.getCode()==200 ) {
                        if ( t.getData() != null ) {
                            // This checks the page argument, not the field, so only a response to
                            // a page-0 request clears the old items.
                            if ( page == 0 ) {
                                couponBeans.clear()
                            }
                            if ( t.getData()?.coupUseActorVoPage != null ) {
                                // The next page is taken from the server's pageNum rather than
                                // incremented locally.
                                this@CouponListFragment.page=t.getData()?.coupUseActorVoPage?.pageNum!!+1
                                var list = t.getData()!!.coupUseActorVoPage.list;
                                if ( list.size > 0 ) {
                                    couponBeans.addAll(list)
                                }
                                // A full page means more data may follow. A shorter or empty page
                                // shows the "no more" views and keeps load-more blocked.
                                if(list.size==size){
                                    mIsLoadingMore = false;
                                    requireView().findViewById<TextView>(R.id.tv_nomore).visibility=View.GONE
                                } else {
                                    mIsLoadingMore = true;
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
                // On failure only the refresh flag is cleared. If this was a load-more,
                // mIsLoadingMore stays true until a later refresh succeeds.
                mIsRefreshing=false
                var swiperefreshlayout=requireView().findViewById<SwipeRefreshLayout>(R.id.swiperefreshlayout)
                if(swiperefreshlayout!=null){
                    swiperefreshlayout!!.setRefreshing(false);
                }
                couponListAdapter?.notifyDataSetChanged()
                e?.printStackTrace()
            }

            override fun onCompleted() {
            }

        })

    }


    override fun getLayout(): Int {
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
                arguments = Bundle().apply {
                    putString(ARG_STATUS, status)
                }
            }
    }

    /**
     * A rest event reloads from page 0, but only when neither a refresh nor a load-more is
     * running.
     */
    fun initRxBus() {
        rxSubscribe = RxBus.getInstance().subscribe(Container2EventBean::class.java, object : BaseOnNexts<Container2EventBean> {
            override fun Next(obj: Container2EventBean) {
                when(obj.action){
                    Container2Event.EVENT_REST->{
                        if(!mIsRefreshing){
                            if (!mIsLoadingMore) {
                                page=0
                                loadCoupondata(page, 5);
                            }
                        }
                    }
                }
            }
        })
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }
    override fun onDetach() {
        super.onDetach()
        // The RxBus subscription is released in onDetach, not onDestroyView, so it outlives the
        // view.
        if(rxSubscribe!=null){
            RxBus.getInstance().unSubscribe(rxSubscribe)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isDestroyView=true
    }
}
