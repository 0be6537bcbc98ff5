/*
 * Shows the home screen as a swipeable pager of article channels with a tab strip above it, a
 * channel-settings button and a search button. The presenter built in onCreate answers
 * loadChannels through showChannels. Reloads are asked for by initViews, by a return from the
 * channel settings screen, and by an EmptyBeanN event. Each reload replaces the adapter, the tab
 * navigator and the page listeners. Tab clicks and page changes keep currentFragment and
 * selectedChannelId in step, so a later reload can reselect the same channel by id and a
 * CountHolder event can refresh the page being shown.
 */
package com.pribenix.taipinghuihui.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.cms.channel.ChannelBean;
import com.pribenix.taipinghuihui.ui.home.adapter.ViewPagerAdapter;
import com.pribenix.taipinghuihui.ui.home.base.BaseHomeFragment;
import com.pribenix.taipinghuihui.ui.home.cms.NewsArticleSearchActivity;
import com.pribenix.taipinghuihui.ui.home.cms.article.ArticleFragment;
import com.pribenix.taipinghuihui.ui.home.presenter.HomePresenter;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import app.model.CountHolder;
import app.model.EmptyBeanN;
import app.home.view.ChannelListView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseHomeFragment implements ChannelListView {

    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;
    @BindView(R.id.tv_lanmu_set)
    public YanweiTextView tvLanmuSet;
    @BindView(R.id.tv_search)
    public YanweiTextView tvSearch;
    @BindView(R.id.ll_search)
    public LinearLayout llSearch;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindColor(R.color.color_ec4051)
    public int colorRed;
    @BindColor(R.color.color_333)
    public int colorBlack;
    /**
     * Holds one ArticleFragment per channel in tab order; it is cleared and refilled on each
     * showChannels call, and the tab and page callbacks index into it by position.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Id of the channel last selected, kept across reloads so showChannels can restore it; -1 is
     * the starting value, and it is set back to -1 when a position beyond the channel list is
     * selected.
     */
    public int selectedChannelId = -1;

    /**
     * The page that a CountHolder event of count 3 refreshes; set from tab clicks and page
     * selections.
     */
    public Fragment currentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    public ViewPagerAdapter adapter;
    /**
     * Rebuilds the pager and tab strip from the given list on every call, and tries to select the
     * channel whose id matches selectedChannelId. An empty list leaves currentFragment null.
     */
    @Override
    public void showChannels(final List<ChannelBean> channels) {
        // Page to open after rebuilding; it stays 0, the first tab, when no channel's id equals
        // selectedChannelId.
        int maxSelectedIndex = 0;
        // A new adapter is created on every call and set on the pager before it is filled, so
        // pages built from a previous channel list are not kept.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        adapter.clearData();
        fragments.clear();
        List<String> titles = new ArrayList<>();
        for (ChannelBean item : channels) {
            titles.add(item.getChannelName());
            fragments.add(ArticleFragment.newInstance(item));
            // 恢复之前选中的栏目
            if(selectedChannelId==item.channelId){
                maxSelectedIndex = channels.indexOf(item);
            }
        }
        currentFragment = fragments.isEmpty() ? null : fragments.get(0);
        adapter.setFragmentsAndTitles(fragments, titles);

        // The navigator and both callbacks below capture this call's channels list, so tab count,
        // titles and the ids they record all follow the latest reload.
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return channels.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(colorRed);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(colorBlack);
                colorTransitionPagerTitleView.setSelectedColor(colorRed);
                colorTransitionPagerTitleView.setText(channels.get(index).getChannelName());
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records the same state as onPageSelected before moving the pager, which
                        // also covers a tap on the tab that is already shown, where the page does
                        // not change.
                        if(index<channels.size()){
                            currentFragment = fragments.get(index);
                            selectedChannelId = channels.get(index).channelId;
                        }else{
                            selectedChannelId = -1;
                        }
                        mViewPager.setCurrentItem(index);
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                    }
                });


                return colorTransitionPagerTitleView;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Must run before ViewPagerHelper.bind, since clearing after it would also remove the
        // listener that bind adds to the pager.
        mViewPager.clearOnPageChangeListeners();
        ViewPagerHelper.bind(magicIndicator, mViewPager);

        // Listeners from earlier reloads are cleared above, so only the current channel list is
        // used.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                if(position<channels.size()){
                    currentFragment = fragments.get(position);
                    selectedChannelId = channels.get(position).channelId;
                }else{
                    selectedChannelId = -1;
                }
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });

        // Opens the restored channel; with an empty list the pager stays empty and currentFragment
        // is null.
        mViewPager.setCurrentItem(maxSelectedIndex);

        // This registers only once across reloads, and onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 初始化控件并加载栏目
     */
    @Override
    public void initViews() {
        // 栏目设置
        tvLanmuSet.setText("\ue654");
        tvSearch.setText("搜索文章");

        // Starts the first load; the result comes back through the ChannelListView callback
        // showChannels.
        presenter.loadChannels();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter receives this fragment as its ChannelListView along with the host
        // activity.
        presenter = new HomePresenter(this, mActivity);
    }


    public HomePresenter presenter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the request code equals the 201 passed in onClick and the settings
        // screen returns result code 202; any other result leaves the tabs as they are.
        if (requestCode == 201 && resultCode == 202) {// 从栏目设置返回后重新加载栏目
            presenter.loadChannels();
        }
    }

    @OnClick(R.id.tv_lanmu_set)
    public void onClick() {
        startActivityForResult(new Intent(mContext,
                ChannelActivity.class), 201);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it calls into the page fragment; null events, a null
     * currentFragment and fragments that are not ArticleFragment are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CountHolder count) {
        // 类型为3时刷新当前文章列表
        if(count!=null && count.getCount() == 3
                && currentFragment!=null && currentFragment instanceof ArticleFragment){
            ((ArticleFragment) currentFragment).autoRefreshDelayed();
        }
    }


    /**
     * EmptyBeanN carries no data here; any non-null event reloads the channel list, and
     * showChannels then reselects the remembered channel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateData(EmptyBeanN emptyBeanN) {
        if(presenter==null || emptyBeanN==null){
            return;
        }
        presenter.loadChannels();
    }

    @OnClick(R.id.tv_search)
    public void onSearch() {
        // Opens the article search screen with this fragment's context.
        NewsArticleSearchActivity.start(mContext);
    }
}
