package com.pribenix.taipinghuihui.ui.base.mvp;

import java.lang.ref.WeakReference;

import app.base.weakref.WeakRefHolder;

/**
 * Holds the view weakly so the presenter does not keep it alive. MvpLazyFragment hands its view
 * over through WeakRefHolder's set and release, which attach and detach it here.
 */
public class BasePresenter<T> extends WeakRefHolder<T> {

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

    @Override
    public void set(T v) {
        attachView(v);
    }

    @Override
    public void release() {
        detachView();
    }
}
