/*
 * Builds an order approval screen with six text tabs over a ViewPager of six child fragments. Tabs
 * and pages sit in two parallel lists that share one index. initViews fills both lists and the
 * pager first, then marks tab 0 selected, then wires clicks. A tab click moves the pager, and the
 * pager's selection callback updates the tab highlight.
 */
package com.pribenix.taipinghuihui.ui.mall.order;

import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderApprovalFragment extends BaseFragment {

    @BindView(R.id.hsl)
    public HorizontalScrollView horizontalScrollView;
    @BindView(R.id.vp_content)
    public ViewPager viewPager;
    @BindView(R.id.tv_all)
    public TextView tvAll;
    @BindView(R.id.tv_wait_write)
    public TextView tvWaitWrite;
    @BindView(R.id.tv_wait_approval)
    public TextView tvWaitApproval;
    @BindView(R.id.tv_wait_send)
    public TextView tvWaitSend;
    @BindView(R.id.tv_wait_accept)
    public TextView tvWaitAccept;
    @BindView(R.id.tv_finish)
    public TextView tvFinish;


    /**
     * Filled in setupViewPager; entry i is the tab for page i in fragments, and selectTab relies
     * on that pairing.
     */
    public List<TextView> tabViews = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Attaches an empty argument Bundle, so no state is passed in.
     */
    public static OrderApprovalFragment newInstance() {
        OrderApprovalFragment fragment = new OrderApprovalFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_approval;
    }

    @Override
    public void initViews(View view) {
        // Order matters: setupViewPager fills tabViews, so selectTab(0) called earlier would index
        // an empty list and throw, and bindTabClicks would find no tabs to wire.
        setupViewPager();
        selectTab(0);
        bindTabClicks();
    }

    @Override
    public void initData() {

    }


    public final void setupViewPager() {
        tabViews.add(tvAll);
        tabViews.add(tvWaitWrite);
        tabViews.add(tvWaitApproval);
        tabViews.add(tvWaitSend);
        tabViews.add(tvWaitAccept);
        tabViews.add(tvFinish);
        // Children get codes 0, 1, 2, 3, 4 and 9 in tab order; the adapter and tabs use the
        // position in this list, not the code.
        fragments.add(OrderApprovalChildFragment.newInstance(0, null));//全部
        fragments.add(OrderApprovalChildFragment.newInstance(1, null));//待填写
        fragments.add(OrderApprovalChildFragment.newInstance(2, null));//待审核
        fragments.add(OrderApprovalChildFragment.newInstance(3, null));//待发货
        fragments.add(OrderApprovalChildFragment.newInstance(4, null));//待收货
        fragments.add(OrderApprovalChildFragment.newInstance(9, null));//已完成
        //缓存全部页面
        viewPager.setOffscreenPageLimit(fragments.size());
        // With the offscreen limit equal to the page count (6), the pager keeps every child alive
        // rather than recreating it on swipe.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                // Counts tabs while getItem reads fragments, so both lists must keep the same
                // length or getItem throws for a missing position.
                return tabViews.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Runs for both swipes and tab clicks, so the highlight is updated in this one
                // place.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void bindTabClicks() {
        for (int i = 0; i < tabViews.size(); i++) {
            // Per-iteration copy, so each listener keeps its own tab position.
            final int index = i;
            tabViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only scrolls the pager; the highlight changes through onPageSelected, which
                    // fires when the page actually changes.
                    viewPager.setCurrentItem(index, true);
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }


    /**
     * Clears every tab and then marks one, so exactly one tab is selected; index must be 0 to 5.
     */
    public void selectTab(int index) {
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setSelected(false);
        }
        tabViews.get(index).setSelected(true);
    }
}
