/*
 * Builds the mall home screen. One request fetches banners, menus, topics and shop windows, and a
 * two-column goods grid then fills in stages through load-more callbacks. loadHomePage runs at
 * start, on pull-to-refresh and from the error view. It passes a successful body to
 * handleHomeData, which sets up the header parts and starts loadWindowGoods. Each window adds six
 * goods; once windows run out, loadGoodsList pages the goods list, and after its last page
 * loadHotGoodsList sets hotGoodsMode so later load-more calls page hot goods. The list scroll
 * listener and the app bar offset listener share toolsVisible, which decides when pull-to-refresh
 * is allowed.
 */
package com.pribenix.taipinghuihui.ui.mall.homepage;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import j.m0.b.a.adapter.OnLoadMoreListener;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsBean;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsListBeanRoot;
import com.pribenix.taipinghuihui.bean.mall_bean.homapage.HomePageBeanRoot;
import com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingCartTotalNum;
import app.net.observer.ToastErrorObserver;
import com.pribenix.taipinghuihui.ui.base.BaseFragment;
import com.pribenix.taipinghuihui.ui.mall.cartnew.ShoppingCartMuchActivity;
import com.pribenix.taipinghuihui.ui.mall.search.SearchActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import app.util.BitmapUtils;
import app.util.LogUtils2;
import app.util.NavigatorUtils;
import app.util.ScreenMetrics;
import com.pribenix.taipinghuihui.view.loading.MallHomeLoadingView;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;
import com.pribenix.taipinghuihui.widget.MallConvenientBanner;
import com.pribenix.taipinghuihui.widget.RedPointView;
import com.pribenix.taipinghuihui.widget.mallhome.DaohangViewPager;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

//商城首页
public class MallHomeFragment extends BaseFragment {
    /**
     * Auto-turning image banner. Both scroll listeners read its visibility, which is GONE when the
     * server sends no banners, to choose between scroll-driven tinting and fixed colours.
     */
    @BindView(R.id.banner)
    public MallConvenientBanner banner;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Pull-to-refresh container. It is enabled and disabled as the page scrolls, so a pull only
     * refreshes when the page is at its top.
     */
    @BindView(R.id.refreshableView)
    public PtrClassicFrameLayout refreshableView;
    @BindView(R.id.tv_shoppingcart)
    public TextView tvShoppingCart;
    @BindView(R.id.tv_search)
    public View tvSearch;
    @BindView(R.id.appBar)
    public AppBarLayout mAppBar;
    @BindView(R.id.viewStub)
    public ViewStub viewStub;
    /**
     * Cart badge, set by loadShoppingCartNum on each resume.
     */
    @BindView(R.id.shopCarPoint)
    public RedPointView shopCarPoint;
    /**
     * Top tool bar. It is hidden when a pull starts and faded back in when the pull ends.
     */
    @BindView(R.id.toolOld)
    public View toolView;
    //回到顶部按钮
    @BindView(R.id.bt_gotoTop)
    public View btGotoTop;
    //banner是否隐藏
    public boolean noBanner;
    /**
     * Running sum of every dy the goods list reports since the last back-to-top tap. Above 800 the
     * back-to-top button shows, and with no banner any value above 1 disables pull-to-refresh.
     */
    public int scrollOffset;
    //顶部导航条颜色
    public int startColor, endColor, shoppingCartTextColor;
    public ArgbEvaluator colorEvaluator = new ArgbEvaluator();
    /**
     * Last app bar collapse fraction, from 0 to 1. It lets the offset listener skip recolouring
     * when the fraction has not changed.
     */
    public float lastOffset;
    public ZhuantiAdapter topicsAdapter;
    public DaohangViewPager menuViewPager;
    public TextView topicsTitleView;
    public RecyclerView topicsRecyclerView;
    public Drawable searchBackground;
    public LinearLayout indicatorLayout;
    public View toolBarBackView;
    public int[] indicatorResIds = new int[]{R.drawable.ic_indicator_selected, R.drawable.ic_indicator_default};
    public ViewGroup.LayoutParams itemLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Set once the error stub has been inflated, so inflateViewStub never inflates it a second
     * time.
     */
    public boolean viewStubInflated = false;
    /**
     * Only the first loadHomePage call shows the loading dialog; later calls rely on the pull
     * header.
     */
    public boolean firstLoad = true;
    /**
     * Menu pages are built only from the first successful home response.
     */
    public boolean firstMenuLoad = true;
    public BaseQuickAdapter goodsAdapter;
    /**
     * Number of shop windows in the latest home response. loadWindowGoods loads window 0 itself,
     * and showWindowIndex then points at the next window to fetch.
     */
    public int showWindowCount;
    public int showWindowIndex;
    /**
     * loadGoodsList sets this back to true. The first of loadGoodsList or loadHotGoodsList to
     * succeed afterwards registers setLoadMore's listener and clears the flag, so that listener is
     * registered once per cycle.
     */
    public boolean hasMoreGoods = true;
    public LoadingDialog loadingDialog;
    public AlphaAnimation toolFadeAnimation;
    /**
     * True while the fade-in runs, so showToolViewFade does not restart it.
     */
    public boolean toolAnimating;
    /**
     * Shared by both scroll listeners. It is false while pull-to-refresh is disabled because the
     * page has scrolled away from the top.
     */
    public boolean toolsVisible = true;
    public View headerView;
    public View fixedToolView;
    /**
     * Chooses which request setLoadMore's listener sends: hot goods when true, the paged goods
     * list when false.
     */
    public boolean hotGoodsMode = false;
    /**
     * Next page of the goods list to request. hotPage below is the next hot-goods page.
     */
    public int goodsPage = 1;
    public int hotPage = 1;
    /**
     * True once window goods or a goods page has been placed in the adapter. loadGoodsList then
     * appends its page instead of replacing the list.
     */
    public boolean windowGoodsLoaded;

