/*
 * Shows refund orders in a pull-to-refresh RecyclerView on top of BaseNewsFragment, using an
 * OrderMultListAdapter flagged for refunds. The presenter is created in onCreate, and initViews
 * wires the adapter, the refresh header and the refresh handler before starting the first load.
 * Reloads with refresh set to true come from a pull-down, the adapter's callback, activityResult,
 * and the fragment becoming visible. Paging is switched on once, when a first page has at least 24
 * items.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsreturn;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.helper.PullRefreshHelper;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.adapter.listener.OnRequestDataListener;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderMultiItem;
import com.pribenix.taipinghuihui.callback.Callback;
import com.pribenix.taipinghuihui.ui.home.base.BaseNewsFragment;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.mall.adapter.OrderMultListAdapter;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.presenter.GoodsRefundListPresenter;
import com.pribenix.taipinghuihui.util.Logl;
import com.pribenix.taipinghuihui.view.loading.LoadingView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import app.home.view.PagedListView;

/**
 * Lists refund orders. The presenter fetches the data and calls back into showData, showMore
 * and the loading and error hooks.
 */
public class GoodsRefundListFragment extends BaseNewsFragment implements PagedListView<List<OrderMultiItem>> {

    /**
     * The binding treats this view as optional, so every state hook checks it for null; without
     * it, loading and error states also leave pull-to-refresh untouched.
     */
    @Nullable
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.ultimate_recycler_view)
    PtrClassicFrameLayout refreshableView;


    @BindView(R.id.rv_news_list)
    RecyclerView recyclerView;

    private GoodsRefundListPresenter presenter;
    OrderMultListAdapter adapter;
    boolean isSetToUser;

    /**
     * Handed to the adapter; whatever the adapter invokes it for triggers a full refresh.
     */
    Callback callback = new Callback() {
        @Override
        public void callback() {
            presenter.loadOrders(true);
        }
    };


    /**
     * 仅设置一次加载更多监听，在数据请求回来后添加这个回调
     */
    boolean yiciSetMore = true;


    /**
     * The arguments bundle is empty.
     */
    public static GoodsRefundListFragment newInstance() {
        GoodsRefundListFragment fragment = new GoodsRefundListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter exists only after this point; setUserVisibleHint checks it for null
        // because hints can arrive earlier.
        presenter = new GoodsRefundListPresenter(this);
    }


    @Override
    public void initViews() {
        adapter = new OrderMultListAdapter(getActivity(), callback);
        adapter.isGoodsRefund = true;
        RecyclerViewHelper.initRecyclerViewV(getActivity(), recyclerView, false, adapter);
        // The refresh header stays up for at least 500 ms and takes 800 ms to close.
        refreshableView.setLoadingMinTime(500);
        refreshableView.setDurationToCloseHeader(800);

        //动画策略--begin
        LoadingView loadingView = new LoadingView(getActivity());
        refreshableView.setHeaderView(loadingView);
        // The loading view is both the header and a UI handler, so it receives the pull-progress
        // events that drive its animation.
        refreshableView.addPtrUIHandler(loadingView);
        //动画策略--end

        refreshableView.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh starts only when the content is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.loadOrders(true);
            }
        });

        // The initial load is the only call that passes false; every reload passes true.
        presenter.loadOrders(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_list_grey;
    }


    /**
     * Only logs; data arrives through the presenter's calls to showData and showMore.
     */
    @Override
    public void loadData(boolean isRefresh) {
        Logl.e("updateViews:" + isRefresh);
    }


    @Override
    public void showLoading() {
        if (mEmptyLayout != null) {
            Logl.e("showLoading");
            // Pull-to-refresh is disabled while loading and on network error alike, so it cannot
            // start another request.
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_LOADING);
            PullRefreshHelper.enableRefresh(refreshableView, false);
        }
    }

    @Override
    public void dismissLoading() {
        if (mEmptyLayout != null) {
            Logl.e("hideLoading");
            mEmptyLayout.hide();
            PullRefreshHelper.enableRefresh(refreshableView, true);
        }
    }

    /**
     * Besides storing the retry listener, this switches the empty layout to its no-network state
     * and blocks pull-to-refresh.
     */
    @Override
    public void setOnRetryListener(EmptyLayout.OnRetryListener onRetryListener) {
        if (mEmptyLayout != null) {
            Logl.e("showNetError");
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_NO_NET);
            mEmptyLayout.setRetryListener(onRetryListener);
            PullRefreshHelper.enableRefresh(refreshableView, false);
        }
    }

    /**
     * Only ends the refresh animation; the empty-state screen is handled in showNoData.
     */
    @Override
    public void showEmpty() {
        if (refreshableView != null) {
            refreshableView.refreshComplete();
        }
    }


    private Handler handler = new Handler();


    /**
     * 首次加载
     */
    @Override
    public void showData(List<OrderMultiItem> itemList) {
        // Replaces the adapter's items with the new page rather than appending to it.
        adapter.updateItems(itemList);
        // Example: a first page of 24 items attaches the load-more listener, while 10 items do
        // not; because the flag stays true, a later refresh that returns 24 or more items attaches
        // it then.
        if (yiciSetMore && itemList.size() >= 24) {
            adapter.setRequestDataListener(new OnRequestDataListener() {
                @Override
                public void onLoadMore() {
                    presenter.loadMore();
                }
            });
            yiciSetMore = false;
        }
    }

    @Override
    public void showMore(List<OrderMultiItem> itemList) {
        // An empty page means the end of the list; otherwise the load-more state is completed
        // before the items are appended.
        if (itemList.size() == 0) {
            adapter.noMoreData();
        } else {
            adapter.loadComplete();
            adapter.addItems(itemList);
        }
    }

    @Override
    public void showNoData() {
        if (mEmptyLayout != null) {
            // The click handler is empty, so tapping the no-data view does nothing.
            mEmptyLayout.setNoData("去下个单吧~", "\ue602", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }


    /**
     * Lets the owner force a full reload, for example after another screen has changed the orders.
     */
    public void activityResult() {
        presenter.loadOrders(true);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reloads each time the fragment becomes visible, but only once both the presenter and the
        // adapter exist, so hints that arrive before onCreate or initViews are ignored.
        if (isVisibleToUser && presenter != null && adapter != null) {
            Logl.e("isVisibleToUser:确实调用了，在刷新");
            presenter.loadOrders(true);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

}
