/*
 * Shows a paged list of author search results for the term in the launching intent, wired the same
 * way as the article screen. initViews creates a MoreAruthorPresenter and a MoreAuthorAdapter, and
 * loadData asks for the first page. The presenter answers through showData, showMore and
 * showNoData. Load more is registered once, and only after a first page of at least 8 authors.
 */
package com.pribenix.taipinghuihui.ui.home.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.bean.home_bean.search.SearchBeanRoot;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import j.m0.b.a.adapter.OnLoadMoreListener;
import app.home.view.PagedListView;
import app.util.LogUtils2;

import java.util.List;

public class MoreAuthorActivity extends BaseWithEmptyActivity implements PagedListView<List<SearchBeanRoot.AuthorBean>> {
    public String searchContent;
    @BindView(R.id.tv_back)
    public YanweiTextView tvBack;
    @BindView(R.id.tv_right)
    public TextView tvRight;

    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public BaseQuickAdapter adapter;
    public MoreAruthorPresenter presenter;
    /**
     * Set to false after the load-more listener is registered, so later first pages do not
     * register it again.
     */
    public boolean loadMoreNeeded = true;

    /**
     * The context is cast to Activity to apply the transition, so callers must pass an Activity.
     */
    public static void start(Context context,String searchContent){
        Intent intent=new Intent(context,MoreAuthorActivity.class);
        intent.putExtra("search_content",searchContent);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.slide_in_from_right,R.anim.anim_stay_exit);
    }



    @Override
    public void initViews() {
        LogUtils2.logDebug("更多作者Activity运行");
        // Reads the extra under the key that start writes; searchContent is null if the screen was
        // started without it.
        searchContent = getIntent().getStringExtra("search_content");
        presenter = new MoreAruthorPresenter(this, searchContent);
        adapter = new MoreAuthorAdapter(this);
        RecyclerViewHelper.initRecyclerView(this, recyclerView, true, adapter);
        setTitle("搜索关于\"" + searchContent + "\"的作者");

        LogUtils2.logDebug("作者作者");
    }

    @Override
    public void loadData(boolean isRefresh) {
        // isRefresh is not passed on: refresh(false) always shows the loading state and sets a
        // retry on error.
        presenter.refresh(false);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_more;
    }

    @Override
    public void showData(List<SearchBeanRoot.AuthorBean> data) {
        adapter.updateItems(data);
        // Example: 10 authors register load more, but 6 do not, so the list stays at its first
        // page.
        if (data.size()>=8){
            if (loadMoreNeeded) {
                adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        presenter.loadMore();
                    }
                });
                loadMoreNeeded = false;
            }
        }

    }

    @Override
    public void showMore(List<SearchBeanRoot.AuthorBean> data) {

        adapter.loadMoreComplete();
        adapter.addItems(data);
    }

    @Override
    public void showNoData() {
        adapter.noMoreData();

    }
}
