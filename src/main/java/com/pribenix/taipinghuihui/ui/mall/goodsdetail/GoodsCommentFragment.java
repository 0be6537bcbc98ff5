/*
 * Shows the paged list of comments for one product inside the shared list-fragment base. The
 * product id arrives in the arguments from newInstance; onViewBound builds the presenter and
 * adapter before the base class asks for them through createAdapter and createPresenter. initViews
 * requests the first page of type 0; the presenter answers through loadData, and later pages come
 * back through loadMoreData once the load-more listener is attached.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsdetail;

import android.os.Bundle;
import android.text.TextUtils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.listener.OnRequestDataListener;
import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.base.BaseListFragmentPresenter;
import com.pribenix.taipinghuihui.ui.minenew.coins.adapter.CommentBodyAdapter;
import com.pribenix.taipinghuihui.ui.minenew.coins.presenter.GoodsCommentPresenter;
import com.pribenix.taipinghuihui.util.Logl;

import java.util.List;

/**
 * 商品评论碎片
 */

public class GoodsCommentFragment extends BaseListFragment {

    private CommentBodyAdapter adapter;
    private GoodsCommentPresenter presenter;
    private String goodsSid;
    /**
     * Set in onViewBound and cleared the first time the fragment becomes visible.
     */
    private boolean isCommentCreate;

    public static GoodsCommentFragment newInstance(String sid) {
        GoodsCommentFragment fragment = new GoodsCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goods_sid",sid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isCommentCreate) {
            isCommentCreate = false;
        }
    }

    @Override
    public void onViewBound() {
        // Loading on create is turned off before the base class builds the list.
        loadOnCreate = false;
        isCommentCreate = true;
        // The argument is read only while the id is still empty, so an id already held is kept
        // when the view is bound again.
        if (TextUtils.isEmpty(goodsSid))
            goodsSid = getArguments().getString("goods_sid");
        presenter = new GoodsCommentPresenter(this);
        presenter.setProductId(goodsSid);
        presenter.setType(0);
        adapter = new CommentBodyAdapter(getActivity());
    }

    @Override
    public void loadData(List list) {
        if (adapter ==null)
            return;
        adapter.updateItems(list);
        // The load-more listener is attached once, and only when the first page is a full page of
        // at least 8 items; a first page of 5 items leaves the list without paging. canLoadMore is
        // then cleared so refreshes do not attach it again.
        if (canLoadMore&&list.size()>=8) {
            adapter.setRequestDataListener(new OnRequestDataListener() {
                @Override
                public void onLoadMore() {
                    presenter.getMoreData();
                }
            });
            canLoadMore = false;
        }
    }

    @Override
    public void loadMoreData(List list) {
        Logl.e("===>>>>>>MORE");
        // An empty page means the server has no more comments, so paging stops; otherwise the
        // items are appended and the loading footer is released.
        if (list.size()==0) {
            adapter.noMoreData();
        }else {
            adapter.addItems(list);
            adapter.loadComplete();
        }
    }

    @Override
    public void initViews() {
        // Type 0 asks for all comments, and getData(false) requests the first page.
        presenter.setType(0);
        presenter.getData(false);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return adapter;
    }

    @Override
    public BaseListFragmentPresenter createPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_comment;
    }

}
