/*
 * Shows the shopping cart as a fragment that implements CarView, while CarPresenter makes the
 * requests and reports back through the on… callbacks. onActivityCreated starts the first
 * loadCart, builds a CarAdapter with a guess-like footer, and wires pull-to-refresh, select-all
 * and the bottom button; onLoadCarSuc or onLoadCarEmptyView then fills the list, the totals and
 * the bottom bar. The total_price text is shared state: the callbacks write it with a "¥" prefix
 * and the checkout click parses it back. Edit mode turns the bottom button into delete, and
 * exiting edit mode sends changed quantities to the presenter. Changing a line's spec runs
 * fetchSkuDicts, then markSelectedSkus, then showSkuDialog, then presenter.changeNumber.
 */
package com.pribenix.taipinghuihui.ui.mall.shopingcart

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper
import com.galretix.analytics.android.sdk.BeidouInstrumented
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

import `in`.srain.cube.views.ptr.PtrClassicFrameLayout

import app.net.observer.ToastErrorObserver
import app.util.ToastUtil2
import app.ui.dialog.LoadingDialog2

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CarFragment : MvpLazyFragment<CarView, CarPresenter>(), CarView {
    /**
     * Created in onActivityCreated and released in onDestroy; null before that, so callers use
     * safe calls.
     */
    private var carAdapter: CarAdapter? = null
    /**
     * Mirrors the isSelected state of the iv_select_all icon; toggleSelectAll flips it and
     * onSelectAll overwrites it.
     */
    var allSelected: Boolean = false
    var guessLikeView: GuessLikeView? = null
    /**
     * Set by both load callbacks, success or empty, so onResumeLazy only reloads after the first
     * answer has arrived.
     */
    var dataLoaded: Boolean = false
    /**
     * Last cart returned by onLoadCarSuc; never cleared by onLoadCarEmptyView.
     */
    var cartData: ShoppingCartBeanRoot.Data? = null

    // Not lazy: onActivityCreated reads the content and loads the cart whether or not this is the page shown first
    // (startWithIndex(1) opens the purchase page first).
    init {
        lazyLoad = false
    }

    override fun onStartLazy() {
    }

    override fun onStopLazy() {
    }

    // Reloads the cart once it has been loaded before
    override fun onResumeLazy() {
        if (dataLoaded) {
            presenter.loadCart(true)
        }
    }

    override fun showDialogLoading() {
        super.showLoadingDialog()
    }

    /**
     * Flips the flag, updates the icon and pushes the new state to every adapter row through
     * selectAll.
     */
    private fun toggleSelectAll() {
        this.allSelected = !this.allSelected
        val selectAllIcon = requireView().findViewById<ImageView>(R.id.iv_select_all)
        selectAllIcon.isSelected = this.allSelected
        carAdapter?.selectAll(this.allSelected)
    }

    /**
     * Read by the checkout click handler and by the spec dialog's confirm path.
     */
    fun getCarAdapter(): CarAdapter? {
        return carAdapter
    }

    /**
     * Turns off pull-to-refresh so a reload can't replace the list while rows are being edited,
     * and hides the totals because they no longer apply.
     */
    fun enterEditMode() {
        val refreshLayout = view?.findViewById<ViewGroup>(R.id.mRefreshLayout)
        refreshLayout?.isEnabled = false

        carAdapter?.let {
            it.isEdit = true
            it.notifyDataSetChanged()
        }

        val totalPrice = requireView().findViewById<TextView>(R.id.total_price)
        totalPrice.visibility = View.INVISIBLE

        val totalTitle = requireView().findViewById<TextView>(R.id.total_title)
        totalTitle.visibility = View.INVISIBLE

        val youhuiHint = requireView().findViewById<TextView>(R.id.youhui_hint)
        youhuiHint.visibility = View.INVISIBLE

        val goAccount = requireView().findViewById<TextView>(R.id.go_account)
        // In edit mode the checkout button becomes delete, and its click handler sends it to
        // onDeleteSkus.
        goAccount.text = "删除所选"
    }

    /**
     * Undoes enterEditMode step by step, and clears isEdit before redrawing so the rows draw in
     * normal mode.
     */
    fun exitEditMode() {
        val refreshLayout = view?.findViewById<ViewGroup>(R.id.mRefreshLayout)
        refreshLayout?.isEnabled = true

        val adapter = carAdapter
        adapter?.isEdit = false
        // The list is only redrawn here when no quantities were edited; with edits, changeSkuNumber
        // hands them to the presenter instead.
        if (adapter?.editSkuList != null) {
            if (adapter.editSkuList.size == 0) {
                adapter.notifyDataSetChanged()
            }
        }

        changeSkuNumber(adapter?.editSkuList)

        val totalPrice = requireView().findViewById<TextView>(R.id.total_price)
        totalPrice.visibility = View.VISIBLE

        val totalTitle = requireView().findViewById<TextView>(R.id.total_title)
        totalTitle.visibility = View.VISIBLE

        val youhuiHint = requireView().findViewById<TextView>(R.id.youhui_hint)
        youhuiHint.visibility = View.VISIBLE

        // With isEdit now false, the shared button's click handler takes its checkout branch
        // again.
        val goAccount = requireView().findViewById<TextView>(R.id.go_account)
        goAccount.text = "结算"
    }

    /**
     * The activity cast needs the host to be a ShoppingCartNewActivity. Hiding also hides the
     * activity's edit button and passes the same flag to the guess-like footer's add-item hint.
     */
    fun setBottomBarHidden(hidden: Boolean) {
        if (hidden) {
            val bottomLayout = requireView().findViewById<View>(R.id.ll_bottom)
            bottomLayout.visibility = View.GONE
        } else {
            val bottomLayout = requireView().findViewById<View>(R.id.ll_bottom)
            bottomLayout.visibility = View.VISIBLE
        }
        val cartActivity = activity as ShoppingCartNewActivity
        cartActivity.setEditButtonHidden(hidden)
        guessLikeView?.let {
            it.setAddItemHint(hidden)
        }
    }

    override fun showLoading() {
        val loadingView = view?.findViewById<MultipleStatusView>(R.id.mLoadingView)
        loadingView?.showLoading()
    }

    /**
     * Does nothing when the view is gone; the view is cast to MultipleStatusView only after the
     * null check.
     */
    override fun showContent() {
        val loadingLayout = view?.findViewById<View>(R.id.mLoadingView)
        if (loadingLayout != null) {
            val loadingView = loadingLayout as MultipleStatusView
            loadingView.showContent()
        }
    }

    /**
     * Registers with EventBus here, paired with the unregister in onDestroy. The first load passes
     * false, while every later reload (refresh, resume, coupon event) passes true.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.getDefault().register(this)
        presenter.loadCart(false)

        // Inflated without a parent and added as the adapter footer, so it scrolls below the cart
        // rows and stays when setNewData swaps the rows.
        guessLikeView = LayoutInflater.from(activity).inflate(R.layout.layout_guess_like, null as ViewGroup?, false) as GuessLikeView
        // cartData is still null at this point, so the adapter starts empty until onLoadCarSuc
        // sets its data.
        carAdapter = CarAdapter(cartData?.children, this)
        carAdapter?.addFooterView(guessLikeView)

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(appContext)

        val cartRecyclerView = requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        cartRecyclerView.adapter = carAdapter

        val frameLayout = view?.findViewById<PtrClassicFrameLayout>(R.id.mRefreshLayout)
        // Each load callback calls refreshComplete to stop the spinner this pull starts.
        RefreshHelper.setupRefresh(appContext, frameLayout, object : RefreshHelper.OnRefinish {
            override fun onRefresh() {
                presenter.loadCart(true)
            }
        })

        // The select-all icon and its label both run the same toggleSelectAll.
        val selectAllIcon = requireView().findViewById<ImageView>(R.id.iv_select_all)
        selectAllIcon.setOnClickListener(object : View.OnClickListener {
            @BeidouInstrumented
            override fun onClick(view: View) {
                toggleSelectAll()
                BeidouAutoTrackHelper.trackViewOnClick(view)
            }
        })

        val selectAllText = requireView().findViewById<TextView>(R.id.tv_select_all)
        selectAllText.setOnClickListener(object : View.OnClickListener {
            @BeidouInstrumented
            override fun onClick(view: View) {
                toggleSelectAll()
                BeidouAutoTrackHelper.trackViewOnClick(view)
            }
        })

        // One button for two jobs, chosen by adapter.isEdit at click time: delete in edit mode,
        // checkout otherwise. Nothing happens while the adapter is null.
        val goAccountButton = requireView().findViewById<TextView>(R.id.go_account)
        goAccountButton.setOnClickListener(object : View.OnClickListener {
            @BeidouInstrumented
            override fun onClick(view: View) {
                val adapter = getCarAdapter()
                if (adapter != null) {
                    if (adapter.isEdit) {
                        // checkSidString may be empty; onDeleteSkus then shows a toast instead of
                        // the confirm dialog.
                        onDeleteSkus(adapter.checkSidString(), "确认删除选中的商品吗")
                    } else {
                        val totalPrice = requireView().findViewById<TextView>(R.id.total_price)
                        // Needs more than the bare "¥": "¥" (length 1) is skipped, while "¥0"
                        // (length 2) goes on and submits "0".
                        if (totalPrice.text.length > 1) {
                            val checkedSkus = adapter.checkSkuList
                            val totalPriceText = requireView().findViewById<TextView>(R.id.total_price)
                            // Drops the leading "¥" written by onLoadCarSuc and onSelectStateSucced, so
                            // "¥128.50" becomes "128.50" for the order call.
                            val totalAmount = totalPriceText.text.subSequence(1, totalPriceText.text.length).toString()
                            presenter.submitOrder(checkedSkus, totalAmount, activity)
                        }
                    }
                }
                BeidouAutoTrackHelper.trackViewOnClick(view)
            }
        })
    }

    /**
     * Undoes onActivityCreated's EventBus registration; without it the bus would keep calling
     * onEvent on a destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        carAdapter?.release()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any non-null coupon event reloads the cart on the main thread, so prices after a coupon
     * change come from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventCoupon: EventCoupon?) {
        if (eventCoupon != null) {
            presenter.loadCart(true)
        }
    }

    /**
     * Skips the request for a null or empty list, so exitEditMode with no edits makes no call.
     */
    override fun changeSkuNumber(editSkuList: List<ShoppingCartBean.Goods>?) {
        if (editSkuList != null && !editSkuList.isEmpty()) {
            presenter.changeNumber(editSkuList)
        }
    }

    /**
     * Marks the cart as loaded so later resumes reload it, hides the bottom bar and edit button,
     * and clears the rows but keeps the footer.
     */
    override fun onLoadCarEmptyView() {
        dataLoaded = true
        setBottomBarHidden(true)
        carAdapter?.setNewData(null as MutableList<ShoppingCartBean>?)

        val refreshLayout = view?.findViewById<PtrClassicFrameLayout>(R.id.mRefreshLayout)
        if (refreshLayout != null) {
            refreshLayout.refreshComplete()
        }
    }

    override fun hideDialogLoading() {
        super.hideLoadingDialog()
    }

    override fun createPresenter(): CarPresenter {
        return CarPresenter()
    }

    override fun loadData(arguments: Bundle?) {
        inflateContent(R.layout.fragment_car)
    }

    /**
     * Unlike the other view lookups here, requireView needs the view to still exist. The amount is
     * written as "¥" plus the value, so 128.5 shows as "¥128.5" for checkout to strip later.
     */
    override fun onLoadCarSuc(carBean: ShoppingCartBeanRoot.Data) {
        this.dataLoaded = true
        requireView().findViewById<PtrClassicFrameLayout>(R.id.mRefreshLayout).refreshComplete()
        this.cartData = carBean

        view?.findViewById<TextView>(R.id.total_price)?.text = "¥${carBean.amount}"
        view?.findViewById<TextView>(R.id.youhui_hint)?.text = "已优惠¥${carBean.discountAmount}"

        setBottomBarHidden(false)
        carAdapter?.setNewData(carBean.children)
    }

    /**
     * An empty sids string never reaches the presenter. Otherwise deleteSku only runs from the
     * dialog's right ("删除") button, and the left button just closes it.
     */
    override fun onDeleteSkus(sids: String, remindMsg: String) {
        if (sids.length > 0) {
            val dialog = SimpleDialogFragment.newInstance()
            dialog.setContentGravity(Gravity.CENTER)
            dialog.setLeftBtnName("取消")
            dialog.setRightBtnName("删除")
            dialog.setContent(remindMsg)
            dialog.setRightClickListener(object : SimpleDialogFragment.DialogRightBtnClick {
                override fun onRightClick(fragment: DialogFragment) {
                    fragment.dismiss()
                    presenter.deleteSku(sids)
                }
            })
            dialog.showFromActivity(activity)
        } else {
            ToastUtil2.showToastText("请选择要删除的商品")
        }
    }

    override fun onNotifyData() {
        carAdapter?.notifyDataSetChanged()
    }

    /**
     * Passes a row's check change straight to the presenter, which answers through
     * onSelectStateSucced.
     */
    override fun onSelectStateStart(sids: String, isChecked: Boolean) {
        presenter.changeSelection(sids, isChecked)
    }

    /**
     * A null result resets both labels to zero, e.g. "¥0" and "已优惠¥0", so checkout would submit
     * "0".
     */
    override fun onSelectStateSucced(data: ShoppingCartBeanRoot.Data?) {
        if (data != null) {
            view?.findViewById<TextView>(R.id.total_price)?.text = "¥${data.amount}"
            view?.findViewById<TextView>(R.id.youhui_hint)?.text = "已优惠¥${data.discountAmount}"
        } else {
            view?.findViewById<TextView>(R.id.total_price)?.text = "¥0"
            view?.findViewById<TextView>(R.id.youhui_hint)?.text = "已优惠¥0"
        }
    }

    /**
     * Unlike toggleSelectAll, this only mirrors a given state onto the flag and icon; it does not
     * call carAdapter.selectAll.
     */
    override fun onSelectAll(skip: Boolean) {
        this.allSelected = skip
        val selectAllIcon = requireView().findViewById<ImageView>(R.id.iv_select_all)
        selectAllIcon.isSelected = skip
    }

    /**
     * A null row is ignored; otherwise the row's spuSid is used to fetch its spec options.
     */
    override fun onClickChangeSku(itemSku: ShoppingCartBean.Goods?) {
        if (itemSku != null) {
            val spuSid = itemSku.spuSid
            fetchSkuDicts(spuSid, itemSku)
        }
    }

    /**
     * Opens the coupon dialog for the given sids; a later EventCoupon triggers the reload in
     * onEvent.
     */
    override fun onQueryCoupon(sids: ArrayList<String>) {
        val dialog: BaseDialogFragment = CouponGetDialog.newInstance(sids)
        dialog.showFromActivity(activity)
    }

    // Loads the spec options of the goods and opens the spec picker
    fun fetchSkuDicts(spuSid: String, goods: ShoppingCartBean.Goods) {
        // Every path closes this dialog: code 200, any other code, and onError.
        val loadingDialog = LoadingDialog2.createLoadingDialog(activity)
        val serviceApi = HttpUtil.getInstance().serviceApi

        serviceApi.getSkuDicts(spuSid).compose(RxUtils.applySchedulers()).subscribe(object : ToastErrorObserver<ResponseBean<SkuDictsBean>>() {
            override fun onNext(response: ResponseBean<SkuDictsBean>?) {
                if (response != null && response.getCode() == 200) {
                    val skuDictsBean = response.data
                    // Copies the cart line's spu sid, count and name onto the fetched bean so the
                    // picker starts from what is in the cart.
                    skuDictsBean.supSid = spuSid
                    skuDictsBean.num = goods.number
                    skuDictsBean.skuGroupName = goods.name

                    val skuSid = goods.skuSid
                    markSelectedSkus(skuSid, skuDictsBean)
                    showSkuDialog(skuDictsBean, goods)
                    // The loading dialog is dismissed on code 200; the other branch shows the
                    // message and dismisses it too.
                    LoadingDialog2.dismissLoading(loadingDialog)
                } else {
                    LoadingDialog2.dismissLoading(loadingDialog)
                    // A null response shows a toast with a null message.
                    ToastUtil2.showToastText(response?.message)
                }
            }

            override fun onError(e: Throwable) {
                LoadingDialog2.dismissLoading(loadingDialog)
                super.onError(e)
            }
        })
    }

    // Marks the spec options that make up the given SKU as selected
    private fun markSelectedSkus(skuSid: String, skuDictsBean: SkuDictsBean): SkuDictsBean {
        // Finds the combination whose skuSid matches and splits its orderDictSidStr into option
        // sids, e.g. "a|b" gives a and b. Every child in every spec group with one of those sids
        // is then marked selected. With no matching combination nothing is marked. The same bean
        // is returned.
        val spuDictVOS = skuDictsBean.spuDictVOS
        val dictIdsSkuVOS = skuDictsBean.dictIdsSkuVOS
        var selected: Array<String>? = null

        for (bean in dictIdsSkuVOS) {
            if (bean.skuSid == skuSid) {
                // Kotlin's String.split takes a literal delimiter here, not a regex, so this
                // splits on a bare "|".
                selected = bean.orderDictSidStr.split("|").toTypedArray()
                break
            }
        }
        if (selected != null) {
            for (element in selected) {
                for (spuDictBean in spuDictVOS) {
                    for (child in spuDictBean.children) {
                        if (element == child.getSid()) {
                            child.setSelected(true)
                        }
                    }
                }
            }
        }
        return skuDictsBean
    }

    private fun showSkuDialog(skuDictsBean: SkuDictsBean, goods: ShoppingCartBean.Goods) {
        val skuSid = goods.skuSid
        markSelectedSkus(skuSid, skuDictsBean)

        // The builder seeds the picker with the line's current image, price, count, SKU and limit
        // tip; setPrice takes what pickEmployeePrice returns for the selling and employee prices.
        val skuDialog = SkuDialog.Builder()
            .setContext(activity)
            .setSkuDictsBean(skuDictsBean)
            .setSure(true)
            .setPicPath(goods.imagePath)
            .setPrice(ShoppingCartBiz.pickEmployeePrice(goods.getSellingPrice(), goods.employeePrice))
            .setNum(goods.number)
            .setSkuSid(goods.skuSid)
            .setSkuSidName(goods.name)
            .setLimitMaxTip(goods.limitMaxTip)
            .onCreate()

        skuDialog.setClickListener(object : SkuDialog.ClickListenerInterface {
            override fun onCancel() {
                skuDialog.dismiss()
            }

            // An incomplete selection shows a toast and leaves the dialog open. A complete one
            // with no SKU change just closes it.
            override fun onConfirm() {
                if (!skuDialog.selectionComplete) {
                    ToastUtil2.showToastText("请选择规格属性")
                    return
                }
                val skuDetailBean = skuDialog.skuDetail
                // Rewrites the cart line in place with the new SKU, group, name, count, prices and
                // image, redraws the list, then sends just that line to changeNumber so the server
                // gets the new SKU.
                if (skuDialog.skuChanged) {
                    goods.skuSid = skuDialog.skuSid
                    goods.groupSid = skuDialog.selectedGroupSid
                    goods.name = skuDictsBean.skuGroupName
                    goods.number = skuDialog.count
                    // The minimum follows the newly picked count.
                    goods.minimum = goods.number
                    goods.employeePrice = skuDetailBean?.getEmplyeePriceValue()
                    goods.limitSellingPrice = skuDetailBean?.getLimitSellingPrice()
                    goods.imagePath = skuDialog.picPath
                    getCarAdapter()?.notifyDataSetChanged()
                    presenter.changeNumber(listOf(goods))
                }
                skuDialog.dismiss()
            }

            override fun onBuy() {

            }

            override fun addShoppingCart() {

            }

        })

        skuDialog.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): CarFragment {
            return CarFragment()
        }
    }
}
