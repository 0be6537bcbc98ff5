/*
 * Shows a scrolling list whose adapter and presenter are supplied through the BaseListFragment
 * hooks. Whenever the list's scroll state changes, it estimates how far the list has scrolled and
 * posts a PageHolder event on the default EventBus: 0 past a 152dp threshold, otherwise 1. When
 * the fragment is destroyed, it cancels the adapter's countdown timers.
 */
package com.pribenix.taipinghuihui.ui.mall.collage.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.mall.collage.adapter.CollageListAdvanceAdapter;
import com.pribenix.taipinghuihui.ui.mall.collage.presenter.CollageListAdvancePresenter;

import app.model.PageHolder;
import app.base.presenter.FragmentPresenter;
import app.util.DensityUtils;

import org.greenrobot.eventbus.EventBus;

public class AdvanceFragment
        extends BaseListFragment
{
    public CollageListAdvanceAdapter advanceAdapter;

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_mall_advance;
    }

    @Override
    public BaseQuickAdapter createAdapter()
    {
        // The adapter is kept in a field so onDestroy can reach it to cancel its countdown timers.
        advanceAdapter = new CollageListAdvanceAdapter(getActivity());
        return advanceAdapter;
    }


    @Override
    public void initViews()
    {
        // Turns off nested scrolling so this list's scrolls are not dispatched to a
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);

                // The cast assumes the list uses a LinearLayoutManager; any other layout manager
                // throws ClassCastException here.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int position = layoutManager.findFirstVisibleItemPosition();
                View firstVisiableChildView = layoutManager.findViewByPosition(position);
                // The first visible view can be null, for example while the list is empty or not
                // laid out yet, and then no event is posted.
                if (firstVisiableChildView == null)
                {
                    return;
                }
                int itemHeight = firstVisiableChildView.getHeight();
                // The offset is estimated as if every row were as tall as the first visible one.
                // For example, position 2, height 100px and top -30 gives 2*100+30 = 230px, and
                // with the threshold at 152dp = 304px on a density-2 screen, PageHolder(1) is
                // posted.
                int offset = position * itemHeight - firstVisiableChildView.getTop();
                float tabMax = DensityUtils.dpToPx(getActivity(), 152.0F);
                if (offset > tabMax)
                {
                    EventBus.getDefault().post(new PageHolder(0));
                } else
                {
                    EventBus.getDefault().post(new PageHolder(1));
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public FragmentPresenter createPresenter()
    {
        return new CollageListAdvancePresenter(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (advanceAdapter != null)
        {
            // advanceAdapter is only assigned in createAdapter, so it can still be null here.
            advanceAdapter.cancelCountDownTimers();
        }
    }
}
