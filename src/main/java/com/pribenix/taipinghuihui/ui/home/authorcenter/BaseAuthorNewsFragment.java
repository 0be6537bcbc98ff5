/*
 * Abstract list-page fragment that keeps one root view for its whole life. The first onCreateView
 * inflates and binds it, then runs the subclass setup and first load; later calls reuse the same
 * view. The loading, hide and network-error helpers do nothing when the page has no empty layout.
 */
package com.pribenix.taipinghuihui.ui.home.authorcenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.trello.rxlifecycle4.components.support.RxFragment;

/**
 * Base of the author centre's list pages: inflates attachLayoutRes, binds the views, sets them up
 * with initViews and loads the first page with updateViews(false). The page's optional empty
 * layout (R.id.empty_layout) shows loading and the network error.
 */
public abstract class BaseAuthorNewsFragment extends RxFragment {

    public View rootView;
    public Unbinder unbinder;

    protected abstract int attachLayoutRes();

    protected abstract void initViews();

    protected abstract void updateViews(boolean isRefresh);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Later calls skip inflate, bind, initViews and updateViews, so the view keeps its state
        // and the data are not loaded again when the fragment's view is recreated.
        if (rootView == null) {
            // Inflated with no parent, so the container's layout params are not applied to the
            // root.
            rootView = inflater.inflate(attachLayoutRes(), null);
            unbinder = ButterKnife.bind(this, rootView);
            initViews();
            updateViews(false);
        }
        // A reused root may still be attached to the old container, and adding a view that already
        // has a parent throws, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Nullable
    public EmptyLayout emptyLayout() {
        // Looked up on each call; null before the first onCreateView or when the layout has no
        // R.id.empty_layout.
        return rootView == null ? null : rootView.findViewById(R.id.empty_layout);
    }

    public void showLoading() {
        EmptyLayout emptyLayout = emptyLayout();
        if (emptyLayout != null) {
            emptyLayout.setEmptyStatus(EmptyLayout.STATUS_LOADING);
        }
    }

    public void hideLoading() {
        EmptyLayout emptyLayout = emptyLayout();
        if (emptyLayout != null) {
            emptyLayout.hide();
        }
    }

    public void showNetError(final EmptyLayout.OnRetryListener onRetryListener) {
        EmptyLayout emptyLayout = emptyLayout();
        if (emptyLayout != null) {
            emptyLayout.setEmptyStatus(EmptyLayout.STATUS_NO_NET);
            emptyLayout.setRetryListener(onRetryListener);
        }
    }
}
