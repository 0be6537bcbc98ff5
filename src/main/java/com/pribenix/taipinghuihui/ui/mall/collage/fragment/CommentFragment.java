/*
 * Lazily loads and shows a product's comments for the spuSid passed in the arguments. On the first
 * lazy start it asks the presenter for comment counts. showTopComments then turns those counts
 * into clickable tag chips in a FluidLayout that sits in the list header, and the first chip is
 * clicked automatically. A chip click marks it selected and loads that category, and
 * pull-to-refresh reloads the selected category. appendComments adds a page and can attach a
 * load-more listener. loadData must run first, because it creates tagLayout and commentAdapter,
 * which the presenter callbacks use.
 */
package com.pribenix.taipinghuihui.ui.mall.collage.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpLazyFragment;
import com.pribenix.taipinghuihui.ui.mall.collage.presenter.CommentPresenter;
import com.pribenix.taipinghuihui.ui.minenew.coins.adapter.CommentBodyAdapter;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentBodyBean;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentInnerTopBean;
import com.pribenix.taipinghuihui.view.mall.FluidLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import app.ui.coins.CommentView2;
import j.m0.b.a.adapter.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CommentFragment extends MvpLazyFragment<CommentView2, CommentPresenter> implements CommentView2 {

    @BindView(R.id.mRefreshView)
    public PtrClassicFrameLayout mRefreshView;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Set once the counts request is sent, so a later lazy start does not request them again.
     */
    public boolean pageLoaded = false;
    public CommentBodyAdapter commentAdapter;
    public String spuSid;
    public FluidLayout tagLayout;
    /**
     * Index of the selected chip in the current tagViews list, where -1 means no chip has been
     * chosen yet.
     */
    public int selectedTab = -1;
    /**
     * Gates attaching the load-more listener, which is turned off as soon as the listener is set.
     */
    public boolean hasMoreData = true;

    @Override
    public void onStartLazy() {
        if (!pageLoaded) {
            // Reads the product id from the arguments, so they must contain "spuSid"; otherwise
            // null is passed to the presenter.
            spuSid = getArguments().getString("spuSid");
            presenter.loadCommentCounts(spuSid);
            pageLoaded = true;
        }
    }

    @Override
    public void onStopLazy() {

    }

    @Override
    public void onPullRefresh() {
        super.onPullRefresh();
        // Before any chip is selected, a pull refresh only runs the base behavior and loads
        // nothing.
        if (selectedTab != -1)
            presenter.loadComments(selectedTab, spuSid, true);
    }

    @Override
    public CommentPresenter createPresenter() {
        return new CommentPresenter();
    }

    @Override
    public void showComments(List<CommentBodyBean> data) {
        // An empty result shows the adapter's empty view instead of calling setNewData or ending
        // the load-more state.
        if (data.size() == 0)//评论为空
        {
            commentAdapter.showEmptyView();
        } else {
            commentAdapter.setNewData(data);
            commentAdapter.loadMoreComplete();
        }
    }

    @Override
    public void appendComments(List<CommentBodyBean> data) {
        // Ends the pull-to-refresh indicator before the new rows are added.
        mRefreshView.refreshComplete();
        commentAdapter.addData(data);
        // The listener is attached the first time a page of at least 8 items arrives, and after
        // that hasMoreData is false. For example, a page of 8 attaches it, while a page of 5
        // leaves it unattached.
        if (hasMoreData && data.size() >= 8) {
            //开启加载更多
            commentAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    presenter.loadMoreComments(selectedTab, spuSid);
                }
            });
            hasMoreData = false;
        }
    }

    @Override
    public void showTopComments(List<CommentInnerTopBean> data) {
        List<TextView> tagViews = new ArrayList<>();
        // Clears the chips from any earlier call so they are rebuilt from this data alone.
        tagLayout.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final CommentInnerTopBean bean = data.get(i);
            // Counts are formatted as follows: 0 gives "0", 1 to 999 gives the number itself, and
            // anything else (1000 or more, or negative) gives "999+". For example, 1500 gives
            // "999+".
            String count = "";
            if (bean.getCount() == 0) {
                count = "0";
            } else if (bean.getCount() > 0 && bean.getCount() < 1000) {
                count += bean.getCount();
            } else {
                count = "999+";
            }
            // The index is captured so the click listener knows which chip and category it
            // represents.
            final int index = i;
            View view = LayoutInflater.from(getContext()).inflate(R.layout.fluid_item_comment, null, false);
            TextView tag = view.findViewById(R.id.tv_comment_tag);
            // The first chip shows only its name, without a count.
            if (i == 0)
                tag.setText(bean.getName());
            else
                tag.setText(TextUtils.isEmpty(count) ? bean.getName() : bean.getName() + "(" + count + ")");
            tagViews.add(tag);

            view.findViewById(R.id.mRootView).setOnClickListener(new View.OnClickListener() {
                @Override
                @BeidouInstrumented
                public void onClick(View v) {
                    // Deselects the previous chip, selects this one, and loads the category's
                    // comments, passing false where pull refresh passes true.
                    if (selectedTab != -1) tagViews.get(selectedTab).setSelected(false);
                    selectedTab = index;
                    tagViews.get(selectedTab).setSelected(true);
                    presenter.loadComments(selectedTab, spuSid,false);
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Posting the click makes the first chip select itself and load its category after the
            // view is queued, so the user sees comments without tapping.
            if (i == 0)
                tag.post(new Runnable() {
                    @Override
                    public void run() {
                        view.findViewById(R.id.mRootView).performClick();
                    }
                });

            FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so the chip spacing is 12px, not 12dp.
            params.setMargins(12, 12, 12, 12);

            tagLayout.addView(view, params);
        }
    }

    @Override
    public void loadData(Bundle savedInstanceState) {
        // The content layout is inflated before mRefreshView and mRecyclerView are used below.
        inflateContent(R.layout.fragment_mall_comment);

        initRefreshLayout(mRefreshView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 1 is DividerItemDecoration.VERTICAL, which draws dividers between rows.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        commentAdapter = new CommentBodyAdapter(getContext());


        // The chip header is added as an adapter header, so it scrolls with the comments.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.fluild_comment_head, null);
        tagLayout = headView.findViewById(R.id.mFluidLayout);
        commentAdapter.addHeaderView(headView);

        mRecyclerView.setAdapter(commentAdapter);

    }


}
