/*
 * Shows paged user comments for a goods item, with pull-to-refresh, load-more, and a status view
 * for the loading, error and content states. initViews reads the goods sid, builds the list and
 * handlers, and loads the current page. Refresh resets page to 1 and reloads. Retry reloads the
 * current page, and load-more advances page and appends to the list. The state shared between
 * these paths is page, the comments list given to the adapter, and commentBean. commentBean holds
 * the last response from loadComments, and its pagination decides when load-more stops.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseFragment;
import com.pribenix.taipinghuihui.ui.mall.adapter.GoodsCommentsAdapter;
import com.pribenix.taipinghuihui.ui.mall.bean.GoodsCommentBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;
import com.pribenix.taipinghuihui.view.loading.LoadingView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import app.net.observer.ToastErrorObserver;
import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 商品详情 - 评价
 */
public class GoodsCommentsFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.llPercent)
    public LinearLayout llPercent;
    @BindView(R.id.tvPercent)
    public TextView tvPercent;
    @BindView(R.id.ryComments)
    public RecyclerView ryComments;
    @BindView(R.id.multipleStatusView)
    public MultipleStatusView multipleStatusView;
    @BindView(R.id.refreshView)
    public PtrClassicFrameLayout refreshView;
    @BindView(R.id.rlTop)
    public RelativeLayout rlTop;
    public GoodsCommentsAdapter adapter;
    public List<GoodsCommentBean.DataBean> comments;
    /**
     * The page number of the last request, starting at 1. loadComments reuses it, and
     * onLoadMoreRequested increments it before fetching.
     */
    public int page = 1;
    /**
     * Only loadComments stores this. Load-more responses arrive in a local variable of the same
     * name and do not replace it.
     */
    public GoodsCommentBean commentBean;
    /**
     * A load-more page with fewer items than this is treated as the last page.
     */
    public static int pageSize = 10;
    public String goodsSid;

    public static GoodsCommentsFragment newInstance(String goodsSid) {
        GoodsCommentsFragment fragment = new GoodsCommentsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goods_sid", goodsSid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_comments;
    }

    @Override
    public void initViews(View v) {
        // Keeps a goodsSid that is already set and reads the argument from newInstance only when
        // it is empty.
        if (TextUtils.isEmpty(goodsSid))
            goodsSid = getArguments().getString("goods_sid");
        comments = new ArrayList<>();
        // The adapter starts with no data; loadComments supplies the list.
        adapter = new GoodsCommentsAdapter(getActivity(), null);
        // Registers this fragment as the load-more listener for ryComments, which is how
        // onLoadMoreRequested gets called.
        adapter.setOnLoadMoreListener(this, ryComments);
        ryComments.setLayoutManager(new LinearLayoutManager(getActivity()));
        ryComments.setAdapter(adapter);
        // Retry and refresh handlers are in place before the first load, so a failed first request
        // can already be retried or pulled again.
        initRetryListener();
        initRefresh();
        // Passing false makes loadComments show the loading state before the request.
        loadComments(false);
    }

    public final void initRetryListener() {
        // Retry shows the loading state itself and then reloads with isReload true, so
        // loadComments does not show it again. page is not reset here.
        multipleStatusView.setOnRetryClickListener(v -> {
            multipleStatusView.showLoadingDefault();
            loadComments(true);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void initRefresh() {
        // Keeps the refresh visible for at least 500 ms and closes the header over 800 ms.
        refreshView.setLoadingMinTime(500);
        refreshView.setDurationToCloseHeader(800);
        LoadingView headerView = new LoadingView(getActivity());
        refreshView.setHeaderView(headerView);
        // The loading view acts as both the header and a UI handler, so it follows the pull and
        // refresh progress.
        refreshView.addPtrUIHandler(headerView);
        refreshView.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when the content can be pulled down, that is, when the
                // list is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Goes back to page 1 before reloading, so the response replaces every earlier
                // page.
                page = 1;
                loadComments(true);
            }
        });
    }

    public final void loadComments(boolean isReload) {
        // On a reload, the pull header or the retry handler already shows progress.
        if (!isReload) {
            multipleStatusView.showLoadingDefault();
        }
        HttpUtil.getInstance().getServiceApi().getSpuComments(goodsSid, page).compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<GoodsCommentBean>() {
                    @Override
                    public void onError(Throwable e) {
                        refreshView.refreshComplete();
                        multipleStatusView.showErrorDefault();
                    }

                    @Override
                    public void onNext(GoodsCommentBean commentBean) {
                        // Drops the response if the fragment is no longer attached to an activity.
                        if (getActivity() == null) return;
                        if (commentBean != null) {
                            // Stored before the code check, so the pagination of a non-200 answer
                            // also guides load-more.
                            GoodsCommentsFragment.this.commentBean = commentBean;
                            if (commentBean.getCode() == 200) {
                                if (commentBean.getData() != null && commentBean.getData().size() > 0) {
                                    // The positive-rate text is read from the first comment only.
                                    // When it is empty, the whole top bar is hidden.
                                    if (!TextUtils.isEmpty(commentBean.getData().get(0).getPositiveCommentRate())) {
                                        rlTop.setVisibility(View.VISIBLE);
                                        llPercent.setVisibility(View.VISIBLE);
                                        tvPercent.setText(commentBean.getData().get(0).getPositiveCommentRate());
                                    } else {
                                        rlTop.setVisibility(View.GONE);
                                    }
                                    // Clears before adding, so this response replaces what earlier
                                    // pages added.
                                    comments.clear();
                                    comments.addAll(commentBean.getData());
                                    adapter.setNewData(comments);
                                    adapter.notifyDataSetChanged();
                                    refreshView.refreshComplete();
                                    multipleStatusView.showContentView();
                                } else {
                                    // With no comments, hides the top bar, clears the list, and
                                    // shows an empty view titled with a no-comments message.
                                    rlTop.setVisibility(View.GONE);
                                    View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.goods_comments_empty_view, null);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    layoutParams.topMargin = DensityUtils.dip2px(getActivity(), 80f);
                                    ((TextView) emptyView.findViewById(R.id.tv_empty_title)).setText("暂无用户评价哦");
                                    comments.clear();
                                    adapter.setNewData(comments);
                                    adapter.setEmptyView(emptyView);
                                    adapter.notifyDataSetChanged();
                                    refreshView.refreshComplete();
                                    multipleStatusView.showContentView();
                                }
                            } else {
                                // A non-200 code is treated like a failed request and shows the
                                // error state.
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
    public void initData() {

    }

    @Override
    public void onLoadMoreRequested() {
        // If no first-page response or pagination has been stored, load-more goes ahead without a
        // limit check.
        if (commentBean != null && commentBean.getPagination() != null) {
            if (commentBean.getPagination().getPageCount() == 1) { //没有更多
                refreshView.refreshComplete();
                adapter.loadMoreEnd();
                return;
            } else if (commentBean.getPagination().getPageCount() <= page) {
                refreshView.refreshComplete();
                adapter.loadMoreEnd();
                return;
            }
        }
        // Advanced before the request, so loadMoreComments fetches the next page.
        page++;
        loadMoreComments();
    }

    public final void loadMoreComments() {
        HttpUtil.getInstance().getServiceApi().getSpuComments(goodsSid, page)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<GoodsCommentBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // On failure, load-more ends, and the status view ends on content, so the
                        // comments already loaded stay visible.
                        refreshView.refreshComplete();
                        multipleStatusView.showErrorDefault();
                        adapter.loadMoreEnd();
                        multipleStatusView.showContentView();
                    }

                    @Override
                    public void onNext(GoodsCommentBean commentBean) {
                        if (getActivity() == null)
                            return;
                        if (commentBean != null) {
                            if (commentBean.getCode() == 200) {
                                if (commentBean.getData() != null) {
                                    // Example: with pageSize 10, a page of 7 ends load-more, while
                                    // a page of 10 allows another request.
                                    if (commentBean.getData().size() < pageSize) {
                                        adapter.loadMoreEnd();
                                    } else {
                                        adapter.loadMoreComplete();
                                    }
                                    // Appends to the pages loaded so far and then hands the
                                    // combined list to the adapter.
                                    comments.addAll(commentBean.getData());
                                    adapter.setNewData(comments);
                                    adapter.notifyDataSetChanged();
                                    refreshView.refreshComplete();
                                    multipleStatusView.showContentView();
                                } else {
                                    // Null data ends load-more but leaves the current list in
                                    // place.
                                    refreshView.refreshComplete();
                                    adapter.loadMoreEnd();
                                }
                            } else {
                                // A non-200 code ends load-more and keeps the content view.
                                refreshView.refreshComplete();
                                adapter.loadMoreEnd();
                                multipleStatusView.showContentView();
                            }
                        } else {
                            refreshView.refreshComplete();
                            multipleStatusView.showErrorDefault();
                        }
                    }
                });
    }
}
