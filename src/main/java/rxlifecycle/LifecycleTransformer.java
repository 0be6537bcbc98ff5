/*
 * Ends an Observable, Flowable or Completable when a lifecycle Observable emits. Observables and
 * Flowables are cut off with takeUntil; for a Flowable, the lifecycle stream is first converted
 * with LATEST backpressure. A Completable instead races the lifecycle stream through ambArray,
 * with each lifecycle emission mapped through Functions.CANCEL_COMPLETABLE. Two transformers are
 * equal when their lifecycle Observables are equal.
 */
package rxlifecycle;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.CompletableTransformer;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableTransformer;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;

import org.reactivestreams.Publisher;

import rxlifecycle.util.Preconditions;

/**
 * A transformer for Observables, Flowables and Completables that
 * is bound to a particular lifecycle.
 */
public final class LifecycleTransformer implements ObservableTransformer, FlowableTransformer, CompletableTransformer {
    public final Observable<?> observable;

    public LifecycleTransformer(Observable<?> observable) {
        Preconditions.checkNotNull(observable, "observable == null");
        this.observable = observable;
    }

    @Override
    public ObservableSource apply(Observable upstream) {
        // Upstream completes and is disposed as soon as the lifecycle Observable emits any item.
        return upstream.takeUntil(observable);
    }

    @Override public CompletableSource apply(Completable upstream) {
        // ambArray keeps whichever source signals first and disposes the other, so a lifecycle
        // emission can end the upstream Completable.
        return Completable.ambArray(upstream, observable.flatMapCompletable(Functions.CANCEL_COMPLETABLE));
    }

    @Override public Publisher apply(Flowable upstream) {
        // LATEST keeps only the newest lifecycle event when none has been requested.
        return upstream.takeUntil(observable.toFlowable(BackpressureStrategy.LATEST));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        LifecycleTransformer that = (LifecycleTransformer) o;
        // Equality depends only on the lifecycle Observable, which matches hashCode.
        return observable.equals(that.observable);

    }

    @Override
    public int hashCode() {
        return observable.hashCode();
    }

    @Override
    public String toString() {
        return "LifecycleTransformer{" +
                "observable=" + observable +
                '}';
    }
}
