/*
 * Base fragment that builds a presenter in onCreate and attaches itself as the presenter's view.
 * It inflates the getLayoutId layout in onCreateView, binds views with ButterKnife, then calls
 * initView, and it releases the presenter in onDestroy. The hidden, view-created, resume, pause
 * and visibility-hint callbacks each call the superclass and then forward to the analytics
 * tracker.
 */
package com.pribenix.taipinghuihui.ui.base.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;

import app.base.weakref.WeakRefHolder;

public abstract class MvpBaseFragment<V, T extends WeakRefHolder<V>> extends Fragment {

    public T presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter may be null; the cast to V is unchecked, so the subclass must implement V.
        presenter = createPresenter();
        if (presenter != null)
            presenter.set((V) this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself. onCreateView is final, so subclasses customise through getLayoutId and
        // initView.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        if (rootView != null)
            ButterKnife.bind(this, rootView);
        // initView runs after binding, so the bound fields are already set.
        initView(rootView);
        return rootView;
    }

    public abstract T createPresenter();

    public abstract int getLayoutId();

    public abstract void initView(View rootView);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released in onDestroy rather than onDestroyView, so the presenter outlives view
        // recreation for as long as the fragment exists.
        if (presenter != null)
            presenter.release();
    }

    @Override
    @BeidouInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        BeidouAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @BeidouInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BeidouAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @BeidouInstrumented
    public void onResume() {
        super.onResume();
        BeidouAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @BeidouInstrumented
    public void onPause() {
        super.onPause();
        BeidouAutoTrackHelper.trackFragmentPause(this);
    }

    @Override
    @BeidouInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        BeidouAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
