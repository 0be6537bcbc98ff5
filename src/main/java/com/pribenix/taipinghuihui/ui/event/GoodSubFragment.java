/*
 * Subscription goods list shown as a page of EventFragment, working like GoodSubActivity.
 * GoodSubPresenter feeds the first page through loadData(list) and further pages through
 * loadMoreData, while pull-to-refresh calls getData(true) again. The loading and net-error
 * callbacks swap the optional EmptyLayout state and toggle pull-to-refresh, and both showEmpty and
 * finishRefresh close the pull header. Unlike the activity, it returns a lifecycle transformer
 * from bindToLife and waits for a first page of nine items before enabling load-more.
 */
package com.pribenix.taipinghuihui.ui.event;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.trello.rxlifecycle4.LifecycleTransformer;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.helper.PullRefreshHelper;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.adapter.listener.OnRequestDataListener;
import com.pribenix.taipinghuihui.bean.event_bean.good_sub.GoodSubMultiBean;
import com.pribenix.taipinghuihui.ui.home.base.BaseNewsFragment;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.home.base.ILoadDataView;
import com.pribenix.taipinghuihui.util.Logl;
import com.pribenix.taipinghuihui.view.loading.LoadingView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class GoodSubFragment extends BaseNewsFragment implements ILoadDataView<List<GoodSubMultiBean>> {

    private boolean isPrepared;
    private boolean isVisible;

    private GoodSubPresenter presenter;
    @Nullable
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.rv_news_list)
    RecyclerView recyclerView;
    @BindView(R.id.refreshableView)
    PtrClassicFrameLayout refreshableView;
    BaseQuickAdapter adapter;

    /**
     * Stays true until the load-more listener is attached, so the listener is attached at most
     * once per fragment instance.
     */
    boolean yiciSetMore = true;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {

        presenter = new GoodSubPresenter(this);
        // The adapter and the list helper take the host activity as context, so initViews needs
        // the fragment to be attached.
        adapter = new GoodSubAdapter(getActivity());
        RecyclerViewHelper.initRecyclerViewV(getActivity(), recyclerView, false, adapter);
        // The refresh header shows for at least 500 ms and takes 800 ms to close.
        refreshableView.setLoadingMinTime(500);
        refreshableView.setDurationToCloseHeader(800);
        LoadingView header = new LoadingView(getActivity());
        refreshableView.setHeaderView(header);
        refreshableView.addPtrUIHandler(header);
        refreshableView.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when PtrDefaultHandler reports that the content can be
                // pulled down.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.getData(true);
            }
        });

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_list_grey;
    }


    @Override
    public void loadData(boolean isRefresh) {
        presenter.getData(isRefresh);
    }

    @Override
    public void showLoading() {
        if (null != mEmptyLayout) {
            // Refresh is disabled both while loading and on a network error.
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_LOADING);
            PullRefreshHelper.enableRefresh(refreshableView, false);
        }
    }

    @Override
    public void hideLoading() {
        // Without the optional empty layout these calls do nothing, including the refresh toggle.
        if (null != mEmptyLayout) {
            mEmptyLayout.hide();
            PullRefreshHelper.enableRefresh(refreshableView, true);
        }
    }

    @Override
    public void showNetError(EmptyLayout.OnRetryListener onRetryListener) {
        if (null != mEmptyLayout) {
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_NO_NET);
            mEmptyLayout.setRetryListener(onRetryListener);
            PullRefreshHelper.enableRefresh(refreshableView, false);
        }
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        // Hands the presenter the transformer from bindToLifecycle(), which is tied to this
        // fragment's lifecycle.
        return bindToLifecycle();
    }

    @Override
    public void showEmpty() {
        // An empty result only closes the pull header; the adapter is not touched, so the list
        // keeps its current items.
        finishRefresh();
    }

    @Override
    public void finishRefresh() {
        if (null != refreshableView) {
            refreshableView.refreshComplete();
        }
    }

    @Override
    public void loadData(List<GoodSubMultiBean> beanList) {
        Logl.e("loadData.size:" + beanList.size());
        adapter.updateItems(beanList);
        // Load-more is enabled only after a first page of nine or more items. For example, 8 items
        // leave the flag true, so a later refresh returning 9 can still attach the listener.
        if (yiciSetMore && beanList.size() >= 9) {
            adapter.setRequestDataListener(new OnRequestDataListener() {
                @Override
                public void onLoadMore() {
                    presenter.getMoreData();
                }
            });
            yiciSetMore = false;
        }
    }

    @Override
    public void loadNoData() {
    }

    @Override
    public void loadMoreData(List<GoodSubMultiBean> bean) {
        Logl.e("loadMoreData.size:" + bean.size() + "count:" + adapter.getItemCount() + "size:" + adapter.getData().size());
        // A result the same size as the current list counts as no more data. With 9 items shown, a
        // result of 9 ends loading, while a result of 15 marks loading complete and passes the
        // list to updateItems.
        if (bean.size() == adapter.getData().size()) {
            adapter.noMoreData();
        } else {
            adapter.loadComplete();//使阶段变成完成态
            adapter.updateItems(bean);
        }
    }


}
