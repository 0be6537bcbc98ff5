/*
 * Lazily built list screen that shows data held by ShowPagePresenter through a ShowPageAdapter
 * with pull-to-refresh. loadData inflates the layout and creates the adapter. onStartLazy asks the
 * presenter for data until the first success, and the presenter reports back through either
 * onDataSuccess variant or onCardInfo. The adapter is registered on the default EventBus from
 * onActivityCreated to onDestroy, and the fragment forwards onResume, onPause and refreshGift
 * calls to it.
 */
package com.pribenix.taipinghuihui.ui.index;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mine_bean.card.CardBeanRoot;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpLazyFragment;
import com.pribenix.taipinghuihui.ui.index.adapter.ShowPageAdapter;
import com.pribenix.taipinghuihui.ui.index.presenter.ShowPagePresenter;
import com.pribenix.taipinghuihui.ui.index.view.IShowPageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import org.greenrobot.eventbus.EventBus;

public class ShowPageFragment extends MvpLazyFragment<IShowPageView,ShowPagePresenter> implements IShowPageView {
    @BindView(R.id.refresh_layout)
    PtrClassicFrameLayout mRefreshView;
    @BindView(R.id.rv_show_page)
    RecyclerView mRecyclerView;
    private ShowPageAdapter mAdapter;
    /**
     * Set on the first successful reply; after that, onStartLazy no longer fetches, but
     * pull-to-refresh still does.
     */
    private boolean isLoadData = false;

    @Override
    public ShowPagePresenter createPresenter() {
        return new ShowPagePresenter();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers the adapter created in loadData; this relies on the lazy view having
        // been built by now, as null cannot be registered.
        EventBus.getDefault().register(mAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mAdapter);
    }

    @Override
    public void loadData(Bundle savedInstanceState) {
        inflateContent(R.layout.show_page_layout);
        initRefreshLayout(mRefreshView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ShowPageAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onStopLazy() {
        if (mAdapter != null){
            mAdapter.onPause();
        }
        if (mAdapter != null){
            mAdapter.onResume();
        }
    }

    @Override
    public void onStartLazy() {
        if (!isLoadData){
            // Fetches only until the first success, so returning to this screen shows the cached
            // data.
            presenter.getNewDatas();
        }
        if (mAdapter != null){
            mAdapter.onResume();
        }
    }

    @Override
    public void onPullRefresh() {
        super.onPullRefresh();
        presenter.getNewDatas();
        if (mAdapter != null){
            // The gift section is refreshed alongside the presenter reload; the null check covers
            // a refresh before loadData has built the adapter.
            mAdapter.refreshGift();
        }
    }

    @Override
    public void onDataSuccess() {
        isLoadData = true;
        mRefreshView.refreshComplete();
        // Replaces the whole adapter contents with the presenter's current list.
        mAdapter.setNewData(presenter.getDatas());
    }

    @Override
    public void onDataSuccess(int position) {
        isLoadData = true;
        mRefreshView.refreshComplete();
        // Replaces only the item at this position with the presenter's entry at the same index, so
        // the two lists must stay aligned.
        mAdapter.setData(position,presenter.getDatas().get(position));
    }

    @Override
    public void onCardInfo(CardBeanRoot beanRoot) {
        // Stores the card info on the adapter, then redraws every row because the shown code does
        // not say which rows use it.
        mAdapter.setCardBeanRoot(beanRoot);
        mAdapter.notifyDataSetChanged();
    }
}