    /**
     * Runs after views are bound. It wires toolbar tinting first, then builds the adapter and its
     * header, then the refresh and scroll handling that uses them.
     */
    @Override
    public void initViews(View view) {
        // Lets the immersion bar library offset the toolOld bar for the status bar.
        ImmersionBar.setTitleBar(getActivity(), view.findViewById(R.id.toolOld));
        initToolbarColorScroll();
        initGoodsAdapter();
        setupRefreshAndScroll();
    }

    @Override
    public void initData() {
        // The home request starts as soon as the views are ready.
        loadHomePage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mall_home;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtils2.logDebug("商城太平页：" + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // banner is null until views are bound, so visibility changes that arrive earlier are
        // ignored.
        if (banner == null) return;
        // The banner turns at bannerIntervalMs while the page is visible and stops while it is
        // hidden.
        if (isVisibleToUser) {
            if (!banner.isTurning()) {
                LogUtils2.logDebug("启动");
                banner.startTurning(bannerIntervalMs);
            }
        } else {
            if (banner.isTurning()) {
                LogUtils2.logDebug("停止");
                banner.stopTurning();
            }
        }
    }

    @Override
    public void onResume() {
        // The cart count is fetched again on every resume, so changes made on other screens show
        // up here.
        loadShoppingCartNum();
        if (banner == null) return;
        // noBanner keeps a hidden banner from starting to turn.
        if (!banner.isTurning() && !noBanner) {
            banner.startTurning(bannerIntervalMs);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (banner == null) return;

        if (banner.isTurning()) {
            banner.stopTurning();
        }
        super.onPause();
    }


    //    一进入首页的时候首先加载数据
    public final void loadHomePage() {
        // The dialog is created lazily and shown only on the first call.
        if (firstLoad) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(context);
            }
            loadingDialog.show();
            firstLoad = false;
        }

        // Home request. Both callbacks end the pull header and the dialog; the outcome decides
        // between the error stub and rendering.
        HttpUtil.getInstance().getServiceApi().getMallHome()//首页大接口
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<HomePageBeanRoot>() {

                    @Override
                    public void onError(Throwable e) {
                        LogUtils2.logDebug("主页错误:" + e.getMessage());
                        // refreshComplete ends the pull header whether or not a pull started this
                        // load.
                        refreshableView.refreshComplete();
                        inflateViewStub();//完成视图的导入
                        if (null != loadingDialog) {//加载完成就取消dialog的显示
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onNext(HomePageBeanRoot homePageBeanRoot) {
                        if (null != loadingDialog) {
                            loadingDialog.dismiss();
                        }
                        refreshableView.refreshComplete();

                        // Only code 200 is rendered. Any other code shows the error stub, the same
                        // as a network failure.
                        if (homePageBeanRoot.getCode() == 200) {
                            // If an earlier failure inflated the error view, it is hidden before
                            // the data is shown.
                            if (viewStubInflated) {
                                viewStub.setVisibility(View.GONE);
                            }
                            handleHomeData(homePageBeanRoot.getData());
                        } else {
                            inflateViewStub();
                        }
                    }
                });
    }

    //获取购物车角标
    public final void loadShoppingCartNum() {
        HttpUtil.getInstance().createMallApi().getShoppingCartCount().
                compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ShoppingCartTotalNum>() {
                    @Override
                    public void onNext(ShoppingCartTotalNum shoppingCartTotalNum) {
                        // data holds the total number of items in the cart.
                        shopCarPoint.setCount(shoppingCartTotalNum.data);
                    }


                });
    }

