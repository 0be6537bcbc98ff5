/*
 * Shows the user's comments in a paged list with pull-to-refresh and a status view for loading,
 * error and empty states. initViews wires the list, the retry handler and the refresh header, then
 * requests the first page. loadComments replaces the list with one page, while onLoadMoreRequested
 * advances page and loadMore appends the next page. The page, hasMore and comments fields are
 * shared by these paths: refresh and retry reset page to 1, and hasMore, set from the size of each
 * appended page, decides whether reaching the end of the list sends another request.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseFragment;
import com.pribenix.taipinghuihui.ui.minenew.adpter.MyCommentsAdapter;
import com.pribenix.taipinghuihui.ui.minenew.bean.MyCommentsBena;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;
import com.pribenix.taipinghuihui.view.loading.LoadingView;

import app.net.observer.ToastErrorObserver;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's load-more callback, so the adapter calls onLoadMoreRequested when the
 * list is scrolled to its end.
 */
public class CommentedFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    //视图层组件声明
    @BindView(R.id.ry_comments)
    public RecyclerView ryComments;
    @BindView(R.id.refreshView)
    public PtrClassicFrameLayout refreshView;
    @BindView(R.id.multipleStatusView)
    public MultipleStatusView multipleStatusView;

    //数据层组件声明
    public MyCommentsAdapter adapter;
    /**
     * Holds every loaded comment; loadMore appends each new page here and hands the whole list to
     * the adapter, so earlier pages stay visible.
     */
    public List<MyCommentsBena.DataBean> comments;
    /**
     * Last non-null response received by loadComments; loadMore does not update it.
     */
    public MyCommentsBena response;

    //每页请求的数量
    public static int pageSize = 10;
    //当前页
    public int page = 1;
    //是否允许加载
    public boolean hasMore = true;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_commend;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(View view) {
        ButterKnife.bind(view);
        initRecyclerView();
        initStatusView();
        initRefresh();
        // Passing false shows the loading placeholder before the first request, since no pull
        // header is visible yet.
        loadComments(false);
    }

    /**
     * 初始化列表控件
     */
    public final void initRecyclerView() {
        comments = new ArrayList<>();
        // Starts with no data; items arrive through setNewData after each response.
        adapter = new MyCommentsAdapter(getActivity(), null);
        // Registering with ryComments lets the adapter watch that list's scroll position and show
        // its load-more footer.
        adapter.setOnLoadMoreListener(this, ryComments);
        ryComments.setLayoutManager(new LinearLayoutManager(getActivity()));
        ryComments.setAdapter(adapter);
    }

    /**
     * 初始化占位页控件
     */
    public final void initStatusView() {
        multipleStatusView.setOnRetryClickListener(v -> {
            multipleStatusView.showLoadingDefault();
            // A retry restarts at page 1, like a refresh.
            page = 1;
            loadComments(true);
            // Reports the click to analytics after the reload has started.
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 拉起刷新控件
     */
    public final void initRefresh() {
        // Keeps the refresh header visible for at least 500 ms even when the request returns
        // sooner, and closes it over 800 ms.
        refreshView.setLoadingMinTime(500);
        refreshView.setDurationToCloseHeader(800);
        LoadingView header = new LoadingView(getActivity());
        refreshView.setHeaderView(header);
        // The header is also added as a UI handler, so it receives pull progress and refresh state
        // and can animate.
        refreshView.addPtrUIHandler(header);
        refreshView.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the list is scrolled to its top, so pulling down
                // mid-list scrolls instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting hasMore along with page lets load-more work again after an earlier
                // short page had ended it.
                page = 1;
                hasMore = true;
                loadComments(true);
            }
        });
    }

    /**
     * 加载下一页评论
     */
    public final void loadMore() {
        // Requests the current value of page, which onLoadMoreRequested has already incremented.
        HttpUtil.getInstance()
                .getServiceApi()
                .getMyComments(page)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<MyCommentsBena>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // On failure the refresh header and load-more footer are both closed, and
                        // the error view replaces the list.
                        refreshView.refreshComplete();
                        adapter.loadMoreEnd();
                        multipleStatusView.showErrorDefault();
                    }

                    @Override
                    public void onNext(MyCommentsBena response) {
                        if (null != response) {
                            if (response.getCode() == 200) {
                                if (null != response.getData()) {
                                    // With pageSize 10, if page 2 returns 4 items then 4 < 10 ends
                                    // the footer and sets hasMore false, and comments grows from
                                    // 10 to 14; a full page of 10 keeps hasMore true.
                                    if (response.getData().size() < pageSize) {
                                        adapter.loadMoreEnd();
                                        hasMore = false;
                                    } else {
                                        adapter.loadMoreComplete();
                                        hasMore = true;
                                    }
                                    comments.addAll(response.getData());
                                    adapter.setNewData(comments);
                                    adapter.notifyDataSetChanged();
                                    refreshView.refreshComplete();
                                    multipleStatusView.showContentView();
                                }
                            } else {
                                // A non-200 code is treated like a failed request and shows the
                                // error view.
                                refreshView.refreshComplete();
                                multipleStatusView.showErrorDefault();
                            }
                        } else {
                            refreshView.refreshComplete();
                            multipleStatusView.showErrorDefault();
                        }
                    }
                });
    }

    /**
     * 加载评论列表
     */
    public final void loadComments(boolean refresh) {
        // Requests page 1 on first load. On refresh and on retry the page has just been reset.
        if (!refresh) {
            // The refresh path skips the placeholder because the pull header already shows
            // progress.
            multipleStatusView.showLoadingDefault();
        }
        HttpUtil.getInstance()
                .getServiceApi()
                .getMyComments(page)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<MyCommentsBena>() {
                    @Override
                    public void onError(Throwable throwable) {
                        refreshView.refreshComplete();
                        multipleStatusView.showErrorDefault();
                    }

                    @Override
                    public void onNext(MyCommentsBena response) {
                        // The response can arrive after the fragment has left its activity;
                        // returning early avoids touching views or inflating with a null activity.
                        if (getActivity() == null || getActivity().isDestroyed() || !isAdded()) {
                            return;
                        }

                        if (null != response) {
                            CommentedFragment.this.response = response;
                            if (response.getCode() == 200) {
                                // A non-empty first page replaces comments rather than appending,
                                // so a refresh drops any later pages loaded before it.
                                if (null != response.getData() && response.getData().size() > 0) {
                                    comments.clear();
                                    comments.addAll(response.getData());
                                    // The adapter is given the response's own list, while comments
                                    // holds a separate copy of the same items.
                                    adapter.setNewData(response.getData());
                                    adapter.notifyDataSetChanged();
                                    refreshView.refreshComplete();
                                    multipleStatusView.showContentView();
                                } else {
                                    // An empty result clears the list and still shows the content
                                    // view, so the adapter's empty view appears inside the list
                                    // instead of the error state.
                                    comments.clear();
                                    adapter.setNewData(comments);
                                    refreshView.refreshComplete();
                                    multipleStatusView.showContentView();
                                    View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, null);
                                    adapter.setEmptyView(errorView);
                                }
                            } else {
                                refreshView.refreshComplete();
                                multipleStatusView.showErrorDefault();
                            }
                        } else {
                            refreshView.refreshComplete();
                            multipleStatusView.showErrorDefault();
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // After a full page hasMore is true and the next page number is requested, e.g. page 1 to
        // 2; after a short page no request is made and the footer is ended.
        if (hasMore) {
            page = page + 1;
            loadMore();
        } else {
            refreshView.refreshComplete();
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume calls autoRefresh, which starts the pull-to-refresh handler and so reloads
        // from page 1.
        refreshView.autoRefresh();
    }
}
