/*
 * Shows a shop's home page: a header built from a ShopDetailBean and a paged goods list in a
 * RecyclerView with a header row, sorted by one of four tabs and shown as a one-column list or a
 * two-column grid. The shop comes in the launch intent, either as the bean itself or as a sid;
 * with only the sid, the presenter fetches the detail and calls showShopDetail. Tab clicks set the
 * sort field and direction on the presenter and then reload. The presenter sends results back
 * through showGoodsList, appendGoodsList and the other view callbacks. The isSwitcher flag is
 * shared by the span lookup and applyItemType and decides each row's width and item type.
 */
package com.pribenix.taipinghuihui.ui.mall.store

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.bean.mall.store.ShopDetailBean
import com.pribenix.taipinghuihui.ui.WebViewActivity
import com.pribenix.taipinghuihui.ui.base.mvp.MvpBaseActivity
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.ShopGoodsListNewBean
import com.pribenix.taipinghuihui.ui.mall.store.adapter.ShopGoodsAdapter
import com.pribenix.taipinghuihui.ui.mall.store.presenter.ShopPresenter
import com.pribenix.taipinghuihui.util.image.GlideHelper
import com.pribenix.taipinghuihui.widget.YanweiTextView

import `in`.srain.cube.views.ptr.PtrClassicFrameLayout

import app.mall.shop.view.ShopDetailView

/**
 * 店铺首页.
 */
class ShopOverActivity : MvpBaseActivity<ShopDetailView, ShopPresenter>(), ShopDetailView {
    /**
     * Set from the launch intent or from showShopDetail; bindShopHeader and onDestroy read it to
     * choose the light or dark header style.
     */
    var shopDetail: ShopDetailBean? = null
        private set
    private var shopSid: String? = null
    var goodsAdapter: ShopGoodsAdapter? = null
        private set
    private var layoutManager: GridLayoutManager? = null
    /**
     * False means grid mode (item type 1, one span per item); true means list mode (item type 0,
     * full-width rows).
     */
    private var isSwitcher = false
    /**
     * Filled by bindClickListeners in tab index order; selectTab dereferences it with !!, so it
     * must be set before any tab click.
     */
    private var tabViews: List<TextView>? = null
    /** 价格排序方向：ASC=正序，DESC=倒序（默认） */
    private var priceDir = "DESC"

    /**
     * Passes true to loadGoods, as a tab change does, while pull-to-refresh passes false.
     */
    override fun onRetry() {
        presenter?.loadGoods(true)
    }

    override fun onPullRefresh() {
        presenter?.loadGoods(false)
    }

    override fun getLayout(): Any = R.layout.activity_store

    override fun createPresenter(): ShopPresenter = ShopPresenter()

    /**
     * The layout manager, header and adapter are set up here after the shop branch, so a
     * loadShopDetail result that comes back later can still bind the header.
     */
    override fun initView() {
        statusView = findViewById(R.id.status_view)
        val intent = intent
        // The intent may carry "shop" (a serialized bean) or "shopSid"; when both are present, the
        // bean wins and its sid replaces the extra.
        if (intent != null) {
            shopDetail = intent.getSerializableExtra("shop") as ShopDetailBean?
            shopSid = intent.getStringExtra("shopSid")
        }
        if (shopDetail != null) {
            shopSid = shopDetail?.sid
            presenter?.setMerchantSid(shopSid)
            presenter?.loadGoods(false)
            bindShopHeader()
        } else if (!TextUtils.isEmpty(shopSid)) {
            // 走接口拿店铺详情
            presenter.loadShopDetail(shopSid)
        }

        // 初始化下拉刷新控件
        setupPullRefresh(findViewById(R.id.refreshable_view))

        // 初始化商品列表
        goodsAdapter = ShopGoodsAdapter().apply {
            // 设置上拉加载
            setOnLoadMoreListener({ presenter?.loadMoreGoods() }, findViewById(R.id.recycler_view))
        }

        // Two spans, so a grid row holds two items. Full-width rows in list mode come from the
        // span lookup set by the switcher click.
        layoutManager = GridLayoutManager(this, 2)
        // 列表头布局
        goodsAdapter?.setHeaderView(LayoutInflater.from(this).inflate(R.layout.activity_store_goodslist_top, null))

        // The view is looked up again for each assignment; both lines target the same
        // RecyclerView.
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.recycler_view).adapter = goodsAdapter

