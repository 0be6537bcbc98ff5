/*
 * Shows the same grouped meeting list as MeetingActivity, but inside a fragment. initViews starts
 * a first load with the loading overlay, and a pull calls presenter.refresh(true) directly.
 * Load-more paging is switched on once, after the first list with at least nine rows. Presenter
 * callbacks replace or extend the list, close the pull header, or switch the empty layout between
 * its loading, hidden and retry states.
 */
package com.pribenix.taipinghuihui.ui.event;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.bean.event_bean.meeting.MeetingMultiBean;
import com.pribenix.taipinghuihui.ui.home.base.BaseNewsFragment;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.view.loading.LoadingView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import j.m0.b.a.adapter.OnLoadMoreListener;
import j.m0.b.a.drag.RefreshLayoutUtil;
import app.home.view.PagedListView;
import app.util.LogUtils2;

import java.util.List;

/**
 * 会议活动列表
 */

public class MeetingFragment extends BaseNewsFragment implements PagedListView<List<MeetingMultiBean>> {

  public MeetingPresenter presenter;
  public BaseQuickAdapter adapter;

  @Nullable @BindView(R.id.mEmptyLayout) public EmptyLayout mEmptyLayout;
  @BindView(R.id.refreshableView) public PtrClassicFrameLayout refreshableView;
  @BindView(R.id.recyclerView) public RecyclerView recyclerView;
  /**
   * Cleared once the load-more listener is attached, so the listener is installed at most once.
   */
  public boolean firstLoad = true;

  @Override public int getLayoutId() {
    return R.layout.layout_pt_refresh_hd;
  }

  /**
   * Does nothing; loads are started from initViews and the pull handler instead.
   */
  @Override public void loadData(boolean isAutoLoad) {
  }

  /**
   * Ends the pull-to-refresh animation; the presenter calls it when a pulled refresh completes or
   * fails.
   */
  @Override public void showEmpty() {
    if (refreshableView != null) refreshableView.refreshComplete();
  }

  @Override public void showLoading() {
    if (mEmptyLayout!=null){
      mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_LOADING);
      RefreshLayoutUtil.setRefreshEnabled(refreshableView, false);
    }
  }

  /**
   * The threshold here is 9 rows: a first result of 10 rows turns paging on, while 8 rows leaves
   * firstLoad true for a later refresh.
   */
  @Override public void showData(final List<MeetingMultiBean> data) {
    adapter.setNewData(data);
    if (firstLoad&& data.size()>=9) {
      adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
        @Override public void onLoadMore() {
          presenter.loadMore();
        }
      });
      firstLoad = false;
    }
  }

  /**
   * Does nothing; an empty result arrives at showData as a single placeholder row.
   */
  @Override public void showNoData() {

  }

  @Override public void initViews() {
    presenter = new MeetingPresenter(this);
    // Uses the host activity as context, so initViews must run while the fragment is attached.
    adapter = new MeetingAdapter(getActivity());
    RecyclerViewHelper.initRecyclerView(getActivity(),recyclerView,false,adapter);
    refreshableView.setLoadingMinTime(500);
    refreshableView.setDurationToCloseHeader(800);
    LoadingView loadingView = new LoadingView(getActivity());
    refreshableView.setHeaderView(loadingView);
    refreshableView.addPtrUIHandler(loadingView);
    refreshableView.setPtrHandler(new PtrHandler() {
      @Override
      public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
      }
      @Override public void onRefreshBegin(PtrFrameLayout frame) {
        presenter.refresh(true);
      }
    });
    // The first load passes false, so the presenter shows the overlay, hides it on success and
    // offers a retry on failure.
    presenter.refresh(false);
  }

  @Override public void dismissLoading() {
    if (mEmptyLayout!=null) {
      mEmptyLayout.hide();
      RefreshLayoutUtil.setRefreshEnabled(refreshableView, true);
    }
  }

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * The presenter sends the full list built up so far, so an unchanged size means no new meetings
   * and paging is ended; otherwise the list is replaced with the longer one.
   */
  @Override public void showMore(List<MeetingMultiBean> data) {
    LogUtils2.logDebug("data . size: " + data.size());
    if (data.size() == adapter.getData().size()) {
      adapter.loadMoreEnd();
    } else {
      adapter.loadMoreComplete();
      adapter.setNewData(data);
    }
  }

  /**
   * Called by the presenter after a refresh without a pull fails; the listener it passes reruns
   * refresh(false).
   */
  @Override public void setOnRetryListener(EmptyLayout.OnRetryListener listener) {
    if (mEmptyLayout!=null) {
      // The no-network status shows the retry action, and pulling is blocked while it is up.
      mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_NO_NET);
      mEmptyLayout.setRetryListener(listener);
      RefreshLayoutUtil.setRefreshEnabled(refreshableView, false);
    }
  }

}
