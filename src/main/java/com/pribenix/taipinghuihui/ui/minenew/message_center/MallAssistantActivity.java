/*
 * Reads the message type and its display name from the launching intent, shows the name as the
 * title, and builds the adapter and a presenter for that type. Results come back through the
 * callback methods. onLoginSuccess replaces the list with a first page and onLoginUpdate appends a
 * later one. onError and showNoData end the adapter's load-more state and show the empty view only
 * while nothing is listed. Tapping the empty view runs whatever retry listener was last handed to
 * setOnRetryListener.
 */
package com.pribenix.taipinghuihui.ui.minenew.message_center;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.bean.mine_bean.message_center.MessageRoot;
import com.pribenix.taipinghuihui.bean.mine_bean.message_center.MessageTypeBean;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.minenew.message_center.adpter.MallAssistantAdapter;
import com.pribenix.taipinghuihui.ui.minenew.message_center.presenter.MallAssistantPresenter;

import app.login.view.LoginResultCallback;

/**
 * The store assistant's messages (orders, coupons, after-sales), ten a page; coupon messages have
 * their own row layout. A message opens what its event names and is marked read.
 */
public class MallAssistantActivity extends BaseCommActivity implements LoginResultCallback<MessageRoot> {

    public MallAssistantAdapter adapter;
    public MallAssistantPresenter presenter;
    public TextView emptyView;
    public EmptyLayout.OnRetryListener retryListener;

    /**
     * The bean's type and name travel as the "type" and "type_name" extras that initView reads
     * back.
     */
    public static void start(Context context, MessageTypeBean bean) {
        Intent intent = new Intent(context, MallAssistantActivity.class);
        intent.putExtra("type", bean.getType());
        intent.putExtra("type_name", bean.getTypeName());
        context.startActivity(intent);
    }

    @Override
    protected Object getLayout() {
        return R.layout.activity_mine_list;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("type_name"));
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        emptyView = findViewById(R.id.tv_mine_empty);
        // If no retry listener has been set yet, the tap does nothing.
        emptyView.setOnClickListener(v -> {
            if (retryListener != null) retryListener.onRetry();
        });
        RecyclerView rv = findViewById(R.id.rv_mine_list);
        adapter = new MallAssistantAdapter(this);
        RecyclerViewHelper.initRecyclerView(this, rv, adapter);
        // The lambda reads presenter only when a load-more fires, so assigning presenter two lines
        // below is enough as long as no load-more happens before then.
        adapter.setOnLoadMoreListener(() -> presenter.loadMore());
        // The type comes first and the callback second here, the reverse of the MessagePresenter
        // constructor.
        presenter = new MallAssistantPresenter(getIntent().getStringExtra("type"), this);
        presenter.loadMessages(false);
    }

    @Override
    public void onLoginSuccess(MessageRoot root) {
        emptyView.setVisibility(View.GONE);
        // setData is used for a first page and addItems for a later one; the empty view is hidden
        // as soon as a first page arrives.
        adapter.setData(root.getData());
        adapter.loadComplete();
    }

    @Override
    public void onLoginUpdate(MessageRoot root) {
        adapter.addItems(root.getData());
        adapter.loadComplete();
    }

    @Override
    public void onError() {
        // A failure after rows are listed keeps them on screen and only marks the load-more as
        // failed.
        if (adapter.getData().isEmpty()) emptyView.setVisibility(View.VISIBLE);
        adapter.loadMoreFail();
    }

    @Override
    public void showNoData() {
        if (adapter.getData().isEmpty()) emptyView.setVisibility(View.VISIBLE);
        adapter.noMoreData();
    }

    @Override
    public void showEmpty() {
        // showEmpty only dismisses the loading state; the empty view itself is shown from onError
        // and showNoData.
        dismissLoading();
    }

    @Override
    public void setOnRetryListener(EmptyLayout.OnRetryListener retryListener) {
        this.retryListener = retryListener;
    }
}
