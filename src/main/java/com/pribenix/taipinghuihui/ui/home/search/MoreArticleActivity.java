/*
 * Shows a paged list of article search results for the term passed in the launching intent.
 * initViews reads the term, builds a MoreArticlePresenter around this screen and a
 * MoreArticleAdapter on the RecyclerView. loadData has the presenter fetch the first page, which
 * comes back through showData; later pages return through showMore, and an empty page arrives
 * through showNoData. Paging is turned on once, from showData, and only when the first page is
 * long enough.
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
import com.pribenix.taipinghuihui.bean.home_bean.NewsMultiItem;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import j.m0.b.a.adapter.OnLoadMoreListener;
import app.home.view.PagedListView;
import app.util.LogUtils2;

import java.util.List;

public class MoreArticleActivity extends BaseWithEmptyActivity implements PagedListView<List<NewsMultiItem>> {
    @BindView(R.id.tv_back)
    public YanweiTextView tvBack;
    @BindView(R.id.tv_right)
    public TextView tvRight;

    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public BaseQuickAdapter adapter;
    public MoreArticlePresenter presenter;
    public String searchContent;
    /**
     * Turns false once the load-more listener is registered, so a later showData does not register
     * it a second time.
     */
    public boolean loadMoreNeeded = true;

    /**
     * The context must be an Activity, because it is cast to apply the slide-in transition after
     * the new screen has been started.
     */
    public static void start(Context context,String searchContent){
        Intent intent=new Intent(context,MoreArticleActivity.class);
        intent.putExtra("search_content",searchContent);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.slide_in_from_right,R.anim.anim_stay_exit);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_more;
    }

    @Override
    public void initViews() {
        LogUtils2.logDebug("更多文章Activity运行");
        // Reads the extra under the same key that start writes.
        searchContent = getIntent().getStringExtra("search_content");
        presenter = new MoreArticlePresenter(this, searchContent);
        adapter = new MoreArticleAdapter(this);
        RecyclerViewHelper.initRecyclerView(this, recyclerView,true, adapter);
        setTitle("搜索关于\"" + searchContent + "\"的文章");
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Whatever isRefresh is, this asks for refresh(false), so the presenter shows the loading
        // state and installs a retry on error.
        presenter.refresh(false);
    }

    @Override
    public void showData(List<NewsMultiItem> data) {
        adapter.updateItems(data);
        // Example: a first page of 10 items turns on load more, but a page of 5 does not, so short
        // results never request a further page.
        if (data.size()>=8){
            if (loadMoreNeeded) {
                LogUtils2.logDebug("设置了加载更多");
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
    public void showMore(List<NewsMultiItem> data) {
        // Ends the pending load-more state before the new page is appended.
        adapter.loadMoreComplete();
        adapter.addItems(data);
    }

    @Override
    public void showNoData() {
        adapter.noMoreData();
    }
}
