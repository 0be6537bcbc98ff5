/*
 * A RelativeLayout that switches between its content and lazily inflated loading, empty and error
 * children, showing one at a time. Layout ids come from XML attributes with bundled defaults. Each
 * status view is inflated on first use, added at index 0, and its id recorded in viewIds. This
 * lets showChildById show just that child and showContentOnly hide every recorded status view
 * while showing the rest. viewStatus tracks the last state requested; the loading state spins an
 * image that the error and content states stop, and detaching removes the status views and forgets
 * them.
 */
package com.pribenix.taipinghuihui.util.system;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import java.util.ArrayList;

public class MultipleStatusView extends RelativeLayout {
   
    /**
     * These values are stored in viewStatus and returned by getViewStatus.
     */
    public static final int CONTENT_VIEW = 0x00;
   
    public static final int LOADING_VIEW = 0x01;
    
    public static final int EMPTY_VIEW = 0x02;
    
    public static final int ERROR_VIEW = 0x03;

    /**
     * One shared params instance is passed to every addView call that uses the default params.
     */
    public static final RelativeLayout.LayoutParams MATCH_PARENT_PARAMS = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    
    public View contentView;
    public View loadingView;
    public View errorView;
    public View emptyView;
    public View networkErrorView;
    /**
     * Looked up inside loadingView each time the loading state is shown; both animation methods
     * leave it alone while it is null.
     */
    public ImageView loadingImage;

    /**
     * Inflate layout id
     */
    public int loadingLayoutId;
    public int emptyLayoutId;
    public int errorLayoutId;
    public int contentLayoutId;
    /**
     * Layout inflater
     */
    public final LayoutInflater inflater;
    /**
     * 保存重新加载的点击监听器
     */
    public OnClickListener retryClickListener;
    /**
     * 记录状态视图的viewId
     */
    public final ArrayList<Integer> viewIds = new ArrayList<>();
    /**
     * View status
     */
    public int viewStatus;

