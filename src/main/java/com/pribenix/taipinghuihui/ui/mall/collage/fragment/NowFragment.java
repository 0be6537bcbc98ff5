/*
 * Lists group-buy items of one type in a vertical list and, on each scroll state change, posts a
 * PageHolder event on EventBus. The event tells whether the list has scrolled past 152dp.
 * newInstance puts the type into the arguments, onCreate copies it to listType, and createAdapter
 * hands it to CollageListAdapter. The list data is driven by CollageListNowPresenter through
 * BaseListFragment.
 */
package com.pribenix.taipinghuihui.ui.mall.collage.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.mall.collage.CollageListAdapter;
import com.pribenix.taipinghuihui.ui.mall.collage.presenter.CollageListNowPresenter;

import app.model.PageHolder;
import app.base.presenter.FragmentPresenter;
import app.util.DensityUtils;

import org.greenrobot.eventbus.EventBus;

public class NowFragment extends BaseListFragment {

    /**
     * Filled in onCreate from the "type" argument; null when the fragment was created without
     * arguments.
     */
    public String listType;

    public static NowFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        NowFragment fragment = new NowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new CollageListAdapter(getActivity(), listType);
    }

    @Override
    public FragmentPresenter createPresenter() {
        return new CollageListNowPresenter(this);
    }

    @Override
    public void initViews() {
        recyclerView.setNestedScrollingEnabled(false);
        // Events are posted on scroll state changes, not on each scroll offset, so onScrolled only
        // calls super.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Assumes a LinearLayoutManager. An empty list makes firstView null, and then
                // nothing is posted.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The offset estimate treats every row as having the first visible row's height.
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                View firstView = layoutManager.findViewByPosition(firstPosition);
                if (firstView == null) {
                    return;
                }
                int firstViewHeight = firstView.getHeight();
                // Rows above times row height, plus how far the first row is pushed up. With
                // position 2, height 100px and top -30, that gives 230px.
                int topHeight = firstPosition * firstViewHeight - firstView.getTop();
                // Beyond 152dp, converted to pixels for this screen, it posts PageHolder(0); at or
                // below that it posts PageHolder(1). An event is posted on each state change even
                // if the value is unchanged.
                if (topHeight > DensityUtils.dpToPx(getActivity(), 152.0F)) {
                    EventBus.getDefault().post(new PageHolder(0));
                } else {
                    EventBus.getDefault().post(new PageHolder(1));
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_page_collage_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            listType = getArguments().getString("type");
        }
    }
}
