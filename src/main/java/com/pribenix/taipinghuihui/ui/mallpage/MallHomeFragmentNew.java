/*
 * Builds the mall home screen: a header with a banner, a menu grid and three topic cards sits
 * above a two-column goods grid, and the goods come from a chain of show-window requests that ends
 * in a recommendation list. initViews must run first, because loadHomeData's success path uses the
 * banner, the header views and goodsAdapter. On success renderHomePage fills each header section
 * and loads the first window; load-more then walks the remaining windows through the shared
 * windowIndex/windowCount counters. A scroll listener keeps a running scrollY that drives the
 * back-to-top button and, when the banner is hidden, whether pull-to-refresh is enabled; on error
 * an inflated ViewStub offers a retry.
 */
package com.pribenix.taipinghuihui.ui.mallpage;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsBean;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsListBeanRoot;
import com.pribenix.taipinghuihui.bean.mall_bean.homapage.HomePageBeanRoot;
import com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingCartTotalNum;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.youth.banner.transformer.AlphaPageTransformer;
import com.pribenix.taipinghuihui.ui.base.BaseFragment;
import com.pribenix.taipinghuihui.ui.mall.CategoriesActivity;
import com.pribenix.taipinghuihui.ui.mall.cartnew.ShoppingCartMuchActivity;
import com.pribenix.taipinghuihui.ui.mall.goodslist.ZhuantiGoodsListActivity;
import com.pribenix.taipinghuihui.ui.mall.homepage.DaohangAdapter;
import com.pribenix.taipinghuihui.ui.mall.homepage.GoodsHomeAdapter;
import com.pribenix.taipinghuihui.ui.mall.search.SearchActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.view.loading.MallHomeLoadingView;
import com.pribenix.taipinghuihui.widget.RedPointView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import j.m0.b.a.adapter.OnLoadMoreListener;
import app.net.observer.ToastErrorObserver;
import app.util.BitmapUtils;
import app.util.LogUtils2;
import app.util.NavigatorUtils;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Fragment whose list is one GoodsHomeAdapter: its header view holds the banner, menus and topics,
 * and its items are window headings, goods and the closing recommendation marker.
 */
