/*
 * Runs the shopping-cart screen. The presenter loads the cart when the activity is created, and
 * again on pull-to-refresh, on a coupon event, and on lazy resume once a first load has answered.
 * It replies through the CarView callbacks, which fill the adapter, the totals and the bottom bar.
 * A title toggle switches the adapter and the bottom button between checkout and delete, and
 * leaving edit mode sends the edited quantities to the presenter. Changing a line's spec fetches
 * its SKU dictionaries, marks the current spec, and opens a SkuDialog; confirming a new spec
 * rewrites that goods item and posts it as a quantity change.
 */
package com.pribenix.taipinghuihui.ui.mall.shopingcart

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

import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.SkuDictsBean
import com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingCartBean
import com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingCartBeanRoot
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment
import com.pribenix.taipinghuihui.ui.base.mvp.MvpLazyFragment
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.mall.coupon.CouponGetDialog
import com.pribenix.taipinghuihui.ui.mall.coupon.event.EventCoupon
import com.pribenix.taipinghuihui.ui.mall.listener.ShoppingCartBiz
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RefreshHelper
import com.pribenix.taipinghuihui.util.RxUtils
import com.pribenix.taipinghuihui.util.system.MultipleStatusView
import com.pribenix.taipinghuihui.view.dialog.SimpleDialogFragment
import com.pribenix.taipinghuihui.view.mall.SkuDialog
import com.pribenix.taipinghuihui.widget.GuessLikeView
import com.pribenix.taipinghuihui.widget.YanweiTextView

import `in`.srain.cube.views.ptr.PtrClassicFrameLayout

import app.net.observer.ToastErrorObserver
import app.util.ToastUtil2
import app.ui.dialog.LoadingDialog2

import io.reactivex.rxjava3.disposables.Disposable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment is its own CarView and its own click listener, and it passes itself to the adapter
 * so that row actions call back into the methods below.
 */
class CarNormalFragment: MvpLazyFragment<CarView, CarPresenter>(), CarView, View.OnClickListener {
    var adapter: CarAdapter? = null
    private var guessLikeView: GuessLikeView? = null
    /**
     * Set by both load callbacks, empty or not; until one of them runs, onResumeLazy does not
     * reload, so the first load comes only from onActivityCreated.
     */
    private var dataLoaded = false

    /**
     * Tracks the title button's state and is flipped only in onClick; adapter.isEdit is set
     * separately by enterEditMode and exitEditMode.
     */
    private var editMode = false
    /**
     * Holds the last loaded cart; it is still null when the adapter is built, so the adapter
     * starts from null children until onLoadCarSuc supplies data.
     */
    private var cartData: ShoppingCartBeanRoot.Data? = null
    /**
     * Select-all flag: toggleSelectAll flips it locally, and onSelectAll overwrites it with the
     * presenter's state.
     */
    private var allSelected: Boolean = false

    // Views looked up by id are cached until the view is destroyed
    private var viewCache: HashMap<Int, View?>? = null

    override fun createPresenter() = CarPresenter()

    /**
     * Only inflates the layout; all listeners and the adapter are wired in onActivityCreated.
     */
    override fun loadData(savedInstanceState: Bundle?) {
        inflateContent(R.layout.fragment_car_normal)
    }

