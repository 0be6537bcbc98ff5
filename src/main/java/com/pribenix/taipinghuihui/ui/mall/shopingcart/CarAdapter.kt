/*
 * Shows a shopping cart as one row per shop, each with a nested list of SKU rows, and keeps the
 * selection bookkeeping in step with each Goods.checked flag. The outer adapter binds the shop
 * header and builds a fresh MyGoodsAdapter over that group's skus list, so both adapters share the
 * same Goods objects. Each selection path writes Goods.checked, rebuilds checkSidsMap,
 * unCheckSidsMap and checkSkuList, and then reports to CarView. Quantity changes go to CarView at
 * once, or collect in editSkuList while isEdit is true. Countdown timers stay in countDownMap
 * until release() cancels them, and setNewData runs release() before syncing a new list.
 */
package com.pribenix.taipinghuihui.ui.mall.shopingcart

import android.os.CountDownTimer
import android.text.TextUtils
import android.util.SparseArray
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingCartBean
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil
import com.pribenix.taipinghuihui.util.image.GlideHelper
import com.pribenix.taipinghuihui.view.mall.ChangeGoodsNumDailog
import com.pribenix.taipinghuihui.view.mall.GoodsNumView
import com.pribenix.taipinghuihui.widget.TextLabelView

import app.util.UrlUtils
import app.util.DateFormatter

/**
 * Both adapters report through CarView: onSelectStateStart for sid strings whose state changed,
 * onSelectAll for the select-all flag, and changeSkuNumber, onDeleteSkus, onClickChangeSku and
 * onQueryCoupon for row actions.
 */
class CarAdapter(list: MutableList<ShoppingCartBean>?, carView: CarView) : BaseQuickAdapter<ShoppingCartBean, BaseViewHolder>(R.layout.item_car_group, list) {
    //是否在编辑模式
    var isEdit: Boolean = false
        set(value) {
            // Entering edit mode empties editSkuList, so it holds only the changes made since
            // then; leaving edit mode keeps the collected entries.
            field = value
            if (value) {editSkuList.clear()}
        }
    /**
     * Key and value are both the sid, so the map works as a set. Each update path puts a sid into
     * one of the two sid maps and removes it from the other.
     */
    var checkSidsMap = HashMap<String, String>()      //选中的sid
    private var unCheckSidsMap = HashMap<String, String>() //未选中的sid
    /**
     * Holds the checked Goods objects themselves, so contains() and remove() depend on Goods
     * equality.
     */
    var checkSkuList = ArrayList<ShoppingCartBean.Goods>() //选中的子项
    var editSkuList = ArrayList<ShoppingCartBean.Goods>()  //编辑模式下编辑的sku项
    /**
     * Keyed by sid.hashCode(), this holds the running countdown for each limited-time row.
     */
    private var countDownMap: SparseArray<CountDownTimer>? = null
    private var mCarView: CarView? = null

    init {
        checkSkuList.clear()
        countDownMap = SparseArray()
        // mCarView must be set before synchData runs. synchData ends with an onSelectAll callback,
        // and that callback would be lost while mCarView is still null.
        this.mCarView = carView
        synchData(list)//此处执行了通知全选的回调
    }


    /**
     * 显示所有商品的领券弹框
     */
    private fun showCouponDialog(bean: ShoppingCartBean?) {
        if (null != bean) {
            // Several SKUs of one product share a spuSid. The map keeps each spuSid once, so the
            // list sent to onQueryCoupon has no duplicates and follows HashMap order.
            val lit = java.util.ArrayList<String>()
            val map = HashMap<String, String>()
            for (sku in bean.skus) {
                map[sku.spuSid] = sku.spuSid
            }
            for ((_, value) in map) {
                lit.add(value)
            }
            mCarView?.onQueryCoupon(lit)
        }
    }

    fun checkSidString(): String {
        val sb = StringBuilder()
        // Joins the checked sids into a comma list in HashMap iteration order, which is not fixed.
        // For sids a and b the builder holds "a,b,", and cutting the trailing comma gives "a,b" or
        // "b,a"; with no sids the result is empty.
        for ((_, value) in checkSidsMap) {
            sb.append(value)
            sb.append(",")
        }
        return if (sb.length > 1) sb.substring(0, sb.length - 1) else sb.toString()
    }

