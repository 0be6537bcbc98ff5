/*
 * A lazily loaded fragment that shows a horizontal list of bottom tabs for the item named by a
 * sid. It uses the tab adapter in mode 0 and the all-see presenter. newInstance stores the sid,
 * and loadData builds the list. onStartLazy asks the presenter for tabs until the view callback
 * showBottomTabs has run once. showBottomTabs either fills the list or shows an empty layout.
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
import com.pribenix.taipinghuihui.ui.mall.presenter.DetailAllSeePresenter;

import app.ui.mall.DetailBottomTabView;

import java.util.List;

public class AllCareFragment
        extends MvpLazyFragment<DetailBottomTabView, DetailAllSeePresenter>
        implements DetailBottomTabView {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    public DetailBottomTabAdapter tabAdapter;
    /**
     * Set by showBottomTabs after any answer, even an empty one, so that later lazy starts skip
     * the request.
     */
    public boolean loaded = false;

    public static AllCareFragment newInstance(String sid ) {
        AllCareFragment fragment = new AllCareFragment();
        Bundle args = new Bundle();
        args.putString("sid", sid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStartLazy() {
        // The request is sent only while loaded is false, so a visit before any answer has arrived
        // asks again.
        if(!loaded) {
            // Reads the sid that newInstance put in the arguments.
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

        // Mode 0 tells this list apart from the hot-sale variant, which passes 1.
        tabAdapter = new DetailBottomTabAdapter(0);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(8 , 8));
        mRecyclerView.setAdapter(tabAdapter);
    }

    @Override
    public DetailAllSeePresenter createPresenter() {
        return new DetailAllSeePresenter();
    }

    @Override
    public void showBottomTabs(List<DetailBottomTabBean> tabBeans) {
        // Null and an empty list are handled the same way: the adapter gets an empty layout
        // instead of new data.
        if(tabBeans == null || tabBeans.size()==0){
            View emptyView = getLayoutInflater().inflate(R.layout.layout_view_empty, null);
            tabAdapter.setEmptyView(emptyView);
        }else  {
            tabAdapter.setNewData(tabBeans);
        }
        // Set after both branches, so an empty answer also stops further requests.
        loaded  = true;
    }
}
