/*
 * Hosts the three order-status tabs in a ViewPager linked to a TabLayout. The fragments and titles
 * lists are filled in initView. The pager adapter reads those lists on every call, so page i shows
 * fragments[i] under titles[i]. The "flag" extra picks the starting tab, and the "from" extra
 * decides whether finish closes this screen or routes to MainActivity.
 */
package com.pribenix.taipinghuihui.ui.mine.collage;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的拼团界面
 */
public class MyCollageActivity extends BaseCommActivity {
    @BindView(R.id.tl_topbar)
    public TabLayout mTabLayout;
    @BindView(R.id.vp_container)
    public ViewPager mViewPager;

    /**
     * Index of the tab shown first, read from the "flag" extra with a default of 0. For example,
     * flag 2 opens FragmentCollageError.
     */
    public int initialTab = 0;
    public String source;
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    /**
     * Created with the activity. It holds no pages of its own and only reads the two lists, so
     * their sizes and order must match.
     */
    public FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    };

    @Override
    public Object getLayout() {
        return R.layout.activity_my_collage;
    }

    public final void addFragments() {
        //需注意tab添加顺序与tab顺序一致
        fragments.add(new FragmentCollageIng());
        fragments.add(new FragmentCollageEnd());
        fragments.add(new FragmentCollageError());
    }

    public final void addTitles() {
        // Titles are positional and pair by index with the fragments added in addFragments.
        titles.add("拼团中");
        titles.add("已成团");
        titles.add("已失败");
    }

    public final void setupViewPager() {
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(pagerAdapter);
        mViewPager.setCurrentItem(initialTab);
        // With 3 pages the limit is 3, so every tab stays alive when the user switches tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public void finish() {
        // Only a non-empty "from" extra finishes normally. A null or empty value opens
        // MainActivity's collage entry instead, and this activity does not call super.finish.
        if (!TextUtils.isEmpty(source))
            super.finish();
        else
            MainActivity.startCollage(this);
    }

    @Override
    public void initView() {
        setPageTitle("我的拼团");
        initialTab = getIntent().getIntExtra("flag", 0);
        source = getIntent().getStringExtra("from");
        // Both lists must be filled before setupViewPager, because the adapter count and the
        // offscreen limit are read from fragments.size().
        addTitles();
        addFragments();
        setupViewPager();
    }
}
