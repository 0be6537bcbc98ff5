/*
 * Builds the list and presenter in initView and asks the presenter for the LoginSxBean once. The
 * message types are fetched in onResume, which runs again each time the screen comes back. A types
 * result counts as data only when it is non-null, has code 200 and holds a non-empty data list;
 * anything else shows the empty view. The LoginSxBean reaches the adapter separately through
 * showLoginSx.
 */
package com.pribenix.taipinghuihui.ui.minenew.message_center;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.bean.login_bean.LoginSxBean;
import com.pribenix.taipinghuihui.bean.mine_bean.message_center.MessageTypeRoot;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.minenew.message_center.adpter.MessageCenterAdapter;
import com.pribenix.taipinghuihui.ui.minenew.message_center.presenter.MessageCenterPresenter;

import app.login.view.LoginSxView;

/**
 * Message centre: one row per message type with its unread count and latest text; a row opens that
 * type's messages (MessageActivity, or MallAssistantActivity for the store assistant). The list is
 * reloaded on every resume, so counts drop after messages were read.
 */
public class MessageCenterActivity extends BaseCommActivity implements LoginSxView<MessageTypeRoot> {

    public MessageCenterAdapter adapter;
    public MessageCenterPresenter presenter;
    public TextView emptyView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MessageCenterActivity.class));
    }

    @Override
    protected Object getLayout() {
        return R.layout.activity_mine_list;
    }

    @Override
    protected void initView() {
        setPageTitle("消息中心");
        // tvBack is not declared in this class, so this assigns a field inherited from
        // BaseCommActivity.
        tvBack = findViewById(R.id.tv_back);
        tvBack.setOnClickListener(v -> finish());
        emptyView = findViewById(R.id.tv_mine_empty);
        RecyclerView rv = findViewById(R.id.rv_mine_list);
        adapter = new MessageCenterAdapter(this);
        RecyclerViewHelper.initRecyclerView(this, rv, adapter);
        presenter = new MessageCenterPresenter(this);
        // The types are not requested here; the onResume call fetches them, including on the first
        // show.
        presenter.loadLoginInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadMessageTypes(true);
    }

    @Override
    public void setPageTitle(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    @Override
    public void onLoginSxResult(MessageTypeRoot root) {
        // Example: code 500, or code 200 with an empty list, both end in showEmpty, and the
        // adapter keeps whatever rows it had, since nothing clears it.
        if (root == null || root.getCode() != 200 || root.getData() == null || root.getData().isEmpty()) {
            showEmpty();
            return;
        }
        // Hides the empty view that a previous failed load may have shown.
        emptyView.setVisibility(View.GONE);
        adapter.setData(root.getData());
    }

    @Override
    public void showLoginSx(LoginSxBean bean) {
        adapter.setLoginInfo(bean);
    }

    @Override
    public void showEmpty() {
        // Unlike the list screens, showEmpty here does not dismiss loading.
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setOnRetryListener(EmptyLayout.OnRetryListener retryListener) {
    }
}
