/*
 * Lists followed authors fed by MySubPresenter through the PagedListView callbacks. The authors
 * list is handed to MySubAdapter at creation and then changed in place, each change followed by
 * notifyDataSetChanged. The empty view doubles as a retry button: setOnRetryListener shows it and
 * stores the listener its click calls.
 */
package com.pribenix.taipinghuihui.ui.mine;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.home.cms.bean.AuthorAttentionBean;
import com.pribenix.taipinghuihui.ui.mine.adapter.MySubAdapter;
import com.pribenix.taipinghuihui.ui.mine.presenter.MySubPresenter;

import java.util.ArrayList;
import java.util.List;

import app.home.view.PagedListView;

/**
 * My subscriptions: the authors the user follows, from the content service.
 */
public class MySubActivity extends BaseCommActivity implements PagedListView<List<AuthorAttentionBean>> {

    /**
     * Handed to the adapter in initView and only ever cleared or appended, never replaced, so the
     * adapter keeps reading the same rows.
     */
    public final List<AuthorAttentionBean> authors = new ArrayList<>();
    public MySubAdapter adapter;
    public MySubPresenter presenter;
    public TextView emptyView;
    public EmptyLayout.OnRetryListener retryListener;

    @Override
    protected Object getLayout() {
        return R.layout.activity_mysub_mine;
    }

    @Override
    protected void initView() {
        setPageTitle(getString(R.string.mine_sub_title));
        emptyView = findViewById(R.id.tv_mine_empty);
        emptyView.setOnClickListener(v -> {
            if (retryListener != null) retryListener.onRetry();
        });
        adapter = new MySubAdapter(this, authors, null);
        ((ListView) findViewById(R.id.lv_mine_sub)).setAdapter(adapter);
        presenter = new MySubPresenter(this);
        presenter.refresh(false);
    }

    @Override
    public void showData(List<AuthorAttentionBean> data) {
        emptyView.setVisibility(View.GONE);
        // A first page replaces everything shown before and hides the empty view.
        authors.clear();
        authors.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMore(List<AuthorAttentionBean> data) {
        // A null later page changes no rows.
        if (data != null) authors.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNoData() {
        dismissLoading();
        // The empty view appears only when nothing is listed, so an end-of-list signal after
        // earlier pages keeps those rows visible.
        emptyView.setVisibility(authors.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEmpty() {
        dismissLoading();
    }

    @Override
    public void setOnRetryListener(EmptyLayout.OnRetryListener retryListener) {
        // Ends the loading indicator, then shows the empty view, whose click now calls this
        // listener.
        dismissLoading();
        this.retryListener = retryListener;
        emptyView.setVisibility(View.VISIBLE);
    }
}
