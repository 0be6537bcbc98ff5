/*
 * Shows the comment center: a two-page pager of pending-comment and service-comment fragments
 * under a tab bar, with a top banner that opens a web page. The tab bar and the pager drive each
 * other: tab taps set the pager page, and page changes set the tab index. CommentCenterPresenter
 * fetches the counts on load and on every resume, then hands a CommentCountBean back through
 * onData, which writes the counts into the two tab titles.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentCountBean;
import com.pribenix.taipinghuihui.ui.minenew.coins.presenter.CommentCenterPresenter;
import com.pribenix.taipinghuihui.widget.TranslateTabBar;

import app.ui.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价中心
 */
public class CommentCenterActivity extends BaseWithEmptyActivity implements DataCallback<CommentCountBean> {
    @BindView(R.id.tabBar)
    public TranslateTabBar translateTabBar;
    @BindView(R.id.vp)
    public ViewPager vp;
    /**
     * Filled in initViews in a fixed order; indices 0 and 1 must match the tab indices that onData
     * labels.
     */
    public List<Fragment> fragments;
    public FragmentPagerAdapter pagerAdapter;
    public CommentCenterPresenter presenter;

    @OnClick(R.id.tv_comment_top)
    public void CommentGiftClickListener(){
        WebViewActivity.startWebView(this,"https://m.mall.example/mall-channel/?specialId=419170001&from=singlemessage&isappinstalled=0","");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_center;
    }

    @Override
    public void initViews() {
        setTitle("评价中心");
        fragments = new ArrayList<>();

        // Tab taps move the pager, and pageChangeListener moves the tab bar back, so both stay on
        // the same index.
        translateTabBar.setOnTabChangeListener(position -> vp.setCurrentItem(position));

        fragments.add(new WaitCommentFragment());//待评价
        fragments.add(new ServiceCommentFragment());//服务评价

        vp.addOnPageChangeListener(pageChangeListener);
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public long getItemId(int position) {
                // The position doubles as the fragment id, which holds only while the list keeps
                // its setup order.
                return position;
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        vp.setAdapter(pagerAdapter);

        // loadData and onResume both call into presenter, so it has to be assigned before either
        // runs.
        presenter = new CommentCenterPresenter(this);
    }

    @Override
    public void loadData(boolean isRefresh) {
        presenter.loadCommentCount(isRefresh);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tab counts are fetched again each time the screen comes back to the foreground.
        presenter.loadCommentCount(false);
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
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

    @Override
    public void onData(CommentCountBean data) {
        // The pull-to-refresh view may be absent, so it is only told to ignore horizontal moves
        // when present.
        if (null != refreshableView) {
            refreshableView.disableWhenHorizontalMove(true);
        }
        if (data != null) {
            // A zero count leaves the bare title; any other count is appended in parentheses, so 3
            // gives "待评价 (3)".
            translateTabBar.setTabText(0, "待评价" + (data.getOrderProductNum() == 0 ? "" : " (" + data.getOrderProductNum() + ")"));
            translateTabBar.setTabText(1, "服务评价" + (data.getOrderShopNum() == 0 ? "" : " (" + data.getOrderShopNum() + ")"));
        }
    }
}