	//加载商品可能喜欢
    public final void loadGoodsList() {
        LogUtils2.logDebug("initGoodslist");
        // Paging state is reset so the list restarts at page 1 in normal mode, and the next
        // success may register the load-more listener again.
        hotGoodsMode = false;
        hasMoreGoods = true;
        goodsPage = 1;
        hotPage = 1;
        HttpUtil.getInstance().getServiceApi().getGoodsList(1)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<GoodsListBeanRoot>() {
                    @Override
                    public void onNext(GoodsListBeanRoot goodsListBeanRoot) {
                        // A code other than 200 leaves the list and the load-more state untouched.
                        if (goodsListBeanRoot.code==200){
                            // Page 1 has been used, so the next load-more asks for page 2.
                            goodsPage = 2;
                            // An item built with type 4 is appended before the goods.
                            goodsAdapter.addItem(new GoodsBean(4));
                            // With no window goods the page goes through updateItems; after
                            // windows it is appended behind them.
                            if (!windowGoodsLoaded) {
                                setFirstItemShowRight(goodsListBeanRoot.getData());
                                goodsAdapter.updateItems(goodsListBeanRoot.getData());
                            } else {
                                setFirstItemShowRight(goodsListBeanRoot.getData());
                                goodsAdapter.addItems(goodsListBeanRoot.getData());
                            }
                            windowGoodsLoaded = true;
                            goodsAdapter.loadComplete();
                            if (hotGoodsMode) {
                                hotGoodsMode = false;
                            }
                            // If there is one page or fewer, or no pagination at all, hot goods
                            // follow at once. For example, a pageCount of 1 calls loadHotGoodsList
                            // here.
                            if (goodsListBeanRoot.getPagination() != null) {
                                if (goodsListBeanRoot.getPagination().getPageCount() <= 1) {
                                    loadHotGoodsList();
                                }
                                // The listener is registered only on the first success after a
                                // reset.
                                if (hasMoreGoods) {
                                    setLoadMore();
                                    hasMoreGoods = false;
                                }
                            } else {
                                loadHotGoodsList();
                            }
                        }

                    }
                });
    }

    public final void inflateViewStub() {
        // A ViewStub can be inflated only once; inflating replaces the stub in its parent, hence
        // the guard.
        if (viewStubInflated) return;
        viewStubInflated = true;
        View viewStubView = viewStub.inflate();
        viewStubView.setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                // Tapping the error view retries the whole home request.
                loadHomePage();
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public final void setupRefreshAndScroll() {
        // Horizontal drags, such as swiping the menu pager or the banner, do not start a pull.
        refreshableView.disableWhenHorizontalMove(true);
        // The header stays at least 500 ms and takes 800 ms to close, so fast responses still show
        // a visible refresh.
        refreshableView.setLoadingMinTime(500);
        refreshableView.setDurationToCloseHeader(800);
        MallHomeLoadingView mallHomeLoadingView = new MallHomeLoadingView(context);
        refreshableView.setHeaderView(mallHomeLoadingView);
        // The header is also registered as a UI handler, so it receives the frame's pull
        // callbacks. Its pull start and end hide the tool bar and fade it back.
        refreshableView.addPtrUIHandler(mallHomeLoadingView);
        mallHomeLoadingView.setOnPullStateChange(new MallHomeLoadingView.OnPullStateChange() {
            @Override
            public void onPullStart() {
                hideToolView();
            }

            @Override
            public void onPullEnd() {
                showToolViewFade();
            }
        });

        refreshableView.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may begin only when the content cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadHomePage();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down. For example, 300 then -100 leaves
                // scrollOffset at 200.
                scrollOffset += dy;
                // With a banner, the app bar offset listener switches pull-to-refresh. Without one
                // the app bar does not change state, so this listener does it from the list
                // position, using a 1 px threshold.
                if (banner.getVisibility() == View.GONE) {
                    if (toolsVisible) {
                        if (scrollOffset > 1) {
                            refreshableView.setEnabled(false);
                            toolsVisible = false;
                        }
                    } else {
                        if (scrollOffset <= 1) {
                            refreshableView.setEnabled(true);
                            toolsVisible = true;
                        }
                    }
                }
                // The back-to-top button shows only past 800 px. The visibility checks avoid
                // setting the same state on every scroll event.
                if (scrollOffset <= 800 && btGotoTop.getVisibility() != View.GONE) {
                    btGotoTop.setVisibility(View.GONE);
                } else if (scrollOffset > 800 && btGotoTop.getVisibility() != View.VISIBLE) {
                    btGotoTop.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public final void initGoodsAdapter() {
        // The header is inflated without a parent and added as the adapter header, so menus and
        // topics scroll together with the goods.
        goodsAdapter = new GoodsHomeAdapter(context);
        headerView = LayoutInflater.from(context).inflate(R.layout.view_mall_home_header, null);
        goodsAdapter.addHeaderView(headerView);
        menuViewPager = headerView.findViewById(R.id.menusViewPager);
        menuViewPager.setParent(refreshableView);
        indicatorLayout = headerView.findViewById(R.id.indicatorLayout);
        topicsTitleView = headerView.findViewById(R.id.topicsTitleView);
        topicsRecyclerView = headerView.findViewById(R.id.topicsRecyclerView);
        // The grid has two columns. The cast below depends on this helper installing a
        // GridLayoutManager.
        RecyclerViewHelper.initGridRecyclerView(context, recyclerView, goodsAdapter, 2);
        ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items of view type 0 take one column, two per row. Every other view type spans
                // both columns.
                if (goodsAdapter.getItemViewType(position) == 0) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });
    }

    public final void initToolbarColorScroll() {
        // Colours are resolved once here and reused by the offset listener and by setupBanner.
        startColor = ContextCompat.getColor(context, R.color.bg_f2f2f2);
        endColor = ContextCompat.getColor(context, R.color.bg_F23030);
        shoppingCartTextColor = ContextCompat.getColor(context, R.color.bg_0693e3);

        // The search box background drawable is tinted in place with a colour filter, both here
        // and in setupBanner.
        searchBackground = tvSearch.getBackground();
        mAppBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (mAppBarLayout, verticalOffset) -> {
            // Collapse fraction. For example, verticalOffset -150 with a total scroll range of 300
            // gives 0.5, a colour halfway between the two ends.
            float offset = Math.abs(1.0f * verticalOffset / mAppBarLayout.getTotalScrollRange());
            if (searchBackground != null && lastOffset != offset) {
                // Without a banner the colours stay as setupBanner fixed them.
                if (banner.getVisibility() == View.GONE) {

                } else {
                    searchBackground.setColorFilter((Integer) colorEvaluator.evaluate(offset, startColor, endColor), PorterDuff.Mode.SRC_IN);
                    tvShoppingCart.setTextColor((Integer) colorEvaluator.evaluate(offset, Color.WHITE, shoppingCartTextColor));
                }
            }
            lastOffset = offset;
            // Fully expanded. If the tools had been hidden, pull-to-refresh comes back and the
            // fixed tool view slides in with tool_down.
            if (offset == 0) {
                if (!toolsVisible) {
                    refreshableView.setEnabled(true);
                    toolsVisible = true;
                    fixedToolView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.tool_down));//顶部动画启动
                    fixedToolView.setVisibility(View.VISIBLE);
                    toolBarBackView.setVisibility(View.VISIBLE);
                }
            } else {
                if (toolsVisible) {
                    // While collapsing with a banner, pull-to-refresh and the fixed tools are
                    // turned off, and only on the first non-zero offset.
                    if (banner.getVisibility() != View.GONE) {
                        refreshableView.setEnabled(false);
                        toolsVisible = false;
                        fixedToolView.setVisibility(View.GONE);
                        toolBarBackView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @OnClick({R.id.bt_gotoTop, R.id.tv_search, R.id.iv_shoppingcart})
    @BeidouInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_shoppingcart:
                ShoppingCartMuchActivity.start(context);
                break;
            case R.id.tv_search:
                NavigatorUtils.startActivity(context, SearchActivity.class);

                break;
            // Jumps to the top and resets scrollOffset by hand to match the jump. The button is
            // hidden 100 ms later, and the app bar expands with animation.
            case R.id.bt_gotoTop:
                recyclerView.scrollToPosition(0);
                scrollOffset = 0;
                new Handler().postDelayed(() -> btGotoTop.setVisibility(View.GONE), 100);
                mAppBar.setExpanded(true, true);
                break;
            default:
                break;
        }
        // Every click, whichever case ran, is reported to the tracking helper.
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    public final void setLoadMore() {

        LogUtils2.logDebug("setLoadMore");
        // The listener checks hotGoodsMode on each call, so switching modes needs no new listener.
        goodsAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hotGoodsMode) {
                    // Hot goods use hotPage with 10 items per page; hotPage advances only after a
                    // non-empty 200 response.
                    HttpUtil.getInstance().getServiceApi().getAllGoods(hotPage, 10)
                            .compose(RxUtils.applySchedulers())
                            .subscribe(new ToastErrorObserver<GoodsListBeanRoot>() {
                                @Override
                                public void onError(Throwable e) {
                                    // On failure the load simply ends, so the next scroll can
                                    // retry the same page.
                                    goodsAdapter.loadComplete();
                                }

                                @Override
                                public void onNext(GoodsListBeanRoot goodsListBeanRoot) {
                                    // A failed code or an empty page ends paging with noMoreData.
                                    if (goodsListBeanRoot.code==200&&goodsListBeanRoot.getData() != null && goodsListBeanRoot.getData().size() != 0) {
                                        setFirstItemShowRight(goodsListBeanRoot.getData());
                                        goodsAdapter.addItems(goodsListBeanRoot.getData());
                                        goodsAdapter.loadComplete();
                                        hotPage++;
                                    } else {
                                        goodsAdapter.noMoreData();
                                    }
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                } else {
                    LogUtils2.logDebug("getMallHomeGoodsList:goodsPage:" + goodsPage);
                    HttpUtil.getInstance().getServiceApi().getGoodsList(goodsPage)
                            .compose(RxUtils.applySchedulers())
                            .subscribe(new ToastErrorObserver<GoodsListBeanRoot>() {

                                @Override
                                public void onError(Throwable e) {
                                    goodsAdapter.loadComplete();
                                }

                                @Override
                                public void onNext(GoodsListBeanRoot goodsListBeanRoot) {
                                    if (goodsListBeanRoot.getData() != null) {
                                        setFirstItemShowRight(goodsListBeanRoot.getData());
                                        goodsAdapter.addItems(goodsListBeanRoot.getData());
                                        goodsAdapter.loadComplete();

                                        // Once the page just loaded is the last one, hot goods
                                        // follow. For example, with pageCount 3, page 2 only
                                        // advances goodsPage to 3, while page 3 triggers
                                        // loadHotGoodsList and leaves goodsPage at 4.
                                        if (goodsPage >= goodsListBeanRoot.getPagination().getPageCount()) {
                                            loadHotGoodsList();
                                        }

                                        goodsPage++;
                                    } else {
                                        // Missing data ends this load without advancing goodsPage.
                                        goodsAdapter.loadComplete();
                                    }
                                }
                            });


                }

            }
        });
    }

    /**
     * Runs in this order on every successful home response: banner, menus, topics, then the goods
     * list.
     */
    public final void handleHomeData(HomePageBeanRoot.DataBean data) {
        setupBanner(data.getBanner());
        // Menus are built only the first time. Later refreshes keep the existing pages and jump
        // back to page 0.
        if (firstMenuLoad) {
            setupMenus(data);//将从服务器获取到的nenu加载进去
        } else {
            if (menuViewPager != null) {
                menuViewPager.setCurrentItem(0);//否则就加载到第0页
            }
        }
        firstMenuLoad = false;
        setupTopics(data);
        loadWindowGoods(data);
    }

    //如果服务器返回的橱窗为空，则直接加载可能喜欢的商品，否则加载橱窗
    public final void loadWindowGoods(HomePageBeanRoot.DataBean dataBean) {
        // With no windows the goods list loads directly, and windowGoodsLoaded is cleared so that
        // list replaces the adapter contents.
        if (dataBean.windowAndBanners == null || dataBean.windowAndBanners.size() == 0) {
            windowGoodsLoaded = false;
            loadGoodsList();
        } else {
            // Only window 0 is fetched here. The others are fetched one per load-more through
            // initLoadMore.
            showWindowCount = dataBean.windowAndBanners.size();//橱窗的数量
            LogUtils2.logDebug("开始运行请求橱窗商品:" + dataBean.windowAndBanners.get(0).showWindow.sid);
            // Fetches page 1 with 6 items for the window's sid; the other arguments are passed as
            // fixed values.
            HttpUtil.getInstance().getServiceApi().getNavigationGoods(dataBean.windowAndBanners.get(0).showWindow.sid,
                    1, 6, "0", "Comprehensive", "DESC")//解析从服务器返回的数据
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ToastErrorObserver<GoodsListBeanRoot>() {

                        @Override
                        public void onNext(GoodsListBeanRoot goodsListBeanRoot) {
                            windowGoodsLoaded = true;
                            addWindowGoods(dataBean.windowAndBanners.get(0), goodsListBeanRoot.data);
                            // Window 0 is done, so the next load-more fetches window 1.
                            showWindowIndex = 1;
                            setWindowLoadMore(dataBean.windowAndBanners);

                        }
                    });
        }
    }

    public final void addWindowGoods(HomePageBeanRoot.DataBean.ShowWindowBean showWindowBean, List<GoodsBean> goodsBeans) {
        LogUtils2.logDebug("handleCurrentChuchuang");
        // Fewer than 6 goods clears the list and shows no window. The caller still registers the
        // window load-more listener.
        if (goodsBeans.size() < 6) {
            goodsAdapter.updateItems(new ArrayList<GoodsBean>());
            return;
        }
        // Exactly 6 goods are kept. For example, 8 returned goods become header, goods 0 to 5,
        // footer: 8 entries.
        List<GoodsBean> gBeans = goodsBeans.subList(0, 6);//子列表获得从下标0-6
        setFirstItemShowRight(gBeans);//判断是否显示右边
        gBeans.add(0, createWindowHeaderBean(showWindowBean));
        gBeans.add(createWindowFooterBean(showWindowBean));
        goodsAdapter.updateItems(gBeans);
    }

    public final void loadChuchuangGoods(List<HomePageBeanRoot.DataBean.ShowWindowBean> windowBeans) {
        LogUtils2.logDebug("handleChuchuang");
        // showWindowIndex selects the window; it must be below showWindowCount, which initLoadMore
        // checks.
        HomePageBeanRoot.DataBean.ShowWindowBean showWindowBean = windowBeans.get(showWindowIndex);
        HttpUtil.getInstance().getServiceApi().getNavigationGoods(showWindowBean.showWindow.sid, 1, 6, "0",
                "Comprehensive", "DESC")
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<GoodsListBeanRoot>() {

                    @Override
                    public void onNext(GoodsListBeanRoot goodsListBeanRoot) {
                        // The index advances before the size check, so a window with fewer than 6
                        // goods is skipped and loading moves straight on.
                        showWindowIndex++;
                        if (goodsListBeanRoot.data.size() < 6) {
                            initLoadMore(windowBeans);
                            return;
                        }
                        // Trimmed to 6, then appended behind a header bean and followed by the
                        // footer bean.
                        goodsListBeanRoot.data = goodsListBeanRoot.data.subList(0, 6);
                        goodsAdapter.addItem(createWindowHeaderBean(showWindowBean));
                        setFirstItemShowRight(goodsListBeanRoot.data);
                        goodsListBeanRoot.data.add(createWindowFooterBean(showWindowBean));
                        goodsAdapter.addItems(goodsListBeanRoot.data);
                        goodsAdapter.loadComplete();
                    }
                });
    }

    public final void setWindowLoadMore(List<HomePageBeanRoot.DataBean.ShowWindowBean> windowBeans) {
        // Each load-more moves to the next window or, after the last one, to the goods list. Later
        // setLoadMore calls set a new listener on the same adapter.
        goodsAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                initLoadMore(windowBeans);
            }
        });
    }

    public final void initLoadMore(List<HomePageBeanRoot.DataBean.ShowWindowBean> windowBeans) {
        LogUtils2.logDebug("initLoadMore");
        // For example, with 3 windows, indexes 1 and 2 load windows, and at index 3 the goods list
        // starts.
        if (showWindowIndex < showWindowCount) {
            loadChuchuangGoods(windowBeans);
        } else {
            loadGoodsList();
        }
    }

	//加载热销商品
    public final void loadHotGoodsList() {
        // Turning on hot mode makes later load-more calls page hot goods.
        if (!hotGoodsMode) {
            hotGoodsMode = true;
        }


        // An item built with type 4 is not used here; an item built with type 2 is appended before
        // the hot goods arrive.
        goodsAdapter.addItem(new GoodsBean(2));
        LogUtils2.logDebug("getHotGoodsList:hotPage:1");
        // The token is read from the "yuedu_sid" preference, with an empty string as the default.
        String token = SharedPreferenceUtil.getInstance().getString("yuedu_sid", "");
        HttpUtil.getInstance().getServiceApi().getGuessLike(token, null)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<GoodsListBeanRoot>() {

                    @Override
                    public void onNext(GoodsListBeanRoot goodsListBeanRoot) {
                        // A failed code, missing data or an empty list ends paging with
                        // noMoreData.
                        if (goodsListBeanRoot.code==200&&goodsListBeanRoot.getData() != null && goodsListBeanRoot.getData().size() != 0) {
                            setFirstItemShowRight(goodsListBeanRoot.getData());
                            goodsAdapter.addItems(goodsListBeanRoot.getData());
                            goodsAdapter.loadComplete();
                            // The first hot page counts as used, so paging continues with hotPage
                            // 2.
                            hotPage = 2;
                            if (hasMoreGoods) {
                                setLoadMore();
                                hasMoreGoods = false;
                            }

                        } else {
                            goodsAdapter.noMoreData();
                        }
                    }
                });
    }

    //从第一个商品开始，每隔一个商品设置isShowRight
    public final void setFirstItemShowRight(List<GoodsBean> goodsBeans) {
        // Marks items at even indexes and never clears a flag. For example, with 5 goods, indexes
        // 0, 2 and 4 get isShowRight.
        boolean first = true;
        for (GoodsBean goodsBean : goodsBeans) {
            if (first) {
                goodsBean.isShowRight = true;
                first = false;
            } else {
                first = true;
            }
        }
    }

    public final GoodsBean createWindowHeaderBean(HomePageBeanRoot.DataBean.ShowWindowBean showWindowBean) {
        // A header bean built with type 3 carries the window's sid, title and subtitle.
        GoodsBean goodsBean = new GoodsBean(3);
        goodsBean.chuchuangSid = showWindowBean.showWindow.sid;
        goodsBean.chuchuangTitle = showWindowBean.showWindow.title;
        goodsBean.chuchuangSubTitle = showWindowBean.showWindow.subTitle;
        return goodsBean;
    }

    public final GoodsBean createWindowFooterBean(HomePageBeanRoot.DataBean.ShowWindowBean showWindowBean) {
        return null;
    }

    //隐藏工具
    public final void hideToolView() {
        // INVISIBLE keeps the bar's layout space, so the content does not shift during the pull.
        toolView.setVisibility(View.INVISIBLE);
    }

    //显示工具
    public final void showToolViewFade() {


        LogUtils2.logDebug("isAlphShowing：" + toolAnimating);
        // No restart while a fade runs, and nothing to do if the bar is already visible.
        if (toolAnimating) return;
        if (toolView.getVisibility() == View.VISIBLE) return;
        if (toolFadeAnimation == null) {
            // Built once, from 0 to toolView's alpha at first use, lasting 200 ms.
            toolFadeAnimation = new AlphaAnimation(0f, toolView.getAlpha());
            toolFadeAnimation.setDuration(200);
            toolFadeAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    toolAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // At the end the bar is made visible at full alpha, since the animation itself
                    // only changes how it is drawn.
                    toolView.setVisibility(View.VISIBLE);
                    toolView.setAlpha(1f);

                    toolAnimating = false;

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        // Any running animation is cleared before the fade starts again.
        toolView.clearAnimation();
        toolView.startAnimation(toolFadeAnimation);
    }

    public final void setupTopics(HomePageBeanRoot.DataBean data) {
        // Fewer than 3 topics hides the title and clears any topics already shown.
        if (data.getTopics() == null || data.getTopics().size() < 3) {
            topicsTitleView.setVisibility(View.GONE);
            if (topicsAdapter != null) {
                topicsAdapter.getData().clear();
                topicsAdapter.notifyDataSetChanged();
            }
            return;
        }
        topicsTitleView.setVisibility(View.VISIBLE);
        // The first topic gets item type 1 and isZhuanti 1, so the adapter can treat it apart from
        // the rest.
        data.getTopics().get(0).setItemType(1);
        data.getTopics().get(0).isZhuanti = 1;
        // The adapter and layout are created only on the first valid load; later refreshes reuse
        // them and replace the shown topics.
        if (topicsAdapter == null) {
            topicsAdapter = new ZhuantiAdapter(context);
            topicsRecyclerView.setNestedScrollingEnabled(false);
            // Two-column staggered grid; nested scrolling is off so the outer list does the
            // scrolling.
            topicsRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            topicsRecyclerView.setAdapter(topicsAdapter);
        }
        topicsAdapter.updateItems(data.getTopics());
    }

    public final void setupMenus(HomePageBeanRoot.DataBean data) {
        // With no menus the pager is hidden, and its indicators are left as they were.
        if (data.getMenus() == null || data.getMenus().size() == 0) {
            menuViewPager.setVisibility(View.GONE);
            return;
        }
        menuViewPager.setVisibility(View.VISIBLE);
        indicatorLayout.removeAllViews();
        // Each page holds 10 menus. For example, 23 menus give 3 pages built from subLists 0 to
        // 10, 10 to 20 and 20 to 23. More than 50 menus leave pagerCount at 0.
        int pagerCount = 0;
        if (data.getMenus().size() != 0) {
            if (data.getMenus().size() <= 10) {
                pagerCount = 1;
            } else if (data.getMenus().size() <= 20) {
                pagerCount = 2;
            } else if (data.getMenus().size() <= 30) {
                pagerCount = 3;
            } else if (data.getMenus().size() <= 40) {
                pagerCount = 4;
            } else if (data.getMenus().size() <= 50) {
                pagerCount = 5;
            }
        }
        ArrayList<View> pages = new ArrayList<>(pagerCount);
        for (int i = 0; i < pagerCount; i++) {
            RecyclerView recyclerView = new RecyclerView(context);
            recyclerView.setLayoutParams(itemLayoutParams);
            DaohangAdapter adapter;
            // Every page but the last takes a full block of 10, and the last takes the rest. Five
            // columns lay 10 items out as two rows.
            if (i != pagerCount - 1) {
                adapter = new DaohangAdapter(context, data.getMenus().subList(i * 10, (i + 1) * 10));
                RecyclerViewHelper.initGridRecyclerView(context, recyclerView, adapter, 5);
            } else {
                adapter = new DaohangAdapter(context, data.getMenus().subList(i * 10, data.getMenus().size()));
                RecyclerViewHelper.initGridRecyclerView(context, recyclerView, adapter, 5);
            }
            recyclerView.setNestedScrollingEnabled(false);
            pages.add(recyclerView);
            // Indicator dots are added only when there is more than one page.
            if (pagerCount == 1) {

            } else {
                ImageView imageView = new ImageView(getContext());
                // 6 px of horizontal padding spaces the dots apart.
                imageView.setPadding(6, 0, 6, 0);
                if (i == 0) {
                    imageView.setImageResource(R.drawable.ic_indicator_1);
                } else {
                    imageView.setImageResource(R.drawable.ic_indicator_2);
                }
                indicatorLayout.addView(imageView);
            }
        }
        if (pagerCount == 1) {
            indicatorLayout.setVisibility(View.GONE);
        } else {
            indicatorLayout.setVisibility(View.VISIBLE);
        }

        // The pages are pre-built views; page selections update the indicator dots.
        ViewPagerAdapter adapter = new ViewPagerAdapter(pages);
        menuViewPager.setAdapter(adapter);
        menuViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                onMenuPageSelected(position);
            }
        });
    }

    public final void onMenuPageSelected(int position) {
        // Uses the on drawable for the selected page's dot and the off drawable for the others.
        // With one page the layout has no dots, so the loop does nothing.
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            if (i == position) {
                ((ImageView) indicatorLayout.getChildAt(i)).setImageResource(R.drawable.ic_indicator_on);
            } else {
                ((ImageView) indicatorLayout.getChildAt(i)).setImageResource(R.drawable.ic_indicator_off);
            }
        }
    }

    /**
     * Turning interval in ms used when the banner restarts. setupBanner sets it from the server
     * value, with 4000 as the default.
     */
    public int bannerIntervalMs = 4000;

    public final void setupBanner(HomePageBeanRoot.DataBean.BannerBean bannerRoot) {

        // No banners hides the banner, turns pull-to-refresh on and fixes the colours at their
        // collapsed values.
        if (bannerRoot == null || bannerRoot.getBanners() == null || bannerRoot.getBanners().size() == 0) {
            noBanner = true;
            banner.setVisibility(View.GONE);
            tvShoppingCart.setTextColor(shoppingCartTextColor);
            refreshableView.setEnabled(true);//下拉刷新启用

            // A fraction of 1.0 evaluates to endColor, the same tint as a fully collapsed app bar.
            searchBackground.setColorFilter((Integer) colorEvaluator.evaluate(1.0f, startColor, endColor), PorterDuff.Mode.SRC_IN);
            return;
        }
        banner.setVisibility(View.VISIBLE);
        // The banner height is the screen width times 41/75. For example, a width of 1080 gives
        // 590 px.
        banner.setLayoutParams(new CollapsingToolbarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenMetrics.getInstance().screenWidth * 41 / 75));

        // Only banners with an image path are added, so click positions line up with the displayed
        // images.
        final List<HomePageBeanRoot.DataBean.BannerBean.BannersBean> shownBanners = new ArrayList<>();
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes shownBanners, the banners whose images are displayed.
                NavigatorUtils.handleHomeBanner(context, shownBanners.get(position));
                // Each banner click is also counted as a store_banner event.
                MobclickAgent.onEvent(TaipingApplication.instance.getApplicationContext(), "store_banner");
            }
        });

        List<String> strings = new ArrayList<>();
        for (HomePageBeanRoot.DataBean.BannerBean.BannersBean bannersBean : bannerRoot.getBanners()) {
            if (bannersBean.getImagePath() != null) {
                shownBanners.add(bannersBean);
                // The image path has its "w220" text replaced by "w1080" before display.
                strings.add(bannersBean.getImagePath().replace("w220", "w1080"));
            }
        }

        if (strings.size() > 1) {
            noBanner = false;
            // The server interval is in seconds and is used only when it is 2 or more. For
            // example, 3 gives 3000 ms; 0 or 1 falls back to 4000 ms.
            if(bannerRoot.getIntervalTime()>=2){
                bannerIntervalMs = bannerRoot.getIntervalTime()*1000;
                banner.startTurning(bannerRoot.getIntervalTime()*1000);
            }else{
                bannerIntervalMs = 4000;
                banner.startTurning(4000L);
            }
        } else {
            // With a single image the banner does not loop and is not started turning.
            noBanner = false;
            banner.setCanLoop(false);
        }
        banner.setAdapter(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, strings);
        // Dot drawables for the selected and the other pages, centred horizontally.
        banner.setPageIndicator(indicatorResIds);
        banner.setIndicatorAlign(MallConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    /**
     * Creates one center-cropped ImageView per banner page and loads that page's URL into it.
     */
    public class NetworkImageHolderView implements Holder<String> {
        public ImageView imageView;

        /**
         * The constructor is private, so only this fragment can create holders.
         */
        private NetworkImageHolderView() {
        }

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, String data) {

            // Loads through BitmapUtils' shared cache using the fragment's context, not the one
            // passed in.
            BitmapUtils.getCache().loadImage(MallHomeFragment.this.context, imageView, data);
        }
    }


    /**
     * Serves pre-built menu page views. Each view is its own page key, which is why
     * isViewFromObject compares by identity.
     */
    public class ViewPagerAdapter extends PagerAdapter {

        public ArrayList<View> mViewList;

        public ViewPagerAdapter(ArrayList<View> list) {
            mViewList = list;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            if (mViewList != null) {
                return mViewList.size();
            }
            return 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mViewList.get(position));
        }

        /**
         * Adds the pre-built view for the position to the pager and returns that same view as the
         * page key.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mViewList.get(position), 0);
            return mViewList.get(position);
        }
    }
}
