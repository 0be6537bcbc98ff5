package rxlifecycle;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.CancellationException;

/**
 * Shared functions of the lifecycle transformers.
 */
final class Functions {

    /**
     * Turns a lifecycle event into a Completable that ends with a CancellationException.
     */
    static final Function<Object, Completable> CANCEL_COMPLETABLE = new Function<Object, Completable>() {
        @Override
        public Completable apply(Object ignore) throws Exception {
            return Completable.error(new CancellationException());
        }
    };

    private Functions() {
    }
}
