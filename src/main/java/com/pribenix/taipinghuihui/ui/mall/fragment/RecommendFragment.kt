/*
 * Lazily loaded MVP fragment for the recommend list. createPresenter wires a RecommendPresenter to
 * a RecommendModel and to this fragment as its view. The presenter reaches the list through
 * recycler(), and hideLoading and showError hide or show layout_parent.
 */
package com.pribenix.taipinghuihui.ui.mall.fragment

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.basic.fragment.BaseLazyMvpFragment
import com.pribenix.taipinghuihui.ui.mall.fragment.model.RecommendModel
import com.pribenix.taipinghuihui.ui.mall.fragment.presenter.RecommendPresenter
import com.pribenix.taipinghuihui.ui.mall.fragment.view.RecommendContact

import app.mvp.base.ServiceProviderImpl

class RecommendFragment : BaseLazyMvpFragment<RecommendPresenter>(), RecommendContact.View{
    override fun getLayoutId(): Int {
        return R.layout.fragment_recommend
    }

    override fun lazyLoad() {

    }

    override fun initViews(view: View) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun hideLoading() {
        // layout_parent is hidden when loading ends and shown again in showError.
        requireView().findViewById<LinearLayout>(R.id.layout_parent).visibility = View.GONE
    }

    override fun showError() {
        super.showError()
        requireView().findViewById<LinearLayout>(R.id.layout_parent).visibility = View.VISIBLE
    }

    /**
     * Returns the RecyclerView with id recycle, looked up on each call.
     */
    override fun recycler(): RecyclerView {
        return requireView().findViewById(R.id.recycle)
    }

    companion object {
        @JvmStatic
        fun newInstance() : RecommendFragment{
            return RecommendFragment()
        }
    }

    override fun createPresenter(): RecommendPresenter {
        return RecommendPresenter(RecommendModel(ServiceProviderImpl()), this)
    }

}
