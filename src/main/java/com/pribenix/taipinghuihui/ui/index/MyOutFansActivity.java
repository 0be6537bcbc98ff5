package com.pribenix.taipinghuihui.ui.index;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.pribenix.taipinghuihui.ui.index.adapter.FansAdapter;
import com.pribenix.taipinghuihui.ui.index.bean.FansBean;
import com.pribenix.taipinghuihui.ui.index.presenter.MyFansPresenter;

import app.ui.index.FansView;

import java.util.List;

/**
 * Opened from the fans screens (查看全部, 查看更多粉丝, the older fans page's link): all of the user's fans, in the fans
 * screen's rows, ten a page from MyFansPresenter.
 */
public class MyOutFansActivity extends BaseCommActivity implements FansView {

    public RecyclerView list;
    public FansAdapter adapter = new FansAdapter(null);
    public MyFansPresenter presenter = new MyFansPresenter();

    @Override
    protected Object setLayout() {
        return R.layout.activity_out_fans;
    }

    @Override
    protected void initView() {
        setPageTitle("全部粉丝");
        list = findViewById(R.id.rv_fans_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.setOnLoadMoreListener(presenter::loadMore, list);
        presenter.set(this);
        presenter.refresh(false);
    }

    @Override
    public void showFansFirst(List<FansBean> data) {
        adapter.addData(data);
        adapter.loadMoreComplete();
    }

    @Override
    public void showFansSecond(List<FansBean> data) {
        adapter.setNewData(data);
    }

    @Override
    public void showEmpty() {
        adapter.setEmptyView(R.layout.layout_fans_empty, list);
    }

    @Override
    public void hideEmpty() {
        // the adapter leaves its empty view once it holds fans
    }

    @Override
    public void showError() {
        adapter.loadMoreEnd();
    }

    @Override
    public void onLoadMore() {
        adapter.loadMoreEnd();
    }

    @Override
    public void onRefreshDone() {
        // the list has no pull to refresh
    }
}
