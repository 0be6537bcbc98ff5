/*
 * Abstract base for every screen. onCreate runs in a fixed order: density adaptation, an Android
 * 8.0 orientation workaround, the platform's onCreate, a portrait lock, layout inflation from
 * getLayoutId, status-bar styling, ButterKnife binding, optional EventBus registration, optional
 * header wiring, and finally initView. onDestroy undoes the binding and the EventBus registration.
 * getResources is overridden to pin the font scale to 1, so the system font-size setting does not
 * change text sizes.
 */
package com.pribenix.taipinghuihui.basic.activity

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.lifecycle.LifecycleObserver
import butterknife.ButterKnife
import butterknife.Unbinder
import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper
import com.gyf.immersionbar.ImmersionBar
import com.pribenix.taipinghuihui.R
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity
import com.pribenix.taipinghuihui.util.system.DensityUtil
import org.greenrobot.eventbus.EventBus

abstract class BaseActivity : RxAppCompatActivity(), LifecycleObserver {

    /**
     * Set from ButterKnife.bind in onCreate, then released and cleared in onDestroy.
     */
    var unbinder: Unbinder? = null

    /**
     * Shown in the view with id headerTitle when the layout has one. It is empty by default.
     */
    open fun getHeaderTitle(): String = ""

    /**
     * Read in both onCreate and onDestroy, so it must return the same value each time or the
     * register and unregister calls stop pairing up.
     */
    abstract fun isEventBusEnabled(): Boolean

    abstract fun getLayoutId(): Int

    abstract fun initView()

    /**
     * 调整屏幕密度
     */
    open fun adaptDensity() {
        // Called first in onCreate, before super.onCreate and before any layout is inflated.
        DensityUtil.adaptDensity(this, application)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        adaptDensity()
        // Only on Android 8.0, and only for translucent or floating themes, the manifest
        // orientation is reset to unspecified through reflection. This happens before
        // super.onCreate, so the platform never sees a fixed orientation for such a theme.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            val result = "onCreate fixOrientation when Oreo, result = " + fixOrientation()
        }
        // The portrait lock, setContentView, status bar setup and ButterKnife.bind follow in that
        // order. Binding must come after the layout is set, because it looks up views in it.
        super.onCreate(savedInstanceState)
        //仅用于锁竖屏用
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        //加载布局
        setContentView(getLayoutId())
        //设置沉浸状态栏
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .fullScreen(false)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .init()
        //绑定视图
        unbinder = ButterKnife.bind(this)
        //注册EventBus
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this)
        }
        // Both header views are optional. findViewById returns null when the layout lacks the id,
        // and the safe calls then skip them.
        val headerTitle = findViewById<TextView>(R.id.headerTitle)
        headerTitle?.text = getHeaderTitle()
        val headerLeftBack = findViewById<TextView>(R.id.headerLeftBack)
        // The back button goes through closeActivity, so subclasses can change what back does. The
        // click is also reported to the tracking helper.
        headerLeftBack?.setOnClickListener {
            closeActivity()
            BeidouAutoTrackHelper.trackViewOnClick(it)
        }
        // Runs last, so subclasses can use bound views, the EventBus registration and the header.
        initView()
    }

    /**
     * The default only finishes the activity.
     */
    open fun closeActivity() {
        finish()
    }


    override fun onDestroy() {
        // Unbind is skipped for Unbinder.EMPTY. Nulling the field makes a repeated onDestroy skip
        // the unbind step.
        super.onDestroy()

        // Unbind views
        if (unbinder != null && unbinder !== Unbinder.EMPTY) {
            unbinder!!.unbind()
        }
        unbinder = null
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this)
        }
    }



    /**
     * 8.0下透明或浮动主题的activity不设置屏幕方向
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        // On 8.0 with a translucent or floating theme, every orientation request is dropped,
        // including the portrait lock set in onCreate.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            return
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    /**
     * 通过反射将屏幕方向重置为未指定
     */
    fun fixOrientation(): Boolean {
        try {
            // Works on Activity's private mActivityInfo field. Any reflection failure is printed
            // and reported as false.
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val o = field.get(this) as ActivityInfo
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * 通过反射判断当前主题是否透明或浮动
     */
    fun isTranslucentOrFloating(): Boolean {
        // Stays false if any reflective lookup fails, so on failure the theme is treated as opaque
        // and the orientation workaround is skipped.
        var result = false
        try {
            // Reads the internal Window styleable array and resolves it against the current theme.
            // It then passes the result to ActivityInfo's hidden static isTranslucentOrFloating,
            // which is static because it is invoked with a null receiver.
            val styleableClass = Class.forName("com.android.internal.R\$styleable")
            val windowStyleable = styleableClass.getField("Window")
            val o = windowStyleable.get(null)
            val ta = obtainStyledAttributes(o as IntArray)
            try {
                val method = ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
                method.isAccessible = true
                result = method.invoke(null,ta) as Boolean
                method.isAccessible = false
            } finally {
                // Recycled in finally, so this also happens when the invoke throws.
                ta.recycle()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * Every resource lookup passes through here. With a system font scale of, for example, 1.15,
     * the configuration is rewritten to 1.0 so sp sizes render as at the default setting.
     * Exceptions are printed and the resources are returned unchanged.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        try {
            if (res != null && res.configuration.fontScale != 1f) {
                val newConfig = res.configuration
                newConfig.fontScale = 1f
                res.updateConfiguration(newConfig, res.displayMetrics)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return res
    }
}
