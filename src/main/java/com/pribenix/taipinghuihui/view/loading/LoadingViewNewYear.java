/*
 * Themed pull-to-refresh header for the cube PtrFrameLayout that swaps between a new-year image
 * and a loading group. While the user pulls, the image scales with pull progress. When refresh
 * begins, the image slides out and the loading group slides in, and the spinner starts as that
 * slide starts. Completion stops the spinner and reset restores the image; the refreshing flag
 * tracks whether the spinner is running. ButterKnife binds the views through
 * LoadingViewNewYear_ViewBinding.
 */
package com.pribenix.taipinghuihui.view.loading;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribenix.taipinghuihui.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import app.util.DensityUtils;
import app.util.LogUtils2;

import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * 新年主题的下拉刷新Header
 */
public class LoadingViewNewYear extends FrameLayout implements PtrUIHandler {

    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.tv_text)
    public TextView tvText;
    @BindView(R.id.iv_new_year)
    public View ivNewYear;
    @BindView(R.id.group_loading)
    public View groupLoading;

    public Animation rotateAnimation;
    /**
     * Set when the show animation starts the spinner and cleared by completion or reset. It guards
     * against starting or cancelling the spinner twice.
     */
    public boolean refreshing = false;

    public Context context;
    /**
     * Both slide animations are loaded on the first refresh and reused, so their listeners are
     * attached only once.
     */
    public TranslateAnimation showAnim;
    public TranslateAnimation hideAnim;

    public LoadingViewNewYear(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public final void initView() {
        inflate(context, R.layout.layout_loading_cube_copy, this);
        ButterKnife.bind(this);
        rotateAnimation =
                new RotateAnimation(0, 360,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(linearInterpolator);
        rotateAnimation.setDuration(600);
        rotateAnimation.setRepeatCount(-1);
        // Pivot at half of 107 dp across and 30 dp down, so the scaling in onUIPositionChange
        // grows the image from that point rather than its top-left corner.
        ivNewYear.setPivotX(DensityUtils.dpToPx(context, 107.0f) / 2.0f);
        ivNewYear.setPivotY(DensityUtils.dpToPx(context, 30.0f));
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout ptrFrameLayout) {
        tvText.setText("下拉刷新");
        groupLoading.setVisibility(GONE);
        ivNewYear.setVisibility(VISIBLE);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        if (hideAnim == null) {
            // The cast requires the anim resource to have a translate root; any other type throws
            // ClassCastException here.
            hideAnim = (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.native_header_anim_hide);
            hideAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Keeps the image gone after it slides out, since a view animation by itself
                    // does not change visibility.
                    ivNewYear.setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        if (showAnim == null) {
            showAnim = (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.native_header_anim_show);
            showAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The loading group becomes visible as its slide begins, and the spinner
                    // starts only if it is not already running.
                    groupLoading.setVisibility(VISIBLE);
                    if (!refreshing) {
                        ivIcon.startAnimation(rotateAnimation);
                        tvText.setText("正在刷新");
                        refreshing = true;
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        // Both run together: the image goes out while the loading group comes in.
        ivNewYear.startAnimation(hideAnim);
        groupLoading.startAnimation(showAnim);
    }

    @Override
    public void onUIReset(PtrFrameLayout ptrFrameLayout) {
        if (refreshing) {
            rotateAnimation.cancel();
            ivIcon.clearAnimation();
            refreshing = false;
        }
        tvText.setText("下拉刷新");
        // Back to the pre-pull state so the next pull shows the image again.
        groupLoading.setVisibility(GONE);
        ivNewYear.setVisibility(VISIBLE);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout ptrFrameLayout) {
        LogUtils2.logDebug("onUIRefreshComplete");
        if (refreshing) {
            rotateAnimation.cancel();
            ivIcon.clearAnimation();
            refreshing = false;
        }
        // The loading group stays visible here; only reset hides it.
        tvText.setText("刷新完成");
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout ptrFrameLayout, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {

        float currentPercentStem = Math.min(1.0f, ptrIndicator.getCurrentPercent());
        if (status == PtrFrameLayout.PTR_STATUS_PREPARE && currentPercentStem != 1) {
            // Example: at 0.4 of the refresh offset the image is drawn at 40 percent size. At or
            // beyond the offset the scale stops updating.
            ivNewYear.setScaleX(currentPercentStem);
            ivNewYear.setScaleY(currentPercentStem);
        }
    }
}
