/*
 * Shows a cart whose items are grouped, as a paged list with pull-to-refresh, plus a bottom bar
 * for select-all, totals and checkout or deletion. Data comes back from CarMuchPresenter through
 * the CartView callbacks. showCartRoot adds each loaded page to dataList and passes it to
 * CarMuchAdapter, while showIds, showCarts and the SKU dialog patch that list after deletions or
 * spec changes. After each load, page holds the next page to request, so full reloads first reset
 * it to 1. Edit mode turns the bottom button from checkout into delete, and any EventCoupon posted
 * on EventBus reloads the first page.
 */
package com.pribenix.taipinghuihui.ui.mall.cartnew

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.base.mvp.MvpLazyFragment
import com.pribenix.taipinghuihui.ui.mall.cartnew.bean.CartAmountBean
import com.pribenix.taipinghuihui.ui.mall.cartnew.bean.CartSelectedBean
import com.pribenix.taipinghuihui.ui.mall.coupon.CouponGetDialog
import com.pribenix.taipinghuihui.ui.mall.coupon.event.EventCoupon
import com.pribenix.taipinghuihui.ui.mall.detailnew.SkuSelectDialog
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.GoodsDetailSkuBean
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils
import com.pribenix.taipinghuihui.view.dialog.SimpleDialogFragment
import com.pribenix.taipinghuihui.widget.GuessLikeView
import app.cart.view.CartView
import app.net.observer.ToastErrorObserver
import app.ui.dialog.LoadingDialog2
import app.util.ToastUtil2
import kotlinx.android.synthetic.main.fragment_car_much.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CarMuchFragment : MvpLazyFragment<CartView, CarMuchPresenter>(), CartView {
    companion object {
        @JvmStatic
        fun newInstance() = CarMuchFragment()
    }

    /**
     * Groups from every page loaded so far, in order; page 1 clears it first, and the adapter is
     * handed this same list through setNewData.
     */
    private var dataList = mutableListOf<ShoppingCartMuchRootBean.DataBean>()
    private var adapter: CarMuchAdapter? = null
    public fun getAdapter(): CarMuchAdapter? = adapter
    /**
     * Next page to request: showCartRoot stores the page it received and then increments it, so
     * after page 1 arrives this is 2.
     */
    private var page = 1
    public fun getPage() = page
    public fun setPage(page: Int) {
        this.page = page
    }
    private var refreshing = false
    /**
     * Mirrors the select-all icon; toggleSelectAll flips it and setAllSelected lets the presenter
     * set it without flipping.
     */
    private var allSelected = false
    private var guessLikeView: GuessLikeView? = null

    private var cartData: ShoppingCartMuchRootBean? = null

    override fun createPresenter(): CarMuchPresenter = CarMuchPresenter()

    /**
     * Set by the first setCount or showCartRoot call, so onResumeLazy only reloads after the load
     * started in onActivityCreated has answered.
     */
    private var loaded = false
    override fun loadData(savedInstanceState: Bundle?) {
        inflateContent(R.layout.fragment_car_much)
    }

    override fun onStartLazy() {
    }

    override fun onResumeLazy() {
        if (loaded) {
            page = 1
            presenter.loadCartPage(true, 1)
        }
    }

    override fun onStopLazy() {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        page = 1
        presenter.loadCartPage(false, 1)

        guessLikeView = LayoutInflater.from(activity).inflate(R.layout.view_guess_like_container, null, false) as GuessLikeView

        // cartData is only assigned in showCartRoot, so rows normally arrive later through
        // setNewData; the guess-like view stays as a footer below all cart rows.
        adapter = CarMuchAdapter(cartData?.data, this).apply {
            addFooterView(guessLikeView)
        }

        mRecyclerView.layoutManager = LinearLayoutManager(appContext)
        mRecyclerView.adapter = adapter


        refresh_layout.setOnRefreshListener {
            refreshing = true
            page = 1
            presenter.loadCartPage(true, page)
        }

        //加载更多
        refresh_layout.setEnableLoadMore(true)
        // Requests the current page value, which showCartRoot has already moved past the last page
        // loaded.
        refresh_layout.setOnLoadMoreListener {
            refreshing = false
            presenter.loadCartPage(true, page)
        }

        //全选图标
        iv_select_all.setOnClickListener {
            toggleSelectAll()
        }

        //全选字
        tv_select_all.setOnClickListener {
            toggleSelectAll()
        }

        //结算按钮
        go_account.setOnClickListener {
            // In edit mode the button deletes the checked items after confirmation; otherwise it
            // checks out. The amount passed on is the price text without its first character, so
            // "¥12.50" becomes "12.50", and the length check skips a text with nothing after the
            // symbol.
            adapter?.let {
                if (it.isEdit) {
                    showGroup(it.checkSidString(), "确认删除选中的商品吗")
                } else {
                    if (total_price.text.length > 1) {
                        presenter.submitOrder(it.checkSkuList, total_price.text.subSequence(1, total_price.text.length).toString(), activity)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter?.release()
        EventBus.getDefault().unregister(this)
    }

    override fun onError(errMsg: String?) {
        ToastUtil2.showToastText(errMsg)
    }

    /**
     * Any non-null coupon event reloads page 1, which also recomputes prices.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: EventCoupon?) {
        bean?.let {
            page = 1
            presenter.loadCartPage(true, 1)
        }
    }

    private fun toggleSelectAll() {
        allSelected = !allSelected
        iv_select_all.isSelected = allSelected
        adapter?.selectAll(allSelected)
    }

    /**
     * Pull-to-refresh is disabled while editing, and the price widgets are hidden because the
     * button now deletes instead of checking out.
     */
    public fun enterEditMode() {
        refresh_layout?.setEnabled(false)
        adapter?.isEdit = true
        adapter?.notifyDataSetChanged()
        total_price.visibility = View.INVISIBLE
        total_title.visibility = View.INVISIBLE
        youhui_hint.visibility = View.INVISIBLE
        go_account.text = "删除所选"
    }

    public fun exitEditMode() {
        refresh_layout?.setEnabled(true)
        adapter?.isEdit = false
        // With no edited items the adapter is refreshed here, because showCartsAndSelection
        // returns at once on an empty list; otherwise the edits go to the presenter to be saved.
        if (adapter?.editSkuList?.size == 0) {
            adapter?.notifyDataSetChanged()
        }
        showCartsAndSelection(adapter?.editSkuList ?: ArrayList(), adapter?.checkedBeans ?: ArrayList())
        total_price.visibility = View.VISIBLE
        total_title.visibility = View.VISIBLE
        youhui_hint.visibility = View.VISIBLE
        go_account.text = "结算"
    }

    fun reloadData() {
        page = 1
        presenter.loadCartPage(true, 1)
    }

    override fun clearCart() {
        super.showLoadingDialog()
    }

    override fun refreshCart() {
        hideLoadingDialog()
    }

    /**
     * true hides the bottom bar, and the same flag goes to the activity's setEditVisible and to
     * the guess-like hint. The cast means the host activity must be a ShoppingCartMuchActivity.
     */
    fun setBottomBarHidden(b: Boolean) {
        if (b) {
            ll_bottom.visibility = View.GONE
        } else {
            ll_bottom.visibility = View.VISIBLE
        }
        (activity as ShoppingCartMuchActivity).setEditVisible(b)
        guessLikeView?.let { it.setAddItemHint(b) }
    }

    override fun setCount(count: Int) {
        loaded = true
        // A count of exactly 1 hides the bottom bar, clears the adapter rows and ends the refresh;
        // any other count only ends a pending load-more.
        if (count == 1) {
            setBottomBarHidden(true)
            adapter?.setNewData(null)
            refresh_layout.finishRefresh()
        }
        else {
            refresh_layout.finishLoadMore()
        }
    }

    override fun showCartRoot(carBean: ShoppingCartMuchRootBean, page: Int) {
        loaded = true
        this.page = page
        // Page 1 replaces the list and ends pull-to-refresh. Later pages append and end load-more:
        // with pageCount 3, page 2 allows more loading, while page 3 marks that no more data
        // exists.
        if (page == 1) {
            dataList.clear()
            refresh_layout.finishRefresh()
        }
        dataList.addAll(carBean.data)
        if (this.page > 1) {
            if (carBean.pagination != null) {
                if (carBean.pagination.pageCount <= this.page) {
                    refresh_layout.finishLoadMoreWithNoMoreData()
                } else {
                    refresh_layout.finishLoadMore()
                }
            } else {
                refresh_layout.finishLoadMore()
            }
        }
        // Advances to the page that the next load-more will request.
        this.page++
        cartData = carBean
        setBottomBarHidden(false)
        adapter?.setNewData(dataList)
    }

    override fun showSelection(checkedBeans: List<CartSelectedBean>) {
        presenter.checkSelectedItems(checkedBeans)
    }

    /**
     * Only redraws the rows; nothing else is hidden here.
     */
    override fun hideLoading() {
        adapter?.notifyDataSetChanged()
    }

    /**
     * Resets both totals to zero text. showIds also falls back to this when the adapter has no
     * checked list.
     */
    override fun showCartLoading() {
        total_price?.let { it.text = "¥0" }
        youhui_hint?.let { it.text = "已优惠¥0" }
    }

    /**
     * 加载动画显示
     */
    override fun showRootLoading() {
        mLoadingView?.showLoading()
    }

    /**
     * 加载动画隐藏
     */
    override fun showSubmitted() {
        mLoadingView?.showContent()
    }

    override fun showAmount(bean: CartAmountBean) {
        // The "¥" prefix written here is the first character that the checkout button strips
        // before submitting.
        total_price?.let { it.text = "¥${bean.data.amount}" }
        youhui_hint?.let { it.text = "已优惠¥${bean.data.discountAmount}" }
    }

    override fun showGroup(sids: List<String>, remindMsg: String) {
        // An empty selection shows a toast instead of the dialog; only the right "delete" button
        // sends the sids to the presenter.
        if (sids.isNotEmpty()) {
            val dialog = SimpleDialogFragment.newInstance()
            dialog.setContentGravity(Gravity.CENTER)
            dialog.setLeftBtnName("取消")
            dialog.setRightBtnName("删除")
            dialog.setContent(remindMsg)
            dialog.setRightClickListener(object : SimpleDialogFragment.DialogRightBtnClick {
                override fun onRightClick(dialog: DialogFragment) {
                    dialog.dismiss()
                    presenter.deleteCartItems(sids)
                }
            })

            dialog.showFromActivity(activity)
        } else {
            ToastUtil2.showToastText("请选择要删除的商品")
        }
    }

    override fun showIds(deleteSid: List<String>) {
        // Deleted sids are put in a map for direct lookup while walking every item.
        val map: HashMap<String, String> = HashMap()
        for (i in deleteSid)
            map[i] = i

        // Both loops run backwards so removeAt does not shift indices that have not been visited
        // yet. A group with items A and B keeps B when A is deleted, and is dropped entirely when
        // both are deleted.
        for (i in dataList.size - 1 downTo 0) {
            val dbean: ShoppingCartMuchRootBean.DataBean? = dataList[i]
            if (dbean != null) {
                for (j in dbean.carts.size - 1 downTo 0) {
                    val bean = dbean.carts[j]

                    if (map[bean.sid] != null) {
                        dbean.carts.removeAt(j)
                    }
                }

                if (dbean.carts.size == 0) {
                    dataList.removeAt(i)
                }
            }
        }

        adapter?.setNewData(dataList)
        // The total is requested again for the items still flagged as checked after the deletion.
        adapter?.checkedBeans?.let {
            //通过选中列表获取总费用
            val selected = mutableListOf<String>()
            for (item in it) {
                if (item.isChecked) selected.add(item.shoppingCartSid)
            }
            presenter.loadCartAmount(selected)
        } ?: showCartLoading()
    }

    override fun setAllSelected(selected: Boolean) {
        allSelected = selected
        iv_select_all.isSelected = selected
    }

    override fun showCarts(carts: List<ShoppingCartMuchRootBean.DataBean.CartsBean>) {
        // Updated items indexed by sid; if a sid appears twice, the later entry wins.
        val map: HashMap<String, ShoppingCartMuchRootBean.DataBean.CartsBean> = HashMap()
        carts?.let {
            for (i in it) {
                map[i.sid] = i
            }
        }

        val list = mutableListOf<ShoppingCartMuchRootBean.DataBean>()
        // Matching items receive the new SKU, count, price, image and spec fields in place; the
        // group objects themselves are reused in the new list.
        for (i in dataList) {
            val mutList = mutableListOf<ShoppingCartMuchRootBean.DataBean.CartsBean>()
            for (j in i.carts) {
                if (map.get(j.sid) != null) {
                    val bean = map[j.sid]
                    bean?.let {
                        j.skuSid = it.skuSid
                        j.specificCode = it.specificCode
                        j.count = it.count
                        j.minCount = it.minCount
                        j.employeePrice = it.employeePrice
                        j.memberPrice = it.memberPrice
                        j.sellingPrice = it.sellingPrice
                        j.limitSellingPrice = it.limitSellingPrice
                        j.imagePath = it.imagePath
                        j.value = it.value
                        j.fullValue = it.fullValue
                    }
                }
                mutList.add(j)
            }
            list.add(i)
        }

        dataList.clear()
        dataList = list
        adapter?.setNewData(list)
    }

    override fun showCartsAndSelection(
        carts: List<ShoppingCartMuchRootBean.DataBean.CartsBean>,
        selected: List<CartSelectedBean>
    ) {
        // Nothing is sent when no item changed.
        if (carts.isNullOrEmpty()) return
        presenter.updateItemCount(carts, selected)
    }

    override fun showCartItem(goods: ShoppingCartMuchRootBean.DataBean.CartsBean) {
        goods?.let {
            // Opens the spec selection dialog for this item's spu.
            return fetchSkuAndShow(it.spuSid, it)
        }
    }

    override fun showSelectedIds(ids: ArrayList<String>) {
        // Shows the coupon dialog built from the given ids.
        val dialog = CouponGetDialog.newInstance(ids)
        dialog.showFromActivity(activity)
    }

    /**
     * 获取商品规格信息后弹出规格选择框
     * @param spuSid 商品 spuSid
     * @param goods 购物车加购商品
     */
    fun fetchSkuAndShow(spuSid: String, goods: ShoppingCartMuchRootBean.DataBean.CartsBean) {
        // The dialog returned here is dismissed on the error path and on both branches of onNext.
        val dialog = LoadingDialog2.createLoadingDialog(activity)
        HttpUtil.getInstance()
            .createMallApi().getGoodsDetailSku(spuSid)
            .compose(RxUtils.transformer())
            .subscribe(object : ToastErrorObserver<GoodsDetailSkuBean?>() {
                override fun onError(e: Throwable) {
                        hideLoadingDialog()
                        LoadingDialog2.dismissLoading(dialog)
                        ToastUtil2.showToastText("网络异常，请稍后再试！")
                }

                override fun onNext(bean: GoodsDetailSkuBean?) {
                    hideLoadingDialog()
                    // The SKU dialog opens only on code 200. Otherwise the server message is shown
                    // as a toast. The loading dialog is dismissed on both paths.
                    if (bean != null && bean.code == 200) {
                        // Seeds the detail data with the cart item's spu, current count and spec
                        // text before the dialog reads it.
                        bean.data?.apply {
                            supSid = spuSid
                            num = goods.count
                            skuGroupName = goods.fullValue
                        }
                        showSkuDialog(bean, goods, adapter?.checkedBeans)
                        LoadingDialog2.dismissLoading(dialog)
                    } else {
                        LoadingDialog2.dismissLoading(dialog)
                        ToastUtil2.showToastText(bean?.message)
                    }
                }
            })
    }

    private fun showSkuDialog(
        bean: GoodsDetailSkuBean?,
        goods: ShoppingCartMuchRootBean.DataBean.CartsBean,
        altList: List<CartSelectedBean>?
    ) {
        // The constant 7 passed to bindCartItem is used as given.
        val dialog = SkuSelectDialog(this.context, false)
        dialog.setStepPriceTag(goods.isStepPriceTag)
        dialog.setPopupGravity(Gravity.BOTTOM)
        dialog.bindCartItem(goods, bean, 7)
        dialog.setOnCallSkuBeanListener(object : SkuSelectDialog.OnCallSkuBeanListener {
            // Holds the last non-null SKU reported by onPopSku, for onBuy to read.
            lateinit var mSkuBean: GoodsDetailSkuBean.DataBean.ItemSkuListBean
            override fun onPopSku(bean: GoodsDetailSkuBean.DataBean.ItemSkuListBean?) {
                bean?.let { mSkuBean = it }
            }

            override fun onBuy(interrupt: Boolean) {
                // Without a chosen spec, a toast asks the user to pick one, and the dialog stays
                // open.
                if (dialog.hasSelectedSku) {
                    // The chosen SKU's fields are written into the cart item that the adapter
                    // holds, so the redraw shows them before the server answers.
                    goods.skuSid = mSkuBean.skuSid
                    goods.specificCode = mSkuBean.specificCode
                    goods.count = mSkuBean.goodsCount
                    goods.setMinCount(mSkuBean.minCount)
                    goods.employeePrice = mSkuBean.employeePrice
                    goods.memberPrice = mSkuBean.memberPrice
                    goods.sellingPrice = mSkuBean.limitSellingPrice
                    goods.limitSellingPrice = mSkuBean.limitSellingPrice
                    goods.imagePath = mSkuBean.imagePath
                    goods.value = mSkuBean.value
                    goods.fullValue = mSkuBean.fullValue
                    adapter?.let {
                        it.notifyDataSetChanged()
                    }

                    // Sends the changed item to be saved, along with the adapter's checked list so
                    // the selection and totals can be updated.
                    presenter.updateItemCount(mutableListOf(goods), altList)
                    dialog.dismiss()
                } else ToastUtil2.showToastText("请选择规格属性")
            }

            override fun onAddShopCar() {
            }

            override fun onAppointment() {
            }

            override fun onBuyBtnStatus(isSoldOut: Boolean, buttonText: String?) {}
        })
        dialog.showPopupWindow()
    }
}
