/*
 * Hosts the user's coupons as four tabs over a ViewPager and fills the tab titles with per-status
 * counts from the server. initView starts the count request, builds four CouponListFragment
 * instances with statuses "0" to "3", and binds them to MyIndicator together with the titles. When
 * the count response comes back with code 200, the four counts are stored and refreshIndicator
 * rewrites the titles with the numbers appended. The subscription is kept as a dispose lambda in
 * countRequest, which onDestroy runs. Results from another activity that carry a "qrcode" extra
 * are forwarded to EventPoster.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.model.EventPoster
import app.net.observer.ToastErrorObserver
import com.pribenix.taipinghuihui.view.indicator.MyAdapterConfig
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.base.AnalysysLifecycler
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponCountBean
import com.pribenix.taipinghuihui.util.HttpUtil
import com.pribenix.taipinghuihui.util.RxUtils
import com.pribenix.taipinghuihui.view.indicator.MyIndicator

class MineDiscountActivity : BaseCommActivity() {

    private var fragments: MutableList<Fragment>? = null
    private var usedCount: Int = 0
    private var notUsedCount: Int = 0
    private var failedCount: Int = 0
    private var givedCount: Int = 0
    /**
     * Holds a lambda that disposes the count subscription; it is set on subscribe and run in
     * onDestroy.
     */
    private var countRequest: (() -> Unit)? = null

    override fun getLayout(): Any = R.layout.activity_mine_discount

    private fun initFragments() {
        fragments = mutableListOf()

        // The order of these four fragments must match the four titles in initIndicator and
        // refreshIndicator. Statuses 0 to 3 pair with unused, used, expired and gifted.
        fragments?.add(CouponListFragment.newInstance("0"))
        fragments?.add(CouponListFragment.newInstance("1"))
        fragments?.add(CouponListFragment.newInstance("2"))
        fragments?.add(CouponListFragment.newInstance("3"))
    }

    private fun initIndicator() {
        val indicator = findViewById<MyIndicator>(R.id.indicator)
        indicator.withViewpage(findViewById<ViewPager>(R.id.viewpager))
        indicator.withFragments(fragments)
        indicator.withArgs("未使用", "已使用", "已失效", "已赠送")
        // Tab styling uses a text size of 14, a red underline and selected title, and grey normal
        // titles.
        indicator.withConfig(object : MyAdapterConfig() {
                override fun textSize(): Float {
                    return 14f
                }

                override fun lineColor(): String {
                    return "#E40000"
                }

                override fun titleNormalColor(): String {
                    return "#666666"
                }

                override fun titleSelectColor(): String {
                    return "#E40000"
                }
            })
        indicator.initWithActivity(this)
    }

    override fun initView() {
        setPageTitle("我的内购券")
        loadCouponCount()
        initFragments()
        initIndicator()
        AnalysysLifecycler.create().bind(this, "我的内购券")
    }

    private fun loadCouponCount() {
        HttpUtil.getInstance().muchInterface
            .couponCount
            .compose(RxUtils.applySchedulers())
            .doOnSubscribe { d -> countRequest = { d.dispose() } }
            .subscribe(object : ToastErrorObserver<ResponseBean<CouponCountBean>>() {
                // Counts are taken only on code 200; any other code or a null body leaves all four
                // at 0 and keeps the titles without numbers.
                override fun onNext(t: ResponseBean<CouponCountBean>?) {
                    if (t != null && t.getCode() == 200) {
                        usedCount = t.getData().usedCount
                        notUsedCount = t.getData().notUsedCount
                        failedCount = t.getData().failedCount
                        givedCount = t.getData().givedCount
                        refreshIndicator()
                    }
                }

                // Because onError is overridden, a failed request only prints the stack trace and
                // the tabs keep their plain titles.
                override fun onError(e: Throwable?) {
                    e?.printStackTrace()
                }
            })
    }

    private fun refreshIndicator() {
        // Titles follow the fragment order, so with notUsedCount 3 the first tab reads 未使用(3).
        // withArgs replaces the titles and notifyAdapterDataChanged makes the indicator redraw
        // them.
        findViewById<MyIndicator>(R.id.indicator).withArgs("未使用($notUsedCount)", "已使用($usedCount)", "已失效($failedCount)", "已赠送($givedCount)")
        findViewById<MyIndicator>(R.id.indicator).notifyAdapterDataChanged()
    }

    override fun onDestroy() {
        // Disposing stops the observer from delivering counts into this activity after it is
        // destroyed, and clearing the field drops the reference to the subscription.
        countRequest?.invoke()
        countRequest = null
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            data?.let {
                // The extra may be absent, in which case str is null and is passed on unchanged.
                val str = it.getStringExtra("qrcode")
                EventPoster.postText(str)
            }

        }
    }

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            // Callers should pass an Activity context, because Android rejects starting an
            // activity from other contexts without FLAG_ACTIVITY_NEW_TASK, and no flag is added
            // here.
            context.startActivity(Intent(context, MineDiscountActivity::class.java))
        }
    }

}
