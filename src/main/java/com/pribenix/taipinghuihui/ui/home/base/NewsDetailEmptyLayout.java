/*
 * Frame overlay whose whole state is the single field mEmptyStatus. Every change goes through
 * setEmptyStatus, which stores the value and has switchEmptyView show the matching child views.
 * Loading shows the spinner container and runs an endless rotation on the spinner image; the other
 * states stop that rotation, and hide takes the overlay out of layout. A retry listener is kept
 * until onClick, which acts only when one is set.
 */
package com.pribenix.taipinghuihui.ui.home.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

/**
 * Cover of the article detail page: loading (1), network error with a reload button (2), nothing
 * to show (3); {@link #hide()} uncovers the page.
 */
public class NewsDetailEmptyLayout extends FrameLayout {

    public static final int STATUS_LOADING = 1;
    public static final int STATUS_NO_NET = 2;
    public static final int STATUS_NO_DATA = 3;
    public static final int STATUS_HIDE = 1001;

    /** Told when the user taps reload after a failed load. */
    public interface OnRetryListener {
        void onRetry();
    }

    public TextView mTvEmptyMessage;
    public View mRlEmptyContainer;
    public LinearLayout mEmptyLoading;
    public FrameLayout mEmptyLayout;
    public YanweiTextView yanweiTextView;
    public ImageView tvXuanZhuan;
    public TextView tvReload;

    /**
     * Starts as loading, so the overlay covers the page as soon as it is built.
     */
    private int mEmptyStatus = STATUS_LOADING;
    private OnRetryListener mOnRetryListener;

    public NewsDetailEmptyLayout(Context context) {
        this(context, null);
    }

    public NewsDetailEmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_news_detail_empty, this);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because switchEmptyView uses the bound views, which are null
        // before binding.
        switchEmptyView();
    }

    /**
     * Accepts any int: values other than 1, 2 and 3 reach the default branch and hide the overlay,
     * just like STATUS_HIDE.
     */
    public void setEmptyStatus(int emptyStatus) {
        mEmptyStatus = emptyStatus;
        switchEmptyView();
    }

    public int getEmptyStatus() {
        return mEmptyStatus;
    }

    public void hide() {
        setEmptyStatus(STATUS_HIDE);
    }

    public void setRetryListener(OnRetryListener retryListener) {
        this.mOnRetryListener = retryListener;
    }

    /** The reload button: shows loading again and asks the retry listener to load. */
    public void onClick() {
        // With no listener, a tap does nothing and the error state stays, so the spinner never
        // shows without a load behind it.
        if (mOnRetryListener != null) {
            setEmptyStatus(STATUS_LOADING);
            mOnRetryListener.onRetry();
        }
    }

    private void switchEmptyView() {
        switch (mEmptyStatus) {
            case STATUS_LOADING:
                setVisibility(VISIBLE);
                mRlEmptyContainer.setVisibility(GONE);
                mEmptyLoading.setVisibility(VISIBLE);
                // getAnimation is null only before the first start or after clearAnimation, so
                // repeated loading calls do not restart the rotation from 0.
                if (tvXuanZhuan.getAnimation() == null) {
                    // Turns a full circle about its own centre (0.5, 0.5 relative to itself) once
                    // a second, at even speed and without end, until another state clears it.
                    RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    rotate.setDuration(1000);
                    rotate.setRepeatCount(Animation.INFINITE);
                    rotate.setInterpolator(new LinearInterpolator());
                    tvXuanZhuan.startAnimation(rotate);
                }
                break;
            case STATUS_NO_NET:
                setVisibility(VISIBLE);
                tvXuanZhuan.clearAnimation();
                mEmptyLoading.setVisibility(GONE);
                mRlEmptyContainer.setVisibility(VISIBLE);
                // STATUS_NO_DATA sets no text of its own, so it shows whatever mTvEmptyMessage
                // last held, this error text included.
                mTvEmptyMessage.setText("网络异常，请检查网络后重试");
                tvReload.setVisibility(VISIBLE);
                break;
            case STATUS_NO_DATA:
                setVisibility(VISIBLE);
                tvXuanZhuan.clearAnimation();
                mEmptyLoading.setVisibility(GONE);
                mRlEmptyContainer.setVisibility(VISIBLE);
                tvReload.setVisibility(GONE);
                break;
            case STATUS_HIDE:
            default:
                tvXuanZhuan.clearAnimation();
                // GONE, not INVISIBLE, so the overlay takes no space and receives no touches.
                setVisibility(GONE);
                break;
        }
    }
}
