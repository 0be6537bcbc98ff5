package com.pribenix.taipinghuihui.ui.chat

import android.view.View
import app.mvp.base.ServiceProviderImpl
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.basic.fragment.BaseLazyMvpFragment

/**
 * Contact tab. It has a layout and a presenter, but no views or lazy loading.
 */
class ContactFragment : BaseLazyMvpFragment<ContactPresenter>(), ContactContact.View {
    public override fun getLayoutId(): Int {
        return R.layout.fragment_contact
    }

    public override fun createPresenter(): ContactPresenter {
        // Each call builds a new model with its own ServiceProviderImpl.
        return ContactPresenter(ContactModel(ServiceProviderImpl()), this)
    }

    override fun initViews(view: View) {}

    override fun lazyLoad() {}
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): ContactFragment {
            return ContactFragment()
        }
    }
}
