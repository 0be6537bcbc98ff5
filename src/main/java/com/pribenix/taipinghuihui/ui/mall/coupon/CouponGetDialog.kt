/*
 * Shows a list of coupons for one product id or a list of ids, fetched from the mall API, and
 * shows a loading dialog while the adapter claims a coupon. A factory method stores the ids as
 * arguments, onCreate reads them, then initView binds the adapter to the shared coupons list and
 * picks which request to run. Both requests refill that list in place and pass it to the adapter
 * only while the dialog is still showing. The adapter's claim callbacks show and hide one lazily
 * created loading dialog, which onDestroyView also dismisses.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net.observer.ToastErrorObserver
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.mall.coupon.adapter.CouponAdapter
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponBean
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog

class CouponGetDialog : BaseDialogFragment(), CouponAdapter.CouponGetListener {
    var adapter: CouponAdapter? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * The adapter is given this same list instance, and loads clear and refill it rather than
     * replacing it.
     */
    var coupons: MutableList<CouponBean>? = null
    private var sid: String? = null
    private var sids: List<String>? = null

    override fun getDisplayMode(): Int {
        // Sets the height ratio as a side effect before returning the mode.
        setHeightRatio(0.65f)
        return 2
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_coupon_get
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here, before initView runs, so the adapter receives a non-null list.
        coupons = mutableListOf()
        // Each factory puts only one of the two keys, so the other field stays null.
        arguments?.let {
            sid = it.getString("sid")
            sids = it.getStringArrayList("sids")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed here so a loading dialog from a pending claim does not outlive this view.
        loadingDialog?.dismiss()
    }

    companion object {
        @JvmStatic
        fun newInstance(sid: String): CouponGetDialog {
            val dialog = CouponGetDialog()
            val bundle = Bundle()
            bundle.putString("sid", sid)
            dialog.arguments = bundle
            return dialog
        }

        fun newInstance(sids: ArrayList<String>): CouponGetDialog {
            val dialog = CouponGetDialog()
            val bundle = Bundle()
            bundle.putStringArrayList("sids", sids)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun initView(rootView: View) {
        val recycler = requireView().findViewById<RecyclerView>(R.id.recycler)
        recycler.layoutManager = LinearLayoutManager(context)
        adapter = CouponAdapter(coupons, CouponAdapter.HEADERGET)
        adapter?.onCouponListener = this
        recycler.adapter = adapter
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        when {
            sid.isNullOrEmpty().not() -> loadCoupons()
            sids.isNullOrEmpty().not() -> loadCouponsBySids()
        }
    }

    private fun loadCoupons(){
        HttpUtil.getInstance().createMallApi()
            .getSpuCoupons(sid)
            .compose(RxUtils.applySchedulers<ResponseBean<MutableList<CouponBean>>>())
            .subscribe(object :ToastErrorObserver<ResponseBean<MutableList<CouponBean>>>(){
                // Failures are only printed here, and the list keeps its current contents.
                override fun onError(e: Throwable?) {
                    e?.printStackTrace()
                }

                override fun onNext(bean: ResponseBean<MutableList<CouponBean>>?) {
                    if(bean!=null&&bean.code==200){//加载成功
                        // Results that arrive after the dialog has closed are dropped.
                        if(dialog?.isShowing == true){
                            coupons?.clear()
                            coupons?.addAll(bean.data)
                            adapter?.setNewData(coupons)
                        }
                    }
                }
            })
    }

    private fun loadCouponsBySids(){
        HttpUtil.getInstance().createMallApi()
            .getShoppingCardCoupons(HttpUtil.toJsonBody(sids))
            .compose(RxUtils.applySchedulers<ResponseBean<MutableList<CouponBean>>>())
            .subscribe(object :ToastErrorObserver<ResponseBean<MutableList<CouponBean>>>(){
                override fun onError(e: Throwable?) {
                    e?.printStackTrace()
                }

                override fun onNext(bean: ResponseBean<MutableList<CouponBean>>?) {
                    if(bean!=null&&bean.code==200){//加载成功
                        // This uses the same guard and refill as loadCoupons.
                        if(dialog?.isShowing == true){
                            coupons?.clear()
                            coupons?.addAll(bean.data)
                            adapter?.setNewData(coupons)
                        }
                    }
                }
            })
    }

    override fun onCouponGet() {
        // The loading dialog is hidden here only while this dialog shows. Otherwise onDestroyView
        // dismisses it.
        if (dialog != null && dialog!!.isShowing) {
            loadingDialog?.dismiss()
        }
    }

    override fun onCouponGetFailed() {
        if (dialog != null && dialog!!.isShowing) {
            loadingDialog?.dismiss()
        }
    }

    override fun onCouponGetStart() {
        // It is built once with the host activity and reused for later claims.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(hostActivity)
        }
        if (dialog != null && dialog!!.isShowing) {
            loadingDialog?.show()
        }
    }
}
