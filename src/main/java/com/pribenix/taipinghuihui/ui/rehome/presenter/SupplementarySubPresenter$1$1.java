package com.pribenix.taipinghuihui.ui.rehome.presenter;

import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;

/**
 * Retry handler shown after a failed non-first refresh; it asks the presenter to refresh again as
 * a non-first load.
 */
public class SupplementarySubPresenter$1$1 implements EmptyLayout.OnRetryListener {
    public final SupplementarySubPresenter$1 this$1;

    public SupplementarySubPresenter$1$1(SupplementarySubPresenter$1 observer) {
        this.this$1 = observer;
    }

    @Override
    public void onRetry() {
        this.this$1.presenter.setLoading(false);
    }
}
