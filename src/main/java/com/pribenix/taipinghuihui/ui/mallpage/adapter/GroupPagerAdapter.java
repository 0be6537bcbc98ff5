/*
 * Pages through a list of views built by the caller, so each view is created once and only
 * attached and detached as the pager moves.
 */
package com.pribenix.taipinghuihui.ui.mallpage.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the group-buy storey: each page is a ready-made view (a grid of up to six goods).
 */
public class GroupPagerAdapter extends PagerAdapter {
    public ArrayList<View> mViewList;

    public GroupPagerAdapter(ArrayList<View> viewList) {
        mViewList = viewList;
    }

    @Override
    public int getCount() {
        return mViewList != null ? mViewList.size() : 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A view can have one parent, so destroyItem must detach it before it is added again; the
        // view itself serves as the page key that isViewFromObject compares by identity.
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
