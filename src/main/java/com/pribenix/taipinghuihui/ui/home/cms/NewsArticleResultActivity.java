/*
 * Result screen for an article search. It reads the keyword from the intent, shows it in the
 * search field and hosts a ViewPager whose only page is an ArticlesResultFragment for that
 * keyword. loadData is left empty, so fetching results is left to the fragment and its presenter.
 * Tapping either back view closes the screen.
 */
package com.pribenix.taipinghuihui.ui.home.cms;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;

import java.util.ArrayList;
import java.util.List;

public class NewsArticleResultActivity extends BaseWithEmptyActivity {
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    /**
     * Holds the pages in order. The pager adapter reads this list directly, so pages must be added
     * before setAdapter is called.
     */
    public List<Fragment> fragments = new ArrayList<>();

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public FragmentPagerAdapter pagerAdapter;
    @BindView(R.id.et_search)
    public TextView etSearch;
    public String keyword;

    public static void start(Context context, String keyword) {
        Intent intent = new Intent(context, NewsArticleResultActivity.class);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }

    @Override
    public void loadData(boolean refresh) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_article_result;
    }

    @Override
    public void initViews() {
        // Must come first, because the fragment is built with the keyword read here.
        readKeyword();
        fragments.add(ArticlesResultFragment.newInstance(keyword));
        viewPager.addOnPageChangeListener(pageChangeListener);
        // The anonymous adapter serves pages straight from the fragments list.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            // FragmentPagerAdapter uses the item id to find fragments it has already added, so
            // returning the position keeps page 0 tied to the single result fragment.
            @Override
            public long getItemId(int position) {
                return position;
            }
        };
        viewPager.setAdapter(pagerAdapter);


    }

    public final void readKeyword() {
        keyword = getIntent().getStringExtra("keyword");
        // Shows the keyword that was searched, and an absent extra leaves the field empty.
        etSearch.setText(keyword);
    }

    @OnClick({R.id.rl_back, R.id.iv_back})
    public void onSelected(View view) {
        switch (view.getId()) {
            // Both back views fall through to the same finish call.
            case R.id.rl_back:
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
