/*
 * Shows a paged list of visitors for the user id passed in by launch, with pull-to-refresh and
 * load-more, driven by VisitorListPresenter through the VisitorCallback methods. initView reads
 * the id, builds the adapter, sets up refresh and the list, then makes the first load without the
 * refresh flag. Pull-to-refresh and retry reload with the same id, and load-more asks the
 * presenter for the next part. The presenter answers through showVisitors, appendVisitors,
 * refresh, showEmpty and hideLoading.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpBaseActivity;
import com.pribenix.taipinghuihui.ui.minenew.adpter.VisitorAdapter;
import com.pribenix.taipinghuihui.ui.minenew.bean.VisitorBean;
import com.pribenix.taipinghuihui.ui.minenew.presenter.VisitorListPresenter;
import com.pribenix.taipinghuihui.util.sms.MobclickHelper;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import app.ui.visitor.VisitorCallback;

import java.util.List;

public class VisitorListAcitiviy extends MvpBaseActivity<VisitorCallback, VisitorListPresenter> implements VisitorCallback {

    @BindView(R.id.mMultipleStatusView)
    public MultipleStatusView mMultipleStatusView;
    @BindView(R.id.mClassicFrameLayout)
    public PtrClassicFrameLayout mClassicFrameLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    public VisitorAdapter adapter;
    /**
     * Read from the launch intent in initView. It is null if the activity was started without the
     * userId extra, and it is passed unchanged to every load.
     */
    public String userId;

    public static void launch(Context context, String userId) {
        Intent intent = new Intent(context, VisitorListAcitiviy.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    public VisitorListPresenter createPresenter() {
        return new VisitorListPresenter();
    }

    @Override
    public void onPullRefresh() {
        super.onPullRefresh();
        // The first argument is true here and false in onRetry and initView; that is the only
        // difference between the three load calls.
        presenter.loadData(true, userId);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        presenter.loadData(false, userId);
    }


    @Override
    public Object getLayout() {
        return R.layout.activity_visitor_list;
    }

    @Override
    public void showVisitors(List<VisitorBean> visitorBeans) {
        // Adds the rows to those the adapter already holds, then ends the current load-more.
        adapter.addData(visitorBeans);
        adapter.loadMoreComplete();
    }

    @Override
    public void appendVisitors(List<VisitorBean> visitorBeans) {
        // Replaces the adapter's rows, calls disableLoadMoreIfNotFullPage with the list, and stops
        // the pull-to-refresh indicator through refreshComplete.
        adapter.setNewData(visitorBeans);
        adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        mClassicFrameLayout.refreshComplete();
    }

    @Override
    public void initView() {
        setTitle("名片访客");
        // Hands the layout's MultipleStatusView to the base-class statusView field before any load
        // starts.
        this.statusView = mMultipleStatusView;
        userId = getIntent().getStringExtra("userId");
        adapter = new VisitorAdapter();
        // loadMore takes no user id, so paging relies on whatever the earlier loadData call left
        // in the presenter.
        adapter.setOnLoadMoreListener(() -> presenter.loadMore());
        setupPullRefresh(mClassicFrameLayout);
        setupRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        // The first load runs only after the adapter is attached to the list.
        presenter.loadData(false, userId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracking runs on every resume, not only when the screen is first shown.
        MobclickHelper.trackVisitorView(this);
    }

    @Override
    public void refresh() {
        // Marks load-more as ended on the adapter.
        adapter.loadMoreEnd();
    }

    @Override
    public void showEmpty() {
        // The empty and content states are switched by the base class, not by this activity's
        // views.
        showEmptyStatus();
    }

    @Override
    public void hideLoading() {
        showContentStatus();
    }
}
