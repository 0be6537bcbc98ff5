/*
 * Fetches a list of H5 page URLs from the main API and, on success, embeds a WebViewFragment for
 * the first URL in the container, switching the status view between loading, content and error.
 * The inherited loaded flag controls lazy loading: it is set for any response with code 200, even
 * when data is null or empty, and cleared on a network error. Visibility callbacks report a page
 * view and, on hiding, the milliseconds since the last onVisible.
 */
package com.pribenix.taipinghuihui.ui.home

import android.view.View
import app.mvp.base.DestroyAware
import app.net.observer.ToastErrorObserver
import app.util.EventTracker
import app.util.ToastUtil2
import com.blankj.utilcode.util.FragmentUtils
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.basic.fragment.BaseLazyMvpFragment
import com.pribenix.taipinghuihui.bean.index.TpH5UrlBean
import com.pribenix.taipinghuihui.ui.WebViewFragment
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils
import kotlinx.android.synthetic.main.fragment_article.*

class ArticleFragment : BaseLazyMvpFragment<DestroyAware>() {

     private var startTime: Long = 0
     private var endTime: Long = 0

    companion object {
        fun newInstance(): ArticleFragment {
            return ArticleFragment()
        }
    }

    override fun lazyLoad() {
        if (loaded) {
            return
        }
        loadData()
        // The retry listener is installed only on a lazyLoad that passes the loaded check. It
        // calls loadData directly, so a retry works even after loaded has been set.
        mArticleStatusView.setOnRetryClickListener(View.OnClickListener {
            loadData()
        })
    }


    override fun onVisible() {
        startTime = System.currentTimeMillis()
        EventTracker.trackPage(context, "资讯")
    }

    override fun onInvisible() {
        endTime = System.currentTimeMillis()
        // Stay time is the difference of the two timestamps; visible at 1000 ms and hidden at 4500
        // ms reports 3500.
        EventTracker.trackPageStay(context, "资讯", endTime - startTime)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_article
    }

    // There is no presenter; the request is made directly from loadData.
    override fun createPresenter(): DestroyAware? {
        return null
    }

    override fun initViews(view: View) {
    }

    private fun loadData() {
        // The ids go to the server as a JSON body.
        val ids = intArrayOf(7)
        mArticleStatusView.showLoading()
        HttpUtil.getInstance().mainApi.getTpH5Urls(HttpUtil.toJsonBody(ids)).compose(RxUtils.defaultTransformer()).subscribe(object : ToastErrorObserver<ResponseBean<MutableList<TpH5UrlBean>>>() {
            override fun onNext(listResponseBean: ResponseBean<MutableList<TpH5UrlBean>>) {
                if (listResponseBean.code == 200) {
                    if (listResponseBean.data != null) {
                        if (!listResponseBean.data.isEmpty()) {
                            val webViewFragment = WebViewFragment.newInstance(listResponseBean.data.get(0).url)
                            FragmentUtils.add(childFragmentManager, webViewFragment, R.id.mArticleContainer)
                            mArticleStatusView.showContent()
                        } else {
                            mArticleStatusView.showError()
                        }
                    } else {
                        mArticleStatusView.showError()
                    }
                    // This runs for every 200 response, including the null and empty cases that
                    // show an error. Later lazyLoad calls then return early, and only the retry
                    // button reloads.
                    loaded = true
                } else {
                    // A non-200 code shows the server message and leaves loaded unchanged, so the
                    // next lazyLoad tries again.
                    ToastUtil2.showToastText(listResponseBean.message)
                    mArticleStatusView.showError()
                }

            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                mArticleStatusView.showError()
                loaded = false
            }
        })
    }


}
