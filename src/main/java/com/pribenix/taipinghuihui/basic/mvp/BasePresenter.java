/*
 * Presenter base that holds a model and a view, attaches itself and the model to the view's
 * lifecycle, and releases them on destroy. The two-argument and view-only constructors register
 * observers at once; the empty constructor leaves registration to a later addLifecycleObservers
 * call. The no-arg onDestroy disposes pending requests, destroys the model and drops both
 * references.
 */
package com.pribenix.taipinghuihui.basic.mvp;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.mvp.base.Destroyable;
import app.mvp.base.DestroyAware;
import app.mvp.base.HostView;

/**
 * 要求实现此接口的Presenter 须所有的HostView 和Model 实现LifecycleObserver
 */
public class BasePresenter<M extends Destroyable, V extends HostView> implements DestroyAware, LifecycleObserver {

    public M model;
    public V view;
    public io.reactivex.rxjava3.disposables.CompositeDisposable disposable;

    public BasePresenter(M model, V view) {
        this.model = model;
        this.view = view;
        addLifecycleObservers();
    }

    public BasePresenter(V view) {
        this.view = view;
        addLifecycleObservers();
    }

    public BasePresenter() {

    }

    /**
     * Acts only when the view is a LifecycleObserver; it then treats the view as a LifecycleOwner
     * and adds this presenter, and the model when that is a LifecycleObserver, to its lifecycle.
     */
    public void addLifecycleObservers() {
        if (view != null && view instanceof LifecycleObserver) {
            ((LifecycleOwner) view).getLifecycle().addObserver(this);
            if (model != null && model instanceof LifecycleObserver) {
                ((LifecycleOwner) view).getLifecycle().addObserver((LifecycleObserver) model);
            }
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    /**
     * Does nothing while disposable is null; once disposed, a CompositeDisposable also disposes
     * anything added to it afterwards.
     */
    public void disposeRequests() {
        if (disposable != null)
            disposable.dispose();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    /**
     * Only unregisters from the owner's lifecycle; it does not call the no-arg onDestroy, so
     * requests and the model are left as they are.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
    }

    @Override
    public void onDestroy() {
        disposeRequests();
        if (model != null)
            model.onDestroy();
        // Cleared after model.onDestroy so later calls on this presenter see null rather than a
        // destroyed model.
        model = null;
        view = null;
    }
}