    /**
     * 初始化状态视图和属性
     */
    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultipleStatusView, defStyleAttr, 0);
        emptyLayoutId = typedArray.getResourceId(R.styleable.MultipleStatusView_emptyView, R.layout.multiple_status_empty_view);
        errorLayoutId = typedArray.getResourceId(R.styleable.MultipleStatusView_errorView, R.layout.multiple_status_error_view);
        loadingLayoutId = typedArray.getResourceId(R.styleable.MultipleStatusView_loadingView, R.layout.multiple_status_loading_view);
        typedArray.getResourceId(R.styleable.MultipleStatusView_networkErrorView, R.layout.multiple_status_net_error_view);
        // -1 means no content layout was given, so showContentView inflates nothing and only
        // toggles the children already present.
        contentLayoutId = typedArray.getResourceId(R.styleable.MultipleStatusView_contentView, -1);
        typedArray.recycle();
        inflater = LayoutInflater.from(getContext());
    }

    /**
     * The default show methods pass the attribute-configured layout id, but once a status view is
     * cached that id is ignored and the cached view is reused.
     */
    public final void showLoadingDefault() {
        showLoadingLayout(loadingLayoutId, MATCH_PARENT_PARAMS);
    }

    public final void showEmptyDefault() {
        showEmptyLayout(emptyLayoutId, MATCH_PARENT_PARAMS);
    }

    public final void showErrorDefault() {
        showErrorLayout(errorLayoutId, MATCH_PARENT_PARAMS);
    }

    public final void showLoading() { showLoadingDefault(); }

    public final void showEmpty() { showEmptyDefault(); }

    public final void showError() { showErrorDefault(); }

    public final void showContent() { showContentView(); }

    public void setOnRetryClickListener(OnClickListener retryClickListener) {
        this.retryClickListener = retryClickListener;
    }

    /**
     * Empty view with default params
     *
     * @param layoutId inflate layout
     */
    public final void showEmptyLayout(int layoutId) {
        // Once emptyView is cached, layoutId is not used and the first inflated view is shown
        // again.
        View emptyLayout = emptyView;
        if (emptyLayout == null) {
            emptyLayout = inflateView(layoutId);
        }
        showEmptyView(emptyLayout, MATCH_PARENT_PARAMS);
    }

    /**
     * @param layoutId inflate layout
     * @param params   layout params
     */
    public final void showEmptyLayout(int layoutId, ViewGroup.LayoutParams params) {
        View emptyLayout = emptyView;
        if (emptyLayout == null) {
            emptyLayout = inflateView(layoutId);
        }
        showEmptyView(emptyLayout, params);
    }

    /**
     * Empty view with default params
     */
    public final void setEmptyView(View emptyView) {
        // This has an effect only while no empty view is cached; otherwise showEmptyView keeps the
        // existing one and the passed view is never added.
        showEmptyView(emptyView, MATCH_PARENT_PARAMS);
    }

    /**
     * Empty view with background color
     */
    public final void setEmptyBackgroundColor(int color) {
        View emptyLayout = emptyView;
        if (emptyLayout == null) {
            emptyLayout = inflateView(emptyLayoutId);
        }
        // color is a color resource id resolved through getResources(), not an ARGB value.
        emptyLayout.setBackgroundColor(getResources().getColor(color));
        showEmptyView(emptyLayout, MATCH_PARENT_PARAMS);
    }
    
    public final void showEmptyText(String title,String content) {
        View emptyLayout = emptyView;
        if (emptyLayout == null) {
            emptyLayout = inflateView(emptyLayoutId);
        }
        // The empty layout in use must contain TextViews with ids t1 and t2; if either is missing,
        // setText throws a NullPointerException.
        TextView titleTextView = emptyLayout.findViewById(R.id.t1);
        TextView contentTextView = emptyLayout.findViewById(R.id.t2);
        titleTextView.setText(title);
        contentTextView.setText(content);
        showEmptyView(emptyLayout, MATCH_PARENT_PARAMS);
    }
    public final void showEmptyDetail(String title,String content,int backgroundColor) {
        View emptyLayout = emptyView;
        if (emptyLayout == null) {
            emptyLayout = inflateView(emptyLayoutId);
        }
        // Here t1 must be a YanweiTextView; the title is forced to 80sp, and backgroundColor is a
        // color resource id.
        YanweiTextView titleTextView = emptyLayout.findViewById(R.id.t1);
        TextView contentTextView = emptyLayout.findViewById(R.id.t2);
        emptyLayout.setBackgroundColor(getResources().getColor(backgroundColor));
        titleTextView.setText(title);
        contentTextView.setText(content);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 80);
        showEmptyView(emptyLayout, MATCH_PARENT_PARAMS);
    }

    /**
     * Empty view
     *
     * @param emptyView
     * @param params    layout params
     */
    public final void showEmptyView(View emptyView, ViewGroup.LayoutParams params) {
        checkNotNull(emptyView, "Empty view is null.");
        checkNotNull(params, "Layout params is null.");
        // The status is set before the cache check, so it reflects the request even when the view
        // was already attached.
        viewStatus = EMPTY_VIEW;
        // The first view passed stays until detach, and the retry listener is wired only now, so
        // setOnRetryClickListener must be called before the empty state is first shown.
        if (this.emptyView == null) {
            this.emptyView = emptyView;
            final View retryView = this.emptyView.findViewById(R.id.empty_retry_view);
            if (retryClickListener != null && retryView != null) {
                retryView.setOnClickListener(retryClickListener);
                retryView.setVisibility(VISIBLE); // the layout hides 重新加载 where no retry is handed over
            }
            // The id is recorded so that showContentOnly can tell this status view apart from
            // content children.
            viewIds.add(emptyView.getId());
            addView(this.emptyView, 0, params);
        }
        // Selection is by id, so any other child sharing this id is shown as well.
        showChildById(this.emptyView.getId());
    }

    /**
     * 显示Error
     *
     * @param layoutId inflate layout
     * @param params   layout params
     */
    public final void showErrorLayout(int layoutId, ViewGroup.LayoutParams params) {
        View errorLayout = errorView;
        if (errorLayout == null) {
            errorLayout = inflateView(layoutId);
        }
        showErrorView(errorLayout, params);
    }

    /**
     * Error view
     *
     * @param errorView
     * @param params    layout params
     */
    public final void showErrorView(View errorView, ViewGroup.LayoutParams params) {
        checkNotNull(errorView, "Error view is null.");
        checkNotNull(params, "Layout params is null.");
        viewStatus = ERROR_VIEW;

        if (this.errorView == null) {
            this.errorView = errorView;
            final View retryView = this.errorView.findViewById(R.id.retry_button);
            // Unlike the empty state, retry_button keeps whatever visibility its layout defines.
            if (retryClickListener != null && retryView != null) {
                retryView.setOnClickListener(retryClickListener);
            }
            viewIds.add(this.errorView.getId());
            addView(this.errorView, 0, params);
        }
        showChildById(this.errorView.getId());
        // Stops the spinner in case the error replaces a loading state.
        stopLoadingAnimation();
    }

   
    public final void showLoadingLayout(int layout, ViewGroup.LayoutParams params) {
        View loadingLayout = loadingView;
        if (loadingLayout == null) {
            loadingLayout = inflateView(layout);
        }
        showLoadingView(loadingLayout, params);
    }

    /**
     * Loading view
     *
     * @param loadingView
     * @param params         layout params
     */
    public final void showLoadingView(View loadingView, ViewGroup.LayoutParams params) {
        checkNotNull(loadingView, "Loading view is null.");
        checkNotNull(params, "Layout params is null.");
        viewStatus = LOADING_VIEW;
        if (this.loadingView == null) {
            this.loadingView = loadingView;
            viewIds.add(this.loadingView.getId());
            addView(this.loadingView, 0, params);
        }
        // A layout without image_loading leaves loadingImage null, and then no animation runs.
        if (this.loadingView != null) {
            loadingImage = this.loadingView.findViewById(R.id.image_loading);
        }
        showChildById(this.loadingView.getId());
        startLoadingAnimation();
    }

    
    public void startLoadingAnimation() {
        // Each call builds a new endless, linear, 600 ms full turn about the image centre and
        // stores it in rotateAnimation.
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(linearInterpolator);
        rotateAnimation.setDuration(600);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        if (loadingImage != null) {
            loadingImage.setAnimation(rotateAnimation);
            loadingImage.startAnimation(rotateAnimation);
        }
    }

    /**
     * Clears the image's animation and drops the reference, so the next start creates a fresh one.
     */
    public void stopLoadingAnimation() {
        if (loadingImage != null) {
            loadingImage.clearAnimation();
        }
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
        rotateAnimation = null;
    }

   
    public final void showContentOnly() {
        for (int i = 0, len = getChildCount(); i < len; i++) {
            // Children whose ids are not in viewIds, such as the content view and any children
            // declared in XML, become visible; the recorded status views are hidden.
            getChildAt(i).setVisibility(viewIds.contains(getChildAt(i).getId()) ? View.GONE : View.VISIBLE);
        }
    }

    
    /**
     * Set by startLoadingAnimation and set back to null by stopLoadingAnimation.
     */
    public RotateAnimation rotateAnimation;

   
    public final void showContentView() {
        viewStatus = CONTENT_VIEW;
        // Inflation happens at most once, and only when a content layout attribute was given.
        if (contentView == null && contentLayoutId != -1) {
            // Inflating with a null parent discards the layout params of the layout root, so
            // MATCH_PARENT_PARAMS is applied instead.
            contentView = inflater.inflate(contentLayoutId, null);
            addView(contentView, 0, MATCH_PARENT_PARAMS);
        }
        showContentOnly();
        stopLoadingAnimation();
    }

    public int getViewStatus() {
        return viewStatus;
    }

    /**
     * Inflate a layout without parent
     *
     * @param layoutId layout id
     * @return the inflated view
     */
    public final View inflateView(int layoutId) {
        return inflater.inflate(layoutId, null);
    }

    /**
     * Check arguments
     *
     * @param reference
     * @param errorMessage
     */
    public final void checkNotNull(Object reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
    }

    /**
     * Remove views
     *
     * @param status_views views
     */
    public final void removeStatusViews(View... status_views) {
        // The try wraps the whole loop, so the first exception is printed and the remaining views
        // are not removed.
        if (status_views == null) return;
        try {
            for (View view : status_views) {
                if (view != null) removeView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param id id
     */
    public final void showChildById(int id) {
        // Every child, content included, is hidden unless its id equals id.
        for (int i = 0, len = getChildCount(); i < len; i++) {
            View childAt = getChildAt(i);
            childAt.setVisibility((childAt.getId() == id) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The status views are removed and forgotten, so after reattachment each state inflates
        // and adds a fresh view; the retry listener is cleared too and must be set again.
        removeStatusViews(emptyView, loadingView, errorView, networkErrorView);
        emptyView = null;
        loadingView = null;
        errorView = null;
        networkErrorView = null;
        if (viewIds != null) viewIds.clear();
        if (retryClickListener != null) retryClickListener = null;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the XML children have been added, so the view starts in CONTENT_VIEW with
        // those children visible.
        showContentView();
    }
}
