package com.pribenix.taipinghuihui.ui.base.mvp;

import java.lang.ref.WeakReference;

/**
 * Holds the view weakly so the presenter does not keep it alive.
 */
public class BasePresenter<T> {

    protected WeakReference<T> mViewRef;

    public void attachView(T view) {
        mViewRef = new WeakReference<>(view);
    }

    /**
     * Calling this before attachView, or twice, throws because mViewRef is null.
     */
    public void detachView() {
        mViewRef.clear();
        mViewRef = null;
    }
}