    fun release() {
        if (null != countDownMap) {
            // Every timer is cancelled first, so none keeps ticking after the maps are emptied.
            for (i in 0 until countDownMap!!.size()) {
                val timer = countDownMap!!.get(countDownMap!!.keyAt(i))
                timer?.cancel()
            }
            countDownMap?.clear()
        }
        checkSidsMap.clear()
        unCheckSidsMap.clear()
        checkSkuList.clear()
        editSkuList.clear()
        // Clears the adapter's backing list without notifying the view; setNewData refreshes the
        // view afterwards through super.setNewData.
        data.clear()

    }

    /**
     * 全选或清空全部组的子项
     */
    fun selectAll(checked: Boolean) {
        // checkSkuList is rebuilt from scratch: it is filled with every goods when checking and
        // left empty when clearing.
        checkSkuList.clear()
        mData?.forEach { bean ->
            bean?.skus?.forEach { goods ->
                goods.checked = checked
                if (checked) {
                    checkSidsMap[goods.sid] = goods.sid
                    unCheckSidsMap.remove(goods.sid)
                    checkSkuList.add(goods)

                } else {
                    unCheckSidsMap[goods.sid] = goods.sid;
                    checkSidsMap.remove(goods.sid);
                }

            }
        }
        // Rebinding the shop rows creates new MyGoodsAdapter instances, and their init recomputes
        // each group icon from the new checked flags.
        notifyDataSetChanged()
        // The reported string carries the sids now in the new state: all checked sids when
        // selecting, all unchecked sids when clearing.
        if (checked) {
            mCarView?.onSelectStateStart(checkSidString(), checked)
        } else {
            mCarView?.onSelectStateStart(unCheckSidString(), checked)
        }

    }

    override fun setNewData(list: MutableList<ShoppingCartBean>?) {
        // release() empties the old selection maps and timers first, so synchData rebuilds them
        // only from the new list.
        release()
        synchData(list)
        super.setNewData(list)
    }

    /**
     * 根据 sku 选中状态同步 checkSidsMap unCheckSidsMap checkSkuList 数据
     */
    fun synchData(list: List<ShoppingCartBean>?) {
        if (list != null) {
            // A group whose skus list is null is skipped, and each Goods lands in exactly one sid
            // map according to its checked flag.
            for (item in list) {
                item.skus?.forEach {
                    if (it.checked) {
                        if (!checkSkuList.contains(it)) {
                            checkSkuList.add(it)
                        }
                        checkSidsMap[it.sid] = it.sid
                        unCheckSidsMap.remove(it.sid)
                    } else {
                        checkSkuList.remove(it)
                        unCheckSidsMap.put(it.sid, it.sid)
                        checkSidsMap.remove(it.sid)
                    }
                }

            }
        }
        // Select-all is reported true only for a non-empty cart with no unchecked sid left; a null
        // or empty list always reports false. Example: three skus with one unchecked report false.
        if (list != null && list.isNotEmpty()) {
            mCarView?.onSelectAll(unCheckSidsMap.size == 0)
        } else {
            mCarView?.onSelectAll(false)
        }
    }


    /**
     * Uses the same joining as checkSidString, applied to the unchecked sids.
     */
    fun unCheckSidString(): String {
        val sb = StringBuilder()
        for ((_, value) in unCheckSidsMap) {
            sb.append(value)
            sb.append(",")
        }
        return if (sb.length > 1) sb.substring(0, sb.length - 1) else sb.toString()
    }

    public override fun convert(helper: BaseViewHolder?, item: ShoppingCartBean?) {
        // item is dereferenced with !! here, so a null group bean throws before any view is
        // touched. The coupon area is toggled by the bean's isCoupon flag.
        helper?.setGone(R.id.rl_cart_coupon, item!!.isCoupon)
        helper?.setText(R.id.tv_shop_subscript, "\ue693")
        // The shop name falls back to merchantName when shopName is null or empty.
        if (!TextUtils.isEmpty(item?.shopName)) {
            helper?.setText(R.id.tv_shop_name, item?.shopName);
        } else {
            helper?.setText(R.id.tv_shop_name, item?.merchantName);
        }
        val recyclerView = helper?.itemView?.findViewById<RecyclerView>(R.id.rv_car_goods)
        // A new layout manager and a new inner adapter are created on every bind, so a recycled
        // row never keeps the previous shop's SKUs. The inner adapter receives this row's group
        // check icon.
        recyclerView?.layoutManager = LinearLayoutManager(mContext)
        recyclerView?.let {
            recyclerView.adapter = MyGoodsAdapter(helper?.itemView?.findViewById<ImageView>(R.id.iv_state_group), item?.skus)
        }
        helper?.itemView?.findViewById<RelativeLayout>(R.id.rl_cart_coupon)?.setOnClickListener {
            showCouponDialog(item)
        }

    }

