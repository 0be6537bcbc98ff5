package com.pribenix.taipinghuihui.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle4.components.support.RxFragment;

/**
 * Base of the fragments built from a layout: the view is inflated from {@link #getLayoutId()} and
 * bound once, then {@link #initViews(View)} (or initView), {@link #initData()} (or
 * initData(View)) and {@link #initOperation()} run. {@link #lazyLoad()} runs the first time the
 * fragment is shown to the user.
 */
public abstract class BaseFragment extends RxFragment {

    /** The host context, set when the fragment is attached. */
    protected Context context;
    protected Context mContext;
    protected View rootView;

    private Unbinder unbinder;
    private boolean lazyLoaded;

    public abstract int getLayoutId();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initViews(rootView);
            initData();
            initData(rootView);
            initOperation();
        } else if (rootView.getParent() instanceof ViewGroup) {
            // The view is kept across view recreation; it must leave its old parent first.
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    public void initViews(View view) {
        initView(view);
    }

    public void initView(View view) {
    }

    public void initData() {
    }

    public void initData(View view) {
    }

    protected void initOperation() {
    }

    /** Loads the content the first time the fragment is visible. */
    public void lazyLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyLoaded && rootView != null && getUserVisibleHint()) {
            lazyLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !lazyLoaded && rootView != null && isResumed()) {
            lazyLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