    /**
     * Reloads with true, the same argument refresh and coupon events use; only the first load from
     * onActivityCreated passes false.
     */
    override fun onResumeLazy() {
        if (dataLoaded) {
            presenter.loadCart(true)
        }
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // EventBus rejects registering the same subscriber twice, so registration is checked
        // first; onDestroy removes it again.
        if (!EventBus.getDefault().isRegistered(this@CarNormalFragment)) {
            EventBus.getDefault().register(this@CarNormalFragment)
        }
        // The request starts before the adapter exists; the callbacks reach the adapter only
        // through safe calls.
        presenter.loadCart(false)

        guessLikeView = LayoutInflater.from(activity).inflate(R.layout.layout_guess_like,null,false) as GuessLikeView
        adapter = CarAdapter(cartData?.children, this@CarNormalFragment)
        // The guess-like view sits as a footer below the cart rows; setEditState switches its
        // empty-cart hint.
        adapter?.addFooterView(guessLikeView)

        (findCachedViewById(R.id.mRecyclerView) as RecyclerView).layoutManager = LinearLayoutManager(appContext)
        (findCachedViewById(R.id.mRecyclerView) as RecyclerView).adapter = this.adapter
        // Pull-to-refresh reloads the cart, and both load callbacks end the refresh animation.
        RefreshHelper.setupRefresh(appContext, findCachedViewById(R.id.mRefreshLayout) as PtrClassicFrameLayout?, object : RefreshHelper.OnRefinish{

            override fun onRefresh() {
                presenter.loadCart(true)

            }
        })

        (findCachedViewById(R.id.title_right) as YanweiTextView).text = getText(R.string.edit)
        (findCachedViewById(R.id.magic_indicator) as TextView).text

        (findCachedViewById(R.id.title_right) as YanweiTextView).setOnClickListener(this)
        (findCachedViewById(R.id.iv_select_all) as ImageView).setOnClickListener {
            toggleSelectAll()
        }
        (findCachedViewById(R.id.tv_select_all) as TextView).setOnClickListener {
            toggleSelectAll()
        }
        (findCachedViewById(R.id.go_account) as TextView).setOnClickListener {
            // One button serves both modes: in edit mode it deletes the checked SKU ids, otherwise
            // it submits the checked SKUs as an order.
            adapter?.let {
                if (it.isEdit) {
                    onDeleteSkus(it.checkSidString(), "确认删除选中的商品吗")
                } else {
                    // The label is written as "¥" plus the amount, so dropping the first character
                    // gives the number; "¥128.50" becomes "128.50", and a label of one character
                    // or less submits nothing.
                    val priceLabel = (findCachedViewById(R.id.total_price) as TextView).text
                    if (priceLabel.length > 1) {
                        val totalPrice = priceLabel.subSequence(1, priceLabel.length).toString()
                        presenter.submitOrder(it.checkSkuList, totalPrice, activity)
                    }
                }
            }
        }
    }

    /**
     * This flips the fragment's own flag rather than reading the icon; onSelectAll from the
     * presenter updates both the icon and this flag.
     */
    fun toggleSelectAll() {
        // The flag, the icon and the adapter are all driven from the new value, so a presenter
        // reply through onSelectAll can later correct the flag.
        allSelected = !allSelected
        (findCachedViewById(R.id.iv_select_all) as ImageView).isSelected = allSelected
        adapter?.selectAll(allSelected)
    }

    fun enterEditMode() {
        (findCachedViewById(R.id.mRefreshLayout) as PtrClassicFrameLayout?)?.setEnabled(false)
        adapter?.isEdit = true
        adapter?.notifyDataSetChanged()
        (findCachedViewById(R.id.total_price) as TextView).visibility = View.INVISIBLE
        (findCachedViewById(R.id.total_title) as TextView).visibility = View.INVISIBLE
        (findCachedViewById(R.id.youhui_hint) as TextView).visibility = View.INVISIBLE
        (findCachedViewById(R.id.go_account) as TextView).text = "删除所选"
    }

    fun exitEditMode() {
        (findCachedViewById(R.id.mRefreshLayout) as PtrClassicFrameLayout?)?.setEnabled(true)
        adapter?.isEdit = false
        // With no edited items the list is redrawn here; otherwise the edited items go to
        // changeSkuNumber, which passes a non-empty list on to the presenter.
        if (adapter?.editSkuList?.size == 0) {
            adapter?.notifyDataSetChanged()
        }
        changeSkuNumber(adapter?.editSkuList)
        (findCachedViewById(R.id.total_price) as TextView).visibility = View.VISIBLE
        (findCachedViewById(R.id.total_title) as TextView).visibility = View.VISIBLE
        (findCachedViewById(R.id.youhui_hint) as TextView).visibility = View.VISIBLE
        (findCachedViewById(R.id.go_account) as TextView).text = "结算"
    }

