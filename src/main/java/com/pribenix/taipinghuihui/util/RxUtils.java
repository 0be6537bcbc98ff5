package com.pribenix.taipinghuihui.util;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle4.components.support.RxFragment;

import app.mvp.base.HostView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Thread switching for the network streams. The callers name the same few transformers in many
 * ways; every name below maps to one of three: {@link #applySchedulers()} (work on the io pool,
 * results on the main thread), {@link #ioTransformer()} (work and results on the io pool, for a
 * request chained into another one) and {@link #bindLifecycle(RxAppCompatActivity)} (as
 * applySchedulers, and the stream ends when the host screen is destroyed).
 */
public class RxUtils {

    private RxUtils() {
    }

    /** Subscribes on the io pool and delivers on the main thread. */
    public static <T> MainThreadTransformer<T> applySchedulers() {
        return new MainThreadTransformer<>();
    }

    public static <T> MainThreadTransformer<T> rxSchedulerHelper() {
        return applySchedulers();
    }

    /**
     * The io-to-main thread switch for both kinds of stream the interfaces return: RxJava 3 and,
     * for the older interfaces, RxJava 1.
     */
    public static final class MainThreadTransformer<T> implements ObservableTransformer<T, T>, rx.Observable.Transformer<T, T> {
        @Override
        public Observable<T> apply(Observable<T> upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public rx.Observable<T> call(rx.Observable<T> upstream) {
            return upstream.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        }
    }

    public static <T> ObservableTransformer<T, T> ioMainTransformer() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<T, T> defaultTransformer() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<T, T> schedulers() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<T, T> transformer() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<T, T> ioToMain() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<T, T> ioMain() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<T, T> ioMainScheduler() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<T, T> applyResponseSchedulers() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<T, T> baseTransformer() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<T, T> rxSchedulers() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<T, T> createRxObservableTransformer() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<T, T> commonTransformer() {
        return applySchedulers();
    }

    /**
     * Subscribes and delivers on the io pool, so a request chained after it with flatMap is also
     * made off the main thread; a later applySchedulers brings the result back to the main thread.
     */
    public static <T> ObservableTransformer<T, T> ioTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    public static <T> ObservableTransformer<T, T> ioSchedulerHelper() {
        return ioTransformer();
    }

    public static <T> ObservableTransformer<T, T> applyIoSchedulers() {
        return ioTransformer();
    }

    public static <T> ObservableTransformer<T, T> applyBackgroundSchedulers() {
        return ioTransformer();
    }

    /**
     * As applySchedulers, and the stream is disposed when the activity is destroyed. A null
     * activity gives only the thread switch.
     */
    public static <T> ObservableTransformer<T, T> bindLifecycle(RxAppCompatActivity activity) {
        return upstream -> {
            Observable<T> observable = upstream.compose(RxUtils.<T>applySchedulers());
            return activity == null ? observable : observable.compose(activity.<T>bindToLifecycle());
        };
    }

    public static <T> ObservableTransformer<T, T> bindToLifecycle(RxAppCompatActivity activity) {
        return bindLifecycle(activity);
    }

    public static <T> ObservableTransformer<T, T> lifecycleTransformer(RxAppCompatActivity activity) {
        return bindLifecycle(activity);
    }

    /**
     * As applySchedulers, and the stream is disposed with the view's host: its activity when it has
     * one, else its fragment.
     */
    public static <T> ObservableTransformer<T, T> bindLifecycle(HostView view) {
        return upstream -> {
            Observable<T> observable = upstream.compose(RxUtils.<T>applySchedulers());
            if (view == null) {
                return observable;
            }
            RxAppCompatActivity activity = view.getHostActivity();
            if (activity != null) {
                return observable.compose(activity.<T>bindToLifecycle());
            }
            RxFragment fragment = view.getHostFragment();
            return fragment == null ? observable : observable.compose(fragment.<T>bindToLifecycle());
        };
    }

    public static <T> ObservableTransformer<T, T> applySchedulers(HostView view) {
        return bindLifecycle(view);
    }

    public static <T> ObservableTransformer<T, T> transform(HostView view) {
        return bindLifecycle(view);
    }

    public static <T> ObservableTransformer<T, T> bindToView(HostView view) {
        return bindLifecycle(view);
    }

    public static <T> ObservableTransformer<T, T> viewTransformer(HostView view) {
        return bindLifecycle(view);
    }

    public static <T> ObservableTransformer<T, T> bindToLifecycle(HostView view) {
        return bindLifecycle(view);
    }
}
