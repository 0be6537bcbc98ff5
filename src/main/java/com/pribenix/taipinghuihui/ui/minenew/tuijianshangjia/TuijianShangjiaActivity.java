/*
 * Sets up the list, a visible add button in the title bar and a TuijianPresenter built with this
 * activity, then asks for a first page. The public methods update the screen: setListData replaces
 * the rows, addListData appends them, showNoData and showNetError show the empty view, and
 * showNoMoreData ends paging. Returning from the add form reloads the list only for result code
 * 1620.
 */
package com.pribenix.taipinghuihui.ui.minenew.tuijianshangjia;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.bean.mine_bean.tuijian_shangjia.TuijianShangjiaBean;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;

import java.util.List;

/**
 * The dealers and manufacturers the user recommended, with their review state; "recommend" opens
 * the form (AddTuijianActivity), after which the list reloads.
 */
public class TuijianShangjiaActivity extends BaseCommActivity {

    /**
     * Request code for the add form; onActivityResult checks it together with result code 1620.
     */
    public static final int REQUEST_ADD = 1619;

    public TuijianAdapter adapter;
    public TuijianPresenter presenter;
    public TextView emptyView;

    @Override
    protected Object getLayout() {
        return R.layout.activity_mine_list;
    }

    @Override
    protected void initView() {
        setPageTitle(getString(R.string.mine_tuijian_title));
        TextView add = findViewById(R.id.tv_mine_right);
        add.setText(R.string.mine_tuijian_add);
        add.setVisibility(View.VISIBLE);
        // Started for a result so that onActivityResult can reload the list after the form is
        // submitted.
        add.setOnClickListener(v -> startActivityForResult(new Intent(this, AddTuijianActivity.class), REQUEST_ADD));
        emptyView = findViewById(R.id.tv_mine_empty);
        RecyclerView rv = findViewById(R.id.rv_mine_list);
        adapter = new TuijianAdapter(this);
        RecyclerViewHelper.initRecyclerView(this, rv, adapter);
        // The lambda reads presenter when more rows are needed, after the next line has assigned
        // it.
        adapter.setOnLoadMoreListener(() -> presenter.loadMore());
        presenter = new TuijianPresenter(this);
        presenter.refresh(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of the form, leaves the list unchanged.
        if (requestCode == REQUEST_ADD && resultCode == 1620) presenter.refresh(false);
    }

    public void setListData(List<TuijianShangjiaBean.DataBean> list) {
        emptyView.setVisibility(View.GONE);
        // Replaces the rows and hides the empty view, which may still carry a retry click handler
        // from an earlier network error.
        adapter.setData(list);
        adapter.loadComplete();
    }

    public void addListData(List<TuijianShangjiaBean.DataBean> list) {
        adapter.addItems(list);
        adapter.loadComplete();
    }

    /**
     * Used when there is nothing to list; a later page that runs out goes to showNoMoreData
     * instead, which leaves the empty view alone.
     */
    public void showNoData() {
        dismissLoading();
        emptyView.setVisibility(View.VISIBLE);
    }

    public void showNoMoreData() {
        adapter.noMoreData();
    }

    public void finishRefresh() {
        dismissLoading();
    }

    public void hideLoading() {
        dismissLoading();
    }

    public void showNetError(EmptyLayout.OnRetryListener listener) {
        dismissLoading();
        emptyView.setVisibility(View.VISIBLE);
        // Each network error replaces the empty view's click handler with the new retry listener.
        // setListData later hides the view but does not remove the handler.
        emptyView.setOnClickListener(v -> listener.onRetry());
    }
}
