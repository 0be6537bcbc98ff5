/*
 * Shows a shop card on a goods detail page. The three-argument constructor inflates the layout,
 * and loadStore then fetches the shop detail for a sid. On a 200 response with data, it fills in
 * the logo, name and goods count, makes the card open the shop overview, and then calls
 * getShopGoods, which loads the first six goods into the grid. Every show or hide goes through
 * setShopVisible, which also tells onShopDataListener. loadStore must run first: it creates
 * mAdapter, and its callback assigns mShop, and getShopGoods reads both.
 */
package com.pribenix.taipinghuihui.ui.mall.detailnew.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.bean.mall.store.ShopDetailBean
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.mall.detailnew.adapter.ShopGoodsNewAdapter
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.ShopGoodsListNewBean
import com.pribenix.taipinghuihui.ui.mall.store.ShopOverActivity
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils
import com.pribenix.taipinghuihui.widget.GoodsDetailShopView

import app.image.transform.RoundedCornerTransform
import app.net.observer.ToastErrorObserver
import com.bumptech.glide.request.RequestOptions
import kotlinx.android.synthetic.main.goods_detail_new_shop_layout.view.*

class GoodsDetailNewShopView : FrameLayout {

    // Assigned in the three-argument constructor, which both other constructors delegate to, so it
    // is set before loadStore uses it for the grid and the header inflation.
    lateinit var mContext: Context;

    private lateinit var mAdapter: ShopGoodsNewAdapter
    private lateinit var mShop: ShopDetailBean;

    // Receives the same flag as each visibility change made by setShopVisible; when null, the
    // change is only applied to this view.
    var onShopDataListener: GoodsDetailShopView.ShopDataListener? = null;

    interface ShopDataListener {
        fun isVisible(isShow: Boolean)
    }

    // Chains to the two-argument constructor, then the three-argument one, so the layout is
    // inflated once per instance whichever constructor is used.
    constructor(context: Context) : this(context, null) {

    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.mContext = context
        // Attaches the inflated layout to this view, so the synthetic references such as
        // rv_store_view, store_img and store resolve inside it.
        LayoutInflater.from(context).inflate(R.layout.goods_detail_new_shop_layout, this, true)
    }

    // GONE rather than INVISIBLE, so a hidden card takes no space in the page.
    fun setShopVisible(visibile: Boolean) {
        // 显示或隐藏商铺
        this.visibility = if (visibile) View.VISIBLE else View.GONE
        if (onShopDataListener != null) {
            onShopDataListener?.isVisible(visibile)
        }
    }

    // Each call builds a new adapter and layout manager, replacing any earlier ones, before the
    // detail request is sent.
    fun loadStore(sid: String) {
        mAdapter = ShopGoodsNewAdapter()
        val layoutManager = GridLayoutManager(mContext, 3)
        mAdapter?.setHeaderView(LayoutInflater.from(mContext).inflate(R.layout.item_new_shop_gdv, null))

        rv_store_view.layoutManager = layoutManager
        // Nested scrolling is turned off so the grid does not scroll on its own inside a scrolling
        // parent.
        rv_store_view.setNestedScrollingEnabled(false)
        rv_store_view.adapter = mAdapter

        HttpUtil.getInstance()
                .createMallApi().getShopDetail(sid)
                .compose(RxUtils.transformer())
                .subscribe(object : ToastErrorObserver<ResponseBean<ShopDetailBean>>() {
                    // A failed detail request hides the card, and no goods are requested.
                    override fun onError(e: Throwable?) {
                        e?.printStackTrace()
                        setShopVisible(false)
                    }

                    override fun onNext(t: ResponseBean<ShopDetailBean>?) {
                        // 所在 Activity 已销毁则不再处理
                        if (context != null) {
                            val a = context as Activity
                            if (a.isDestroyed) {
                                return
                            }
                        }
                        // Only code 200 with non-null data fills the card; for example, code 500,
                        // or 200 with null data, hides it instead.
                        if (t?.code == 200 && t?.data != null) {
                            val bean = t?.data!!;
                            mShop = bean;

                            // An empty or null shopName hides the card, but the rest of this block
                            // still runs, so the goods are still requested.
                            setShopVisible(!bean?.shopName.isNullOrEmpty())
                            Glide.with(context as Activity)
                                    .load(bean?.logoImagePath)
                                    .placeholder(R.drawable.abc_vector_test)
                                    .centerCrop()
                                    .apply(RequestOptions.bitmapTransform(RoundedCornerTransform(5)))
                                    .into(store_img)

                            store_name?.text = bean?.shopName;
                            store_num?.text = "商品数量：" + bean?.shopSpuNum;
                            store.setOnClickListener {
                                ShopOverActivity.launch(context, bean)
                            }
                            // Called only after mShop is assigned above, because getShopGoods
                            // reads mShop.sid.
                            getShopGoods()


                        } else {
                            setShopVisible(false)
                        }
                    }
                })
    }


    private fun getShopGoods() {
        val paramMap = HashMap<String, Any>();
        // The !! throws if the shop's sid is null; the request asks for page 1, six items, ordered
        // by COMPOSITE, with spu details.
        paramMap["merchantSid"] = mShop.sid!!;
        paramMap["pageIndex"] = 1;
        paramMap["pageSize"] = 6;
        paramMap["orderField"] = "COMPOSITE"
        paramMap["spuDetail"] = true
        HttpUtil.getInstance()
                .createMallApi().searchShopGoods(paramMap)
                .compose(RxUtils.transformer())
                .subscribe(object : ToastErrorObserver<ShopGoodsListNewBean>() {
                    // A failed goods request is only logged; the card keeps whatever visibility
                    // the detail call set.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onNext(t: ShopGoodsListNewBean?) {
                        if (t != null) {
                            if (t.code == 200) {
                                val content = t.data.content
                                if (content != null && content.size > 0) {
                                    // Each item is tagged with itemType 1 before being handed to
                                    // the adapter; null or empty content leaves the adapter's data
                                    // as it was.
                                    content.forEach { item ->
                                        item.itemType = 1
                                    }
                                    if (mAdapter != null) {
                                        mAdapter?.setNewData(content)
                                    }
                                }
                            }
                        }
                    }
                })
    }
}
