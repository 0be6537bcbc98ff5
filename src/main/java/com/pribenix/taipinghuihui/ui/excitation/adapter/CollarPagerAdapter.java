/*
 * Pager adapter of string items that inflates item_view_pager for every page. Its holder's bind
 * step is empty, so each page shows only the layout's static content and the string item is never
 * read.
 */
package com.pribenix.taipinghuihui.ui.excitation.adapter;

import android.app.Activity;
import android.view.View;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.event.adapter.card.ABasePagerAdapter;
import com.pribenix.taipinghuihui.ui.event.adapter.card.RvViewHolder;

public class CollarPagerAdapter extends ABasePagerAdapter<String> {

    public CollarPagerAdapter(Activity activity) {
        super(activity);
    }


    @Override
    public RvViewHolder<String> createViewHolder(int viewType, View itemView) {
        return new CollarPagerViewHolder(itemView);
    }

    @Override
    public int getItemLayoutId(int itemType) {
        // The item type is ignored, so every page uses the same layout.
        return R.layout.item_view_pager;
    }

    public class CollarPagerViewHolder extends RvViewHolder<String> {

        public CollarPagerViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(int position, String item) {
        }
    }

}
