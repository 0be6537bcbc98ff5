/*
 * Hosts two tabbed lists of share records, goods first and articles second, with a MagicIndicator
 * title bar over a ViewPager. initViews runs initIndicator, then initViewPager, then
 * bindPageListener. A tab click moves the pager, and the pager's change listener passes scrolling
 * and selection back to the indicator so the two stay in step. The tab titles and the fragments
 * list are matched by index, so they must keep the same order and length. loadData does nothing
 * here.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.ColorStyleTransitionPagerTitleView;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.util.sms.MobclickHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class ShareClueActivity extends BaseWithEmptyActivity {

    @BindView(R.id.indicator)
    public MagicIndicator indicator;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;


    /**
     * Built in initViewPager and handed to the ViewPager; it serves pages straight from the
     * fragments list.
     */
    public FragmentPagerAdapter pagerAdapter;
    /**
     * Page order is tab order: index 0 is ShareMallClueFragment, index 1 is
     * ShareArticleClueFragment.
     */
    public List<Fragment> fragments;

    /**
     * Text color of an unselected tab; colorBlue is used for the selected text and for the
     * underline.
     */
    @BindColor(R.color.colorBlack)
    public int colorBlack;
    @BindColor(R.color.colorBlue)
    public int colorBlue;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_clue;
    }

    @Override
    public void loadData(boolean showLoadingDialog) {

    }

    @Override
    public void initViews() {

        // Screen title meaning "share clues".
        setTitle("分享线索");
        initContent();
        bindPageListener();

    }

    public final void initContent() {
        initIndicator();
        initViewPager();
    }

    /**
     * Builds a new page list and adapter on every call, so it is meant to run once per activity.
     */
    public final void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new ShareMallClueFragment());
        fragments.add(new ShareArticleClueFragment());
        // FragmentPagerAdapter stores the fragments it creates in the fragment manager under a tag
        // made from getItemId. Returning the position as the id ties each page slot to one
        // fragment.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }
        };
        viewPager.setAdapter(pagerAdapter);
    }

    public final void initIndicator() {
        // Two titles for two pages; a new page needs a title at the same index.
        final List<String> finalTitles = Arrays.asList("商品", "文章");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width. With getTitleWeight returning 1
        // for both, each of the two tabs gets half.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return finalTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // One title view per index, created by the navigator: bold and blue when selected,
                // regular and black otherwise, 14 units of text size.
                ColorStyleTransitionPagerTitleView colorTransitionPagerTitleView = new ColorStyleTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setSelectedTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                colorTransitionPagerTitleView.setNormalTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                colorTransitionPagerTitleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                colorTransitionPagerTitleView.setNormalColor(colorBlack);
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setSelectedColor(colorBlue);
                colorTransitionPagerTitleView.setText(finalTitles.get(index));
                // A click jumps the pager to this tab's index. Only the goods tab (index 0) also
                // calls MobclickHelper.trackShareClueGoodsTab.
                // BeidouAutoTrackHelper.trackViewOnClick runs on every click, after that.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @BeidouInstrumented
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                        if (index == 0) {
                            MobclickHelper.trackShareClueGoodsTab(ShareClueActivity.this);
                        }
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode sizes the underline to the title text instead of the whole tab
                // width.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(colorBlue);
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1.0f;
            }

        });
        // Only the navigator is attached here. Page changes reach the indicator through
        // pageChangeListener, which bindPageListener registers later.
        indicator.setNavigator(commonNavigator);
    }

    public final void bindPageListener() {
        viewPager.addOnPageChangeListener(pageChangeListener);
    }


    /**
     * Forwards each pager callback to the indicator unchanged, which is how the underline and
     * title colors follow swipes. Without this listener the indicator is not told about page
     * changes.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int pos) {
            indicator.onPageScrollStateChanged(pos);
        }

        @Override
        public void onPageScrolled(int pos, float posOffset, int posoffsetPixel) {
            indicator.onPageScrolled(pos, posOffset, posoffsetPixel);
        }

        @Override
        public void onPageSelected(int pos) {
            indicator.onPageSelected(pos);
        }
    };

    /**
     * Starts the activity with no extras; both pages are fixed and need no arguments.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ShareClueActivity.class);
        context.startActivity(intent);
    }
}
