/*
 * Shows the goods picked for a return in a confirmation dialog, from which the user can close it,
 * go back and choose again, or go on to the return screen. newInstance stores a RefoundsNeedBean
 * in the arguments under "spu_return". onCreate reads it back before initView runs, and initView
 * binds its spuCheck list to the RecyclerView through MyAdapter. "Choose again" reopens
 * DialogFragmentReturn with the same bean, while "confirm" starts GoodsReturnActivity with it;
 * both close this dialog.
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
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.GoodsReturnActivity
import com.pribenix.taipinghuihui.util.image.GlideHelper

class DialogFragmentReturnConfirm : BaseDialogFragment() {

    /**
     * The bean passed in by newInstance; it is forwarded unchanged by both the retry and the
     * confirm buttons.
     */
    private var spuReturn: RefoundsNeedBean? = null
    private var spuList: List<SpusBean?>? = null


    override fun getLayoutId(): Int {
        return R.layout.dialog_fragemnt_return_confirm

    }

    override fun getDisplayMode(): Int {
        return 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The non-null cast throws if arguments exist but lack this key, so create the dialog
            // only through newInstance.
            spuReturn = it.getSerializable("spu_return") as RefoundsNeedBean
            spuList = spuReturn?.spuCheck
        }
    }

    override fun onStart() {
        super.onStart()
        applyWidthRatio(0.9f)
    }

    override fun initView(rootView: View) {
        requireView().findViewById<RecyclerView>(R.id.recycler_goods)
            .layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recycler_goods)
            .adapter = MyAdapter(spuList)
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            //关闭弹窗
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.tv_retry_choose).setOnClickListener {
            //重选
            dismiss()
            // The same bean goes back to the selection dialog, which is rebuilt from it; nothing
            // opens if the bean or the host activity is null.
            spuReturn?.let {
                activity?.let { it1 ->
                    DialogFragmentReturn.newInstance(it).showFromActivity(
                        it1
                    )

                }
            }

        }

        // activity is read before dismiss(), while the fragment is still attached.
        requireView().findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            //确定
            GoodsReturnActivity.start(activity, spuReturn)
            dismiss()
        }

    }

    /**
     * Inner so convert can use the fragment's activity as the Glide context.
     */
    inner class MyAdapter(list: List<SpusBean?>?) :
        BaseQuickAdapter<SpusBean, BaseViewHolder>(R.layout.recycler_item, list) {
        override fun convert(helper: BaseViewHolder, item: SpusBean) {
            GlideHelper.loadThumbnail360(
                activity,
                item.imagePath,
                helper.getView(R.id.iv_pic)
            )
            helper.setText(R.id.tv_name, item.title)

            helper.setText(R.id.tv_guige, "规格：" + item.name)
            // A number of 2 shows as "X 2".
            helper.setText(R.id.tv_amount, "X " + item.number)
            helper.setText(R.id.tv_price, "¥ " + item.employeePrice)


            // TextUtils.isEmpty also covers null; the text is cleared explicitly so a recycled row
            // never keeps the previous item's price, e.g. "59.00" shows "¥ 59.00" and null or ""
            // shows nothing.
            if (!TextUtils.isEmpty(item.sellingPrice)) {
                helper.setText(R.id.tv_vip_price, "¥ " + item.sellingPrice)
            } else {
                helper.setText(R.id.tv_vip_price, "")

            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(spuReturn: RefoundsNeedBean): DialogFragmentReturnConfirm {

            val fragment = DialogFragmentReturnConfirm()
            val bundle = Bundle()
            bundle.putSerializable("spu_return", spuReturn)
            fragment.arguments = bundle
            return fragment
        }
    }

}
