/*
 * Pull-to-refresh header driven by the cube PtrFrameLayout, built from the
 * layout_loading_cube_copy layout. The frame's callbacks map onto a status text and an icon. The
 * icon's angle tracks the pull while preparing, spins without end from refresh begin, and stops at
 * completion or reset. The animating flag records whether the spin is running, so begin starts it
 * at most once and the stop calls act only on a running spin.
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
 * 复制LoadingView
 */
public class LoadingViewCopy extends FrameLayout implements PtrUIHandler {

    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.tv_text)
    public TextView tvText;

    /**
     * Rotation through 360 degrees around the icon centre, linear, 600 ms per turn, infinite
     * repeats.
     */
    public Animation rotateAnimation;
    public boolean animating = false;

    public Context context;

    public LoadingViewCopy(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public final void initView() {
        inflate(context, R.layout.layout_loading_cube_copy, this);
        // Binds the annotated fields to views of the layout just inflated, so it has to come after
        // inflate.
        ButterKnife.bind(this);
        rotateAnimation =
                new RotateAnimation(0, 360,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(linearInterpolator);
        rotateAnimation.setDuration(600);
        rotateAnimation.setRepeatCount(-1);
        LogUtils2.logDebug("init");
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout ptrFrameLayout) {
        tvText.setText("下拉刷新");
        LogUtils2.logDebug("onUIRefreshPrepare");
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
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout ptrFrameLayout, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {

        // Example: a percent of 0.5 gives 180 degrees. Values above 1 are clamped, and exactly 1
        // skips the update, leaving the previous rotation.
        float currentPercentStem = Math.min(1.0f, ptrIndicator.getCurrentPercent());
        if (status == PtrFrameLayout.PTR_STATUS_PREPARE && currentPercentStem != 1) {
            ivIcon.setRotation(360 * currentPercentStem);
        }
        // Needs the previous position at or below the refresh offset and the current one above it,
        // with the finger still down, so the release text appears on the crossing move only.
        if (ptrIndicator.getCurrentPosY() > ptrFrameLayout.getOffsetToRefresh() &&
                ptrIndicator.getLastPosY() <= ptrFrameLayout.getOffsetToRefresh() && isUnderTouch &&
                status == PtrFrameLayout.PTR_STATUS_PREPARE) {
            tvText.setText("松开刷新");
        }
    }
}
