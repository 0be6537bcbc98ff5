package com.pribenix.taipinghuihui.ui.home.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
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
 * Covers a screen's content while it loads, when loading failed (with a reload button that calls
 * the retry listener) or when there is nothing to show (with an icon and a message). Starts in the
 * loading state; {@link #hide()} uncovers the content.
 */
public class EmptyLayout extends FrameLayout {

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
    public LinearLayout llEmptyLayout;
    public ImageView tvXuanZhuan;
    public TextView tvReload;

    private int mEmptyStatus = STATUS_LOADING;
    private OnRetryListener mOnRetryListener;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_empty_layout, this);
        ButterKnife.bind(this);
        if (tvXuanZhuan.getDrawable() == null) {
            // Plain ring used as the spinner when the layout gives no image.
            GradientDrawable ring = new GradientDrawable();
            ring.setShape(GradientDrawable.OVAL);
            ring.setColor(Color.TRANSPARENT);
            ring.setStroke((int) (3 * getResources().getDisplayMetrics().density), Color.parseColor("#FF6A00"),
                    12 * getResources().getDisplayMetrics().density, 6 * getResources().getDisplayMetrics().density);
            tvXuanZhuan.setImageDrawable(ring);
        }
        switchEmptyView();
    }

    /** One of {@link #STATUS_LOADING}, {@link #STATUS_NO_NET}, {@link #STATUS_NO_DATA}, {@link #STATUS_HIDE}. */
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

    /**
     * Shows the no-data state with this message and icon (an icon-font character); a tap on it goes
     * to listener.
     */
    public void setNoData(String text, String icon, View.OnClickListener listener) {
        mTvEmptyMessage.setText(text);
        yanweiTextView.setText(icon);
        mRlEmptyContainer.setOnClickListener(listener);
        setEmptyStatus(STATUS_NO_DATA);
    }

    /** The reload button: shows loading again and asks the retry listener to load. */
    public void onClick() {
        if (mOnRetryListener != null) {
            setEmptyStatus(STATUS_LOADING);
            mOnRetryListener.onRetry();
        }
    }

    private void switchEmptyView() {
        switch (mEmptyStatus) {
            case STATUS_LOADING:
                setVisibility(VISIBLE);
                llEmptyLayout.setVisibility(GONE);
                mEmptyLoading.setVisibility(VISIBLE);
                startSpinning();
                break;
            case STATUS_NO_NET:
                setVisibility(VISIBLE);
                stopSpinning();
                mEmptyLoading.setVisibility(GONE);
                llEmptyLayout.setVisibility(VISIBLE);
                yanweiTextView.setText("");
                mTvEmptyMessage.setText("网络异常，请检查网络后重试");
                mRlEmptyContainer.setOnClickListener(null);
                tvReload.setVisibility(VISIBLE);
                break;
            case STATUS_NO_DATA:
                setVisibility(VISIBLE);
                stopSpinning();
                mEmptyLoading.setVisibility(GONE);
                llEmptyLayout.setVisibility(VISIBLE);
                if (TextUtils.isEmpty(mTvEmptyMessage.getText())
                        || TextUtils.equals(mTvEmptyMessage.getText(), "网络异常，请检查网络后重试")) {
                    mTvEmptyMessage.setText("暂无数据");
                }
                tvReload.setVisibility(GONE);
                break;
            case STATUS_HIDE:
            default:
                stopSpinning();
                setVisibility(GONE);
                break;
        }
    }

    private void startSpinning() {
        if (tvXuanZhuan.getAnimation() == null) {
            RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(1000);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            tvXuanZhuan.startAnimation(rotate);
        }
    }

    private void stopSpinning() {
        tvXuanZhuan.clearAnimation();
    }
}
