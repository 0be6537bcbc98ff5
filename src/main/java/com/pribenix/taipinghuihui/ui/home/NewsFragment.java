/*
 * Shows one channel's articles in a pull-to-refresh list. onCreate reads the channel from the
 * fragment arguments and builds an ArticlePresenter for it. initViews then picks a list adapter by
 * channel id and wires pull-down to loadData(true). Articles arrive through showArticles, which
 * replaces the list items and turns on load-more the first time at least two items come back;
 * showEmpty only ends the refresh animation.
 */
package com.pribenix.taipinghuihui.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.bean.CircleLinkedList;
import com.pribenix.taipinghuihui.bean.cms.channel.ArticleBean;
import com.pribenix.taipinghuihui.bean.cms.channel.ChannelBean;
import com.pribenix.taipinghuihui.ui.home.adapter.NewsMultiListAdapter;
import com.pribenix.taipinghuihui.ui.home.adapter.NewsMultiListAdapterTaiPing;
import com.pribenix.taipinghuihui.ui.home.base.BaseNewsFragment;
import com.pribenix.taipinghuihui.ui.home.presenter.ArticlePresenter;
import com.pribenix.taipinghuihui.view.loading.LoadingView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import j.m0.b.a.adapter.OnLoadMoreListener;

import java.util.List;

public class NewsFragment extends BaseNewsFragment {

    @BindView(R.id.refreshable_view)
    public PtrClassicFrameLayout refreshableView;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    public ArticlePresenter presenter;

    public ChannelBean channel;

    public BaseQuickAdapter adapter;

    /**
     * Channel id copied from the arguments in onCreate; the value 90 selects the other adapter in
     * initViews.
     */
    public int channelType ;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_news;
    }

    @Override
    public void showEmpty() {
        // Checked for null because the view field is only set while the layout is bound.
        if (refreshableView != null)
            refreshableView.refreshComplete();
    }


    @Override
    public void loadData(boolean isRefresh) {
        // isRefresh is true when called from the pull-down handler.
        presenter.loadArticles(isRefresh);
    }


    public void showArticles(List<ArticleBean> articleBeans) {
        adapter.updateItems(articleBeans);
        // 首次拿到至少两条数据后才开启加载更多
        if (articleBeans.size() >= 2 && firstLoad) {
            adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    presenter.loadMore();
                }
            });
            firstLoad = false;
        }
    }

    public boolean firstLoad = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects a ChannelBean parcelled under "NewsTypeKey"; a fragment created without
        // arguments fails here because getArguments() returns null.
        channel = getArguments().getParcelable("NewsTypeKey");
        presenter = new ArticlePresenter(this, channel);
        channelType = channel.getChannelId();
    }

    @Override
    public void initViews() {

        // 栏目90使用太平专用列表
        if(channelType !=90) {
            adapter = new NewsMultiListAdapter(getActivity(), new CircleLinkedList(),channelType);

        }else{
            adapter = new NewsMultiListAdapterTaiPing(getActivity(), new CircleLinkedList(),channelType);
        }
        RecyclerViewHelper.initRecyclerView(getActivity(), recyclerView, true, adapter);
        // Keeps the refresh header visible for at least 500 ms and closes it over 800 ms.
        refreshableView.setLoadingMinTime(500);
        refreshableView.setDurationToCloseHeader(800);
        LoadingView headerView = new LoadingView(getActivity());
        refreshableView.setHeaderView(headerView);
        // The LoadingView is both the header view and a UI handler, so it follows the pull and
        // refresh states it displays.
        refreshableView.addPtrUIHandler(headerView);

        refreshableView.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull-down only starts a refresh when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                NewsFragment.this.loadData(true);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