public class MallHomeFragmentNew extends BaseFragment {
    public LinearLayout indicatorLayout;
    public RecyclerView menuRecyclerView;
    /**
     * Views inside the adapter header, looked up in initGoodsAdapter; they stay null until that
     * method has run.
     */
    private TextView topicHeaderText;
    private View topicContainer;
    private ImageView topicImageFirst;
    private ImageView topicImageSecond;
    private ImageView topicImageThird;
    private TextView topicTitleFirst;
    private TextView topicTitleSecond;
    private TextView topicTitleThird;
    private TextView topicSubTitleFirst;
    private TextView topicSubTitleSecond;
    private TextView topicSubTitleThird;
    private ImageView topicLogoFirst;
    private ImageView topicLogoSecond;
    private ImageView topicLogoThird;
    /**
     * Views from the fragment layout, filled in by ButterKnife view binding.
     */
    @BindView(R.id.recyclerview_mall_home)
    RecyclerView recyclerView;
    @BindView(R.id.shopingCatNum)
    RedPointView shopCarPoint;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_fenlei)
    TextView tvFenlei;
    @BindView(R.id.tv_gouwuche)
    TextView tvGouwuche;
    @BindView(R.id.btnGoToTop)
    View btGotoTop;
    @BindView(R.id.rl_search)
    View tvSearch;
    @BindView(R.id.toolView)
    View toolView;
    @BindView(R.id.tvShoppingCart)
    TextView tvShoppingCart;
    @BindView(R.id.store_house_ptr_frame)
    PtrClassicFrameLayout refreshableView;
    public Banner banner;
    public GoodsHomeAdapter goodsAdapter;
    /**
     * Mirrors the enabled state the scroll listener last gave the refresh layout, so setEnabled is
     * only called when the state flips.
     */
    private boolean refreshAllowed = true;
    private View headerView;
    /**
     * Blends colorSearchStart toward colorSearchEnd to tint searchBackground, which is the search
     * bar's own Drawable, so a color filter on it changes the bar directly.
     */
    private ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private int colorSearchStart;
    private int colorSearchEnd;
    private int colorCartText;
    private Drawable searchBackground;
    /**
     * Goods requested per show window and the exact number shown; a window returning fewer than 6
     * is skipped.
     */
    private int pageSize = 6;
    /**
     * ViewStub.inflate may only run once, so this flag guards the one inflation of the error view.
     */
    private boolean viewStubInflated = false;
    /**
     * Running sum of every onScrolled dy, used as the list's distance from the top.
     */
    private int scrollY;
    /**
     * Index of the next show window to request; the first load sets it to 1 and each later window
     * success adds one, until it reaches windowCount.
     */
    private int windowIndex;
    private boolean firstLoad = true;
    private int windowCount;
    /**
     * Created on the first showToolView call and reused afterwards.
     */
    private AlphaAnimation toolViewAlphaAnimation;
    /**
     * True while the tool bar fade-in runs, so a second pull end does not restart it.
     */
    public boolean isAlphaAnimating;
    public boolean windowLoaded;

    public MallHomeFragmentNew() {
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initData() {
        loadHomeData();
    }

    /**
     * Both callbacks call refreshComplete so the pull header closes whether the request fails or
     * succeeds.
     */
    private void loadHomeData() {
        if (firstLoad) {
            firstLoad = false;
        }
        HttpUtil.getInstance().getServiceApi().getMallHome()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<HomePageBeanRoot>() {
                    @Override
                    public void onError(Throwable throwable) {
                        LogUtils2.logDebug("主页错误:" + throwable.getMessage());
                        refreshableView.refreshComplete();
                        inflateViewStub();
                    }

                    @Override
                    public void onNext(HomePageBeanRoot homePageBeanRoot) {
                        refreshableView.refreshComplete();
                        // A response whose code is not 200 is treated like a network error and
                        // shows the retry view.
                        if (homePageBeanRoot.getCode() == 200) {
                            // After inflation, a ViewStub passes setVisibility on to the view it
                            // inflated, so this hides the error view.
                            if (viewStubInflated) viewStub.setVisibility(View.GONE);
                            renderHomePage(homePageBeanRoot.getData());
                        } else {
                            inflateViewStub();
                        }
                    }
                });
    }

    /**
     * Runs on every onResume, so the red point shows the cart total each time the screen returns.
     */
    private void loadCartCount() {
        HttpUtil.getInstance().createMallApi().getShoppingCartCount()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ShoppingCartTotalNum>() {
                    @Override
                    public void onNext(ShoppingCartTotalNum shoppingCartTotalNum) {
                        shopCarPoint.setCount(shoppingCartTotalNum.data);
                    }
                });
    }

    private void initPullRefresh() {
        // Pulling stops counting once the finger moves sideways, so a horizontal swipe on the
        // banner does not start a refresh.
        refreshableView.disableWhenHorizontalMove(true);
        // The loading header stays at least 500 ms and takes 800 ms to close.
        refreshableView.setLoadingMinTime(500);
        refreshableView.setDurationToCloseHeader(800);
        MallHomeLoadingView mallHomeLoadingView = new MallHomeLoadingView(context);
        refreshableView.setHeaderView(mallHomeLoadingView);
        // The header is also a UI handler, so it gets the pull callbacks that drive its own
        // drawing and the pull start/end events below.
        refreshableView.addPtrUIHandler(mallHomeLoadingView);
        // The tool bar hides while the user pulls and fades back in when the pull ends.
        mallHomeLoadingView.setOnPullStateChange(new MallHomeLoadingView.OnPullStateChange() {
            @Override
            public void onPullEnd() {
                showToolView();
            }

            @Override
            public void onPullStart() {
                hideToolView();
            }
        });
        refreshableView.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is only allowed when the content cannot scroll further up, i.e. the list
                // is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Load-more is switched back on here because the recommendation step at the end of
                // the window chain turns it off.
                goodsAdapter.setLoadMoreEnable(true);
                loadHomeData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                /*轮播隐藏时，根据滑动距离切换下拉刷新是否可用*/
                scrollY = scrollY + dy;
                // This toggling happens only while the banner is hidden. Example: scrolling down
                // 300 gives scrollY 300, so refresh is disabled; scrolling back up 300 gives 0, so
                // it is enabled again.
                if (banner.getVisibility() == View.GONE) {
                    if (refreshAllowed && scrollY > 1) {
                        refreshableView.setEnabled(false);
                        refreshAllowed = false;
                    } else if (!refreshAllowed && scrollY <= 1) {
                        refreshableView.setEnabled(true);
                        refreshAllowed = true;
                    }
                }
                //回到顶部按钮的显示与隐藏
                if (scrollY <= 800 && btGotoTop.getVisibility() != View.GONE) {
                    btGotoTop.setVisibility(View.GONE);
                } else if (scrollY > 800 && btGotoTop.getVisibility() != View.VISIBLE) {
                    btGotoTop.setVisibility(View.VISIBLE);
                }
            }

        });

    }

    /**
     * The header is inflated with no parent and handed to the adapter, then every header field is
     * read from it; the banner, menu and topic fields stay null until this runs.
     */
    private void initGoodsAdapter() {
        goodsAdapter = new GoodsHomeAdapter(context);
        headerView = LayoutInflater.from(context).inflate(R.layout.mall_home_header_left_star, null);
        goodsAdapter.addHeaderView(headerView);
        /*初始化组件View*/
        banner = headerView.findViewById(R.id.banner_mall);
        menuRecyclerView = headerView.findViewById(R.id.rv_menus);
        topicHeaderText = headerView.findViewById(R.id.tvTopicZhuanti);
        topicContainer = headerView.findViewById(R.id.topicLinContainer);
        topicImageFirst = headerView.findViewById(R.id.ivTopicBigFirst);
        topicImageSecond = headerView.findViewById(R.id.ivTopicBigSecond);
        topicImageThird = headerView.findViewById(R.id.ivTopicBigThird);
        topicTitleFirst = headerView.findViewById(R.id.tvTopicTitleFirst);
        topicTitleSecond = headerView.findViewById(R.id.tvTopicTitleSecond);
        topicTitleThird = headerView.findViewById(R.id.tvTopicTitleThird);
        topicSubTitleFirst = headerView.findViewById(R.id.tv_topicSubTitleFirst);
        topicSubTitleSecond = headerView.findViewById(R.id.tv_topicSubTitleSecond);
        topicSubTitleThird = headerView.findViewById(R.id.tv_topicSubTitleThird);
        topicLogoFirst = headerView.findViewById(R.id.ivTopicLogoFirst);
        topicLogoSecond = headerView.findViewById(R.id.ivTopicLogoSecond);
        topicLogoThird = headerView.findViewById(R.id.ivTopicLogoThird);
        // A 2-column grid in which view type 0 takes one span, so two goods share a row, and every
        // other view type (header, window heading, marker) spans both columns.
        RecyclerViewHelper.initGridRecyclerView(context, recyclerView, goodsAdapter, 2);
        ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                if (goodsAdapter.getItemViewType(i) == 0) {
                    return 1;
                }
                return 2;
            }
        });
    }

    /**
     * Reads tvSearch's background, so it needs the bound views and must run before setupBanner
     * tints that Drawable.
     */
    private void initColors() {
        colorSearchStart = ContextCompat.getColor(context, R.color.mall_quanjindu_top);
        colorSearchEnd = ContextCompat.getColor(context, R.color.mall_common_bg);
        colorCartText = ContextCompat.getColor(context, R.color.white);
        searchBackground = tvSearch.getBackground();
    }

    private void inflateViewStub() {
        // Without this guard a second failure would call inflate again, which ViewStub rejects
        // once it has been replaced.
        if (viewStubInflated) return;
        viewStubInflated = true;
        // Tapping the error view retries the whole home request.
        viewStub.inflate().setOnClickListener((View v) -> {
            loadHomeData();
        });
    }

    /**
     * INVISIBLE keeps the tool bar's layout space, so the content does not jump while pulling.
     */
    private void hideToolView() {
        toolView.setVisibility(View.INVISIBLE);
    }

    /**
     * Fades the tool bar in from alpha 0 to the alpha the view had when the animation was first
     * built. onAnimationEnd then forces VISIBLE and alpha 1.
     */
    private void showToolView() {
        LogUtils2.logDebug("isAlphShowing：" + isAlphaAnimating);
        if (!isAlphaAnimating && toolView.getVisibility() != View.VISIBLE) {
            if (toolViewAlphaAnimation == null) {
                toolViewAlphaAnimation = new AlphaAnimation(0f, toolView.getAlpha());
                toolViewAlphaAnimation.setDuration(200);
                toolViewAlphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        isAlphaAnimating = true;
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        toolView.setVisibility(View.VISIBLE);
                        toolView.setAlpha(1);
                        isAlphaAnimating = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
            // Drops any animation still attached before starting the shared one again.
            toolView.clearAnimation();
            toolView.startAnimation(toolViewAlphaAnimation);
        }

    }

    @OnClick({R.id.btnGoToTop, R.id.rl_search, R.id.bt_shopping_cart, R.id.bt_category})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnGoToTop:
                // scrollY is only a sum of deltas, so after jumping to the top it is reset by hand
                // here, and the button is hidden 100 ms later on the main thread's Handler.
                recyclerView.scrollToPosition(0);
                scrollY = recyclerView.getTop();
                new Handler().postDelayed(() -> btGotoTop.setVisibility(View.GONE), 100);
                break;
            case R.id.rl_search:
                NavigatorUtils.startActivity(context, SearchActivity.class);
                break;
            case R.id.bt_shopping_cart:
                ShoppingCartMuchActivity.start(context);
                break;
            case R.id.bt_category:
                CategoriesActivity.start(context);
                break;
            default:
                break;
        }
    }


    @Override
    public void onPause() {
        if (banner == null) return;
        // Banner autoplay is paused while the fragment is not resumed and started again in
        // onResume.
        banner.stop();
        super.onPause();
    }

    @Override
    public void onResume() {
        // The cart count is requested before the banner check, so it is refreshed even before the
        // header exists.
        loadCartCount();
        if (banner == null) return;
        banner.start();
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops autoplay again when the fragment is no longer visible.
        banner.stop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtils2.logDebug("商城太平页：" + isVisibleToUser);
        // The visibility hint is always passed on to the parent class, even before the banner exists.
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * Requests page 1 of the window at windowIndex, sorted "Comprehensive" DESC. Example with
     * pageSize 6: a window returning 4 goods is skipped and loadMoreGoods asks for the next one at
     * once; one returning 10 adds a heading item and the first 6 goods.
     */
    private void loadWindowGoods(List<HomePageBeanRoot.DataBean.ShowWindowBean> showWindowBeanList) {
        LogUtils2.logDebug("handleChuchuang");
        HomePageBeanRoot.DataBean.ShowWindowBean showWindowBean = showWindowBeanList.get(windowIndex);
        HttpUtil.getInstance()
                .getServiceApi()
                .getNavigationGoods(showWindowBean.showWindow.sid, 1, pageSize, "0", "Comprehensive", "DESC")
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<GoodsListBeanRoot>() {
                    @Override
                    public void onNext(GoodsListBeanRoot goodsListBeanRoot) {
                        // The index advances before the size check, so a skipped window is never
                        // requested again.
                        windowIndex++;
                        if (goodsListBeanRoot.data.size() < pageSize) {
                            loadMoreGoods(showWindowBeanList);/*数量不够，加载下一个*/
                        } else {
                            // Trims the list to exactly pageSize items, keeping rows even in the
                            // 2-column grid.
                            goodsListBeanRoot.data = goodsListBeanRoot.data.subList(0, pageSize);
                            goodsAdapter.addItem(buildWindowGoodsBean(showWindowBean));
                            setAlternateShowRight(goodsListBeanRoot.data);
                            goodsAdapter.addItems(goodsListBeanRoot.data);
                            goodsAdapter.loadMoreComplete();
                        }
                    }
                });
    }

    /**
     * Marks items at indexes 0, 2, 4 and so on; the others keep whatever isShowRight value they
     * already had. For 6 goods, indexes 0, 2 and 4 get true.
     */
    private void setAlternateShowRight(List<GoodsBean> goodsBeanList) {
        /*从首条起隔一条设置展示在右侧*/
        boolean first = true;
        for (GoodsBean goodsBean : goodsBeanList) {
            if (first) {
                goodsBean.isShowRight = true;
                first = false;
                continue;
            }
            first = true;
        }
    }

    /**
     * Either loads the next window or, once all windowCount windows are used, fetches the
     * recommendation list with the stored "yuedu_sid" value (empty string when none is saved).
     */
    private void loadMoreGoods(List<HomePageBeanRoot.DataBean.ShowWindowBean> showWindowBeanList) {
        LogUtils2.logDebug("initLoadMore");
        if (windowIndex < windowCount) {
            loadWindowGoods(showWindowBeanList);
        } else {
            LogUtils2.logDebug("运行到准备加载猜你喜欢");
            String yueduSid = SharedPreferenceUtil.getInstance().getString("yuedu_sid", "");
            //获取阅读为你推荐
            HttpUtil.getInstance().getServiceApi()
                    .getGuessLike(yueduSid, null)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ToastErrorObserver<GoodsListBeanRoot>() {
                        @Override
                        public void onNext(GoodsListBeanRoot goodsListBeanRoot) {
                            // Ends the loading state before the null check, so a missing data list
                            // still stops the load-more spinner.
                            goodsAdapter.loadMoreComplete();
                            List<GoodsBean> goodsBeanList = goodsListBeanRoot.data;
                            if (goodsBeanList == null) return;
                            // Hands the list to the adapter's goodsItems field and appends one
                            // GoodsBean(2) marker item; load-more is then switched off, so this
                            // runs once per refresh.
                            goodsAdapter.goodsItems = goodsBeanList;
                            goodsAdapter.addItem(new GoodsBean(2));
                            goodsAdapter.loadMoreComplete();
                            goodsAdapter.setLoadMoreEnable(false);
                        }
                    });
        }
    }

    /**
     * 设置加载更多
     */
    private void setLoadMoreListener(List<HomePageBeanRoot.DataBean.ShowWindowBean> showWindowBeanList) {
        // The listener captures the window list from the latest home response and is replaced on
        // every successful first-window load.
        goodsAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMoreGoods(showWindowBeanList);
            }
        });
    }

    /**
     * 更新指示器状态
     */
    private void updateIndicator(int position) {
        // Shows the selected dot at position and the default dot on every other child; each child
        // is cast to ImageView.
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            if (i == position) {
                ((ImageView) indicatorLayout.getChildAt(i))
                        .setImageResource(R.drawable.item_mall_banner_dot_now);
            } else {
                ((ImageView) indicatorLayout.getChildAt(i))
                        .setImageResource(R.drawable.item_mall_banner_dot_default);
            }
        }
    }

    /**
     * 渲染首页菜单
     */
    private void renderMenus(HomePageBeanRoot.DataBean dataBean) {
        // An empty or missing menu list hides the grid entirely.
        if (dataBean.getMenus() == null || dataBean.getMenus().size() == 0) {
            menuRecyclerView.setVisibility(View.GONE);
            return;
        }
        menuRecyclerView.setVisibility(View.VISIBLE);
        List<HomePageBeanRoot.DataBean.MenusBean> datas = new ArrayList<>(dataBean.getMenus());
        // With 9 or more menus only the first 9 are kept and a "more" item is added, giving 10
        // cells, two full rows of 5; 12 menus show 9 plus more, and exactly 9 menus also gain the
        // more item. datas is then a subList view, so the add also inserts into the response's own
        // list.
        if (dataBean.getMenus().size() >= 9) {
            datas = dataBean.getMenus().subList(0, 9);
            HomePageBeanRoot.DataBean.MenusBean moreBean = new HomePageBeanRoot.DataBean.MenusBean();
            moreBean.more = true;
            datas.add(moreBean);
        }
        DaohangAdapter daohangAdapter = new DaohangAdapter(context, datas);
        RecyclerViewHelper.initGridRecyclerView(context,
                menuRecyclerView, daohangAdapter, 5);
    }


    /**
     * 渲染
     */
    private void renderHomePage(HomePageBeanRoot.DataBean homeBeanRoot) {
        // Ends any pending load-more state before rebuilding, then fills the sections in order:
        // banner, menus, topics, then windows.
        goodsAdapter.loadMoreComplete();
        /*轮播*/
        setupBanner(homeBeanRoot.getBanner());
        /*渲染菜单*/
        renderMenus(homeBeanRoot);
        /*渲染专题*/
        renderTopics(homeBeanRoot);
        /*加载第一个以及后面的显示窗*/
        loadFirstShowWindow(homeBeanRoot);
    }

    /**
     * 渲染显示窗<br/>
     */
    private void loadFirstShowWindow(HomePageBeanRoot.DataBean beanRoot) {
        // With no windows the method returns early, leaving the adapter's current items and
        // counters untouched.
        List<HomePageBeanRoot.DataBean.ShowWindowBean> showWindowList = beanRoot.windowAndBanners;
        if (showWindowList == null || showWindowList.size() == 0) return;
        windowCount = beanRoot.windowAndBanners.size();
        LogUtils2.logDebug("开始运行请求橱窗商品:" + beanRoot.windowAndBanners.get(0).showWindow.sid);
        HttpUtil.getInstance()
                .getServiceApi()
                .getNavigationGoods(beanRoot.windowAndBanners.get(0).showWindow.sid, 1, pageSize, "0", "Comprehensive", "DESC")
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<GoodsListBeanRoot>() {
                    @Override
                    public void onNext(GoodsListBeanRoot goodsListBeanRoot) {
                        // Load-more is wired up only after the first window's goods arrive, and
                        // windowIndex starts at 1 so the next load requests the second window.
                        windowLoaded = true;
                        handleCurrentShowWindow(beanRoot.windowAndBanners.get(0), goodsListBeanRoot.data);
                        windowIndex = 1;
                        /*开启加载更多的事件监听*/
                        setLoadMoreListener(beanRoot.windowAndBanners);
                    }
                });
    }

    /**
     * 渲染专题
     */
    private void renderTopics(HomePageBeanRoot.DataBean beanRoot) {
        // The section needs at least 3 topics: 2 topics hide it, and 5 topics show only the first
        // three.
        if (beanRoot.getTopics() == null || beanRoot.getTopics().size() < 3) {
            topicHeaderText.setVisibility(View.GONE);
            topicContainer.setVisibility(View.GONE);
            return;
        }
        topicHeaderText.setVisibility(View.VISIBLE);
        topicContainer.setVisibility(View.VISIBLE);
        bindTopicItem(topicImageFirst, topicTitleFirst, topicSubTitleFirst, topicLogoFirst, beanRoot.getTopics().get(0));
        bindTopicItem(topicImageSecond, topicTitleSecond, topicSubTitleSecond, topicLogoSecond, beanRoot.getTopics().get(1));
        bindTopicItem(topicImageThird, topicTitleThird, topicSubTitleThird, topicLogoThird, beanRoot.getTopics().get(2));
    }


    private void handleCurrentShowWindow(HomePageBeanRoot.DataBean.ShowWindowBean showWindowBean, List<GoodsBean> goodsBeans) {
        LogUtils2.logDebug("handleCurrentChuchuang");
        // A first window with fewer than pageSize goods adds nothing and clears the adapter's old
        // items, and windowIndex is still set to 1 afterwards, so loading more moves on to the
        // second window.
        if (goodsBeans.size() < pageSize) {
            goodsAdapter.setItems(new ArrayList<>());
            return;
        }
        // Goods get their alternate flags before the heading is inserted at index 0, so the parity
        // counts goods only. Inserting into the subList also writes into the list the response
        // returned.
        goodsBeans = goodsBeans.subList(0, pageSize);
        setAlternateShowRight(goodsBeans);
        goodsBeans.add(0, buildWindowGoodsBean(showWindowBean));
        goodsAdapter.setItems(goodsBeans);
    }

    /**
     * Builds a type-3 item that carries the window's sid, title and subtitle for its heading row.
     */
    private GoodsBean buildWindowGoodsBean(HomePageBeanRoot.DataBean.ShowWindowBean showWindowBean) {
        GoodsBean goodsBean = new GoodsBean(3);
        goodsBean.chuchuangSid = showWindowBean.showWindow.sid;
        goodsBean.chuchuangTitle = showWindowBean.showWindow.title;
        goodsBean.chuchuangSubTitle = showWindowBean.showWindow.subTitle;
        return goodsBean;
    }

    /**
     * A tap on the background image acts by guidingType: "Merchandise" opens the topic goods list
     * by sid, "Link" opens the URL in a web view; a null type, sid or URL, or any other type, does
     * nothing.
     */
    private void bindTopicItem(ImageView backImage, TextView titleView, TextView subTitleView,
                               ImageView logo, HomePageBeanRoot.DataBean.TopicsBean topic) {
        GlideHelper.loadTopicImage(context, topic.backImgPath, backImage);
        GlideHelper.loadTopicImage(context, topic.logoPath, logo);
        titleView.setText(topic.title);
        subTitleView.setText(topic.subTitle);
        backImage.setOnClickListener((View v) -> {
            if (topic.guidingType == null) return;
            switch (topic.guidingType) {
                case "Merchandise":
                    if (topic.getSid() == null) return;
                    ZhuantiGoodsListActivity.start(context, topic.getTitle(), topic.getSid());
                    break;
                case "Link":
                    if (topic.getUrl() == null) return;
                    WebViewActivity.startWebView(context, topic.getUrl(), topic.getTitle());
                    break;
            }
        });
    }

    /**
     * 设置轮播
     */
    private void setupBanner(HomePageBeanRoot.DataBean.BannerBean bannerRoot) {
        /*无数据时隐藏Banner*/
        if (bannerRoot == null || bannerRoot.getBanners() == null || bannerRoot.getBanners().size() == 0) {
            // Without banners the header is hidden, refresh is enabled, and the search bar gets
            // the fully blended color: fraction 1 makes evaluate return colorSearchEnd itself.
            banner.setVisibility(View.GONE);
            tvShoppingCart.setTextColor(colorCartText);
            refreshableView.setEnabled(true);
            searchBackground.setColorFilter((int) argbEvaluator.evaluate(1f, colorSearchStart, colorSearchEnd), PorterDuff.Mode.SRC_IN);
            return;
        }
        /*加载Banner图*/
        banner.setVisibility(View.VISIBLE);
        // Each page loads its image, and a tap passes that page's bean, looked up by position in
        // the banner list, to the banner navigation helper.
        banner.setAdapter(new BannerImageAdapter<HomePageBeanRoot.DataBean.BannerBean.BannersBean>(bannerRoot.getBanners()) {
            @Override
            public void onBindView(BannerImageHolder holder, HomePageBeanRoot.DataBean.BannerBean.BannersBean data, int position, int size) {
                GlideHelper.loadImage(MallHomeFragmentNew.this.context, data.imagePath, holder.imageView);
                holder.itemView.setOnClickListener((View v) -> {
                    NavigatorUtils.handleHomeBanner(MallHomeFragmentNew.this.getContext(), bannerRoot.getBanners().get(position));
                });
            }
        });
        banner.setPageTransformer(new AlphaPageTransformer());
        // Keeps up to 5 pages on each side alive and advances every 4000 ms.
        banner.getViewPager2().setOffscreenPageLimit(5);
        banner.setLoopTime(4000);
        banner.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mall_home_new;
    }

    @Override
    public void initViews(View rootView) {
        // ImmersionBar pads the tool bar by the status bar height so it sits under the translucent
        // status bar.
        ImmersionBar.setTitleBar(getActivity(), rootView.findViewById(R.id.toolView));
        // Order matters: colors need the bound tvSearch, and the adapter must exist before the
        // pull and scroll callbacks can use goodsAdapter and banner.
        initColors();
        initGoodsAdapter();
        initPullRefresh();
    }

    /**
     * Banner page holder for the convenientbanner library: createView makes a center-cropped
     * ImageView and UpdateUI loads the page's URL into it through BitmapUtils' cache.
     */
    public class NetworkImageHolderView implements com.bigkoo.convenientbanner.holder.Holder<String> {
        public ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            BitmapUtils.getCache().loadImage(MallHomeFragmentNew.this.context, imageView, data);
        }
    }
}
