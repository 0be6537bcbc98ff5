/*
 * Pull-to-refresh header for the mall home page, driven by the cube PtrFrameLayout through its
 * PtrUIHandler callbacks. It shows an icon angle that tracks the pull, an endless spin from
 * refresh begin to completion or reset, and matching status text. The animating flag prevents a
 * double start or stop. An optional OnPullStateChange listener gets onPullStart when a pull is
 * prepared and onPullEnd on both completion and reset.
 */
package com.pribenix.taipinghuihui.view.loading;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribenix.taipinghuihui.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import app.util.LogUtils2;

import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * 商城首页的下拉刷新Header
 */
public class MallHomeLoadingView extends FrameLayout implements PtrUIHandler {

    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.tv_text)
    public TextView tvText;

    public Animation rotateAnimation;
    /**
     * True while the spin runs; begin sets it, and completion and reset clear it.
     */
    public boolean animating = false;

    public Context context;

    /**
     * May stay null; every call through it is null-checked.
     */
    public OnPullStateChange pullListener;

    public MallHomeLoadingView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public final void initView() {
        inflate(context, R.layout.layout_loading_cube_mall_home, this);
        ButterKnife.bind(this);
        rotateAnimation =
                new RotateAnimation(0, 360,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(linearInterpolator);
        // One linear full turn per 600 ms, repeated indefinitely (-1) until cancelled.
        rotateAnimation.setDuration(600);
        rotateAnimation.setRepeatCount(-1);
        LogUtils2.logDebug("init");
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout ptrFrameLayout) {
        tvText.setText("下拉刷新");
        LogUtils2.logDebug("onUIRefreshPrepare");
        if (pullListener != null) {
            pullListener.onPullStart();
        }
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        if (!animating) {
            LogUtils2.logDebug("isStartAnim");
            ivIcon.startAnimation(rotateAnimation);
            animating = true;
        }
        tvText.setText("正在刷新");
    }

    @Override
    public void onUIReset(PtrFrameLayout ptrFrameLayout) {
        LogUtils2.logDebug("onUIReset");
        if (animating) {
            rotateAnimation.cancel();
            ivIcon.clearAnimation();
            animating = false;
        }
        tvText.setText("下拉刷新");
        if (pullListener != null) {
            // Reset also ends the pull, so a pull dropped before refreshing still delivers
            // onPullEnd. After a completed refresh, the listener gets onPullEnd a second time if
            // reset follows.
            pullListener.onPullEnd();
        }
    }

    public void setOnPullStateChange(OnPullStateChange pullListener) {
        this.pullListener = pullListener;
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout ptrFrameLayout) {
        LogUtils2.logDebug("onUIRefreshComplete");
        if (animating) {
            rotateAnimation.cancel();
            ivIcon.clearAnimation();
            animating = false;
        }
        tvText.setText("刷新完成");
        if (pullListener != null) {
            pullListener.onPullEnd();
        }
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout ptrFrameLayout, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {

        // Capped pull percent: 0.75 turns the icon to 270 degrees, and at 1 the angle is left as
        // it is.
        float currentPercentStem = Math.min(1.0f, ptrIndicator.getCurrentPercent());
        if (status == PtrFrameLayout.PTR_STATUS_PREPARE && currentPercentStem != 1) {
            ivIcon.setRotation(360 * currentPercentStem);
        }
        // Fires only on the move where the header goes from at or below the refresh offset to
        // beyond it with the finger down.
        if (ptrIndicator.getCurrentPosY() > ptrFrameLayout.getOffsetToRefresh() &&
                ptrIndicator.getLastPosY() <= ptrFrameLayout.getOffsetToRefresh() && isUnderTouch &&
                status == PtrFrameLayout.PTR_STATUS_PREPARE) {
            tvText.setText("松开刷新");
        }
    }

    /**
     * Set through setOnPullStateChange; a later call replaces the earlier listener.
     */
    public interface OnPullStateChange{
        void onPullStart();
        void onPullEnd();
    }
}
