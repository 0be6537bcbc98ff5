package com.pribenix.taipinghuihui.ui.rehome.presenter;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Runs on subscription: a non-first refresh shows the full loading view, while a first refresh
 * relies on the refresh indicator already visible.
 */
public class SupplementarySubPresenter$2 implements Consumer<Disposable> {
    public final SupplementarySubPresenter presenter;
    public final boolean val$isFirstRefresh;

    public SupplementarySubPresenter$2(SupplementarySubPresenter presenter, boolean isFirstRefresh) {
        this.presenter = presenter;
        this.val$isFirstRefresh = isFirstRefresh;
    }

    @Override
    public void accept(Disposable disposable) throws Throwable {
        if (!this.val$isFirstRefresh) {
            this.presenter.activity.showLoading();
        }

    }
}
