/*
 * Base dialog that subclasses fill with a layout and a display mode. onCreateView inflates
 * getLayoutId() and keeps the root view, and onActivityCreated hands that view to initView.
 * onStart then sizes and places the window from getDisplayMode() and any height ratio set earlier.
 * Showing goes through show, which skips the call when the fragment is already added, visible or
 * being removed, and swallows errors. Pause, resume, view creation, hidden changes and visibility
 * hints are also passed to BeidouAutoTrackHelper.
 */
package com.pribenix.taipinghuihui.ui.base

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper
import com.galretix.analytics.android.sdk.BeidouInstrumented
import com.pribenix.taipinghuihui.R

import app.util.ScreenMetrics

abstract class BaseDialogFragment : DialogFragment() {

    /**
     * Read with !! in onActivityCreated, so a subclass that overrides onCreateView must still set
     * it.
     */
    private var contentView: View? = null

    /**
     * Set only by showFromActivity; hostActivity stays null when the dialog is shown through
     * showDialog directly.
     */
    private var activity: FragmentActivity? = null
    protected abstract fun getLayoutId(): Int
    private var displayMode: Int = 0

    /**
     * Fraction of screen height; 0 or less keeps WRAP_CONTENT. For example, 0.5 on a
     * 1920-pixel-tall screen gives a 960-pixel-tall dialog.
     */
    private var heightRatio: Float = 0.toFloat()

    val hostActivity: FragmentActivity?
        get() = this.activity

    val isDialogShowing: Boolean
        get() = dialog != null && dialog!!.isShowing

    open fun showDialog(fragmentManager: FragmentManager) {
        if (!isAdded && !isVisible && !isRemoving) {
            show(fragmentManager, "BaseDialogFragment")
        }
    }

    @CallSuper
    @BeidouInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        BeidouAutoTrackHelper.trackOnHiddenChanged(this, hidden)
    }


    /**
     * Takes effect at the next applyLayoutParams call, which onStart makes, so set it before
     * showing.
     */
    fun setHeightRatio(heightRatio: Float) {
        this.heightRatio = heightRatio
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView(contentView!!)
    }

    protected abstract fun initView(view: View)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.BaseDialog)
    }

    /**
     * 父类会自动加载layoutId对应的布局，
     * 并返回布局的根View。
     *
     * 布局一定要有个唯一的根View，且根View不能为Merge
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        contentView = inflater.inflate(getLayoutId(), container, false)
        return contentView
    }

    /**
     * 子类通过 {@link #getDisplayMode()} 控制对话框的位置、宽度。
     */
    @CallSuper
    override fun onStart() {
        super.onStart()
        displayMode = getDisplayMode()
        // Mode 1 and any unknown value give a centered dialog at 80% of screen width; modes 2 and
        // 3 span the full width at the bottom or the top.
        when (displayMode) {
            1 -> applyLayoutParams(0.8f, Gravity.CENTER)
            2 -> applyLayoutParams(1f, Gravity.BOTTOM)
            3 -> applyLayoutParams(1f, Gravity.TOP)
            else -> applyLayoutParams(0.8f, Gravity.CENTER)
        }
    }

    protected abstract fun getDisplayMode(): Int

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            if (!isAdded && !isVisible && !isRemoving) {
                val ft = manager.beginTransaction()
                // Commits removal of this fragment in its own transaction before super.show adds
                // it under the given tag. Any exception is printed and not rethrown, so the caller
                // gets no sign that the dialog failed to show.
                ft?.remove(this)?.commit()
                super.show(manager, tag)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    open fun showFromActivity(activity: FragmentActivity) {
        this.activity = activity
        if (activity != null) {
            val fm = activity.supportFragmentManager
            showDialog(fm)
        }
    }

    fun applyWidthRatio(widthRatio: Float) {
        applyLayoutParams(widthRatio, Gravity.CENTER)
    }

    private fun applyLayoutParams(widthRatio: Float, gravity: Int) {
        // Does nothing while no dialog exists, so calling it before the dialog is created leaves
        // the window unsized.
        if (dialog != null) {
            // Read from this activity when no screen read them before (the app started on a kept login, say).
            ScreenMetrics.getInstance().updateScreenMetrics(requireActivity())
            var width: Int
            // Below 1 the width is a share of the screen, for example 0.8 × 1080 = 864 pixels. A
            // ratio of 1 or more gives MATCH_PARENT with a transparent background set through
            // ColorDrawable(0).
            if (widthRatio < 1f) {
                width = (widthRatio * ScreenMetrics.getInstance().screenWidth).toInt()
            } else {
                width = WindowManager.LayoutParams.MATCH_PARENT
                dialog!!.window?.setBackgroundDrawable(ColorDrawable(0))
            }
            var height: Int
            if (heightRatio > 0) {
                height = (heightRatio * ScreenMetrics.getInstance().screenHeight).toInt()
            } else {
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            dialog!!.window?.setLayout(width, height)
            dialog!!.window?.setGravity(gravity)
        }
    }

    /**
     * Each of these lifecycle overrides runs the normal handling first, then reports the event to
     * the analytics helper.
     */
    @BeidouInstrumented
    override fun onPause() {
        super.onPause()
        BeidouAutoTrackHelper.trackFragmentPause(this)
    }

    @BeidouInstrumented
    override fun onResume() {
        super.onResume()
        BeidouAutoTrackHelper.trackFragmentResume(this)
    }

    @BeidouInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BeidouAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @BeidouInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        BeidouAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    companion object
}
