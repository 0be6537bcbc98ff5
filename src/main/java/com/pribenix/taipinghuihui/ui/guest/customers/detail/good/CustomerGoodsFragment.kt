/*
 * Hosts the customer goods list. createPresenter wires a CustomerGoodsPresenter to a
 * CustomerGoodsModel and this fragment. lazyLoad starts the first request using the id that
 * newInstance stored in the arguments, and the presenter reaches the list through provideRecycler.
 */
package com.pribenix.taipinghuihui.ui.guest.customers.detail.good

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.basic.fragment.BaseLazyMvpFragment

import app.mvp.base.ServiceProviderImpl

class CustomerGoodsFragment :
    BaseLazyMvpFragment<CustomerGoodsPresenter>(), CustomerGoodsContact.View {

    override fun getLayoutId() = R.layout.fragment_customer_goods

    override fun initViews(view: View) {
    }

    override fun provideRecycler(): RecyclerView {
        // requireView throws if the view does not exist yet or has been destroyed, so this must
        // only be called during the view's lifetime.
        return requireView().findViewById(R.id.customer_goods_recycler)
    }

    override fun createPresenter(): CustomerGoodsPresenter {
        return CustomerGoodsPresenter(
            CustomerGoodsModel(ServiceProviderImpl()), this
        )
    }

    /**
     * Nothing is requested when the arguments, the id or the presenter is null.
     */
    override fun lazyLoad() {
        arguments?.let {
            val id = it.getString("id")
            id?.let { it1 -> presenter?.loadGoods(it1) }
        }
    }


    companion object {

        fun newInstance(id: String?): CustomerGoodsFragment {
            val args = Bundle()
            args.putString("id", id)
            val fragment = CustomerGoodsFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()


    }
}
