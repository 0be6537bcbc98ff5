/*
 * Shows the shopping cart as grouped lists in a lazily loaded fragment that is the CartView for
 * CarMuchPresenter. The presenter loads cart pages, totals and deletions and calls back into the
 * view methods here, which rebuild the list and the bottom bar. Loaded groups build up in
 * dataList, which is handed to CarMuchAdapter after every change, while page holds the next page
 * to request. The title-bar button switches between edit mode, where the bottom button deletes the
 * checked entries after a confirm dialog, and normal mode, where it submits them with the shown
 * total. Tapping an entry can open an SKU dialog that rewrites that entry in place.
 */
package com.pribenix.taipinghuihui.ui.mall.cartnew

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.view.CartView
import app.net.observer.ToastErrorObserver
import app.ui.dialog.LoadingDialog2
import app.util.ToastUtil2
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.base.mvp.MvpLazyFragment
import com.pribenix.taipinghuihui.ui.mall.cartnew.bean.CartAmountBean
import com.pribenix.taipinghuihui.ui.mall.cartnew.bean.CartSelectedBean
import com.pribenix.taipinghuihui.ui.mall.coupon.CouponGetDialog
import com.pribenix.taipinghuihui.ui.mall.coupon.event.EventCoupon
import com.pribenix.taipinghuihui.ui.mall.detailnew.SkuSelectDialog
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.GoodsDetailSkuBean
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RefreshHelper
import com.pribenix.taipinghuihui.util.RxUtils
import com.pribenix.taipinghuihui.util.system.MultipleStatusView
import com.pribenix.taipinghuihui.view.dialog.SimpleDialogFragment
import com.pribenix.taipinghuihui.widget.GuessLikeView
import com.pribenix.taipinghuihui.widget.YanweiTextView
import `in`.srain.cube.views.ptr.PtrClassicFrameLayout
import `in`.srain.cube.views.ptr.PtrFrameLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

class CarNormalMuchFragment : MvpLazyFragment<CartView, CarMuchPresenter>(), CartView, View.OnClickListener {

    companion object {
        fun newInstance(): CarNormalMuchFragment {
            return CarNormalMuchFragment()
        }
    }


    override fun showCarts(list: List<ShoppingCartMuchRootBean.DataBean.CartsBean>) {

    }

    /**
     * Flipped only by the title_right click in onClick; it decides whether the next tap enters or
     * leaves edit mode.
     */
    private var isEditMode = false //是否为编辑模式
    private var adapter: CarMuchAdapter? = null
    /**
     * Flipped by toggleSelectAll and overwritten by setAllSelected, so the select-all icon follows
     * state that the presenter reports.
     */
    private var isAllSelected = false
    private var footerView: GuessLikeView? = null
    /**
     * Set by setCount and showCartRoot; onResumeLazy reloads only after the first response, so the
     * first resume does not repeat the request made in onActivityCreated.
     */
    private var hasLoaded = false
    private var cartData: ShoppingCartMuchRootBean? = null
    /**
     * The next page to request: showCartRoot stores the page it received and then adds one, so a
     * response for page 1 leaves 2 here.
     */
    private var page = 1

    /**
     * Groups from every loaded page; cleared when page 1 arrives and pruned in showIds after a
     * deletion.
     */
    private val dataList = mutableListOf<ShoppingCartMuchRootBean.DataBean>()


    /**
     * Each later resume reloads page 1 as a refresh, so changes made on other screens show up.
     */
    override fun onResumeLazy() {
        if (hasLoaded) {
            presenter.loadCartPage(true, 1)
        }
    }

    override fun onStartLazy() {
    }

    override fun onStopLazy() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The same toggle backs both the icon and the text label, and the adapter applies the new
     * state to its entries.
     */
    fun toggleSelectAll() {
        isAllSelected = !isAllSelected
        requireView().findViewById<ImageView>(R.id.iv_select_all).isSelected = isAllSelected
        adapter?.selectAll(isAllSelected)
    }

    fun getAdapter(): CarMuchAdapter? {
        return adapter
    }