        bindClickListeners()
    }

    /** 绑定顶部商品tab、价格排序、网格切换的点击事件。 */
    private fun bindClickListeners() {
        tabViews = listOf(
            findViewById(R.id.bt_comprehensive),
            findViewById(R.id.bt_gener),
            findViewById(R.id.bt_new),
            findViewById(R.id.tv_price)
        )
        findViewById<TextView>(R.id.bt_comprehensive).setOnClickListener {
            presenter?.setOrderField("COMPOSITE")
            selectTab(0)
        }
        findViewById<TextView>(R.id.bt_gener).setOnClickListener {
            presenter?.setOrderField("SALE_NUMBER")
            selectTab(1)
        }
        findViewById<TextView>(R.id.bt_new).setOnClickListener {
            presenter?.setOrderField("NEWEST")
            selectTab(2)
        }
        // Each click flips priceDir before selectTab(3) hands it to the presenter: from the
        // default DESC, the first click sorts ASC with the prive_down arrow and the second sorts
        // DESC with mine_prive_up. The other tabs don't reset priceDir, so coming back to price
        // flips from its last value.
        findViewById<LinearLayout>(R.id.bt_price).setOnClickListener {
            presenter?.setOrderField("PRICE")
            if ("ASC" == priceDir) {
                priceDir = "DESC"
                findViewById<ImageView>(R.id.price_arrow)
                    .setImageResource(com.pribenix.taipinghuihui.R.drawable.mine_prive_up)
            } else {
                priceDir = "ASC"
                findViewById<ImageView>(R.id.price_arrow)
                    .setImageResource(R.drawable.prive_down)
            }
            selectTab(3)
        }
        findViewById<ImageView>(R.id.iv_switcher).setOnClickListener {
            isSwitcher = !isSwitcher
            // The lookup is replaced on every toggle. Position 0 (the header) and type 546 rows
            // always span both columns; items span 2 in list mode and 1 in grid mode.
            layoutManager?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = when {
                    // 加载更多行占满整行
                    goodsAdapter?.getItemViewType(position) == 546 -> 2
                    position == 0 -> 2
                    else -> if (isSwitcher) 2 else 1
                }
            }
            // Items already loaded are retyped to the new mode and the whole adapter is redrawn,
            // so list and grid layouts never mix.
            goodsAdapter?.apply {
                applyItemType(data)
                notifyDataSetChanged()
            }
            findViewById<ImageView>(R.id.iv_switcher).setImageResource(if (isSwitcher) R.drawable.icon_switch_to_two else R.drawable.icon_switch_to_one)
        }
    }

    /** 按当前列表/网格模式设置每个商品的条目类型。 */
    private fun applyItemType(list: List<ShopGoodsListNewBean.DataBean.ContentBean>) {
        // Example: in grid mode (isSwitcher false), each bean gets type 1; after one toggle, each
        // gets type 0.
        for (bean in list) {
            bean.setItemType(if (!isSwitcher) 1 else 0)
        }
    }

    override fun showShopDetail(shopInfo: ShopDetailBean) {
        shopDetail = shopInfo
        bindShopHeader()
    }

    /**
     * Used for pages after the first: items are typed to the current mode before they are added,
     * then the load-more footer is released for the next request.
     */
    override fun appendGoodsList(datas: List<ShopGoodsListNewBean.DataBean.ContentBean>) {
        applyItemType(datas)
        goodsAdapter?.addData(datas)
        goodsAdapter?.loadMoreComplete()
    }

    /**
     * Replaces the whole list and stops the pull-refresh spinner. Load-more is turned off when the
     * results don't fill the RecyclerView.
     */
    override fun showGoodsList(datas: List<ShopGoodsListNewBean.DataBean.ContentBean>) {
        findViewById<PtrClassicFrameLayout>(R.id.refreshable_view).refreshComplete()
        applyItemType(datas)
        goodsAdapter?.setNewData(datas)
        goodsAdapter?.disableLoadMoreIfNotFullPage(findViewById(R.id.recycler_view))
    }

    override fun showContentStatus() {
        super.showContentStatus()
        findViewById<PtrClassicFrameLayout>(R.id.refreshable_view).refreshComplete()
    }

    /**
     * Ends the adapter's load-more state.
     */
    override fun showGoodsLoading() {
        goodsAdapter?.loadMoreEnd()
    }

    /**
     * Left empty so the base class doesn't set the status bar at startup; bindShopHeader picks the
     * style once the shop is known.
     */
    override fun initImmersionBar() {
    }

    /**
     * Runs after super.onDestroy and applies a status bar style chosen by whether the shop has a
     * background image.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!TextUtils.isEmpty(shopDetail?.shopBackgroundImagePath)) {
            ImmersionBar.with(this)
                    .fullScreen(false)
                    .statusBarColor(android.R.color.white)
                    .statusBarDarkFont(true, 0.2f)
                    .fitsSystemWindows(true)
                    .init()
        } else {
            super.initImmersionBar()
        }
    }

    /**
     * 填充店铺头部背景、Logo、店铺名、商品数量、按钮事件等展示.
     */
    private fun bindShopHeader() {
        // With a background image, the header text turns white over the picture and the status bar
        // becomes transparent, with tv_title used as the title bar. Without one, the base bar and
        // gray/black text are used.
        if (!TextUtils.isEmpty(shopDetail?.shopBackgroundImagePath)) {
            GlideHelper.loadThumbnail750(this, shopDetail?.shopBackgroundImagePath, findViewById(R.id.iv_shop_header))
            findViewById<View>(R.id.shop_line).visibility = View.GONE
            findViewById<View>(R.id.line_max).visibility = View.GONE
            findViewById<YanweiTextView>(R.id.tv_title_back).setTextColor(Color.WHITE)
            findViewById<TextView>(R.id.store_name).setTextColor(Color.WHITE)
            findViewById<TextView>(R.id.store_num).setTextColor(Color.WHITE)
            findViewById<TextView>(R.id.tv_des).setTextColor(Color.WHITE)
            findViewById<TextView>(R.id.tv_server).setTextColor(Color.WHITE)
            findViewById<TextView>(R.id.tv_logistics).setTextColor(Color.WHITE)
            findViewById<TextView>(R.id.tv_cardinfo).setTextColor(Color.parseColor("#8C8C8C"))

            ImmersionBar.with(this).reset().transparentStatusBar().titleBar(R.id.tv_title).init()
        } else {
            super.initImmersionBar()
            findViewById<View>(R.id.shop_line).visibility = View.VISIBLE
            findViewById<View>(R.id.line_max).visibility = View.VISIBLE
            findViewById<YanweiTextView>(R.id.tv_title_back).setTextColor(Color.parseColor("#505050"))
            findViewById<TextView>(R.id.store_name).setTextColor(Color.BLACK)
            findViewById<TextView>(R.id.store_num).setTextColor(Color.parseColor("#8C8C8C"))
            findViewById<TextView>(R.id.tv_des).setTextColor(Color.parseColor("#8C8C8C"))
            findViewById<TextView>(R.id.tv_server).setTextColor(Color.parseColor("#8C8C8C"))
            findViewById<TextView>(R.id.tv_logistics).setTextColor(Color.parseColor("#8C8C8C"))
            findViewById<TextView>(R.id.tv_cardinfo).setTextColor(Color.parseColor("#8C8C8C"))
        }
        // Runs in both branches. Text and click listeners are set again on every call, so calling
        // a second time after showShopDetail is harmless.
        GlideHelper.loadThumbnail360(this, shopDetail?.logoImagePath, findViewById(R.id.store_img))
        findViewById<TextView>(R.id.store_name).text = shopDetail?.shopName
        findViewById<TextView>(R.id.store_num).text = "商品数量：${shopDetail?.shopSpuNum}"
        findViewById<YanweiTextView>(R.id.tv_title_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_cardinfo).setOnClickListener {
            // Opens the license page at licenseH5Path; if the detail is still null, the path is
            // null.
            WebViewActivity.startWebView(this, shopDetail?.licenseH5Path, "")
        }
    }

    /** 切换顶部商品tab（综合/销量/最新/价格）：高亮选中项，并触发一次列表刷新。 */
    private fun selectTab(index: Int) {
        // Index 3 matches tv_price, the text inside the bt_price layout, so the price tab's text
        // is highlighted in red (#E40000) and the others turn gray.
        tabViews!!.forEachIndexed { i, tv ->
            if (index == i) {
                tv.setTextColor(Color.parseColor("#E40000"))
            } else {
                tv.setTextColor(Color.parseColor("#505050"))
            }
        }
        // Any tab other than price resets the arrow icon and sorts DESC; the price tab sends the
        // direction its click handler just chose.
        if (index != 3) {
            findViewById<ImageView>(R.id.price_arrow).setImageResource(R.drawable.prive_up)
            presenter?.setOrderDir("DESC")
        } else {
            presenter?.setOrderDir(priceDir)
        }
        presenter?.loadGoods(true)
    }

    companion object {
        /**
         * The bean goes in as a Serializable extra under "shop", which initView reads back with
         * getSerializableExtra.
         */
        fun launch(context: Context, shop: ShopDetailBean) {
            context.startActivity(Intent(context, ShopOverActivity::class.java).apply { putExtra("shop", shop) })
        }

        @JvmStatic
        fun launch(context: Context, shopSid: String) {
            // This variant adds FLAG_ACTIVITY_NEW_TASK, so the Context passed in does not need to
            // be an Activity. The detail is then loaded from the sid.
            context.startActivity(Intent(context, ShopOverActivity::class.java).apply { putExtra("shopSid", shopSid); addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        }
    }
}
