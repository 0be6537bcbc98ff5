/*
 * Full-screen list of subscription goods with pull-to-refresh and load-more, driven by
 * GoodSubPresenter through the ILoadDataView callbacks. initViews builds the presenter, the
 * adapter and the refresh header. A pull or loadData(true) calls presenter.getData(true), whose
 * result comes back through loadData(list); later pages come back through loadMoreData. The
 * loading and net-error callbacks swap the EmptyLayout state and switch pull-to-refresh off or on,
 * and finishRefresh closes the pull header.
 */
package com.pribenix.taipinghuihui.ui.event;

import android.content.Context;
import android.content.Intent;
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
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.home.base.ILoadDataView;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.util.Logl;
import com.pribenix.taipinghuihui.view.loading.LoadingView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class GoodSubActivity extends BaseWithEmptyActivity implements ILoadDataView<List<GoodSubMultiBean>> {

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, GoodSubActivity.class);
        context.startActivity(intent);
    }

    private boolean isPrepared;
    private boolean isVisible;

    private GoodSubPresenter presenter;
    @Nullable
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.rv_news_list)
    RecyclerView recyclerView;
    BaseQuickAdapter adapter;
    /**
     * Stays true until the load-more listener is attached, so the listener is attached at most
     * once.
     */
    boolean yiciSetMore = true;
    @BindView(R.id.refreshableView)
    public PtrClassicFrameLayout refreshableView;

    @Override
    public void initViews() {

        presenter = new GoodSubPresenter(this);
        isPrepared = true;
        adapter = new GoodSubAdapter(this);
        RecyclerViewHelper.initRecyclerViewV(this, recyclerView, false, adapter);
        setTitle("行辅征订");
        // The header stays for at least 500 ms and takes 800 ms to close.
        refreshableView.setLoadingMinTime(500);
        refreshableView.setDurationToCloseHeader(800);
        LoadingView header = new LoadingView(this);
        refreshableView.setHeaderView(header);
        refreshableView.addPtrUIHandler(header);
        refreshableView.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull calls getData(true), the same call that loadData(true) makes.
                presenter.getData(true);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_list_grey;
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
    public void finishRefresh() {
        if(null !=refreshableView){
            refreshableView.refreshComplete();
        }
    }

    @Override
    public void loadData(List<GoodSubMultiBean> beanList) {
        Logl.e("loadData.size:" + beanList.size());
        adapter.updateItems(beanList);
        // The listener is attached only after a first page of six or more items. For example, a
        // page of 5 leaves the flag true, so a later refresh returning 6 can still attach it,
        // since refreshes never reset the flag.
        if (yiciSetMore && beanList.size() >= 6) {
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
        // A result whose size matches the adapter's current item count is taken as no more data.
        // For example, with 6 items shown, a result of 6 ends loading, while a result of 10 marks
        // loading complete and passes the list to updateItems.
        if (bean.size() == adapter.getData().size()) {
            adapter.noMoreData();
        } else {
            adapter.loadComplete();
            adapter.updateItems(bean);
        }
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return null;
    }

}
