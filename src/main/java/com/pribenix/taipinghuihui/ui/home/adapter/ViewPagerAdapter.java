/*
 * Backs a ViewPager with a list of fragments and a title list matched to it by index. Each setter
 * swaps both lists and notifies. Because getItemPosition returns POSITION_NONE, every notify makes
 * the pager rebuild all of its pages, while destroyItem skips destroying any fragment still held
 * in the list.
 */
package com.pribenix.taipinghuihui.ui.home.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments;
    public List<String> titles;

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    /**
     * The caller's lists are kept by reference, so a later clearData empties them too.
     */
    public void setFragmentsAndTitles(List<Fragment> fragments, List<String> titles) {
        this.fragments = fragments;
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //不要删除销毁左右页面
        if (!fragments.contains(object)) {
            super.destroyItem(container, position, object);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public void setFragmentsAndTitleArray(List<Fragment> fragments, String[] titles) {
        this.fragments = fragments;
        // The array is copied into an ArrayList because Arrays.asList is fixed-size, and
        // clearData's clear call would throw on it.
        this.titles = new ArrayList<>(Arrays.asList(titles));
        notifyDataSetChanged();
    }
    public void clearData(){
        if(titles !=null){
            titles.clear();
        }
        if(fragments !=null){
            fragments.clear();
            notifyDataSetChanged();
        }

    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
