/*
 * Shows one filtered tab of the list. newInstance stores the type in the arguments, onCreate reads
 * it back, and the presenter reads it through getType for every request. Loading starts lazily,
 * and retryLoad repeats the same first-page refresh.
 */
package com.pribenix.taipinghuihui.ui.excitation

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.mvp.base.ServiceProviderImpl
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.basic.fragment.BaseLazyMvpFragment
import com.pribenix.taipinghuihui.ui.excitation.mvp.InspireContact
import com.pribenix.taipinghuihui.ui.excitation.mvp.InspireListPresenter
import com.pribenix.taipinghuihui.ui.excitation.mvp.InspireModel
import `in`.srain.cube.views.ptr.PtrClassicFrameLayout

class InspireListFragment : BaseLazyMvpFragment<InspireListPresenter>(), InspireContact.View {

    // list filter passed in through the "type" argument
    private var type = 0

    /**
     * Returns 0 until onCreate has read the arguments, and also when the argument is absent,
     * because getInt defaults to 0.
     */
    override fun getType(): Int = type

    override fun retryLoad() {
        presenter?.refreshList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            type  = getInt("type")
        }
    }

    /**
     * requireView throws when no view exists, so the presenter may call these only between view
     * creation and view destruction.
     */
    override fun recycler(): RecyclerView = requireView().findViewById(R.id.recycleView)

    override fun refreshView(): PtrClassicFrameLayout = requireView().findViewById(R.id.refresh_layout)

    override fun lazyLoad() {
        presenter?.refreshList()
    }


    // layout resource of this fragment
    override fun getLayoutId(): Int = R.layout.fragment_inspire_list

    override fun initViews(view: View) {

    }

    /**
     * The presenter gets this fragment as its view and a model built on a new service provider.
     */
    override fun createPresenter(): InspireListPresenter = InspireListPresenter(InspireModel(ServiceProviderImpl()), this)


    override fun onDestroyView() {
        super.onDestroyView()
    }
    companion object {
        fun newInstance( type: Int): InspireListFragment =
                InspireListFragment().apply {
                    arguments = Bundle().apply {
                        this.putInt("type", type)
                    }
                }
    }
}
