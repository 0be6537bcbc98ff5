/*
 * A lazily loaded fragment that shows a horizontal list of hot-sale bottom tabs for the item named
 * by a sid. It uses the tab adapter in mode 1 and the hot-sale presenter. newInstance puts the sid
 * in the arguments, and loadData builds the list. onStartLazy requests tabs until showBottomTabs
 * has handled an answer and set loaded.
 */
package com.pribenix.taipinghuihui.ui.mall.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.divider.SpacesItemDecoration;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpLazyFragment;
import com.pribenix.taipinghuihui.ui.mall.adapter.DetailBottomTabAdapter;
import com.pribenix.taipinghuihui.ui.mall.bean.DetailBottomTabBean;
import com.pribenix.taipinghuihui.ui.mall.presenter.DetailHotSalePresenter;

import app.ui.mall.DetailBottomTabView;

import java.util.List;

public class HotSaleFragment
        extends MvpLazyFragment<DetailBottomTabView, DetailHotSalePresenter>
        implements DetailBottomTabView{

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    public DetailBottomTabAdapter tabAdapter;
    /**
     * Becomes true once showBottomTabs has handled any answer, including null or empty. It blocks
     * repeat requests on later lazy starts.
     */
    public boolean loaded=false;

    public static HotSaleFragment newInstance( String sid) {
        HotSaleFragment fragment = new HotSaleFragment();
        Bundle args = new Bundle();
        args.putString("sid", sid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStartLazy() {
        // Skips the request once a result has been shown. Until then, every lazy start asks again.
        if(!loaded){
            // The sid comes from the arguments that newInstance set.
            String sid = getArguments().getString("sid");
            presenter.loadBottomTabs(sid);
        }
    }

    @Override
    public void onStopLazy() {

    }

    @Override
    public void loadData(Bundle savedInstanceState) {
        inflateContent(R.layout.fragment_detail_bottom_tab);

        // Mode 1 separates this list from AllCareFragment, which passes 0 to the same adapter.
        tabAdapter = new DetailBottomTabAdapter(1);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(8 , 8));
        mRecyclerView.setAdapter(tabAdapter);
    }

    @Override
    public DetailHotSalePresenter createPresenter() {
        return new DetailHotSalePresenter();
    }

    @Override
    public void showBottomTabs(List<DetailBottomTabBean> tabBeans) {
        // A null list and a zero-size list both lead to the empty layout. Nothing is passed to
        // setNewData in that case.
        if(tabBeans == null || tabBeans.size()==0){
            View emptyView = getLayoutInflater().inflate(R.layout.layout_view_empty, null);
            tabAdapter.setEmptyView(emptyView);
        }else  {
            tabAdapter.setNewData(tabBeans);
        }
        // Set in both branches, so an empty result also counts as loaded.
        loaded  = true;
    }
}