    /**
     * Being an inner class, it reads and writes the outer selection maps, isEdit, editSkuList and
     * mCarView directly. Because list is the item.skus list itself, flipping Goods.checked here
     * also changes the outer adapter's data.
     */
    inner class MyGoodsAdapter(var ivGroup: ImageView?, list: MutableList<ShoppingCartBean.Goods>?) : BaseQuickAdapter<ShoppingCartBean.Goods, BaseViewHolder>(R.layout.item_goods, list) {
        /**
         * True when every goods in the group is checked. notifyGroupSelect recomputes it, and a
         * null or empty list counts as all checked.
         */
        var checkGroup = true

        init {
            // Syncs this group's goods into the outer maps and sets the group icon as soon as the
            // adapter is built.
            notifyGroupSelect(ivGroup, list)
            // Each bind creates a new inner adapter, which replaces the listener on the same icon.
            ivGroup?.setOnClickListener {
                // A tap flips the whole group. If any goods was unchecked, checkGroup was false
                // and every goods becomes checked; if all were checked, every goods becomes
                // unchecked.
                checkGroup = !checkGroup
                list?.forEach {
                    it.checked = checkGroup
                }

                notifyGroupSelect(ivGroup, list)
                notifyDataSetChanged()
                if (checkGroup) {
                    // The reported string is the whole cart's checked or unchecked sid list, not
                    // only this group's.
                    mCarView?.onSelectStateStart(checkSidString(), checkGroup)
                } else {
                    mCarView?.onSelectStateStart(unCheckSidString(), checkGroup)
                }
                // After the group change, the select-all flag is true only if no sid in the cart
                // remains unchecked.
                mCarView?.onSelectAll(unCheckSidsMap.size == 0)
            }
        }

        private fun clickNumber(goods: ShoppingCartBean.Goods, view: GoodsNumView?, i: Int) {
            // numDataChanged and the dialog's numCall end the same way. The new number is stored
            // on goods, then queued in editSkuList in edit mode or sent at once as a one-item
            // list.
            view?.setGoodsNumClickListener(object : GoodsNumView.GoodsNumClickListener {
                override fun clickChangeNum() {
                    showNumberDialog(goods, i, view)
                }

                override fun numDataChanged(num: Int) {
                    goods.number = num

                    if (isEdit) {
                        editSkuList.add(goods)
                    } else {
                        mCarView?.changeSkuNumber(arrayListOf(goods))
                    }

                }
            })
        }

        fun notifyGroupSelect(view: ImageView?, list: List<ShoppingCartBean.Goods>?) {
            // checkGroup starts as true, and any unchecked item turns it false. The icon therefore
            // shows checked only when all goods are checked or the list is empty.
            checkGroup = true
            if (list != null) {
                for (item in list) {
                    if (item.checked) {
                        if (!checkSkuList.contains(item)) {
                            checkSkuList.add(item)
                        }
                        checkSidsMap.put(item.sid, item.sid)
                        unCheckSidsMap.remove(item.sid)
                    } else {
                        checkSkuList.remove(item)
                        checkGroup = false
                        unCheckSidsMap.put(item.sid, item.sid)
                        checkSidsMap.remove(item.sid)
                    }
                }
            }
            if (checkGroup) {
                view?.setImageResource(R.drawable.icon_right_check)
            } else {
                view?.setImageResource(R.drawable.icon_right_uncheck)
            }
        }

        /**
         * 将剩余毫秒数转换为倒计时文案
         */
        fun parseTime(ss: Long?): String? {
            var dateTime: String = ""
            ss?.let {
                // Splits the remaining milliseconds into whole days, the hour of the day and the
                // minute of the hour. Example: 90,061,000 ms gives day 1, hour 1 and minute 1, so
                // after the fixed prefix the text reads 1天01时01分结束.
                val day = ss / (1000 * 60 * 60 * 24);
                val hour = (ss / (1000 * 60 * 60) % 24);
                val minute = (ss / (1000 * 60) % 60);
                val second = (ss / 1000 % 60);

                val sb = StringBuilder()
                sb.append("惠汇秒杀 还剩")
                // Days appear only when non-zero, and hours and minutes are zero-padded to two
                // digits. The text has no seconds, which matches the one-minute timer tick.
                if (day > 0) {
                    sb.append(day.toString() + "天")
                }
                if (hour >= 10) {
                    sb.append(hour.toString() + "时")
                } else {
                    sb.append("0" + hour.toString() + "时")
                }

                if (minute >= 10) {
                    sb.append(minute.toString() + "分结束")
                } else {
                    sb.append("0" + minute.toString() + "分结束")
                }
                dateTime = sb.toString()
            }
            // A null input yields an empty string.
            return dateTime
        }

        //显示购物车数量的对话框
        fun showNumberDialog(goods: ShoppingCartBean.Goods?, i: Int, view: GoodsNumView?) {
            goods?.let {
                // During a limited purchase the dialog's cap is limitInventoryCount, otherwise it
                // is inventory. The last argument tells the dialog whether limitMax is above zero.
                val limit = if (it.limitBuying) {
                    it.limitInventoryCount
                } else {
                    it.inventory
                }
                val dialog = ChangeGoodsNumDailog(mContext, goods.number, goods.minimum, i, limit, object : ChangeGoodsNumDailog.GoosdsNumCallback {
                    override fun numCall(num: Int) {
                        goods.number = num
                        // The GoodsNumView is refreshed with the new number and the same i before
                        // the change is queued or sent.
                        view?.setNumRange(goods.number, i, goods.minimum)
                        if (isEdit) {
                            editSkuList.add(goods)
                        } else {
                            mCarView?.changeSkuNumber(arrayListOf(goods))
                        }
                    }
                }, goods.limitMax > 0)
                dialog.show()
            }
        }

        public override fun convert(helper: BaseViewHolder?, goods: ShoppingCartBean.Goods?) {
            // Edit mode changes which block is shown: ll_edit in edit mode, rl_total otherwise.
            if (!isEdit) {
                helper?.setGone(R.id.ll_edit, false)
                helper?.setGone(R.id.rl_total, true)
            } else {
                helper?.setGone(R.id.ll_edit, true)
                helper?.setGone(R.id.rl_total, false)
            }
            //活动标签
            if (null != goods?.promotion?.campaignList && goods.promotion.campaignList.size != 0) {
                helper?.setGone(R.id.ll_promotion, true)

                // Only the first campaign is shown. The type name 折扣 is shortened to 折 on the
                // model itself, so the change persists for later binds.
                if (!TextUtils.isEmpty(goods.promotion.campaignList[0].promoteTypeName) && "折扣" == goods.promotion.campaignList[0].promoteTypeName) {
                    goods.promotion.campaignList[0].promoteTypeName = "折"
                }
                helper?.setText(R.id.tv_arrange_number, goods.promotion.campaignList[0].promoteTypeName)
                helper?.setText(R.id.tv_arrange_number, goods.promotion.campaignList[0].promoteTypeName)
                helper?.setText(R.id.tv_promo_tag, "已享" + goods.promotion.campaignList[0].name)
            } else {
                helper?.setGone(R.id.ll_promotion, false)
            }
            if (goods!!.checked) {
                helper?.itemView?.findViewById<ImageView>(R.id.iv_state_goods)?.setImageResource(R.drawable.icon_right_check)
            } else {
                helper?.itemView?.findViewById<ImageView>(R.id.iv_state_goods)?.setImageResource(R.drawable.icon_right_uncheck)
            }
            // A tap on the row's check icon reports only this sid. notifyGroupSelect then runs
            // over this group's data to resync the maps and the group icon, and the select-all
            // flag is recomputed afterwards.
            helper?.itemView?.findViewById<ImageView>(R.id.iv_state_goods)?.setOnClickListener {
                goods.checked = !goods.checked
                if (goods.checked) {
                    helper?.itemView?.findViewById<ImageView>(R.id.iv_state_goods)?.setImageResource(R.drawable.icon_right_check)
                } else {
                    helper?.itemView?.findViewById<ImageView>(R.id.iv_state_goods)?.setImageResource(R.drawable.icon_right_uncheck)
                }
                mCarView?.onSelectStateStart(goods.sid, goods.checked)
                notifyGroupSelect(ivGroup, data)
                mCarView?.onSelectAll(unCheckSidsMap.size == 0)
            }
            // Only rows in the Online state show the check icon; rows in any other state show the
            // disabled-state icon.
            if ("Online" == goods.state) {
                helper?.setGone(R.id.iv_state_goods, true)
                helper?.setGone(R.id.iv_dis_goods_state, false)
            } else {
                helper?.setGone(R.id.iv_state_goods, false)
                helper?.setGone(R.id.iv_dis_goods_state, true)
            }
            GlideHelper.loadThumbnail360(mContext, UrlUtils.withBaseUrl(goods.imagePath), helper?.itemView?.findViewById<ImageView>(R.id.iv_goods_header))
            //活动标签
            if (!TextUtils.isEmpty(goods.activityTagImage)) {
                // helper is dereferenced with !! here, so a null holder throws at this point.
                helper!!.setVisible(R.id.iv_composite_activities, true)
                GlideHelper.loadThumbnail360(mContext, goods.activityTagImage, helper.getView<ImageView>(R.id.iv_composite_activities))
            } else {
                helper!!.setVisible(R.id.iv_composite_activities,false)
            }
            //标签
            val tvLabelView = helper?.itemView?.findViewById<TextLabelView>(R.id.tv_util)
            // The labels are cleared first because the label view is reused across binds; the
            // cross-border label is the only one added here.
            tvLabelView?.clearLabels()
            if (goods.overseas) {
                tvLabelView?.addCrossBorderLabel()
            }
            // The limit-type icon appears only while a limited purchase is in the Process state.
            if (goods.limitBuying && "Process" == goods.limitState) {
                helper?.setGone(R.id.iv_limit_type, true)
            } else {
                helper?.setGone(R.id.iv_limit_type, false)
            }
            tvLabelView?.applyLabelsToText(goods.title)
            helper?.setText(R.id.tv_current_addr, goods.name)
            helper?.setText(R.id.tv_select_sku, "已选择: " + goods.name)
            helper?.itemView?.findViewById<TextView>(R.id.tv_select_sku)?.setOnClickListener {
                mCarView?.onClickChangeSku(goods)
            }

            helper?.itemView?.setOnLongClickListener {
                mCarView?.onDeleteSkus(goods.sid, "确认删除此商品吗")
                // Returning true consumes the long press, so no click follows it.
                true
            }
            helper?.itemView?.setOnClickListener {
                // Online rows open the product details, except in edit mode. A row in any other
                // state is unchecked, its group is resynced, and CarView is asked to confirm
                // deleting it as no longer valid.
                if ("Online" == goods.state) {
                    if (!isEdit) {
                        GoodsDetailNewActivity.launchWithOrgan(mContext,goods.spuSid,goods.agentOrganCode,goods.agentOrganName)
                    }

                } else {
                    goods.checked = false;
                    notifyGroupSelect(ivGroup, data);
                    mCarView?.onSelectAll(unCheckSidsMap.size == 0)
                    mCarView?.onDeleteSkus(goods.sid, "该商品已失效，确认删除此商品吗")
                }
            }
            //设置购买最大限制标签
            var maxtTip = false;
            //可购买库存
            var nowInventory = goods.inventory;
            // This branch applies only when limitBuying is set and limitInventoryCount is above
            // zero. nowInventory starts as inventory and becomes the cap used by both quantity
            // views.
            if (goods.limitBuying && goods.limitInventoryCount > 0) {
                helper?.setGone(R.id.tv_time, true);
                if (!TextUtils.isEmpty(goods.limitMaxTip)) {
                    maxtTip = true;
                    helper?.setGone(R.id.tv_limit_tip, true);
                    helper?.setText(R.id.tv_limit_tip, goods.limitMaxTip);
                } else {
                    helper?.setGone(R.id.tv_limit_tip, false);
                }

                if ("Process" == goods.limitState) {//正在进行
                    // In the Process state the cap is limitMax when it is set, else
                    // limitInventoryCount. Example: limitMax 2 with limitInventoryCount 50 gives a
                    // cap of 2.
                    nowInventory = if (goods.limitMax > 0) {
                        goods.limitMax;
                    } else {
                        goods.limitInventoryCount;
                    }

                    helper?.setGone(R.id.tv_time, true);
                    helper?.setGone(R.id.tv_limit_tip, true);
                    helper?.setText(R.id.tv_current_price, "¥" + goods.limitSellingPrice);
                    helper?.setText(R.id.tv_pre_order_price, "¥" + goods.limitSellingPrice);
                    if (!TextUtils.isEmpty(goods.limitEndTime)) {
                        // The remaining time is the parsed end time minus the current time, and
                        // the timer rewrites tv_time once a minute until that time runs out.
                        val longTime = DateFormatter.stringToMillis(goods.limitEndTime, "yyyy-MM-dd HH:mm") - System.currentTimeMillis();
                        val timer = object : CountDownTimer(longTime, 1000 * 60) {
                            override fun onTick(l: Long) {
                                helper?.setText(R.id.tv_time, parseTime(l))
                            }

                            override fun onFinish() {
                                this.cancel()
                            }
                        }.start()
                        // Timers are stored by the hash of sid, so that release() can cancel them.
                        // A row that binds again with the same sid cancels the earlier timer
                        // before its entry is replaced.
                        countDownMap?.get(goods.sid.hashCode())?.cancel()
                        countDownMap?.put(goods.sid.hashCode(), timer)
                    }
                } else if ("Advance" == goods.limitState) {//预告状态
                    nowInventory = goods.inventory;
                    helper?.setGone(R.id.tv_time, true);
                    helper?.setText(R.id.tv_time, "惠汇秒杀 " + DateFormatter.formatDate(DateFormatter.parseDate(goods.limitStartTime), "MM月dd日 HH:mm") + "后可¥" + goods.limitSellingPrice + "购买");
                    helper?.setGone(R.id.tv_limit_tip, false);
                    // Pricing depends on the stored user_identify value: "0" selects employeePrice
                    // and any other value selects sellingPrice. In the Advance state, tv_time also
                    // shows the start time and the limit price.
                    if ("0" == SharedPreferenceUtil.getInstance().getString("user_identify", "")) {//内部员工
                        helper?.setText(R.id.tv_current_price, "¥" + goods.employeePrice)
                        helper?.setText(R.id.tv_pre_order_price, "¥" + goods.employeePrice)
                    } else {
                        helper?.setText(R.id.tv_current_price, "¥" + goods.sellingPrice)
                        helper?.setText(R.id.tv_pre_order_price, "¥" + goods.sellingPrice)
                    }
                } else {
                    nowInventory = goods.inventory;
                    if ("0" == SharedPreferenceUtil.getInstance().getString("user_identify", "")) {//内部员工
                        helper?.setText(R.id.tv_current_price, "¥" + goods.employeePrice)
                        helper?.setText(R.id.tv_pre_order_price, "¥" + goods.employeePrice)
                    } else {
                        helper?.setText(R.id.tv_current_price, "¥" + goods.sellingPrice)
                        helper?.setText(R.id.tv_pre_order_price, "¥" + goods.sellingPrice)
                    }
                    // In any other limited-purchase state the countdown line is hidden.
                    helper?.setGone(R.id.tv_time, false);
                }
            } else {//没有限购活动
                // Without a limited purchase, both price fields follow the same user_identify
                // rule, and the countdown and the limit tip are hidden.
                if ("0" == SharedPreferenceUtil.getInstance().getString("user_identify", "")) {//内部员工
                    helper?.setText(R.id.tv_current_price, "¥" + goods.employeePrice)
                    helper?.setText(R.id.tv_pre_order_price, "¥" + goods.employeePrice)
                } else {
                    helper?.setText(R.id.tv_current_price, "¥" + goods.sellingPrice)
                    helper?.setText(R.id.tv_pre_order_price, "¥" + goods.sellingPrice)
                }
                helper?.setGone(R.id.tv_time, false);
                helper?.setGone(R.id.tv_limit_tip, false);
            }
            //数量选择控件
            val pre_view = helper?.itemView?.findViewById<GoodsNumView>(R.id.ll_pre_order_num)
            val current_view = helper?.itemView?.findViewById<GoodsNumView>(R.id.ll_current_order_num)
            // maxtTip is true only for a limited purchase with a non-empty limitMaxTip. Both
            // quantity views get the same number, cap, minimum and listener, and nowInventory
            // serves both as the cap and as the dialog's i.
            pre_view?.setLimitMaxTip(maxtTip)
            current_view?.setLimitMaxTip(maxtTip)
            pre_view?.setStockAndCheck(goods.number, nowInventory, goods.minimum, nowInventory)
            current_view?.setStockAndCheck(goods.number, nowInventory, goods.minimum, nowInventory)
            clickNumber(goods, pre_view, nowInventory)
            clickNumber(goods, current_view, nowInventory)
        }

    }
}
