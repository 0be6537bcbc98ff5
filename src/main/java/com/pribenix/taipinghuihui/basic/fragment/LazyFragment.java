/*
 * Turns the fragment's visibility signals into paired onFragmentVisible and onFragmentInvisible
 * calls for subclasses. Three sources feed onVisibilityChanged: setUserVisibleHint, onResume and
 * onPause. Each fires only when it would flip fragmentVisible, so repeated signals cause no
 * duplicate callbacks. Hint changes are ignored until onCreateView has inflated the layout and run
 * initView; onCreateView then replays a visible hint that arrived earlier. Each lifecycle override
 * also reports its event to BeidouAutoTrackHelper.
 */
package com.pribenix.taipinghuihui.basic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;

/**
 * 懒加载 Fragment
 */
public abstract class LazyFragment extends Fragment {

    /**
     * Inflated once and kept, so a later onCreateView reuses it instead of inflating getLayoutId()
     * again.
     */
    public View rootView;
    /**
     * Stays false until the first onCreateView finishes; while false, setUserVisibleHint only
     * records the hint and triggers no callback.
     */
    public boolean viewInitialized = false;
    /**
     * Last state passed to onVisibilityChanged; every guard compares against it, so visible and
     * invisible callbacks always alternate.
     */
    public boolean fragmentVisible = false;

    /**
     * 控制 fragment 可见 套壳 onFragmentVisible()
     */
    public void onVisibilityChanged(boolean visible) {
        fragmentVisible = visible;//记录是否可见
        if (visible) {//true 可见
            onFragmentVisible();
        } else {//false 不可见
            onFragmentInvisible();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        // initView runs on every onCreateView call, including when rootView is reused, so
        // subclasses must tolerate binding the same view more than once.
        initView(rootView);
        viewInitialized = true;
        // A visible hint set before the view existed was skipped; calling setUserVisibleHint(true)
        // now, with viewInitialized true, delivers the deferred onFragmentVisible.
        if (getUserVisibleHint()) {//可见，加载数据 套壳
            setUserVisibleHint(true);
        }
        return rootView;
    }

    @BeidouInstrumented
    @Override
    public void onPause() {
        super.onPause();//不可见
        // Only a fragment that is both marked visible and hinted visible reports becoming
        // invisible on pause.
        if (fragmentVisible && getUserVisibleHint()) {
            onVisibilityChanged(false);//不可见
        }
        BeidouAutoTrackHelper.trackFragmentPause(this);
    }

    @BeidouInstrumented
    @Override
    public void onResume() {
        super.onResume();//可见
        // A fragment hidden by its hint stays silent on resume, so a page that is not showing does
        // not load.
        if (!fragmentVisible && getUserVisibleHint()) {
            onVisibilityChanged(true);//可见加载数据
        }
        BeidouAutoTrackHelper.trackFragmentResume(this);
    }

    /**
     * 当前页面展示和隐藏监听
     */
    @BeidouInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (viewInitialized) {
            //当不可见时，且 isVisibleToUser true
            if (!fragmentVisible && isVisibleToUser) {
                onVisibilityChanged(true);//可见加载数据
            } else if (fragmentVisible && !isVisibleToUser) {//当可见时，且 isVisibleToUser false
                onVisibilityChanged(false);//不可见
            }
        }
        BeidouAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);

    }

    /**
     * 用于子类实现，相当于懒加载
     */
    public void onFragmentVisible() {

    }

    /**
     * 用于子类实现
     */
    public void onFragmentInvisible() {

    }

    /**
     * 获取布局id
     *
     * @return 布局id
     */
    public abstract int getLayoutId();

    /**
     * 初始化view
     *
     * @param rootView rootView
     */
    public abstract void initView(View rootView);

    @BeidouInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        BeidouAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @BeidouInstrumented
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BeidouAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
}
