/*
 * Shows one mall channel as a RecyclerView of storeys that MallDetailPresenter loads, and wires up
 * scrolling, sorting, a sticky header and floating buttons. onStartLazy reads the arguments
 * written by newInstance, configures the presenter and asks it for the storey list. The presenter
 * answers through the StoreyView callbacks (showStoreys, setStoreyPosition, updateStoreyImgTxt,
 * setStoreyLoading and others), which push data into MallDetailAdapter. The scroll listener, the
 * sticky-header callback and the tab clicks share sortOrder, defaultSort, navigationPosition,
 * stickyPosition, storeys and indicatorClicked. loadData creates the adapter and registers with
 * EventBus, and onDestroyView unregisters.
 */
package com.pribenix.taipinghuihui.ui.mallpage;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.PropertyBuilder;
import com.galretix.analytics.android.sdk.ScreenAutoTracker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.Settingbean;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpLazyFragment;
import com.pribenix.taipinghuihui.ui.mallpage.adapter.MallDetailAdapter;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyImgTxtBean;
import com.pribenix.taipinghuihui.ui.mallpage.presenter.MallDetailPresenter;
import com.pribenix.taipinghuihui.ui.mallpage.sticky.OnStickyChangeListener;
import com.pribenix.taipinghuihui.ui.mallpage.sticky.StickyHeadContainer;
import com.pribenix.taipinghuihui.ui.mallpage.sticky.StickyItemDecoration;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;
import com.pribenix.taipinghuihui.view.popupwindow.PriceFilterPop;
import com.pribenix.taipinghuihui.widget.FloatImageButton;
import com.pribenix.taipinghuihui.widget.TpVideoPlayer;
import com.pribenix.taipinghuihui.widget.mallhome.MallFloatButton;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import j.m0.b.callback.MallPageListener;
import app.model.EmptyBeanD;
import app.model.EventPoster;
import app.model.CountHolder;
import app.mall.page.channel.StoreyView;
import app.util.DensityUtils;
import app.util.TextColorUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides the presenter callbacks, the overrides below also take callbacks from the adapter
 * (storey jumps, sort changes, channel clicks, the price filter) and supply the analytics page
 * properties.
 */
public class MallDetailFragment extends MvpLazyFragment<StoreyView, MallDetailPresenter> implements StoreyView ,MallPageListener, ScreenAutoTracker {
    /**
     * Set to the parent fragment in loadData. It is used to reselect the channel on
     * pull-to-refresh, to expand the parent's app bar and to forward channel clicks; every use
     * checks it for null.
     */
    public ShopMallFragment shopMallFragment;
    @BindView(R.id.container)
    public RelativeLayout mContainer;
    @BindView(R.id.rv_layout)
    public PtrClassicFrameLayout mRefreshView;
    @BindView(R.id.rv)
    public RecyclerView mRecyclerView;
    @BindView(R.id.empty_view)
    public MultipleStatusView mMultipleStatusView;
    @BindView(R.id.sticky_header_container)
    public StickyHeadContainer mStickyHeadContainer;
    @BindView(R.id.scroll_top_btn)
    public ImageView mScrollTopBtn;
    @BindView(R.id.sticky_magicindicator)
    public MagicIndicator mStickyMagicIndicator;
    @BindView(R.id.sticky_pop_naviwigaytion)
    public LinearLayout mStickyNaviLayout;
    @BindView(R.id.price_icon)
    public ImageView mPriceIcon;
    @BindView(R.id.fragment_mall_detail_sales_view)
    public TextView mSaleView;
    @BindView(R.id.fragment_mall_detail_price_view)
    public TextView mPriceView;
    @BindView(R.id.fragment_mall_detail_recommend_view)
    public TextView mRecommendView;
    @BindView(R.id.fragment_mall_detail_filterLLlayout)
    public LinearLayout mFiltView;
    @BindView(R.id.sticky_magic_static)
    public MagicIndicator mStaticGoods;
    @BindView(R.id.ll_sort)
    public LinearLayout ll_sort;
    @BindView(R.id.coupon_btn)
    public MallFloatButton mCouponButton;
    @BindView(R.id.float_btn)
    public FloatImageButton mFloatButton;
    public String channelCode = "";
    /**
     * Filled from the arguments in onStartLazy; an empty colour is replaced by "#F4F4F4" before it
     * reaches the presenter.
     */
    public String channelColor = "";
    public String channelSpace = "";
    /**
     * Read with a default of -1 when the argument is missing; the coupon button only reacts to
     * scrolling when this is 0.
     */
    public int channelIndex;
    public boolean channelDefault;
    /**
     * Colour of the storey that last became the sticky indicator; buildNavigator paints the
     * indicator with it and switches to light text when it is dark.
     */
    public String backgroundColor;

