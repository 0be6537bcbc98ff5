/*
 * Shows a store's goods in a two-column grid with pull-to-refresh, with StoreFragmentPresenter
 * supplying the data. onCreateView builds, binds and wires the layout only once, creating the
 * adapter and presenter, setting the span rule, optionally loading, and hooking the refresh header
 * to loadData(true); later calls reuse the cached rootView. The presenter's merchant, category and
 * sort come from the fragment's arguments.
 */
package com.pribenix.taipinghuihui.ui.mall.store;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.base.BaseListFragmentPresenter;
import com.pribenix.taipinghuihui.ui.mall.homepage.GoodsHomeAdapter;
import com.pribenix.taipinghuihui.util.Logl;
import com.pribenix.taipinghuihui.view.loading.LoadingView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * desc   : 店铺首页一级栏目
 */

public class StoreHomeFragment extends BaseListFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logl.e("StoreHomeFragment onCreateView");
        // rootView outlives the fragment's view, so a repeated onCreateView skips this whole
        // block.
        if (rootView == null) {
            // getLayoutId() here returns a non-zero id, so the fallback layout applies only if
            // it returns 0.
            rootView = inflater.inflate(getLayoutId() != 0 ? getLayoutId() : R.layout.fragment_news_list_storehome, null);

            // Binding comes first because recyclerView stays null until then, and the grid setup
            // below uses it.
            ButterKnife.bind(this, rootView);
            onViewBound();

            adapter = createAdapter();
            presenter = createPresenter();
            RecyclerViewHelper.initRecyclerViewG(getActivity(), recyclerView, adapter, 2);
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            // Items whose view type is 2 or 546 span both columns; every other item takes one
            // column, so regular goods sit two per row.
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int ytPosition) {
                    if (adapter.getItemViewType(ytPosition) == 2 || adapter.getItemViewType(ytPosition) == 546){
                        return 2;
                    }
                    return 1;
                }
            });

            // With loadOnCreate set (the default), the first load runs now without the
            // pull-refresh indicator.
            if (loadOnCreate){
                loadData(false);
            }

            if (refreshableView != null) {
                // The header stays up for at least the minimum loading time, so fast responses do
                // not make it flash, and then closes over the given duration.
                refreshableView.setLoadingMinTime(500);
                refreshableView.setDurationToCloseHeader(800);
                LoadingView headView = new LoadingView(getActivity());
                refreshableView.setHeaderView(headView);
                refreshableView.addPtrUIHandler(headView);
                refreshableView.setPtrHandler(new PtrHandler() {

                    @Override
                    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                        // 在listView滚动到第一条的时候在 进行下拉刷新
                        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                    }

                    @Override
                    public void onRefreshBegin(PtrFrameLayout frame) {
                        loadData(true);
                    }
                });
            }
        }
        // A cached rootView may still be attached to an earlier container; a view can have only
        // one parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        initViews();
        return rootView;
    }

    @BindView(R.id.rv_news_list)
    RecyclerView recyclerView;

    @Override
    public BaseQuickAdapter createAdapter() {
        return new GoodsHomeAdapter(getActivity());
    }

    @Override
    public BaseListFragmentPresenter createPresenter() {
        // getArguments() must return a bundle; a missing bundle makes the next line throw. A
        // missing store_sort reads as 0.
        Bundle bundle = getArguments();
        String merchantSid = bundle.getString("merchantSid");
        String msCategorySid = bundle.getString("msCategorySid");
        int store_sort = bundle.getInt("store_sort");
        StoreFragmentPresenter presenter = new StoreFragmentPresenter(this,msCategorySid,merchantSid);
        // store_sort 1 orders by sales and 2 by newest; any other value keeps the presenter's
        // "Composite" order. This is set before any request, so the first load uses it.
        if (store_sort == 1) {
            presenter.order="SaleNumber";
        } else if (store_sort == 2) {
            presenter.order="Newest";
        }
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_storehome;
    }

    @Override
    public void initViews() {

    }
}
