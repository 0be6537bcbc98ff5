/*
 * Shows the signed-in user's comments as a paged list with pull-to-refresh, load-more and a retry
 * screen. Every path that starts from the top sets page to 1 and calls loadComments, which
 * replaces the list with the first page. Scrolling to the end goes through onLoadMoreRequested,
 * which raises page and calls loadNextPage to append the next page. The comments list, page and
 * hasMore are shared by these paths. An empty first page shows an inflated empty view carrying the
 * userAppraisal count from the launching intent.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.pribenix.taipinghuihui.ui.minenew.adpter.PersonalCommentListAdapter;
import com.pribenix.taipinghuihui.ui.minenew.bean.PersonalCommentBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;
import com.pribenix.taipinghuihui.view.loading.LoadingView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import app.util.DensityUtils;
import app.net.observer.ToastErrorObserver;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

//个人中心-个人评论列表 activity
public class PersonalCommentActivity extends BaseCommActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.ry_comments)
    public RecyclerView ryComments;
    @BindView(R.id.tv_number)
    public TextView tvNumber;
    @BindView(R.id.multiple_status_view)
    public MultipleStatusView multipleStatusView;
    @BindView(R.id.ptr_frame_layout)
    public PtrClassicFrameLayout refreshView;
    /**
     * Count label inside emptyView, so it is visible only when the list is empty.
     */
    public TextView appraisalText;
    public View emptyView;

    public PersonalCommentListAdapter commentAdapter;

    /**
     * Pages loaded so far; loadNextPage appends to it and hands this same list to the adapter.
     */
    public List<PersonalCommentBean.Data> comments;
    /**
     * Cleared when a next page returns fewer than pageSize items or none, which stops further page
     * requests.
     */
    public boolean hasMore = true;
    /**
     * One-based number of the last page requested; it is raised before a next-page request and
     * lowered again if that request fails.
     */
    public int page = 1;
    /**
     * Used both as the request size and as the threshold for detecting the last page.
     */
    public static int pageSize = 10;

    public long userAppraisal;    // 用户点评数量

    @Override
    public Object getLayout() {
        return R.layout.activity_personal_comment;
    }

    @Override
    public void initView() {
        comments = new ArrayList<>();
        setPageTitle("客户评论列表");
        // Inflated without a parent, so initList sets its layout params explicitly before it
        // becomes the adapter's empty view.
        emptyView = LayoutInflater.from(this).inflate(R.layout.list_no_comment, null);
        appraisalText = emptyView.findViewById(R.id.tv_count);
        // Defaults to 0 when the launcher omitted the extra.
        userAppraisal = getIntent().getLongExtra("userAppraisal",0);
        appraisalText.setText(userAppraisal + "");

        initList();
        initRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume from the first page, showing the loading state.
        page = 1;
        hasMore = true;
        loadComments(false);
    }

    public final void initList() {
        // The adapter starts with no data, and load-more requests from ryComments come back to
        // this activity's onLoadMoreRequested.
        commentAdapter = new PersonalCommentListAdapter(this, R.layout.item_comment_recommend, null);
        commentAdapter.setOnLoadMoreListener(this, ryComments);
        //这个初始化，目的为了在没有评论数据时，可以看到listview，不能删除
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, DensityUtils.dp2px(this, 20), 0, DensityUtils.dp2px(this, 40));
        emptyView.setLayoutParams(layoutParams);
        commentAdapter.setEmptyView(emptyView);


        HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#E6E6E6"))
                .size(DensityUtils.dp2px(this, 1))
                .margin(DensityUtils.dp2px(this, 15), DensityUtils.dp2px(this, 15))
                .build();
        ryComments.addItemDecoration(divider);
        ryComments.setLayoutManager(new LinearLayoutManager(this));
        ryComments.setAdapter(commentAdapter);
        // Retry shows the loading screen itself and then passes true, so loadComments does not
        // show it a second time.
        multipleStatusView.setOnRetryClickListener(v -> {
            multipleStatusView.showLoadingDefault();
            page = 1;
            loadComments(true);
            //第三方统计【自动埋点】
            BeidouAutoTrackHelper.trackViewOnClick(v);

        });
    }

    public final void initRefresh() {

        // Times are in milliseconds: the header stays at least 500 ms even for fast responses and
        // takes 800 ms to close.
        refreshView.setLoadingMinTime(500);
        refreshView.setDurationToCloseHeader(800);
        LoadingView loadingView = new LoadingView(this);
        refreshView.setHeaderView(loadingView);
        refreshView.addPtrUIHandler(loadingView);
        refreshView.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh starts only when the list cannot scroll further up, so a
                // downward drag in the middle of the list scrolls it instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                // Passes true so the status view keeps the current content while the header shows
                // progress.
                loadComments(true);
            }
        });
    }


    /**
     * With isReload false the status view switches to loading first. With true the screen is left
     * as it is, for the retry and pull-to-refresh callers that show progress their own way.
     */
    public final void loadComments(boolean isReload) {
        if (!isReload) {
            multipleStatusView.showLoadingDefault();
        }
        HttpUtil.getInstance().getServiceApi().getUserComments(page, pageSize, TaipingApplication.getInstance().getUserSid()).compose(RxUtils.ioToMain()).subscribe(new ToastErrorObserver<PersonalCommentBean>() {
            @Override
            public void onError(Throwable e) {
                refreshView.refreshComplete();
                multipleStatusView.showErrorDefault();
                tvNumber.setVisibility(View.GONE);
            }

            @Override
            public void onNext(PersonalCommentBean response) {
                // Every branch calls refreshComplete, so a pull-to-refresh header closes whatever
                // the outcome.
                if (response.getCode() == 200) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        commentAdapter.addData(response.getData());
                        comments.clear();
                        comments.addAll(response.getData());

                        commentAdapter.setNewData(response.getData());
                        commentAdapter.notifyDataSetChanged();
                        refreshView.refreshComplete();
                        multipleStatusView.showContentView();
                        tvNumber.setVisibility(View.VISIBLE);
                        // The label shows the server's total, not the page size; for example, a
                        // totalRow of 23 shows "(23条)" while the list holds 10.
                        tvNumber.setText("(" + response.getPagination().getTotalRow() + "条)");


                    } else {
                        tvNumber.setVisibility(View.GONE);
                        comments.clear();
                        // Null data lets the adapter show emptyView with the userAppraisal count.
                        commentAdapter.setNewData(null);

                        refreshView.refreshComplete();
                        multipleStatusView.showContentView();

                    }
                } else {
                    // A non-200 reply is handled like a network error, showing the error screen
                    // with its retry button.
                    tvNumber.setVisibility(View.GONE);
                    refreshView.refreshComplete();
                    multipleStatusView.showErrorDefault();
                }

            }
        });
    }


    @Override
    public void onLoadMoreRequested() {
        // Once a short or empty page sets hasMore to false, further scroll requests only end
        // loading; a pull-to-refresh or retry does not reset it.
        if (hasMore)
        {
            // The increment happens before the request so loadNextPage asks for the new page;
            // after the first page, the next request is for page 2.
            page++;
            loadNextPage();
        } else {
            refreshView.refreshComplete();
            commentAdapter.loadMoreEnd();
        }
    }

    //加载下一页
    public final void loadNextPage() {
        HttpUtil.getInstance().getServiceApi().getUserComments(page, pageSize, TaipingApplication.getInstance().getUserSid()).compose(RxUtils.ioToMain()).subscribe(new ToastErrorObserver<PersonalCommentBean>() {
            @Override
            public void onError(Throwable e) {
                // Undoing the increment makes the next load-more request retry the same page.
                page--;
                refreshView.refreshComplete();
                commentAdapter.loadMoreFail();
                // The error screen also replaces the list; its retry restarts from page 1.
                multipleStatusView.showErrorDefault();

            }

            @Override
            public void onNext(PersonalCommentBean response) {

                if (response.getCode() == 200) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        // A short page marks the end. With pageSize 10, a page of 7 items ends
                        // loading and clears hasMore, while a page of 10 keeps hasMore set.
                        if (response.getData().size() < pageSize) {
                            commentAdapter.loadMoreEnd();
                            hasMore = false;
                        } else {
                            commentAdapter.loadMoreComplete();
                            hasMore = true;
                        }
                        comments.addAll(response.getData());
                        // The adapter is given the shared comments list, so later appends go to
                        // the list it displays.
                        commentAdapter.setNewData(comments);
                        commentAdapter.notifyDataSetChanged();
                        refreshView.refreshComplete();
                        multipleStatusView.showContentView();
                    } else {
                        // An empty page also ends loading and stops further requests.
                        commentAdapter.loadMoreEnd();
                        hasMore = false;
                        refreshView.refreshComplete();
                        multipleStatusView.showContentView();
                    }
                } else {
                    // Unlike onError, a non-200 reply leaves the list, header and status view as
                    // they are and only marks the load-more footer as failed.
                    page--;
                    commentAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Passes the comment count that the empty view shows.
     */
    public static void start(Context context, long userAppraisal) {
        Intent intent = new Intent(context, PersonalCommentActivity.class);
        intent.putExtra("userAppraisal",userAppraisal);
        context.startActivity(intent);
    }


}
