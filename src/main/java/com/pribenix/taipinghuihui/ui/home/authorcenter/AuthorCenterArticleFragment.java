/*
 * Shows one author's articles in a vertical list with no pull-to-refresh. The AuthorNewsPresenter
 * built in onCreate fetches pages and calls back into loadData, loadMoreData or loadNoData, which
 * feed the multi-type AuthorNewsAdapter. Reaching the end of the list fires the adapter's
 * load-more listener, which asks the presenter for the next page. The author id and name travel
 * from newInstance to onCreate through the fragment arguments.
 */
package com.pribenix.taipinghuihui.ui.home.authorcenter;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.trello.rxlifecycle4.LifecycleTransformer;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.adapter.listener.OnRequestDataListener;
import com.pribenix.taipinghuihui.bean.home_bean.NewsBean;
import com.pribenix.taipinghuihui.bean.home_bean.NewsMultiItem;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.home.base.INewsListView;

import java.util.List;

public class AuthorCenterArticleFragment extends BaseAuthorNewsFragment implements INewsListView {

  @Nullable @BindView(R.id.empty_layout) EmptyLayout mEmptyLayout;
  @BindView(R.id.rv_news_list) RecyclerView recyclerView;

  private BaseQuickAdapter adapter;
  private AuthorNewsPresenter presenter;

  /**
   * Stores the id under "author_fragment" and the name under "author_name". onCreate reads these
   * same keys, so any rename must change both places together.
   */
  public static AuthorCenterArticleFragment newInstance(int authorId,String shopName) {
    AuthorCenterArticleFragment fragment = new AuthorCenterArticleFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("author_fragment", authorId);
    bundle.putString("author_name",shopName);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A missing id reads as the default 0. A missing name reads as null, which the presenter
    // replaces with an empty string. The presenter is created here because the load-more listener
    // set in initViews and updateViews both call into it.
    presenter = new AuthorNewsPresenter(this, getArguments().getInt("author_fragment", 0),getArguments().getString("author_name"));
  }

  @Override protected int attachLayoutRes() {
    return R.layout.fragment_news_list_no_refresh;
  }

  @Override protected void initViews() {
    adapter = new AuthorNewsAdapter(getActivity());
    RecyclerViewHelper.initRecyclerViewV(getActivity(), recyclerView, true, adapter);
    adapter.setRequestDataListener(new OnRequestDataListener() {
      @Override public void onLoadMore() {
        presenter.getMoreData();
      }
    });
  }

  @Override protected void updateViews(boolean isRefresh) {
    presenter.getData(isRefresh);
  }

  @Override public void loadData(List<NewsMultiItem> list) {
    adapter.updateItems(list);
  }

  @Override public void loadMoreData(List<NewsMultiItem> list) {
    // Closes the pending load-more round before the new page is appended to the existing rows.
    adapter.loadComplete();
    adapter.addItems(list);
  }

  @Override public void loadNoData() {
    adapter.loadComplete();
    // Also reached when a load-more request fails, because the presenter calls loadNoData from its
    // onError as well as on an empty page.
    adapter.noMoreData();
  }

  /**
   * The presenter calls this to end a refresh load. Here it has no effect.
   */
  @Override public void finishRefresh() {
    //ignore
  }

  @Override public void loadAdData(NewsBean adArticle) {

  }

  /**
   * Exposes the base fragment's lifecycle transformer through the view interface.
   */
  @Override public <T> LifecycleTransformer<T> bindToLife() {
    return bindToLifecycle();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
  }
}
