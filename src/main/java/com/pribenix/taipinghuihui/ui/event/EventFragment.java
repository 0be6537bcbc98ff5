/*
 * Two-page tab screen that keeps a TranslateTabBar and a ViewPager in step, with MeetingFragment
 * at index 0 and GoodSubFragment at index 1. Tapping a tab moves the pager to that index.
 * Selecting a page, by swipe or by setCurrentItem, moves the tab bar's highlight back, so tab and
 * page stay on the same index.
 */
package com.pribenix.taipinghuihui.ui.event;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.BindColor;
import butterknife.BindView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseFragment;
import com.pribenix.taipinghuihui.widget.TranslateTabBar;

import java.util.ArrayList;
import java.util.List;

public class EventFragment extends BaseFragment {
    @BindView(R.id.translate_bar)
    TranslateTabBar translateTabBar;
    @BindView(R.id.event_pager)
    ViewPager viewPager;
    /**
     * Pages in tab order; a list position is both the tab index and the pager position.
     */
    List<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter mAdapter;

    @BindColor(R.color.mall_black)
    int colorBlack;
    @BindColor(R.color.mall_red)
    int colorRed;


    @Override
    public void initView(View view) {
        viewPager = view.findViewById(R.id.event_pager);
        translateTabBar.setOnTabChangeListener((index) ->
                viewPager.setCurrentItem(index));
        fragments.add(new MeetingFragment());
        fragments.add(new GoodSubFragment());
        viewPager.addOnPageChangeListener(onPageChangeListener);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);

            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            // The item id equals the position, so each slot keeps a stable id.
            @Override
            public long getItemId(int position) {
                return position;

            }
        };
        viewPager.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_event;
    }

    @Override
    protected void initOperation() {

    }

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            translateTabBar.setCurrentIndex(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
}
