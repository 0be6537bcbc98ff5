/*
 * Shows the user's clues as date groups in a list. createAdapter and createPresenter supply the
 * adapter and presenter to the base list activity, and appendData takes each page the presenter
 * delivers. initData runs the base setup before setupScrollListener, which needs cluesAdapter from
 * createAdapter. Once one page holds at least eight clue rows, a load-more listener is installed
 * that calls presenter.start, and loadMoreEnabled keeps it from being installed again.
 */
package com.pribenix.taipinghuihui.ui.rehome;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.rehome.adapter.MyCluesAdapter;
import com.pribenix.taipinghuihui.ui.rehome.bean.CluesContentBean;
import com.pribenix.taipinghuihui.ui.rehome.bean.MyCluesBean;
import com.pribenix.taipinghuihui.ui.rehome.presenter.MyCluesPresenter;

import j.m0.b.a.adapter.OnLoadMoreListener;
import app.base.presenter.ActivityPresenter;

import java.util.List;

public class MyCluesActivity extends BaseListActivity<MyCluesBean> {

    public MyCluesAdapter cluesAdapter;

    @Override
    public void initData() {
        super.initData();
        // setupScrollListener dereferences cluesAdapter, so createAdapter must already have run by
        // this point.
        setupScrollListener();
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        cluesAdapter = new MyCluesAdapter(this);
        return cluesAdapter;
    }

    @Override
    public ActivityPresenter createPresenter() {
        return new MyCluesPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_clues;
    }

    @Override
    public void initViews() {
        showTitle("我的线索");
        pageSize = 1;
    }

    public final void setupScrollListener() {
        cluesAdapter.setScrollListener(new MyCluesAdapter.OnScrollListener() {
            @Override
            public void onScroll(int adapterPos) {
                // After a group header is toggled, the list scrolls so that group's row is on
                // screen.
                recyclerView.scrollToPosition(adapterPos);
            }
        });
    }

    @Override
    public void appendData(List<MyCluesBean> listBean) {
        // If the adapter is not built yet, the page is dropped without being shown.
        if (null == cluesAdapter) return;
        cluesAdapter.addData(listBean);

        // enable load more once enough clues have been loaded
        if (loadMoreEnabled) {
            // Only clue rows inside type 1 groups are counted. The type 0 empty row is built with
            // no clue list, so skipping it also avoids iterating a null list. For example, groups
            // of 5 and 4 clues give 9, which installs the listener, while a single group of 7 does
            // not.
            int count = 0;
            for (MyCluesBean bean : listBean) {
                if (bean.getItemType() == 1) {
                    for (CluesContentBean bean1 : bean.getCluesBeans()) {
                        count++;
                    }
                }
            }
            if (count >= 8) {
                // prevent duplicate listener
                cluesAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        presenter.start();
                    }
                });
                // Clearing the flag means later pages never replace the listener. A page with
                // fewer than eight clues leaves the flag set, so a later page can still install
                // it.
                loadMoreEnabled = false;
            }
        }
    }
}
