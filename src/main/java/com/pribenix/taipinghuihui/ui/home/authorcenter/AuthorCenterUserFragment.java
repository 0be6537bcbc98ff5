/*
 * Lists SubscribeList entries for one author in a vertical list with load-more and no
 * pull-to-refresh. AuthorSubPresenter is created in onCreate from the author id in the arguments.
 * It delivers pages through loadData, loadMoreData and loadNoData, and those methods update
 * UserFragmentAdapter. Reaching the end of the list fires the adapter's load-more listener, which
 * asks the presenter for the next page.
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
import com.pribenix.taipinghuihui.bean.mine_bean.SubscribeList;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.home.base.ILoadDataView;

import java.util.List;

public class AuthorCenterUserFragment extends BaseAuthorNewsFragment implements ILoadDataView<List<SubscribeList>> {

  @Nullable @BindView(R.id.empty_layout) EmptyLayout mEmptyLayout;
  @BindView(R.id.rv_news_list) RecyclerView recyclerView;

  private BaseQuickAdapter adapter;
  private AuthorSubPresenter presenter;

  /**
   * Only the id is stored, under "author_fragment", which is the key onCreate reads back.
   */
  public static AuthorCenterUserFragment newInstance(int authorId) {
    AuthorCenterUserFragment fragment = new AuthorCenterUserFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("author_fragment", authorId);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A missing id reads as 0. The presenter must exist before the load-more listener from
    // initViews or updateViews calls it.
    presenter = new AuthorSubPresenter(this, getArguments().getInt("author_fragment", 0));
  }

  @Override protected int attachLayoutRes() {
    return R.layout.fragment_news_list_no_refresh;
  }

  @Override protected void initViews() {
    adapter = new UserFragmentAdapter(getActivity());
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

  @Override public void loadData(List<SubscribeList> list) {
    // Replaces the adapter's rows with the first page; loadMoreData appends instead.
    adapter.updateItems(list);
  }

  @Override public void loadMoreData(List<SubscribeList> list) {
    // Ends the pending load-more round, then appends the new page below the rows already shown.
    adapter.loadComplete();
    adapter.addItems(list);
  }

  @Override public void loadNoData() {
    adapter.loadComplete();
    adapter.noMoreData();
  }

  /**
   * Refresh-mode loads end here with no effect on the list.
   */
  @Override public void finishRefresh() {
    //ignore
  }

  @Override public <T> LifecycleTransformer<T> bindToLife() {
    return bindToLifecycle();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
  }
}
