/*
 * Shows one shop's goods in a two-column grid built on BaseListFragment, which holds the recycler
 * view, adapter and presenter. The sid passed to newInstance is read back from the arguments by
 * whichever of createAdapter or createPresenter runs first. It is cached in shopSid, so
 * AuthorGoodsListAdapter and AuthorStorePresenter receive the same value.
 */
package com.pribenix.taipinghuihui.ui.home.authorcenter;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.base.BaseListFragmentPresenter;
import com.pribenix.taipinghuihui.ui.home.adapter.AuthorGoodsListAdapter;

public class AuthorStoreFragment extends BaseListFragment {

    /**
     * Stored under "author_store", the key both create methods read.
     */
    public static AuthorStoreFragment newInstance(String shopSid) {
        AuthorStoreFragment fragment = new AuthorStoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("author_store", shopSid);
        fragment.setArguments(bundle);
        return fragment;
    }
    String shopSid;
    @Override public int getLayoutId() {
        return R.layout.fragment_author_store;
    }

    @Override public void initViews() {
        // Sets the text and glyph that the base class shows when the list has no goods.
        setEmptyContent("暂无商品","\ue6c2");
        RecyclerViewHelper.initRecyclerViewG(getActivity(), recyclerView, adapter, 2);

        // The cast relies on initRecyclerViewG having installed a GridLayoutManager with 2 spans
        // on this recycler view.
        GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Any other view type returns 1, half of the 2 spans, so two such items share a row.
            @Override
            public int getSpanSize(int position) {
                // view types 2 and 546 take the full row
                return adapter.getItemViewType(position) == 2 ||
                adapter.getItemViewType(position) == 546 ? 2 :
                        1;
            }
        });
    }

    /**
     * The base class may call createAdapter or createPresenter first, so both methods lazily read
     * shopSid from the arguments. If there are no arguments, it stays null.
     */
    @Override public BaseQuickAdapter createAdapter() {
        if(shopSid==null&&getArguments()!=null){
            shopSid = getArguments().getString("author_store");
        }
        return new AuthorGoodsListAdapter(getActivity(),shopSid);
    }

    @Override public BaseListFragmentPresenter createPresenter() {
        if(shopSid==null&&getArguments()!=null){
            shopSid = getArguments().getString("author_store");
        }
        return new AuthorStorePresenter(this,shopSid);
    }
}
