/*
 * Shows a paged list of the members who joined a group-buying order, identified by groupSid. The
 * MVP base class connects this view to the MemberPresenter returned by createPresenter. initView
 * sets up pull-to-refresh, the RecyclerView and a MemberAdapter, then asks the presenter for the
 * first page. The presenter answers through the CollageJoinUserView callbacks: showJoinUsers
 * replaces the list, appendJoinUsers adds a page, and onLoadMoreEnd stops paging. The empty and
 * hide callbacks end loading and turn pull-to-refresh off.
 */
package com.pribenix.taipinghuihui.ui.mine.collage;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpBaseActivity;
import com.pribenix.taipinghuihui.ui.mine.collage.adapter.MemberAdapter;
import com.pribenix.taipinghuihui.ui.mine.collage.entity.JoinUser;
import com.pribenix.taipinghuihui.ui.mine.collage.entity.MineOrderDetail;
import com.pribenix.taipinghuihui.ui.mine.collage.presenter.MemberPresenter;
import app.mine.collage.view.CollageJoinUserView;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CollageMemberActivity extends MvpBaseActivity<CollageJoinUserView, MemberPresenter>
                                                            implements CollageJoinUserView {

    /**
     * Read from the intent in initView and passed to every presenter call.
     */
    public String groupSid;
    public MemberAdapter memberAdapter;

    @BindView(R.id.status_view)
    public MultipleStatusView mMultipleStatusView;

    @BindView(R.id.refresh_view)
    public PtrClassicFrameLayout mRefreshView;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * Puts the group sid, member count and member list (ArrayList is Serializable) into the
     * intent; initView reads back only the group sid.
     */
    public static void start(Context context, String groupSid, int groupMember, ArrayList<MineOrderDetail.User> users) {

        Intent intent = new Intent(context, CollageMemberActivity.class);
        intent.putExtra("groupSid", groupSid);
        intent.putExtra("groupMember", groupMember);
        intent.putExtra("members", users);
        context.startActivity(intent);
    }

    @Override
    public MemberPresenter createPresenter() {
        return new MemberPresenter();
    }

    @Override
    public Object getLayout() {
        return R.layout.activity_collage_member;
    }

    @Override
    public void initView() {
        setTitle("参团成员");

        // Hands the status view to the base class, so its loading, content and retry states act on
        // this layout.
        statusView = mMultipleStatusView;
        groupSid = getIntent().getStringExtra("groupSid");
        setupPullRefresh(mRefreshView);
        mRefreshView.setEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        mRecyclerView.setLayoutManager(layoutManager);
        memberAdapter = new MemberAdapter();
        mRecyclerView.setAdapter(memberAdapter);
        // Scrolling near the end calls loadMoreMembers, and the presenter then answers with
        // appendJoinUsers or onLoadMoreEnd.
        memberAdapter.setOnLoadMoreListener(() ->
                presenter.loadMoreMembers(groupSid), mRecyclerView);
        // The second argument is true only from pull-to-refresh; the first load and retry pass
        // false.
        presenter.refreshMembers(groupSid,false);
    }

    @Override
    public void onPullRefresh() {
        super.onPullRefresh();
        presenter.refreshMembers(groupSid,true);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        presenter.refreshMembers(groupSid,false);
    }

    @Override
    public void showJoinUsers(List<JoinUser> joinUsers) {
        // Replaces the list, then ends both the refresh and load-more states before showing
        // content (showContentStatus closes the loading dialog and shows the status view's content).
        memberAdapter.setNewData(joinUsers);
        mRefreshView.refreshComplete();
        memberAdapter.loadMoreComplete();
        showContentStatus();
    }

    @Override
    public void appendJoinUsers(List<JoinUser> joinUsers) {
        memberAdapter.addData(joinUsers);
        memberAdapter.loadMoreComplete();
    }

    @Override
    public void onLoadMoreEnd() {
          // Passing false keeps the adapter's end-of-list footer visible rather than removing it.
          memberAdapter.loadMoreEnd(false);
    }

    @Override
    public void showEmptyJoinUsers() {
        showContentStatus();
        // An empty result leaves nothing to refresh, so pull-to-refresh is turned off.
        mRefreshView.setEnabled(false);
    }

    @Override
    public void hideJoinUsersLoading() {
        onRefreshDone();
        mRefreshView.setEnabled(false);
    }
}