    override fun onClick(v: View?) {
        // Tapping the title switches editMode and the title text together, then enters or leaves
        // edit mode.
        when (v?.id) {
            R.id.tv_right -> {
                if (editMode) {
                    editMode = false
                    (findCachedViewById(R.id.title_right) as YanweiTextView).text = "编辑"
                    exitEditMode()
                } else {
                    editMode = true
                    (findCachedViewById(R.id.title_right) as YanweiTextView).text = "完成"
                    enterEditMode()
                }
            }
        }
    }

    /**
     * Releases the adapter and undoes the EventBus registration made in onActivityCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter?.release()
        EventBus.getDefault().unregister(this@CarNormalFragment)
    }

    /**
     * Delivered on the main thread; any non-null coupon event reloads the cart so that prices and
     * discounts are updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(CouponEvent: EventCoupon?) {
        if (CouponEvent != null) {
            presenter.loadCart(true)
        }


    }

    /**
     * An empty cart hides the bottom bar and the edit entry and turns on the footer's add-items
     * hint; a non-empty cart does the reverse.
     */
    fun setEditState(isEmpty: Boolean) {
        if (isEmpty) {
            (findCachedViewById(R.id.ll_bottom) as LinearLayout).visibility = View.GONE
        } else {
            (findCachedViewById(R.id.ll_bottom) as LinearLayout).visibility = View.VISIBLE
        }
        // 非空态时才显示右上角编辑入口
        (findCachedViewById(R.id.title_right) as YanweiTextView).visibility = if (isEmpty) View.INVISIBLE else View.VISIBLE
        guessLikeView?.setAddItemHint(isEmpty)
    }

    override fun showDialogLoading() {
        super.showLoadingDialog()

    }

    /**
     * A null or empty list sends no request.
     */
    override fun changeSkuNumber(goods: List<ShoppingCartBean.Goods>?) {
        goods?.let {
            if (goods.isNotEmpty()) {
                presenter.changeNumber(goods)
            }
        }
    }

    /**
     * Counts as a completed load, so later resumes reload; it also clears the rows and ends any
     * pull-to-refresh.
     */
    override fun onLoadCarEmptyView() {
        dataLoaded = true
        setEditState(true)
        adapter?.setNewData(null)
        (findCachedViewById(R.id.mRefreshLayout) as PtrClassicFrameLayout?)?.refreshComplete()
    }

    override fun showLoading() {
        (findCachedViewById(R.id.mLoadingView) as MultipleStatusView?)?.showLoading()
    }

    override fun showContent() {
        (findCachedViewById(R.id.mLoadingView) as MultipleStatusView?)?.showContent()
    }

    override fun hideDialogLoading() {
        hideLoadingDialog()
    }

    /**
     * Both labels use the server values as given; an amount of 99 with a discount of 10 shows
     * "¥99" and "已优惠¥10".
     */
    override fun onLoadCarSuc(carBean: ShoppingCartBeanRoot.Data) {
        dataLoaded = true
        (findCachedViewById(R.id.mRefreshLayout) as PtrClassicFrameLayout).refreshComplete()
        cartData = carBean
        (findCachedViewById(R.id.total_price) as TextView?)?.text = "¥${carBean.amount}"
        (findCachedViewById(R.id.youhui_hint) as TextView?)?.text = "已优惠¥${carBean.discountAmount}"
        setEditState(false)
        adapter?.setNewData(carBean.children)
    }

