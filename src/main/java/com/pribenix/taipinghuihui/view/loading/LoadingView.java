/*
 * Pull-to-refresh header for the cube PtrFrameLayout. The frame calls the PtrUIHandler methods as
 * a pull moves through prepare, position changes, refresh, completion and reset. This view turns
 * those calls into a rotating icon and a status text. While pulling, the icon's angle follows the
 * pull distance. Once refreshing starts, an endless rotation runs until completion or reset. The
 * animating flag keeps that start and stop from doubling up.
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

public class LoadingView extends FrameLayout implements PtrUIHandler {

    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.tv_text)
    public TextView tvText;

    /**
     * Full turn about the icon's centre every 600 ms, repeating without end (repeat count -1)
     * until cancelled.
     */
    public Animation rotateAnimation;
    public boolean animating = false;

    public Context context;

    public LoadingView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public final void initView() {
        inflate(context, R.layout.layout_loading_cube, this);
        // Must follow the inflate so the bound ids exist inside this view.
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

        // The percent is capped at 1. Example: at 0.25 of the refresh offset the icon is set to 90
        // degrees. At or past the offset the last angle stays.
        float currentPercentStem = Math.min(1.0f, ptrIndicator.getCurrentPercent());
        if (status == PtrFrameLayout.PTR_STATUS_PREPARE && currentPercentStem != 1) {
            ivIcon.setRotation(360 * currentPercentStem);
        }
        // True only on the move that first carries the header past the refresh offset while the
        // finger is down, so the release prompt is set once per crossing.
        if (ptrIndicator.getCurrentPosY() > ptrFrameLayout.getOffsetToRefresh() &&
                ptrIndicator.getLastPosY() <= ptrFrameLayout.getOffsetToRefresh() && isUnderTouch &&
                status == PtrFrameLayout.PTR_STATUS_PREPARE) {
            tvText.setText("松开刷新");
        }
    }
}