    /**
     * Makes the delayed navigator build in the sticky callback happen at most once per fragment
     * instance.
     */
    public boolean navigatorInitialized = false;

    /**
     * Selected sort tab: 0 recommend, 1 price, 2 sales; bindTabClicks restores the highlight from
     * it.
     */
    public int navigationPosition = 0;
    /**
     * Mirrors the last setStoreyLoading call; reaching the bottom requests the next goods page
     * only while it is true.
     */
    public boolean footerVisible = false;
    public MallDetailAdapter adapter;
    public LinearLayoutManager layoutManager;
    public StickyItemDecoration stickyItemDecoration;
    /**
     * Adapter position of the sticky item reported by the head container, or -1 before any has
     * been reported; onElevatorChange adds no offset while it is -1.
     */
    public int stickyPosition = -1;
    /**
     * Storey entries behind the indicator titles; each entry's getDisplayLines() is the adapter
     * position that the scroll sync and title clicks use.
     */
    public List<StoreyImgTxtBean> storeys = new ArrayList<>();

    /**
     * Filled once by bindTabClicks; each view's tag is its tab index, which selectTab compares
     * against.
     */
    public List<TextView> tabViews = new ArrayList<>();

    public PriceFilterPop priceFilterPop;

    @Override
    public MallDetailPresenter createPresenter() {
        return new MallDetailPresenter();
    }

    @Override
    public String getPageUrl() {
        // No page URL is reported to the tracker.
        return null;
    }

    @Override
    public JSONObject getProperties() throws JSONException {
        // Fixed analytics properties for the store page, identical for every channel.
        return PropertyBuilder.newInstance()
                .append("spm_b_code", "tphh_app_store")
                .append("spm_b_name", "商城")
                .toJSONObject();
    }