    /**
     * An empty id string only shows a toast; otherwise deletion waits for the dialog's right
     * button.
     */
    override fun onDeleteSkus(sids: String, remindMsg: String) {
        if (sids.isNotEmpty()) {
            val dialog = SimpleDialogFragment.newInstance()
            dialog.setContentGravity(Gravity.CENTER)
            dialog.setLeftBtnName("取消")
            dialog.setRightBtnName("删除")
            dialog.setContent(remindMsg)
            dialog.setRightClickListener(object : SimpleDialogFragment.DialogRightBtnClick {
                override fun onRightClick(dialog: DialogFragment) {
                    dialog.dismiss()
                    // The dialog is dismissed before the presenter is asked to delete the ids.
                    presenter.deleteSku(sids)
                }
            })
            dialog.showFromActivity(activity)
        } else {
            ToastUtil2.showToastText("请选择要删除的商品")
        }
    }

    override fun onNotifyData() {
        adapter?.notifyDataSetChanged()
    }

    /**
     * Row selection changes from the adapter are passed to the presenter, which answers with
     * onSelectStateSucced and onSelectAll.
     */
    override fun onSelectStateStart(skuSid: String, isSelect: Boolean) {
        presenter.changeSelection(skuSid, isSelect)
    }

    /**
     * A null reply resets both labels to zero instead of keeping the old totals.
     */
    override fun onSelectStateSucced(data: ShoppingCartBeanRoot.Data?) {
        if (data != null) {
            (findCachedViewById(R.id.total_price) as TextView?)?.text = "¥${data.amount}"
            (findCachedViewById(R.id.youhui_hint) as TextView?)?.text = "已优惠¥${data.discountAmount}"
        } else {
            (findCachedViewById(R.id.total_price) as TextView?)?.text = "¥0"
            (findCachedViewById(R.id.youhui_hint) as TextView?)?.text = "已优惠¥0"
        }
    }

    /**
     * Keeps allSelected in step, so the next toggleSelectAll flips from the presenter's state
     * rather than from a stale local value.
     */
    override fun onSelectAll(isSelectAll: Boolean) {
        allSelected = isSelectAll
        (findCachedViewById(R.id.iv_select_all) as ImageView).isSelected = isSelectAll
    }

    override fun onClickChangeSku(goods: ShoppingCartBean.Goods?) {
        if (goods != null) {
            val spuSid = goods.spuSid
            fetchSkuDetail(spuSid, goods)
        }
    }

    /**
     * Opens the coupon dialog for the given SPU ids; claiming a coupon posts the EventCoupon that
     * onEvent reloads on.
     */
    override fun onQueryCoupon(spuSids: ArrayList<String>) {
        val couponDialog: BaseDialogFragment = CouponGetDialog.newInstance(spuSids)
        couponDialog.showFromActivity(activity)
    }

    companion object {
        fun newInstance() = CarNormalFragment()
    }

    override fun onStartLazy(){
    }
    override fun onStopLazy(){
    }

    fun clearFindViewByIdCache() {
        viewCache?.clear()
    }

