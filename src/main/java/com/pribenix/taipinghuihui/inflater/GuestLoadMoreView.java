/*
 * Supplies footer_guest_load_end as the load-more footer layout and returns 0 for the loading,
 * load-fail and load-end view ids.
 */
package com.pribenix.taipinghuihui.inflater;

import com.pribenix.taipinghuihui.adapter.loadmore.LoadMoreView;
import com.pribenix.taipinghuihui.R;

public class GuestLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.footer_guest_load_end;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected int getLoadFailViewId() {
        return 0;
    }

    @Override
    protected int getLoadEndViewId() {
        return 0;
    }
}
