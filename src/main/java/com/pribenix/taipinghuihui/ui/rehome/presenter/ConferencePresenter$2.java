package com.pribenix.taipinghuihui.ui.rehome.presenter;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Shows the loading view on subscribe, except during pull-to-refresh, which already has its own
 * indicator.
 */
public class ConferencePresenter$2 implements Consumer<Disposable> {
    public final ConferencePresenter this$0;
    public final boolean val$isFirstRefresh;

    public ConferencePresenter$2(ConferencePresenter presenter, boolean isFirstRefresh) {
        this$0 = presenter;
        val$isFirstRefresh = isFirstRefresh;
    }

    @Override
    public void accept(Disposable disposable) throws Throwable {
        if (!val$isFirstRefresh) {
            this$0.activity.showLoading();
        }
    }
}
