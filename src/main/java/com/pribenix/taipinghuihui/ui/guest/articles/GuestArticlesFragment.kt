/*
 * Shows the guest article list in a lazily loaded fragment whose presenter is built over a model
 * with a new service provider. The lazy load starts one non-refresh load through the presenter.
 * The presenter later takes the recycler and refresh layout from this fragment's view.
 */
package com.pribenix.taipinghuihui.ui.guest.articles

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.mvp.base.ServiceProviderImpl
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.basic.fragment.BaseLazyMvpFragment
import `in`.srain.cube.views.ptr.PtrClassicFrameLayout

class GuestArticlesFragment : BaseLazyMvpFragment<GuestArticlesPresenter>(), GuestArticlesContact.View {

    /**
     * Keeps the first lazy load from firing twice; retryLoad clears it so the load can run
     * again.
     */
    var articlesLoaded = false

    companion object {
        fun newInstance(): GuestArticlesFragment {
            return GuestArticlesFragment()
        }
    }

    override fun retryLoad() {
        // Clearing the flag first is what lets lazyLoad start a second presenter load, for example
        // after an error.
        articlesLoaded = false
        lazyLoad()
    }

    override fun lazyLoad() {
        if (!articlesLoaded) {
            presenter?.loadArticles(false)
            articlesLoaded = true
        }
    }

    override fun initViews(view: View) {
        view.findViewById<FrameLayout>(R.id.layout_container).visibility = View.GONE
    }

    override fun provideRecycler(): RecyclerView {
        // requireView throws IllegalStateException when the fragment has no view yet or no longer
        // has one, so both providers need a live view.
        return requireView().findViewById(R.id.guest_article_list_view)
    }

    override fun provideRefresh(): PtrClassicFrameLayout {
        return requireView().findViewById(R.id.refreshable_view)
    }

    override fun createPresenter(): GuestArticlesPresenter? {
        return GuestArticlesPresenter(GuestArticleModel(ServiceProviderImpl()), this)
    }

    override fun getLayoutId(): Int {
        return R.layout.index_guest_article_fragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
