/*
 * Lets the user pick which goods of an order go into a refund request, then passes that choice to
 * a confirmation dialog. newInstance serializes a RefoundsNeedBean under "spu_return", and
 * onCreate reads it back into refoundsNeed. initView preselects rows, binds MyAdapter and sets up
 * shared state: selectedSpus, the tv_choose count and whether tv_return is enabled. Row clicks in
 * MyAdapter, allowed only when optionalRefund is true, toggle isSelect and rebuild that same
 * state. submitRefund stores selectedSpus on the bean as spuCheck, dismisses this dialog and opens
 * DialogFragmentReturnConfirm.
 */
package com.pribenix.taipinghuihui.ui.mall.order

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.bean.mall.refounds.RefoundsNeedBean
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.SpusBean
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment
import com.pribenix.taipinghuihui.util.image.GlideHelper
import app.util.ToastUtil2
import app.util.DensityUtils

class DialogFragmentReturn: BaseDialogFragment(){

    /**
     * Read from the arguments in onCreate. Later it gets the chosen goods as spuCheck before being
     * passed on.
     */
    var refoundsNeed:RefoundsNeedBean?=null

    /**
     * Always rebuilt from the isSelect flags rather than edited one item at a time, so it matches
     * the rows.
     */
    val selectedSpus:MutableList<SpusBean> = ArrayList()

    // The count (已选 N件), kept as found before the rows are in: each row's tick has the same id.
    var chooseCount:TextView?=null

    override fun getDisplayMode(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_fragment_our_return
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val refoundsNeed1 = it.getSerializable("spu_return")
            // The cast is non-null, so the arguments must hold a RefoundsNeedBean under
            // "spu_return".
            refoundsNeed = refoundsNeed1 as RefoundsNeedBean
        }
    }
    override fun onStart() {
        super.onStart()
        applyWidthRatio(0.9f)
    }

    override fun initView(rootView: View) {

        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        refoundsNeed?.let {
            // With no goods, nothing is bound, and tv_return gets no click listener.
            if (it.spus?.isNotEmpty()==true){
                requireView().findViewById<RecyclerView>(R.id.recycler_goods).layoutManager = LinearLayoutManager(activity)
                val optionalRefund = it.optionalRefund
                // If single choice is not allowed, every item is selected. Otherwise only items
                // whose spuSid equals the bean's own spuSid are preselected. Inside the inner
                // lambda, it still refers to the bean.
                if (optionalRefund.not()){
                    //如果不支持单个选择,全部选中
                    it.spus.forEach {spusBean ->
                        spusBean.isSelect = true
                    }
                }else{
                    it.spus.forEach {spusBean ->
                        if (spusBean.spuSid==it.spuSid){
                            spusBean.isSelect = true
                        }
                    }
                }

                // The adapter works on the bean's own item objects, so toggling a row changes
                // isSelect on those same objects.
                requireView().findViewById<RecyclerView>(R.id.recycler_goods).adapter = MyAdapter(it.spus as MutableList<SpusBean>,optionalRefund)
                // With three or more goods, the list gets a fixed height of 200dp and scrolls.
                // With one or two goods, the layout's own height is kept.
                if (it.spus.size>2){
                    requireView().findViewById<RecyclerView>(R.id.recycler_goods).let { recyclerView ->
                        recyclerView.layoutParams = recyclerView.layoutParams.apply {
                            height = DensityUtils.dp2px(200f)
                        }
                    }
                }

                selectedSpus.clear()
                selectedSpus.addAll(it.spus.filter{ spu->
                    spu.isSelect
                })
                chooseCount = requireView().findViewById(R.id.tv_choose)
                chooseCount?.text = "${selectedSpus.size}件"

                // The return button is usable only while at least one item is selected.
                requireView().findViewById<TextView>(R.id.tv_return).isEnabled = selectedSpus.size>0

                requireView().findViewById<TextView>(R.id.tv_return).setOnClickListener {
                    submitRefund()
                }
            }
        }
    }

    inner class MyAdapter(data: List<SpusBean>, var enableChangeSelect:Boolean): BaseQuickAdapter<SpusBean,BaseViewHolder>(R.layout.item_dia_our_return,data){
        override fun convert(helper: BaseViewHolder, item: SpusBean) {
            val tvChoose = helper.getView<TextView>(R.id.tv_choose)
            // When selection is locked, the tick shows a fixed background. Otherwise its selected
            // state follows item.isSelect on every bind.
            if(enableChangeSelect.not()){
                //默认禁止选中
                tvChoose.setBackgroundResource(R.drawable.add_beibi_code)
            }else{
                tvChoose.isSelected = item.isSelect
            }

            GlideHelper.loadThumbnail360(activity,item.imagePath, helper.getView<ImageView>(R.id.iv_icon))
            helper.setText(R.id.tv_name, item.title)
            helper.setText(R.id.tv_norm, "规格：${item.name}")
            helper.setText(R.id.tv_number, "X ${item.number}")
            helper.setText(R.id.tv_price, "¥ ${item.employeePrice}")
            //划线价
            if (!TextUtils.isEmpty(item.sellingPrice)){
                helper.setText(R.id.tv_differ_line_price, "¥ ${item.sellingPrice}")
            }else {
                helper.setText(R.id.tv_differ_line_price, "")
            }
            // Clicks do nothing when selection is locked.
            helper.itemView.setOnClickListener {
                if (!enableChangeSelect){
                    return@setOnClickListener
                }

                item.apply {
                    this.isSelect = !this.isSelect
                }
                // Rebinding the row refreshes its tick. The count and button then follow the same
                // rule as in initView, using this.data, which is the adapter's list.
                notifyItemChanged(helper.adapterPosition)
                selectedSpus.clear()
                selectedSpus.addAll(this.data.filter {bg->
                    bg.isSelect
                })
                chooseCount?.text = "${selectedSpus.size}件"
                requireView().findViewById<TextView>(R.id.tv_return).isEnabled = selectedSpus.size>0
            }
        }
    }

   private fun submitRefund() {
       // With nothing selected, a toast asks the user to choose goods and nothing else happens.
       if (selectedSpus.size==0){
           ToastUtil2.showToastText("请选择要退款的商品")
           return
       }
       refoundsNeed?.apply {
           this.spuCheck = selectedSpus
           // This dialog is dismissed before the confirmation opens, and only if it is still
           // attached to an activity.
           activity?.let {
               dismiss()
               DialogFragmentReturnConfirm.newInstance(this).showFromActivity(it)
           }
       }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(spuReturn:RefoundsNeedBean):DialogFragmentReturn{
            return DialogFragmentReturn().apply {
                arguments= Bundle().apply {
                    putSerializable("spu_return",spuReturn)
                }
            }
        }
    }

}