    fun getPage(): Int {
        return page
    }

    /**
     * Pull-to-refresh is switched off so the list cannot reload while entries are being edited;
     * the go_account click handler branches on adapter.isEdit, not on the button text.
     */
    fun enterEditMode() {
        //不让刷新
        view?.findViewById<PtrClassicFrameLayout>(R.id.mRefreshLayout)?.let { it.isEnabled = false }
        adapter?.isEdit = true
        adapter?.notifyDataSetChanged()
        //切换低部栏
        requireView().findViewById<TextView>(R.id.total_price).visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.total_title).visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.youhui_hint).visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.go_account).text = "删除所选"
    }

    /**
     * Turns refresh back on and sends edited entries to the presenter through
     * showCartsAndSelection.
     */
    fun exitEditMode() {
        //让刷新
        view?.findViewById<PtrClassicFrameLayout>(R.id.mRefreshLayout)?.let { it.isEnabled = true }
        adapter?.isEdit = false

        // The adapter is redrawn here only when nothing was edited; otherwise
        // showCartsAndSelection hands the edits to updateItemCount.
        if (adapter?.editSkuList != null) {
            if (adapter?.editSkuList!!.size == 0) {
                adapter?.notifyDataSetChanged()
            }
        }
        showCartsAndSelection(adapter?.editSkuList ?: ArrayList(), adapter?.checkedBeans ?: ArrayList())

        //切换低部栏
        requireView().findViewById<TextView>(R.id.total_price).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.total_title).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.youhui_hint).visibility = View.VISIBLE

        requireView().findViewById<TextView>(R.id.go_account).text = "结算"
    }


    override fun showSelection(sids: List<CartSelectedBean>) {
        presenter.checkSelectedItems(sids)
    }

    override fun showSelectedIds(sids: ArrayList<String>) {
        CouponGetDialog.newInstance(sids).showFromActivity(activity)
    }

    /**
     * Runs with the sids that were deleted: the map serves as a lookup set, matching entries are
     * removed from each group, and groups left empty are dropped.
     */
    override fun showIds(deleteSid: List<String>) {
        val stringIdsMap = hashMapOf<String, String>()
        deleteSid.forEach {
            stringIdsMap[it] = it
        }

        //移除已删除的商品后刷新列表
        for (i in dataList.indices.reversed()) {
            val cartData = dataList[i]
            if (cartData != null) {
                for (j in cartData.carts.indices.reversed()) {
                    val car: ShoppingCartMuchRootBean.DataBean.CartsBean = cartData.carts[j]
                    if (stringIdsMap[car.sid] != null) {
                        cartData.carts.removeAt(j)
                    }

                }
                if (cartData.carts.isEmpty()) {
                    dataList.removeAt(i)
                }
            }
        }
        adapter?.setNewData(dataList)

        // Totals are then asked for again using only the entries still checked; if the adapter
        // returns no list, the price rows are reset to zero.
        val selectedSize = adapter?.getCheckedBeans()
        if (selectedSize != null) {
            val ids = arrayListOf<String>()
            selectedSize.forEach {
                if (it.isChecked()) {
                    ids.add(it.getShoppingCartSid())
                }
            }
            presenter.loadCartAmount(ids)
        } else {
            showCartLoading()
        }
    }

    /**
     * Despite its name, this only resets the total and discount text to zero.
     */
    override fun showCartLoading() {
        view?.findViewById<TextView>(R.id.total_price)?.text = "¥0"
        view?.findViewById<TextView>(R.id.youhui_hint)?.text = "已优惠¥0"
    }

    override fun showRootLoading() {
        view?.findViewById<MultipleStatusView>(R.id.mLoadingView)?.showLoading()
    }

    override fun showSubmitted() {
        view?.findViewById<MultipleStatusView>(R.id.mLoadingView)?.showContent()
    }

    /**
     * The isRegistered check avoids registering twice, which EventBus rejects. The first page is
     * requested before the adapter is built; the adapter starts from cartData?.data, and
     * showCartRoot later supplies dataList through setNewData.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        presenter.loadCartPage(false, page)
        footerView = LayoutInflater.from(activity).inflate(R.layout.item_shopcar_like, null, false) as GuessLikeView
        //在此传递数据
        adapter = CarMuchAdapter(cartData?.data, this)
        adapter?.addFooterView(footerView)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(getAppContext())
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = adapter
        // Pulling down always reloads page 1 as a refresh.
        RefreshHelper.setupRefresh(getAppContext(), requireView().findViewById<PtrClassicFrameLayout>(R.id.mRefreshLayout), object : RefreshHelper.OnRefinish {
            override fun onRefresh() {
                getPage()
                presenter.loadCartPage(true, 1)
            }
        })
        requireView().findViewById<YanweiTextView>(R.id.title_right).text = getText(R.string.compile_text)
        requireView().findViewById<TextView>(R.id.magic_indicator).text
        requireView().findViewById<YanweiTextView>(R.id.title_right).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_select_all).setOnClickListener {
            toggleSelectAll()
        }
        requireView().findViewById<TextView>(R.id.tv_select_all).setOnClickListener { toggleSelectAll() }
        // In edit mode this asks to delete the checked sids; otherwise it submits the checked
        // entries with the displayed total.
        requireView().findViewById<TextView>(R.id.go_account).setOnClickListener {
            adapter?.let {
                if (it.isEdit) {
                    showGroup(it.checkSidString(), "确认删除选中的商品吗")
                } else {
                    val price = requireView().findViewById<TextView>(R.id.total_price)
                    // total_price holds the currency sign followed by the amount, so a length of
                    // one means there is no amount. The substring drops the sign, e.g. "¥128.50"
                    // is passed as "128.50".
                    if (price.text.length > 1) {
                        val checkSkuList: MutableList<ShoppingCartMuchRootBean.DataBean.CartsBean>? = it.checkSkuList
                        val substring1 = price.text.subSequence(1, price.text.length).toString()
                        presenter.submitOrder(checkSkuList, substring1, activity)
                    }
                }
            }
        }
    }

    /**
     * The text set here alternates between the edit and done labels, and the matching enter or
     * exit method is called after it.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.title_right -> {
                if (isEditMode) {
                    //完成
                    isEditMode = false
                    requireView().findViewById<YanweiTextView>(R.id.title_right).text = "编辑"
                    exitEditMode()
                } else {
                    //编辑
                    isEditMode = true
                    requireView().findViewById<YanweiTextView>(R.id.title_right).text = "完成"
                    enterEditMode()
                }

            }
        }
    }

    /**
     * Unregistering here pairs with the registration in onActivityCreated; the adapter is released
     * first.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter?.release()
        EventBus.getDefault().unregister(this)
    }


    override fun onError(errMsg: String?) {
        ToastUtil2.showToastText(errMsg)
    }

    /**
     * Any coupon event reloads the list as a refresh, using the current value of page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventCoupon?) {
        event?.let {
            presenter.loadCartPage(true, page)
        }
    }

    /**
     * These two presenter callbacks only show and hide the loading dialog.
     */
    override fun clearCart() {
        super.showLoadingDialog()
    }

    override fun refreshCart() {
        hideLoadingDialog()
    }

    override fun createPresenter(): CarMuchPresenter {
        return CarMuchPresenter()
    }

    override fun loadData(savedInstanceState: Bundle?) {
        inflateContent(R.layout.fragment_carnormal)
    }

    /**
     * When the cart is empty, the bottom bar is removed and the edit button is hidden but keeps
     * its space; the footer is told to show its empty hint.
     */
    fun setBottomVisible(isEmpty: Boolean) {
        if (isEmpty) {
            requireView().findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.VISIBLE
        }
        requireView().findViewById<YanweiTextView>(R.id.title_right).visibility = if (isEmpty) View.INVISIBLE else View.VISIBLE
        footerView?.setAddItemHint(isEmpty)
    }

    /**
     * This is handled as an empty cart: the bottom bar is hidden, the list is cleared and the pull
     * refresh is ended.
     */
    override fun setCount(count: Int) {
        hasLoaded = true
        setBottomVisible(true)
        adapter?.setNewData(null)
        view?.findViewById<PtrFrameLayout>(R.id.mRefreshLayout)?.refreshComplete()
    }

    /**
     * Page 1 replaces the list and ends the refresh; later pages are appended and end load-more.
     */
    override fun showCartRoot(carBean: ShoppingCartMuchRootBean, page: Int) {
        hasLoaded = true
        this.page = page
        if (page == 1) {
            dataList.clear()
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
        }
        dataList.addAll(carBean.data)
        if (this.page > 1) {
            val pagination = carBean.pagination
            if (pagination != null) {
                // When the page just loaded is the last one, no further loading is allowed; for
                // example, with pageCount 3 and page 3, loading stops, while on page 2 it does
                // not.
                if (pagination.pageCount <= this.page) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMoreWithNoMoreData()
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore() //可以刷新下一页
                }
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore() //可以刷新下一页
            }
        }
        this.page++
        cartData = carBean
        setBottomVisible(false)
        adapter?.setNewData(dataList)
    }


    override fun hideLoading() {
        adapter?.notifyDataSetChanged()
    }

    /**
     * Shows the amount and the discount sent by the server, each after the currency sign.
     */
    override fun showAmount(cartAmountBean: CartAmountBean) {
        view?.findViewById<TextView>(R.id.total_price)?.text = "¥" + cartAmountBean.data.amount
        view?.findViewById<TextView>(R.id.youhui_hint)?.text = "已优惠¥" + cartAmountBean.data.discountAmount
    }

    /**
     * Deletion reaches the presenter only after the user confirms with the right-hand button; an
     * empty list only shows a toast asking the user to select entries.
     */
    override fun showGroup(sids: List<String>, remindMsg: String) {
        if (sids.isNotEmpty()) {
            SimpleDialogFragment.newInstance().apply {
                setContentGravity(Gravity.CENTER)
                setLeftBtnName("取消")
                setRightBtnName("删除")
                setContent(remindMsg)
                setRightClickListener(object : SimpleDialogFragment.DialogRightBtnClick {
                    override fun onRightClick(dialogFragment: DialogFragment) {
                        dialogFragment.dismiss()
                        presenter.deleteCartItems(sids)
                    }
                })
            }.showFromActivity(activity)
        } else {
            ToastUtil2.showToastText("请选择要删除的商品")
        }

    }

    /**
     * Only the flag and the icon are updated; the adapter's entries are not changed here.
     */
    override fun setAllSelected(all: Boolean) {
        isAllSelected = all
        requireView().findViewById<ImageView>(R.id.iv_select_all).isSelected = all
    }

    /**
     * Empty lists never reach the presenter.
     */
    override fun showCartsAndSelection(carts: List<ShoppingCartMuchRootBean.DataBean.CartsBean>, items: List<CartSelectedBean>) {
        if (!carts.isNullOrEmpty()) {
            presenter.updateItemCount(carts, items)
        }
    }

    override fun showCartItem(value: ShoppingCartMuchRootBean.DataBean.CartsBean) {
        value?.let { loadSkuDetail(value.spuSid, it) }
    }

    //region 加载sku弹框 及sku默认选中
    fun loadSkuDetail(spuSku: String, goods: ShoppingCartMuchRootBean.DataBean.CartsBean) {
        //加入对应选择默认
        val loadingDialog = LoadingDialog2.createLoadingDialog(activity)

        HttpUtil.getInstance().createMallApi().getGoodsDetailSku(spuSku).compose(RxUtils.applySchedulers()).subscribe(object : ToastErrorObserver<GoodsDetailSkuBean>() {
            override fun onNext(bean: GoodsDetailSkuBean?) {
                hideLoadingDialog()
                // Only code 200 counts as success; any other code shows the server's message.
                if (bean?.code == 200) {
                    bean.data?.supSid = spuSku
                    bean.data?.num = goods.count
                    bean.data?.skuGroupName = goods.fullValue
                    //第一步 加入对应选择默认
                    //应该加入默认 选中
                    markSelectedSpecifics(goods.skuSid, bean)
                    val checkBeanList: List<CartSelectedBean>? = adapter?.getCheckedBeans()
                    showSkuSelectDialog(bean, goods, checkBeanList)
                    LoadingDialog2.dismissLoading(loadingDialog)
                } else {
                    LoadingDialog2.dismissLoading(loadingDialog)
                    ToastUtil2.showToastText(bean?.message)
                }
            }

            override fun onError(e: Throwable) {
                hideLoadingDialog()
                LoadingDialog2.dismissLoading(loadingDialog)
                ToastUtil2.showToastText("网络异常，请稍后再试！")
            }
        })
    }

    /**
     * First finds the specificCode of the SKU that matches skuSid, then marks as selected every
     * child in every specification group whose sid equals that code. The same bean is returned
     * after this change.
     */
    private fun markSelectedSpecifics(skuSid: String, bean: GoodsDetailSkuBean?): GoodsDetailSkuBean? {
        var specificCode = ""
        val spuSpecifics = bean?.data?.spuSpecifics
        val itemSkuList = bean?.data?.itemSkuList
        if (itemSkuList != null) {
            for (item in itemSkuList) {
                if (item.skuSid == skuSid) {
                    specificCode = item.specificCode
                    break
                }
            }
        }
        spuSpecifics?.let { list ->
            list.forEach { itemList ->
                itemList.children.forEach { child ->
                    if(child.sid == specificCode){
                        child.isSelect = true
                    }
                }
            }
        }
        return bean
    }

    /**
     * The chosen SKU is kept in mSkuBean as the user picks it and is applied to the cart entry
     * when the user confirms.
     */
    private fun showSkuSelectDialog(bean: GoodsDetailSkuBean?, goods: ShoppingCartMuchRootBean.DataBean.CartsBean, checkBeanList: List<CartSelectedBean>?) {
        val dialog: SkuSelectDialog = SkuSelectDialog(context, false)
        dialog.setPopupGravity(Gravity.BOTTOM)
        dialog.bindCartItem(goods, bean, 7)
        dialog.setSkuDetail(bean)
        dialog.setOnCallSkuBeanListener(object : SkuSelectDialog.OnCallSkuBeanListener {
            // Stores the most recent SKU the dialog reports; null reports are ignored.
            override fun onPopSku(skuBean: GoodsDetailSkuBean.DataBean.ItemSkuListBean?) {
                skuBean?.let {
                    mSkuBean = skuBean
                }
            }

            // The hasSelectedSku check is made before mSkuBean is read. The chosen SKU's fields
            // are written into the cart entry itself, so the adapter shows them after the notify,
            // and the presenter then updates only that entry, along with the checked beans taken
            // when the dialog opened.
            override fun onBuy(buyNow: Boolean) {
                if (!dialog.hasSelectedSku) {
                    ToastUtil2.showToastText("请选择规格属性")
                    return
                }
                goods.skuSid = mSkuBean.skuSid
                goods.count = mSkuBean.goodsCount
                goods.setMinCount(mSkuBean.minCount)
                goods.employeePrice = mSkuBean.employeePrice
                goods.limitSellingPrice = mSkuBean.limitSellingPrice
                goods.imagePath = mSkuBean.imagePath

                adapter?.notifyDataSetChanged()
                //部分更新
                presenter.updateItemCount(mutableListOf(goods), checkBeanList)
                dialog.dismiss()
            }

            // Assigned only in onPopSku; Kotlin throws UninitializedPropertyAccessException if it
            // is read before then.
            lateinit var mSkuBean: GoodsDetailSkuBean.DataBean.ItemSkuListBean

            override fun onAppointment() {}

            override fun onAddShopCar() {}

            override fun onBuyBtnStatus(enable: Boolean, status: String?) {}
        })
        dialog.showPopupWindow()
    }

    //endregion

}
