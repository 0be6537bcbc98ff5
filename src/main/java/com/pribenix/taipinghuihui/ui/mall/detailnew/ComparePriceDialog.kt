/*
 * Shows a bottom dialog that compares a product's prices: a list of price details plus the lowest
 * price, split into an integer part and a decimal part. The caller builds the dialog with
 * newInstance, which puts a serializable GoodsPriceBean into the arguments. onCreate reads that
 * bean back and takes its detail list. initView then uses both to fill the recycler and the price
 * views, so it relies on onCreate having run first. It also sets a close button and an explanation
 * link that opens a web page.
 */
package com.pribenix.taipinghuihui.ui.mall.detailnew

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.base.TaipingApplication
import com.pribenix.taipinghuihui.bean.mall_bean.GoodsPriceBean
import com.pribenix.taipinghuihui.ui.WebViewActivity
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment
import com.pribenix.taipinghuihui.ui.mall.detailnew.adapter.ComparePriceAdapter
import com.pribenix.taipinghuihui.util.sms.MobclickHelper
import com.pribenix.taipinghuihui.widget.BoldTextView

import app.util.MoneyFormatter

/**
 * 价格比较
 */
class ComparePriceDialog : BaseDialogFragment() {
    /**
     * Set from the arguments in onCreate; initView reads its minPrice.
     */
    var goodsPriceBean: GoodsPriceBean? = null
    /**
     * Starts as an empty list in onCreate and is replaced only by the bean's non-null details, so
     * the adapter gets a list.
     */
    private var detailList: List<GoodsPriceBean.DetailBean>? = null
    var adapter: ComparePriceAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.item_bottom_compare_price
    }

    override fun getDisplayMode(): Int {
        setHeightRatio(0.65f)
        return 2
    }

    /**
     * Fills views from state that onCreate prepared; the adapter is built once here from
     * detailList.
     */
    override fun initView(rootView: View) {
        val recycler = rootView.findViewById<RecyclerView>(R.id.recycler)
        recycler.setLayoutManager(LinearLayoutManager(context))
        // onCreate falls back to an empty list when the bean's details are null, so this does
        // not throw.
        adapter = ComparePriceAdapter(detailList!!)
        recycler.adapter = adapter
        val minPriceStr = goodsPriceBean?.minPrice!!
        val minPriceStrFormat = MoneyFormatter.priceToFormatDecimal(minPriceStr)
        // The formatted price is split at its first dot, e.g. "12.50" gives "12" and ".50", "12.5"
        // gives "12" and ".5".
        if (minPriceStrFormat.contains(".")) {
            val minPriceArr = minPriceStrFormat.indexOf(".")
            val minPriceInt = minPriceStrFormat.substring(0, minPriceArr)
            // Skipping the dot, this takes everything after it; for "12." the result is empty and
            // the decimal view is hidden.
            val minPriceDec = minPriceStrFormat.substring(minPriceInt.length + 1)
            if (!TextUtils.isEmpty(minPriceInt)) {
                var tvPriceJmLowestInteger = rootView.findViewById<BoldTextView>(R.id.tv_price_jm_lowest_integer)
                tvPriceJmLowestInteger!!.text = minPriceInt
            }
            if (!TextUtils.isEmpty(minPriceDec)) {
                var tvPriceJmLowestDecimal =
                    rootView.findViewById<BoldTextView>(R.id.tv_price_jm_lowest_decimal)
                tvPriceJmLowestDecimal.setText("." + minPriceDec)
            } else {
                var tvPriceJmLowestDecimal =
                    rootView.findViewById<BoldTextView>(R.id.tv_price_jm_lowest_decimal)
                tvPriceJmLowestDecimal.visibility = View.GONE
            }
        } else {
            // With no dot, e.g. "12", the integer view shows "12" and the decimal view shows
            // ".00".
            var tvPriceJmLowestDecimal =
                rootView.findViewById<BoldTextView>(R.id.tv_price_jm_lowest_decimal)
            tvPriceJmLowestDecimal!!.text = ".00"
            var tvPriceJmLowestInteger = rootView.findViewById<BoldTextView>(R.id.tv_price_jm_lowest_integer)
            tvPriceJmLowestInteger!!.text = minPriceStrFormat
        }
        val ivClose = rootView.findViewById<ImageView>(R.id.iv_close)
        ivClose!!.setOnClickListener { view ->
            this@ComparePriceDialog.dismiss()
            BeidouAutoTrackHelper.trackViewOnClick(view)
        }
        val llCompareExplain = rootView.findViewById<LinearLayout>(R.id.ll_compare_price_explain)
        // Sends the tracking event first, then opens the page built from the app's web base URL.
        llCompareExplain!!.setOnClickListener { view ->
            MobclickHelper.getInstance()
                .trackServiceTagMgbcProduct(context)
            val appConfig = TaipingApplication.getInstanse().domainStragety
            WebViewActivity.startWebView(context,appConfig.webBaseUrl+"expensive-compensation/","")
            BeidouAutoTrackHelper.trackViewOnClick(view)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This default covers the cases where there are no arguments or the bean has no details.
        detailList = ArrayList()
        (arguments?.let {
            // The key must match the one used in newInstance.
            goodsPriceBean = it.getSerializable("GoodsPriceBean") as GoodsPriceBean
            detailList  = goodsPriceBean?.details ?: detailList
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Builds the dialog through arguments rather than a constructor, so the bean is stored in
         * the fragment's Bundle.
         */
        @JvmStatic
        fun newInstance(goodsPriceBean: GoodsPriceBean): ComparePriceDialog {
            val fragment = ComparePriceDialog()
            val bundle = Bundle()
            bundle.putSerializable("GoodsPriceBean", goodsPriceBean)
            fragment.arguments = bundle
            return fragment
        }
    }

}
