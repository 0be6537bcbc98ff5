/*
 * Lets the user pick a greeting card for a coupon being shared, edit a blessing message, and then
 * opens DialogShareCouponFragment with the choice. newInstance packs the coupon and card list into
 * the arguments, and onCreate copies them into cards and preselects the first card. cards is
 * shared with GreetingAdapter, and tapping an item moves the isSelect flag. That tap then calls
 * back into refreshSelectedCard, which fills the message box and a random give-content line from
 * the selected card. Confirm reads the selected card, the message text and the shown give content,
 * and passes them on.
 */
package com.pribenix.taipinghuihui.apshare

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponBean
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponCardBean
import com.pribenix.taipinghuihui.util.image.GlideHelper

/*
 * 分享券时选择贺卡、填写祝福语的对话框
 */
class DialogShareFragment4 : BaseDialogFragment() {
    private var coupon: CouponBean? = null   //券
    private var recyclerView: RecyclerView? = null
    private var adapter: GreetingAdapter? = null
    /**
     * The same list object is handed to GreetingAdapter, so isSelect changes made by item clicks
     * are what refreshSelectedCard and the confirm handler read.
     */
    private var cards: MutableList<CouponCardBean> = mutableListOf()
    private var giveContentLayout: LinearLayout? = null
    private var giveContentView: TextView? = null
    private var messageEdit: EditText? = null

    override fun getLayoutId(): Int = R.layout.dialog_share_fragment4
    override fun getDisplayMode(): Int = 2

    companion object {
        /**
         * The keys "coupon" and "card_list" must match the ones read back in onCreate.
         */
        @JvmStatic
        fun newInstance(item: CouponBean, cardList: ArrayList<CouponCardBean>): DialogShareFragment4 =
            DialogShareFragment4().apply {
                arguments = Bundle().apply {
                    putParcelable("coupon", item)
                    putParcelableArrayList("card_list", cardList)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //接收数据
        arguments?.let { bundle ->
            cards.clear()
            // If the "coupon" key is absent this is null, and it is passed on as is to
            // DialogShareCouponFragment.
            coupon = bundle.getParcelable<CouponBean?>("coupon")
            bundle.getParcelableArrayList<CouponCardBean>("card_list")?.let {
                cards.addAll(it)
            }

            // Preselects the first card. With an empty list nothing is selected, so confirm finds
            // no selected card and does nothing.
            if (cards.size > 0) cards[0].isSelect = true
        }
    }

    override fun initView(rootView: View) {
        // Taps outside the dialog do not close it.
        dialog?.setCanceledOnTouchOutside(false)
        adapter = GreetingAdapter(this@DialogShareFragment4, cards)
        recyclerView = rootView.findViewById(R.id.recyclerView)
        giveContentLayout = rootView.findViewById(R.id.fl_give_content)
        giveContentView = rootView.findViewById(R.id.tv_give_content)
        recyclerView?.layoutManager = LinearLayoutManager(hostActivity).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        recyclerView?.adapter = adapter
        // Reapplies the selected card: the message is reset to its giveTitle and a new random
        // give-content line is drawn.
        rootView.findViewById<TextView>(R.id.tv_resend).setOnClickListener {
            refreshSelectedCard()
        }
        rootView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            KeyboardUtils.hideSoftInput(rootView)
            dismiss()
        }

        messageEdit = rootView.findViewById(R.id.et_message)
        // This default is replaced at once by the refreshSelectedCard call below whenever a card
        // is selected.
        messageEdit?.setText("朋友，我熬夜抢到的红包送给你啦！")
        refreshSelectedCard()

        rootView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            hostActivity?.let { act ->
                cards.forEach { card ->
                    if (card.isSelect) {
                        // An empty message falls back to the default text. The give content is
                        // sent as an empty string when its view is empty, which is the case when
                        // it was hidden.
                        if (messageEdit?.text.toString().isEmpty()) {
                            DialogShareCouponFragment.newInstance(coupon, "朋友，我熬夜抢到的红包送给你啦！", card.festivalValue, if (giveContentView?.text.isNullOrEmpty()) "" else giveContentView?.text.toString()).showFromActivity(act)
                        } else {
                            DialogShareCouponFragment.newInstance(coupon, messageEdit?.text.toString(), card.festivalValue, if (giveContentView?.text.isNullOrEmpty()) "" else giveContentView?.text.toString()).showFromActivity(act)
                        }
                        KeyboardUtils.hideSoftInput(messageEdit!!)
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * Walks cards and applies the selected one to the views, called from initView, the resend
     * button and adapter item clicks.
     */
    fun refreshSelectedCard() {
        cards.forEach { card ->
            if (card.isSelect) {
                messageEdit?.setText(card.giveTitle)
                // A null or empty giveContent hides both views and clears the text. Otherwise one
                // entry is picked at random each call, so with three entries repeated calls may
                // show different lines.
                card.giveContent?.takeIf { it.isNotEmpty() }?.run {
                    giveContentLayout?.visibility = View.VISIBLE
                    giveContentView?.visibility = View.VISIBLE
                    giveContentView?.text = card.giveContent!!.random()
                } ?: run {
                    giveContentLayout?.visibility = View.GONE
                    giveContentView?.visibility = View.GONE
                    giveContentView?.text = ""
                }
                // Opens the keyboard on the message box so the text can be edited right away.
                KeyboardUtils.showSoftInput(messageEdit!!)
            }
        }
    }

    class GreetingAdapter(context: DialogShareFragment4, data: MutableList<CouponCardBean>) :
        BaseQuickAdapter<CouponCardBean, BaseViewHolder>(R.layout.item_color_card, data) {

        /**
         * Kept so item clicks can call refreshSelectedCard on the owning fragment.
         */
        var context: DialogShareFragment4? = context

        override fun convert(helper: BaseViewHolder, item: CouponCardBean) {
            GlideHelper.loadThumbnail360(mContext, item.imageUrl, helper.getView<ImageView>(R.id.imageView))
            helper.setText(R.id.tv_color_card_desc, item.festival)
            // The selection border and label are toggled from isSelect on every bind, so recycled
            // views don't keep a stale state.
            if (item.isSelect) {
                helper.setGone(R.id.color_card_border_selected, true)
                helper.setGone(R.id.tv_color_card_selected, true)
            } else {
                helper.setGone(R.id.color_card_border_selected, false)
                helper.setGone(R.id.tv_color_card_selected, false)
            }

            helper.itemView.setOnClickListener {
                // Clearing every flag before setting this one keeps exactly one card selected.
                // notifyDataSetChanged redraws all items because the previously selected position
                // is not tracked.
                data.forEach { card -> card.isSelect = false }
                item.isSelect = true
                notifyDataSetChanged()
                context?.refreshSelectedCard()
            }

        }

    }

}