    @Override
    public void loadData(Bundle savedInstanceState) {
        // The layout is inflated before any of the bound views below are touched.
        inflateContent(R.layout.fragment_mall_detail);

        // The cast assumes the parent is a ShopMallFragment; without a parent the field stays null
        // and its uses are skipped.
        shopMallFragment = (ShopMallFragment) getParentFragment();

        // Paired with the unregister in onDestroyView; this delivers CountHolder and EmptyBeanD
        // events to the subscribers below.
        EventBus.getDefault().register(this);
        // Pull-to-refresh stays off until the scroll listener sees the list at its top.
        mRefreshView.setEnabled(false);
        initRefreshLayout(mRefreshView);

        adapter = new MallDetailAdapter(this);

        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(scrollListener);

        // Any touch marks the scroll as user-driven, so the scroll listener starts syncing the
        // indicator with the storey on screen again.
        mRecyclerView.setOnTouchListener(new MyOnTouchListener());

        stickyItemDecoration = new StickyItemDecoration(mStickyHeadContainer);

        stickyItemDecoration.setOnStickyChangeListener(new OnStickyChangeListener() {
            // While a sticky item is in view, the head container is shifted by the given offset
            // and shown; onInVisible resets it and hides it.
            @Override
            public void onScrollable(int offset) {
                mStickyHeadContainer.scrollChild(offset);
                mStickyHeadContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onInVisible() {
                mStickyHeadContainer.reset();
                mStickyHeadContainer.setVisibility(View.GONE);
            }
        });
        mRecyclerView.addItemDecoration(stickyItemDecoration);

        //条目滑动
        mStickyHeadContainer.setDataCallback(position -> {
            // The sticky item decides the header content: a sort item shows the sort bar and
            // rebinds its clicks, and an indicator item shows the storey indicator in that
            // storey's colour.
            stickyPosition = position;
            if (stickyItemDecoration != null) {
                if (stickyItemDecoration.isSortSticky()) {
                    mStickyNaviLayout.setVisibility(View.VISIBLE);
                    mStickyMagicIndicator.setVisibility(View.GONE);
                    bindTabClicks();
                } else if (stickyItemDecoration.isIndicatorSticky()) {
                    try {
                        // An out-of-range position throws here; the exception is printed and
                        // backgroundColor keeps its previous value.
                        backgroundColor = adapter.getData().get(stickyPosition).getColor();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    mStickyNaviLayout.setVisibility(View.GONE);
                    mStickyMagicIndicator.setVisibility(View.VISIBLE);
                    if (storeys.size() > 0 && !navigatorInitialized) {
                        // Message 1 makes the handler call buildNavigator(storeys) 500 ms later.
                        // The flag is set at once, so further sticky callbacks within the delay
                        // queue no more builds.
                        handler.sendEmptyMessageDelayed(1,500);
                        navigatorInitialized = true;
                    }
                }
            }
        });
        bindScrollTop();
        attachChildStateListener();
    }

    public boolean defaultSort = true;
    /**
     * Both tabs other than price write "DEFAULT" here, so the value alone does not tell recommend
     * from sales; the position passed alongside it does.
     */
    public String sortOrder = "DEFAULT";

    /**
     * Ensures the arguments are read and the first load is requested only on the first lazy start.
     */
    public boolean channelInited = false;
    @Override
    public void onStartLazy() {
        if (!channelInited){
            Bundle bundle = getArguments();
            channelCode = bundle.getString(ARGS_CHANNEL);
            channelColor = bundle.getString(ARGS_COLOR);
            channelSpace = bundle.getString(ARGS_SPACE);
            // A missing index becomes -1, which disables the coupon-button handling tied to
            // channel index 0.
            channelIndex = bundle.getInt(ARGS_INDEX, -1);
            channelDefault = bundle.getBoolean(ARGS_DEFAULT);
            if (TextUtils.isEmpty(channelColor)) {
                channelColor = "#F4F4F4";
            }

            setupFloatButton();
            // The presenter gets the fragment, group mode, colour and spacing before
            // loadStoreyList, so the load runs with this channel's settings.
            presenter.bindFragment(this);
            presenter.setGroupMode(channelIndex);
            presenter.setDefaultColor(channelColor);
            presenter.setDefaultSpacing(channelSpace);
            presenter.loadStoreyList(channelCode);
            channelInited = true;
            // The adapter is checked for null because it is only created in loadData.
            if (adapter != null){
                adapter.setChannelCode(channelCode);
            }
        }
    }

    @Override
    public void onPullRefresh() {
        if (handler != null) {
            // Drops a pending navigator build so it cannot run against the list that is about to
            // be replaced; the reload itself goes through the parent's channel selection.
            handler.removeMessages(1);
        }
        if (shopMallFragment != null){
            shopMallFragment.selectChannel(channelCode);
        }
    }

    @Override
    public void onResumeLazy() {
        super.onResumeLazy();
        if (adapter!=null){
            // Lifecycle is forwarded so the adapter can resume its rows.
            adapter.onResume();
        }
    }

    @Override
    public void onStopLazy() {
        super.onStopLazy();
        if (adapter!=null){
            // Lifecycle is forwarded so the adapter can pause its rows.
            adapter.onPause();
        }
    }

    @Override
    public void onLazyDestroyView() {
    }

    /**
     * 子项移出窗口时释放正在播放的非全屏视频
     */
    public final void attachChildStateListener() {
        if (mRecyclerView != null) {
            mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {

                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {

                    try {
                        // Only rows containing a video_player view matter; others return null and
                        // are ignored.
                        TpVideoPlayer tpVideoPlayer = view.findViewById(R.id.video_player);
                        if (tpVideoPlayer != null) {
                            Jzvd jzvd = tpVideoPlayer.getVideoPlayer();
                            // The shared player is released only when the detached row's data
                            // source contains the URL now playing and that player's screen is not
                            // 1 (full screen). Errors are printed and swallowed so scrolling
                            // continues.
                            if (jzvd != null
                                    && Jzvd.CURRENT_JZVD != null
                                    && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())
                                    && Jzvd.CURRENT_JZVD != null
                                    && Jzvd.CURRENT_JZVD.screen != 1) {
                                Jzvd.releaseAllVideos();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Only the default channel loads the float image settings. The coupon button loads its price
     * while the float image is hidden and is hidden while the image shows, so the two never show
     * together.
     */
    public final void setupFloatButton() {
        if (channelDefault) {
            if (mFloatButton != null) {
                mFloatButton.loadSettings(Settingbean.mallPage, Settingbean.mallPageUrl);
                mFloatButton.setOnImageVisible(new FloatImageButton.OnImageVisible() {
                    @Override
                    public void onInVisible() {
                        mCouponButton.loadCouponPrice(MallDetailFragment.this);
                    }

                    @Override
                    public void onVisible() {
                        mCouponButton.hide();
                    }
                });
            }
        }
    }

    public final void bindTabClicks() {
        // Tabs are registered only once; the tags 0, 1 and 2 are the positions selectTab and the
        // adapter use.
        if (tabViews.size() == 0) {
            mRecommendView.setTag(0);
            mPriceView.setTag(1);
            mSaleView.setTag(2);
            tabViews.add(mRecommendView);
            tabViews.add(mPriceView);
            tabViews.add(mSaleView);
        }

        selectTab(navigationPosition);
        // The price arrow is redrawn from sortOrder, because the sort bar can be rebound after the
        // order already changed.
        if (sortOrder.equals(PRE_SORT_ORDER_DESC)) {
            mPriceIcon.setImageResource(R.drawable.ic_sort_arrow_desc);
        } else if (sortOrder.equals(PRE_SORT_ORDER_ASC)) {
            mPriceIcon.setImageResource(R.drawable.ic_sort_arrow_asc);
        } else {
            mPriceIcon.setImageResource(R.drawable.ic_sort_arrow_none);
        }

        // setOnClickListener replaces the previous listener, so rebinding each time the sort bar
        // sticks does not stack click handlers.
        mRecommendView.setOnClickListener(v -> {
            defaultSort = true;
            sortOrder = PRE_SORT_RECOMMEND;
            adapter.setNaviTabPosition(0, PRE_SORT_RECOMMEND);
            selectTab(0);
            presenter.reloadGoods();

            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        mPriceView.setOnClickListener(v -> {
            // Price clicks cycle the order: the first one after recommend or sales gives ASC, then
            // ASC and DESC alternate. For example recommend, price, price, price gives ASC, DESC,
            // ASC.
            if (defaultSort) {
                mPriceIcon.setImageResource(R.drawable.ic_sort_arrow_asc);
                sortOrder = PRE_SORT_ORDER_ASC;
                defaultSort = false;
            } else if (sortOrder.equals(PRE_SORT_ORDER_ASC)) {
                sortOrder = PRE_SORT_ORDER_DESC;
                mPriceIcon.setImageResource(R.drawable.ic_sort_arrow_desc);
            } else {
                sortOrder = PRE_SORT_ORDER_ASC;
                mPriceIcon.setImageResource(R.drawable.ic_sort_arrow_asc);
            }
            // adapter.setNaviTabPosition and selectTab run before reloadGoods, so the presenter
            // already holds the new sort order when it reloads.
            adapter.setNaviTabPosition(1, sortOrder);
            selectTab(1);
            presenter.reloadGoods();

            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        mSaleView.setOnClickListener(v -> {
            defaultSort = true;
            sortOrder = PRE_SORT_DEFAULT;
            adapter.setNaviTabPosition(2, PRE_SORT_DEFAULT);
            selectTab(2);
            presenter.reloadGoods();

            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        mFiltView.setOnClickListener(v -> {
            showNaviPriceDialog();

            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // The list cannot scroll up only when it is at the top, which is the only place
            // pull-to-refresh is enabled.
            if (mRecyclerView.canScrollVertically(-1)) {
                mRefreshView.setEnabled(false);
            } else {
                mRefreshView.setEnabled(true);
            }

            // The platform treats direction 0 like a downward check, so this is true once the list
            // can scroll no further down.
            if (!mRecyclerView.canScrollVertically(0)) {
                if (footerVisible) {
                    presenter.loadNextGoodsPage();
                }
            }

            View stickyInfoView;
            View stickyInfoView2;
            int position;
            //滑动时进行判断
            stickyInfoView2 = recyclerView.findChildViewUnder(0f, DensityUtils.dp2px(MallDetailFragment.this.getActivity(), 46));
            if (indicatorClicked && stickyInfoView2 != null) {
                position = layoutManager.getPosition(stickyInfoView2);
                if (storeys.size() > 0) {
                    for (int i = 0; i < storeys.size(); i++) {
                        if (storeys.get(i).getDisplayLines() == position) {
                            mStickyMagicIndicator.onPageSelected(i);
                            mStickyMagicIndicator.onPageScrolled(i, 0, 0);
                            break;
                        }
                    }
                }
            }

            //点击悬浮的滑轮时，不执行测量悬浮layout的方法
            if (!adapter.isClickIndicator) {
                // Probe 10 px from the top, moved below the indicator when the indicator is
                // sticky, so the probe hits the row underneath it.
                int y = 10;
                if (stickyItemDecoration.isIndicatorSticky()){
                    y = y+ DensityUtils.dp2px(MallDetailFragment.this.getActivity(), 46);
                }
                stickyInfoView = mRecyclerView.findChildViewUnder(0f,y);
                if (stickyInfoView != null) {
                    position = layoutManager.getPosition(stickyInfoView);
                    // View type 1001 rows show the static goods indicator and sort bar, and the
                    // adapter fills them for that position; any other row hides both.
                    if (adapter.getItemViewType(position) == 1001) {
                        mStaticGoods.setVisibility(View.VISIBLE);
                        ll_sort.setVisibility(View.VISIBLE);
                        adapter.updateStickLayout2(mStaticGoods, ll_sort,position,stickyItemDecoration.isIndicatorSticky());

                    } else {
                        mStaticGoods.setVisibility(View.GONE);
                        ll_sort.setVisibility(View.GONE);
                    }

                }
            }

            // Posted so the scroll offset is read after the current layout pass. An offset under 5
            // re-expands the parent's app bar, and one over 3000 shows the scroll-to-top button.
            mRecyclerView.post(() -> {
                int offset = mRecyclerView.computeVerticalScrollOffset();
                if (offset < 5) {
                    if (shopMallFragment != null && shopMallFragment.mAppBarLayout != null) {
                        shopMallFragment.mAppBarLayout.setExpanded(true, true);
                    }
                }

                if (offset > 3000) {
                    mScrollTopBtn.setVisibility(View.VISIBLE);
                } else {
                    mScrollTopBtn.setVisibility(View.GONE);
                }
            });
            // On channel 0, a downward step larger than 25 px slides the coupon button out while
            // its status is 1, and an upward step larger than 20 px puts it back.
            if (dy > 25) {
                if (mCouponButton != null && channelIndex == 0
                        && mCouponButton.getViewStatus() == 1) {
                    mCouponButton.slideOut();
                }

            }

            if (dy < -20) {
                if (mFloatButton != null && channelIndex == 0
                        && mCouponButton.getViewStatus() != 1) {
                    mCouponButton.resetPosition();
                }

            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        }
    };

    public final void bindScrollTop() {
        // Scrolls smoothly to the first position.
        mScrollTopBtn.setOnClickListener(v -> {
            mRecyclerView.smoothScrollToPosition(0);

            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Highlights the tab whose tag equals position, scrolls to the sticky item and refreshes it,
     * then stores the sort in the presenter and in navigationPosition.
     */
    public final void selectTab(int position) {
        // Colours are resolved through getActivity(), so this must only run while the fragment is
        // attached.
        int colorSelect = ContextCompat.getColor(getActivity(), R.color.color_red_accent);
        int colorDefault = ContextCompat.getColor(getActivity(), R.color.color_black);
        for (TextView v : tabViews) {
            int tag = (int) v.getTag();
            if (position == tag) {
                v.setTextColor(colorSelect);
            } else {
                v.setTextColor(colorDefault);
            }
        }

        mRecyclerView.smoothScrollToPosition(stickyPosition);
        adapter.notifyItemChanged(stickyPosition);

        presenter.setSortOrder(position, sortOrder);
        navigationPosition = position;
    }

    @Override
    public void showEmpty() {
        mRefreshView.refreshComplete();

        // Retry repeats the same storey-list request for this channel.
        mMultipleStatusView.setOnRetryClickListener(v -> {
            presenter.loadStoreyList(channelCode);

            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        mMultipleStatusView.showEmptyDefault();

    }

    @Override
    public void showStoreys() {
        mRefreshView.refreshComplete();
        mMultipleStatusView.showContentView();
        // The adapter is told about the refresh before it receives the new storeys.
        adapter.onPullDownRefresh();
        adapter.setNewData(presenter.getStoreys());
    }

    @Override
    public void showError() {
        // Refreshes only the second-to-last row rather than the whole list.
        adapter.notifyItemChanged(adapter.getItemCount() - 2);
    }

    @Override
    public void hideLoading() {
        mRefreshView.refreshComplete();
        // Called when the storey list comes back empty: the empty view shows on this colour.
        mMultipleStatusView.setEmptyBackgroundColor(R.color.color_page_background);
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    public void onRefresh() {
        presenter.loadStoreyList(channelCode);
    }

    @Override
    public void setStoreyPosition(int position) {
        mRefreshView.refreshComplete();
        // Replaces a single storey with the presenter's version at the same index, which must be
        // valid in both lists.
        adapter.setData(position, presenter.getStoreys().get(position));
    }

    @Override
    public void showStoreyImgTxt(List<StoreyImgTxtBean> data, int position) {
        adapter.setData(position, presenter.getStoreys().get(position));
    }

    @Override
    public void updateStoreyImgTxt(List<StoreyImgTxtBean> data, int position) {
        // The navigator is built from the incoming list; the field is replaced afterwards so later
        // handler builds and scroll syncing use the same data.
        buildNavigator(data);
        storeys = data;
    }


    @Override
    public void appendStoreyImgTxt(List<StoreyImgTxtBean> data) {
        // Extra entries go to the adapter's nested navigation adapter; when it does not exist yet,
        // they are dropped.
        BaseQuickAdapter baseQuickAdapter = adapter.getNavigationAdapter();
        if (baseQuickAdapter != null) {
            baseQuickAdapter.addData(data);
        }
    }

    @Override
    public void setStoreyLoading(boolean loading) {
        // A new footer view is inflated on every call, showing either the loading or the
        // end-of-list state.
        footerVisible = loading;
        if (loading) {
            View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_mall_detail_footer_loading, null);
            adapter.setFooterView(footerView);
        } else {
            View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_mall_detail_footer_end, null);
            adapter.setFooterView(footerView);
        }
    }

    /**
     * True after a user touch and false after a title jump, so the programmatic scroll of a jump
     * does not drive the indicator back.
     */
    public boolean indicatorClicked = false;

    @Override
    public void onElevatorChange(int i, int position) {
        mStickyMagicIndicator.onPageSelected(i);
        mStickyMagicIndicator.onPageScrolled(i, 0, 0);
        indicatorClicked = false;
        int offset = 0;
        if (stickyPosition != -1 && position >= stickyPosition ) {
            offset = DensityUtils.dp2px(MallDetailFragment.this.getActivity(), 46);
        }

        layoutManager.scrollToPositionWithOffset(position, offset);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CountHolder countHolder) {
        if (countHolder != null) {
            // A count of exactly 0 triggers an automatic pull-to-refresh; null holders and other
            // counts are ignored.
            if (countHolder.getCount() == 0) {
                mRefreshView.autoRefresh(true, 500);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoadFloat(EmptyBeanD emptyBeanD) {
        // Reloads the float button in response to an EmptyBeanD event.
        setupFloatButton();
    }

    @Override
    public void showNaviPriceDialog() {
        // One popup is created lazily and reused. The chosen bounds go to the presenter before the
        // goods reload.
        if (priceFilterPop == null) {
            priceFilterPop = new PriceFilterPop(getActivity());
        }
        priceFilterPop.show();
        priceFilterPop.setOnSureClickListener((minPrice, maxPrice) -> {
            presenter.setMinPrice(minPrice);
            presenter.setMaxPrice(maxPrice);
            presenter.reloadGoods();

        });
    }

    /**
     * Handles only message 1, which rebuilds the indicator from the current storeys field.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                buildNavigator(storeys);
            }
        }
    };

    /**
     * Builds a new indicator navigator with one title per storey. It defaults to red selected and
     * black normal text, switching to white and light text when backgroundColor is dark. A
     * backgroundColor that Color.parseColor cannot parse makes it throw.
     */
    public final void buildNavigator(List<StoreyImgTxtBean> datas) {
        int colorSelect = com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_red_accent);
        int colorDefault = com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_black);


        if (!TextUtils.isEmpty(backgroundColor)) {
            boolean dark = TextColorUtils.isDarkColor(backgroundColor);
            if (dark) {
                colorSelect = ContextCompat.getColor(activity, com.tencent.qcloud.tim.uikit.R.color.white);
                colorDefault = ContextCompat.getColor(activity, R.color.color_text_light);
            }
            mStickyMagicIndicator.setBackgroundColor(Color.parseColor(backgroundColor));
        }


        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        int finalColorDefault = colorDefault;
        int finalColorSelect = colorSelect;
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields an indicator with no titles.
                return datas == null ? 0 : datas.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(finalColorDefault);
                colorTransitionPagerTitleView.setSelectedColor(finalColorSelect);
                colorTransitionPagerTitleView.setText(datas.get(index).getName());
                colorTransitionPagerTitleView.setTextSize(15);
                colorTransitionPagerTitleView.setOnClickListener(v -> {
                    // A title click jumps to the row where its storey starts.
                    onElevatorChange(index, datas.get(index).getDisplayLines());

                    BeidouAutoTrackHelper.trackViewOnClick(v);
                });

                return colorTransitionPagerTitleView;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setYOffset(10);
                linePagerIndicator.setLineHeight(com.blankj.utilcode.util.SizeUtils.dp2px(2.0F));
                linePagerIndicator.setColors(finalColorSelect);
                return linePagerIndicator;
            }

        });
        // Replaces any navigator built earlier, so each build starts with a fresh set of titles.
        mStickyMagicIndicator.setNavigator(commonNavigator);
    }


    public class MyOnTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Re-enables indicator syncing for user scrolls and clears the adapter's
            // indicator-click flag, which the sticky layout measurement checks.
            indicatorClicked = true;
            adapter.isClickIndicator = false;
            // Returning false leaves the event to the RecyclerView, so scrolling still works.
            return false;
        }
    }

    public static final String PRE_SORT_ORDER_ASC = "ASC";
    public static final String PRE_SORT_ORDER_DESC = "DESC";
    public static final String PRE_SORT_DEFAULT = "DEFAULT";
    /**
     * Same value as PRE_SORT_DEFAULT, so recommend and sales differ only by tab position.
     */
    public static final String PRE_SORT_RECOMMEND = "DEFAULT";

    /**
     * Argument keys shared by newInstance and onStartLazy.
     */
    public static final String ARGS_CHANNEL = "CHANNEL_CODE";
    public static final String ARGS_COLOR = "CHANNEL_COLOR";
    public static final String ARGS_SPACE = "CHANNEL_SPACE";
    public static final String ARGS_INDEX = "CHANNEL_INDEX";
    public static final String ARGS_DEFAULT = "CHANNEL_DEFAULT";

    /**
     * Stores every channel setting in the arguments; onStartLazy reads them back on the first lazy
     * start.
     */
    public static MallDetailFragment newInstance(String channelCode, String channelColor, String channelSpace, int groupIndex, boolean channelDefault) {
        MallDetailFragment fragment = new MallDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_CHANNEL, channelCode);
        bundle.putString(ARGS_COLOR, channelColor);
        bundle.putString(ARGS_SPACE, channelSpace);
        bundle.putInt(ARGS_INDEX, groupIndex);
        bundle.putBoolean(ARGS_DEFAULT,channelDefault);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onNavigationChange(int position, String order) {
        // Sort change reported by the adapter: the state and presenter are updated and goods
        // reloaded, but the tab colours are not touched.
        presenter.setSortOrder(position,order);
        navigationPosition = position;
        sortOrder = order;
        presenter.reloadGoods();
    }

    @Override
    public void onBindChannelClick(String channelTranId) {
        if (shopMallFragment != null){
            // The channel id is passed on to the parent fragment unchanged.
            shopMallFragment.postSelectedChannel(channelTranId);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // When hidden, the current video is paused. When shown, the float button is reloaded and,
        // if the presenter resolves a non-empty colour, that colour is posted together with this
        // channel's colour.
        if (!isVisibleToUser) {
            if (Jzvd.CURRENT_JZVD != null) {
                Jzvd.goOnPlayOnPause();
            }
        }
        if (isVisibleToUser) {
            setupFloatButton();
            if (presenter!=null) {
                String color = presenter.resolveColor();
                if (!TextUtils.isEmpty(color)) {
                    EventPoster.postColor(channelColor, presenter.resolveColor());
                }
            }

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the bus subscriber and drops any pending navigator build so neither reaches
        // the destroyed views.
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeMessages(1);
        }
    }
}