    /**
     * The map is created on first use. A miss with no root view returns null without caching, and
     * a view that is not found is looked up again on the next call because its cached value is
     * null.
     */
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cached = viewCache!![id]
        if (cached == null) {
            val root = view ?: return null
            cached = root.findViewById(id)
            viewCache!![id] = cached
        }
        return cached
    }

    /**
     * Cached views belong to the destroyed view hierarchy, so the cache is cleared here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearFindViewByIdCache()
    }

    /**
     * The loading dialog is dismissed on every response and on a request error.
     */
    fun fetchSkuDetail(spuSid: String, goods: ShoppingCartBean.Goods) {
        val dialog = LoadingDialog2.createLoadingDialog(activity)
        HttpUtil.getInstance().serviceApi.getSkuDicts(spuSid)
            .compose(RxUtils.applySchedulers())
            .subscribe(object : ToastErrorObserver<ResponseBean<SkuDictsBean>>() {
                // Nothing to do on subscribe (an IDE placeholder here threw on every request).
                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    LoadingDialog2.dismissLoading(dialog)
                }

                // Only code 200 counts as success; any other code dismisses the loader and shows
                // the server message.
                override fun onNext(t: ResponseBean<SkuDictsBean>?) {
                    if (t?.getCode() == 200) {
                        val skuDictsBean = t.getData()
                        // The cart's SPU id, quantity and name are copied into the dictionary bean
                        // before the dialog is built from it.
                        skuDictsBean.supSid = spuSid
                        skuDictsBean.num = goods.number
                        skuDictsBean.skuGroupName = goods.name
                        markSelectedSpecs(goods.skuSid, skuDictsBean)
                        showSkuDialog(skuDictsBean, goods)
                        LoadingDialog2.dismissLoading(dialog)
                    } else {
                        LoadingDialog2.dismissLoading(dialog)
                        ToastUtil2.showToastText(t?.getMessage())
                    }
                }
            })
    }

    /**
     * Finds the SKU entry whose sid matches, splits its dictionary sid string on "|", and marks
     * each spec child with a matching sid; "a1|b2" marks children a1 and b2. With no matching SKU
     * nothing changes, and the same bean is returned.
     */
    fun markSelectedSpecs(skuSid: String, skuDictsBean: SkuDictsBean): SkuDictsBean {
        val spuDictVOS = skuDictsBean.getSpuDictVOS()
        val dictIdsSkuVOS = skuDictsBean.getDictIdsSkuVOS()
        val skuVO = dictIdsSkuVOS.firstOrNull { it.getSkuSid() == skuSid }
        val str = skuVO?.let { it.getOrderDictSidStr()!!.split("|") }
        if (str != null) {
            for (item in str) {
                for (spuDictVO in spuDictVOS) {
                    for (child in spuDictVO.getChildren()) {
                        if (item == child.getSid()) {
                            child.setSelected(true)
                        }
                    }
                }
            }
        }
        return skuDictsBean
    }

    /**
     * The dialog opens with the line's image, quantity, SKU, name and the price chosen by
     * pickEmployeePrice from the selling and employee prices.
     */
    fun showSkuDialog(skuDicts: SkuDictsBean, goods: ShoppingCartBean.Goods) {
        markSelectedSpecs(goods.skuSid, skuDicts)
        val dialog = SkuDialog.Builder()
            .setContext(activity)
            .setSkuDictsBean(skuDicts)
            .setSure(true)
            .setPicPath(goods.imagePath)
            .setPrice(ShoppingCartBiz.pickEmployeePrice(goods.getSellingPrice(), goods.employeePrice))
            .setNum(goods.number)
            .setSkuSid(goods.skuSid)
            .setSkuSidName(goods.name)
            .setLimitMaxTip(goods.limitMaxTip)
            .onCreate()

        dialog.setClickListener(object : SkuDialog.ClickListenerInterface {
            override fun onConfirm() {
                // Confirming is refused with a toast until every spec attribute has a choice.
                if (!dialog.selectionComplete) {
                    ToastUtil2.showToastText("请选择规格属性")
                    return
                }
                val skuDetail = dialog.skuDetail
                // The goods item is rewritten in place only when a different SKU was chosen; the
                // list is redrawn and the item is sent through changeNumber, while an unchanged
                // SKU just closes the dialog.
                if (dialog.skuChanged) {
                    goods.skuSid = dialog.skuSid
                    goods.groupSid = dialog.groupSid
                    goods.name = skuDicts.skuGroupName
                    goods.number = dialog.count
                    // The minimum is set to the quantity chosen in the dialog.
                    goods.minimum = goods.number
                    goods.employeePrice = skuDetail?.getEmplyeePriceValue()
                    goods.limitSellingPrice = skuDetail?.getLimitSellingPrice()
                    goods.imagePath = dialog.picPath
                    adapter?.notifyDataSetChanged()
                    presenter.changeNumber(listOf(goods))
                }
                dialog.dismiss()
            }

            override fun onCancel() {
                dialog.dismiss()
            }

            override fun addShoppingCart() {}
            override fun onBuy() {}
        })

        dialog.show()
    }
}
