/*
 * Adapter on the shared quick-adapter base for a list of strings, where each row uses the
 * activity_search_result layout.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;

/**
 * 搜索结果
 */
public class SearchResultAdapter extends BaseQuickAdapter<String> {
    protected SearchResultAdapter() {
        // Passes null as the initial data to the base; the constructor is protected, so instances
        // come from a subclass or this package.
        super(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    public void convert(BaseViewHolder holder, String bean) {

    }


}
