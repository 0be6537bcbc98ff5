/*
 * Shows the mall home tab: one home request fills the banner, menu grid, topic cards and ad image
 * in a list header, and goods showcases ("windows") are then appended to a two-column list as
 * load-more fires. loadHomePage leads to applyHomeData and loadFirstWindow. The first window's
 * reply starts the collage request, and that reply installs the load-more listener that drives
 * loadWindows and loadWindowGoods. windowIndex, windowCount, loadMoreCount and collageNeedsLoad
 * carry the paging state across these asynchronous replies, and a refresh clears the rows before
 * starting over. After the last window, one more load-more asks for a guess-like row based on the
 * 月度畅销 window, and the next one ends paging; app bar offset and list scroll drive header colours,
 * pull-to-refresh and the go-to-top button.
 */
package com.pribenix.taipinghuihui.ui.mallpage;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.bigkoo.convenientbanner.holder.Holder;
import com.google.android.material.appbar.AppBarLayout;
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
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.CategoriesActivity;
import com.pribenix.taipinghuihui.ui.mall.cartnew.ShoppingCartMuchActivity;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageListEntity;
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
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import j.m0.b.a.adapter.OnLoadMoreListener;
import app.net.observer.ToastErrorObserver;
import app.util.BitmapUtils;
import app.util.NavigatorUtils;
import app.util.LogUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 tab 商城
 */
public class MallHomeFragment extends BaseFragment {
    /**
     * Auto-playing banner at the top. Whether it is visible decides which listener manages
     * pull-to-refresh: the app bar listener when it is shown, the list scroll listener when it is
     * GONE.
     */
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.rv)
    public RecyclerView recyclerView;

    @BindView(R.id.ivShopCarPoint)
    public RedPointView shopCarPoint;//小红点
    public View headerView;
    /**
     * Holds the header view and every row under it. Rows built here use types 3 (window title), 6
     * (window ad), 7 (collage) and 2 (guess-like); only type 0 rows take a single grid column.
     */
    public GoodsHomeAdapter goodsAdapter;
    public RecyclerView menuRecyclerView;//主页栏目菜单

    @BindView(R.id.tv_search)
    public View tvSearch;//搜索按钮

    @BindView(R.id.refreshable_view)
    public PtrClassicFrameLayout refreshableView;
    @BindView(R.id.tv_gouwuche)
    public TextView tvGouwuche;
    @BindView(R.id.tv_shopping_cart)
    public TextView tvShoppingCart;

    @BindView(R.id.mallIv)
    public View mallIv;
    public TextView topicHeader;
    @BindView(R.id.coordinatorLayout)
    public CoordinatorLayout coordinatorLayout;
    @BindView(R.id.tv_category)
    public TextView tvCategory;

    @BindView(R.id.tv_fenlei)
    public TextView tvFenlei;

    @BindView(R.id.daohang_xian)
    public View daohangXian;

    public View topicContainer;
    public ImageView topicBackground1;
    public ImageView topicBackground2;
    public ImageView topicBackground3;
    public TextView topicTitle1;
    public TextView topicTitle2;
    public TextView topicTitle3;
    public TextView topicSubtitle1;
    public TextView topicSubtitle2;
    public TextView topicSubtitle3;
    public ImageView topicLogo1;
    public ImageView topicLogo2;
    public ImageView topicLogo3;
    public ImageView adImage;

    @BindView(R.id.app_bar)
    public AppBarLayout mAppBar;

    @BindView(R.id.btCatgory)
    public View btCatgory;

    @BindView(R.id.bt_goto_top)
    public View btGotoTop;

    @BindView(R.id.llBtn)
    public View toolView;

    @BindView(R.id.vsEmptyView)
    public ViewStub viewStub;


    /**
     * True only between the start and end of the tool bar fade-in, so showToolView does not
     * restart a fade that is already running.
     */
    public boolean alphaShowing;//动画中

    /**
     * 得到根布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_mall_home2;
    }

    /**
     * Last app bar collapse fraction, from 0 when fully expanded to 1 when fully collapsed;
     * colours are recomputed only when a new fraction differs from this one.
     */
    public float lastOffset;
    /**
     * The search box tint blends from startColor at fraction 0 to endColor at fraction 1, while
     * the four labels blend from white to textColor.
     */
    public int startColor;
    public int endColor;
    public int textColor;
    /**
     * Drawable tinted in place with SRC_IN; when it is null the app bar listener skips all colour
     * blending.
     */
    public Drawable searchBackground;

    public AlphaAnimation toolAlphaAnimation;
    /**
     * Shared by the app bar listener and the list scroll listener. It records which state was last
     * applied, so the refresh toggle and the mallIv/divider swap run once per transition and not
     * on every offset event.
     */
    public boolean atTop = true;//显示最顶部的header
    public ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    /**
     * Comma-joined sids of the goods shown for the 月度畅销 window, sent with that window's sid in the
     * guess-like request; null until those goods arrive.
     */
    public String bestSellerSids;
    public ResponseBean<List<CollageListEntity>> collageResponse;

    /**
     * Set true by each applyHomeData and cleared as soon as loadCollage starts, so each home load
     * requests the collage list once.
     */
    public boolean collageNeedsLoad = true;
    /**
     * Home reply stored when the first window's goods arrive; loadCollage needs it to install the
     * load-more listener.
     */
    public HomePageBeanRoot.DataBean homeData;
    public boolean windowLoaded;

    /**
     * Goods per window: a reply with fewer goods than this skips the window, and a longer reply is
     * cut to this count.
     */
    public int pageSize = 4;
    /**
     * Counts load-more calls made after every window is loaded: the first asks for the guess-like
     * row and later ones end paging. Reset to 0 by loadHomePage.
     */
    public int loadMoreCount = 0;
    /**
     * Compared with windowIndex by loadWindows; it is only updated when the home reply has at
     * least one window.
     */
    public int windowCount;//初始0，在轮播图加载完成之后会赋值
    /**
     * Index in windowAndBanners of the next window to request. Set to 1 after the first window's
     * reply and increased after each later reply.
     */
    public int windowIndex;//当前需要请求的角标
    /**
     * A ViewStub can be inflated only once, so this flag guards inflateEmptyView and tells
     * loadHomePage there is an error view to hide.
     */
    public boolean emptyViewInflated = false;
    public boolean firstLoad = true;


    @Override
    public void initData(View view) {
        // The app bar, adapter and refresh setup must all finish here, because loadHomePage, run
        // later from lazyLoad, uses goodsAdapter, refreshableView and the header views.
        ImmersionBar.setTitleBar(getActivity(), view.findViewById(R.id.llBtn));
        initAppBar();
        initAdapter();
        initRefresh();
    }

    @Override
    public void lazyLoad() {
        // Home data is fetched when the fragment is lazily shown, not in initData.
        loadHomePage();
    }

    /**
     * 加载首页数据
     */
    public final void loadHomePage() {
        if (firstLoad) {
            firstLoad = false;
        }
        // Clears both the window dedup list and all rows, so a refresh starts again from window 0;
        // windowIndex is set again when the first window's reply arrives.
        if (goodsAdapter != null) {
            goodsAdapter.showWindowList.clear();
            goodsAdapter.setNewData(null);
        }
        // Restarts the post-window stage, so the guess-like row can be requested again after a
        // refresh.
        loadMoreCount = 0;
        HttpUtil.getInstance().getServiceApi().getMallHome().
                compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<HomePageBeanRoot>() {
            @Override
            public void onError(Throwable e) {
                // Closes the pull header on failure too; inflateEmptyView then shows a
                // tap-to-retry view.
                refreshableView.refreshComplete();
                LogUtils2.logDebug("主页错误:" + e.getMessage());
                inflateEmptyView();
            }

            @Override
            public void onNext(HomePageBeanRoot homePageBeanRoot) {
                // The refresh header is closed for every reply, before the code is checked.
                refreshableView.refreshComplete();
                if (homePageBeanRoot.getCode() == 200) {
                    if (emptyViewInflated) {
                        // After inflation, ViewStub.setVisibility applies to the inflated view, so
                        // this hides the error view once data comes back.
                        viewStub.setVisibility(View.GONE);
                    }
                    if (homePageBeanRoot != null && homePageBeanRoot.getData() != null) {
                        HomePageBeanRoot.DataBean data = homePageBeanRoot.getData();
                        if (data != null) {
                            List<HomePageBeanRoot.DataBean.ShowWindowBean> windowAndBanners = data.windowAndBanners;
                            if (windowAndBanners != null && windowAndBanners.size() > 0) {
                                // Saves the sid of the window titled 月度畅销 under the preference key
                                // yuedu_sid; if several windows share that title, the last one
                                // wins.
                                for (HomePageBeanRoot.DataBean.ShowWindowBean w : data.windowAndBanners) {
                                    if (w.showWindow.title.equals("月度畅销")) {
                                        SharedPreferenceUtil.getInstance().putStringApply("yuedu_sid",w.showWindow.sid);
                                    }
                                }
                            }
                        }
                    }

                    // Binds the header parts and then starts the window chain.
                    applyHomeData(homePageBeanRoot.getData());

                } else {
                    // inflateEmptyView sets the flag itself once the stub is inflated.
                    inflateEmptyView();
                }
            }
        });
    }

    /**
     * 请求购物车数量
     */
    public final void loadCartCount() {
        HttpUtil.getInstance().createMallApi().getShoppingCartCount().
                compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ShoppingCartTotalNum>() {
            @Override
            public void onNext(ShoppingCartTotalNum shoppingCartTotalNum) {
                // Shows the total from the reply on the red point badge; this runs on every
                // onResume.
                shopCarPoint.setCount(shoppingCartTotalNum.data);
            }
        });
    }

    public final void loadCollage() {
        // Cleared before the request so that later triggers from handleCurrentWindow or
        // loadWindows do not ask for the collage again during the same home load.
        collageNeedsLoad = false;
        HttpUtil.getInstance().getServiceApi().getGroupBuyList(1,30).
                compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean<List<CollageListEntity>>>() {
            @Override
            public void onNext(ResponseBean<List<CollageListEntity>> collageListEntityResponseBean) {
                // Ends the adapter's load-more state whether or not a collage row is added.
                goodsAdapter.loadMoreComplete();
                if (collageListEntityResponseBean != null) {
                    // Adds one collage row of view type 7 only when the list is non-empty. The
                    // load-more listener is installed after the collage reply either way.
                    if (collageListEntityResponseBean.getData().size() != 0) {
                        // collageBound and collageList supply the data for the type 7 row added
                        // next.
                        goodsAdapter.collageBound = true;
                        goodsAdapter.collageList = collageListEntityResponseBean.getData();
                        goodsAdapter.addItem(new GoodsBean(7));
                        goodsAdapter.loadMoreComplete();
                    }

                    // homeData is set in the first window's reply before handleCurrentWindow
                    // starts this request. On the no-window path it may be null on a first load,
                    // or left over from an earlier load.
                    if (homeData != null) {
                        setLoadMoreListener(homeData.windowAndBanners);
                    }
                }
            }
        });
    }

    public final void initRefresh() {
        refreshableView.disableWhenHorizontalMove(true);
        // The pull header stays open at least 500 ms and takes 800 ms to close.
        refreshableView.setLoadingMinTime(500);//最小刷新时间
        refreshableView.setDurationToCloseHeader(800);
        // The loading view is both the header and a UI handler, so it receives pull progress; its
        // pull start hides the top tool bar and its pull end fades it back in.
        MallHomeLoadingView loadingView = new MallHomeLoadingView(context);
        refreshableView.setHeaderView(loadingView);
        refreshableView.addPtrUIHandler(loadingView);
        loadingView.setOnPullStateChange(new MallHomeLoadingView.OnPullStateChange() {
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
                // A refresh can start only when the content cannot scroll up any further.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Turns load-more back on before reloading, because the guess-like stage turns it
                // off.
                goodsAdapter.setLoadMoreEnabled(true);
                loadHomePage();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {//dy是新增的dy
                super.onScrolled(recyclerView, dx, dy);
                // scrollY is a running sum of dy, so it tracks scroll distance in pixels until
                // onClick resets it on go-to-top.
                scrollY += dy;//当前y距滚动头顶的距离
                // With no banner the app bar listener never disables refresh, so the list offset
                // does it here: refresh goes off past 1 px and comes back at 1 px or less.
                if (banner.getVisibility() == View.GONE) {
                    if (atTop) {
                        if (scrollY > 1) {
                            refreshableView.setEnabled(false);
                            atTop = false;
                        }
                    } else {
                        if (scrollY <= 1) {
                            refreshableView.setEnabled(true);
                            atTop = true;
                        }
                    }
                }

                // The go-to-top button shows beyond 800 px of scroll, and its visibility is set
                // only when it actually changes.
                if (scrollY <= 800 && btGotoTop.getVisibility() != View.GONE) {
                    btGotoTop.setVisibility(View.GONE);
                } else if (scrollY > 800 && btGotoTop.getVisibility() != View.VISIBLE) {
                    btGotoTop.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public int scrollY;

    /**
     * recyclerView数据适配器，先初始化适配器的各部分。后根据接口数据绑定
     */
    public final void initAdapter() {
        // The header holds the menus, topics and ad image. Its child views are looked up once here
        // and then filled by each home load.
        goodsAdapter = new GoodsHomeAdapter(context);
        headerView = LayoutInflater.from(context).inflate(R.layout.header_goods_home_layout, null);//布局
        goodsAdapter.addHeaderView(headerView);
        menuRecyclerView = headerView.findViewById(R.id.menu_recyclerView);//栏目
        topicHeader = headerView.findViewById(R.id.tv_tequanyizu);//专题标志
        topicContainer = headerView.findViewById(R.id.topic_list_container);
        topicBackground1 = headerView.findViewById(R.id.ivTopicBack1);
        topicBackground2 = headerView.findViewById(R.id.ivTopicBack2);
        topicBackground3 = headerView.findViewById(R.id.ivTopicBack3);
        topicTitle1 = headerView.findViewById(R.id.tvTopicTitle1);
        topicTitle2 = headerView.findViewById(R.id.tvTopicTitle2);
        topicTitle3 = headerView.findViewById(R.id.tvTopicTitle3);
        topicSubtitle1 = headerView.findViewById(R.id.tvTopicSubtitle1);
        topicSubtitle2 = headerView.findViewById(R.id.tvTopicSubtitle2);
        topicSubtitle3 = headerView.findViewById(R.id.tvTopicSubtitle3);
        topicLogo1 = headerView.findViewById(R.id.ivTopicLogo1);
        topicLogo2 = headerView.findViewById(R.id.ivTopicLogo2);
        topicLogo3 = headerView.findViewById(R.id.ivTopicLogo3);
        adImage = headerView.findViewById(R.id.ivAd);

        // Two-column grid: getSpanSize returns 1 for view type 0, so those rows sit two per line,
        // and 2 for every other type, so title, ad, collage and guess-like rows fill the whole
        // line.
        RecyclerViewHelper.initGrid(context, recyclerView, goodsAdapter, 2);//装饰器，布局管理器的设置
        ((GridLayoutManager) recyclerView.getLayoutManager())
                .setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return goodsAdapter.getItemViewType(i) == 0 ? 1 : 2;
            }
        });


    }

    public final void initAppBar() {
        startColor = ContextCompat.getColor(context, R.color.white10);//白色颜色
        endColor = ContextCompat.getColor(context, R.color.red_yunlibao);//标准红色
        textColor = ContextCompat.getColor(context, R.color.colorPrimary);
        searchBackground = tvSearch.getBackground();//搜索框的背景色
        mAppBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // Collapse fraction: verticalOffset runs from 0 down to minus totalScrollRange, so
            // with a range of 300 an offset of -150 gives 0.5.
            float progress = Math.abs(verticalOffset * 1.0f / appBarLayout.getTotalScrollRange());
            if (searchBackground != null && lastOffset != progress) {//当背景修改时
                if (banner.getVisibility() != View.GONE) {
                    // With a banner shown, the search tint and the four labels are interpolated by
                    // progress: at 0 they are the start colours and at 1 the end colours.
                    searchBackground.setColorFilter((int) argbEvaluator.evaluate(progress, startColor, endColor), PorterDuff.Mode.SRC_IN);
                    tvShoppingCart.setTextColor((int) argbEvaluator.evaluate(progress, Color.WHITE, textColor));
                    tvFenlei.setTextColor((int) argbEvaluator.evaluate(progress, Color.WHITE, textColor));
                    tvGouwuche.setTextColor((int) argbEvaluator.evaluate(progress, Color.WHITE, textColor));
                    tvCategory.setTextColor((int) argbEvaluator.evaluate(progress, Color.WHITE, textColor));
                }
            }
            lastOffset = progress;
            // Fully expanded: re-enables refresh and shows mallIv instead of the divider, guarded
            // by atTop so this runs once per return to the top.
            if (progress == 0) {//普通状态
                if (!atTop) {
                    refreshableView.setEnabled(true);
                    mallIv.setVisibility(View.VISIBLE);
                    daohangXian.setVisibility(View.GONE);
                    atTop = true;
                }
            } else {
                // Any collapse while the banner is shown disables pull-to-refresh and swaps mallIv
                // for the divider line, once per transition.
                if ((this.atTop) && (banner.getVisibility() != View.GONE)) {//不在顶端
                    refreshableView.setEnabled(false);
                    mallIv.setVisibility(View.GONE);
                    daohangXian.setVisibility(View.VISIBLE);
                    atTop = false;
                }
            }
        });
    }

    public final void inflateEmptyView() {
        // Returns early once the stub is inflated, since a ViewStub cannot be inflated twice.
        if (emptyViewInflated) {
            return;
        }
        emptyViewInflated = true;
        // Tapping the error view retries the whole home load.
        viewStub.inflate().setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                loadHomePage();
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public final void hideToolView() {
        // INVISIBLE rather than GONE, so the bar keeps its layout space while a pull is in
        // progress.
        toolView.setVisibility(View.INVISIBLE);
    }

    public final void showToolView() {
        LogUtils2.logDebug("isAlphShowing：" + alphaShowing);
        if (alphaShowing || toolView.getVisibility() == View.VISIBLE) {
            return;
        }

        if (toolAlphaAnimation == null) {
            // Built once, animating from 0 to the tool bar's alpha at that moment, and reused
            // afterwards; the end callback forces VISIBLE and full opacity.
            toolAlphaAnimation = new AlphaAnimation(0f, toolView.getAlpha());
            toolAlphaAnimation.setDuration(200);
            toolAlphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    alphaShowing = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    toolView.setVisibility(View.VISIBLE);
                    toolView.setAlpha(1f);
                    alphaShowing = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        // Cancels any animation already on the view before starting the shared fade.
        toolView.clearAnimation();//去除动画
        toolView.startAnimation(toolAlphaAnimation);

    }

    @OnClick({R.id.bt_goto_top, R.id.tv_search, R.id.bt_shopping_cart, R.id.btCatgory})
    @BeidouInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_goto_top:
                // Jumps to the first row, resets the running scroll sum, hides the button 100 ms
                // later through a Handler and expands the app bar with animation.
                recyclerView.scrollToPosition(0);
                scrollY = recyclerView.getTop();
                new Handler().postDelayed(() -> btGotoTop.setVisibility(View.GONE), 100);
                mAppBar.setExpanded(true, true);
                break;
            case R.id.tv_search:
                NavigatorUtils.startActivity(context, SearchActivity.class);
                break;
            case R.id.bt_shopping_cart:
                ShoppingCartMuchActivity.start(context);
                break;
            case R.id.btCatgory:
                CategoriesActivity.start(context);
                break;
        }
        BeidouAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onPause() {
        // Stops banner autoplay while paused; onResume starts it again.
        if (banner == null) {
            return;
        }
        banner.stop();
        super.onPause();
    }

    @Override
    public void onResume() {
        // The cart count is refreshed on every resume, before the banner null check.
        loadCartCount();
        if (banner == null) {
            return;
        }
        banner.start();
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtils2.logDebug("商城太平页：" + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Called from load-more. If the collage is still pending and there are fewer than 2 windows,
     * it requests the collage. Otherwise it requests the next window, then the guess-like row once
     * per home load, then ends paging. With 3 windows: the first reply sets windowIndex to 1, the
     * next load-mores fetch windows 1 and 2, the one after raises loadMoreCount to 1 and asks for
     * guess-like, and the next calls loadMoreEnd.
     */
    public final void loadWindows(List<HomePageBeanRoot.DataBean.ShowWindowBean> windows) {
        if (collageNeedsLoad) {
            if (windowCount < 2) {
                loadCollage();
                return;
            }
        }
        if (windowIndex < windowCount) {
            loadWindowGoods(windows);
        } else {
            loadMoreCount++;
            if (loadMoreCount == 1) {
                if (windows == null || windows.size() <= 0) {
                    goodsAdapter.loadMoreComplete();
                } else {
                    for (HomePageBeanRoot.DataBean.ShowWindowBean w : windows) {
                        // Only windows titled 月度畅销 trigger a guess-like request, sent with that
                        // window's sid and the sids of its shown goods; bestSellerSids is null if
                        // those goods were never shown.
                        if (!TextUtils.isEmpty(w.showWindow.title) && w.showWindow.title.equals("月度畅销")) {//月度畅销推荐
                            HttpUtil.getInstance().getServiceApi().getGuessLike(w.showWindow.sid, bestSellerSids)
                                    .compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<GoodsListBeanRoot>() {
                                @Override
                                public void onNext(GoodsListBeanRoot goodsListBeanRoot) {
                                    // Every reply turns load-more off: non-empty data adds one
                                    // type 2 row backed by goodsItems, while empty data or a
                                    // non-200 code only ends the loading state.
                                    if (goodsListBeanRoot.getCode() == 200) {
                                        List<GoodsBean> data = goodsListBeanRoot.data;
                                        if(data ==null||data.size()==0){
                                            goodsAdapter.setLoadMoreEnabled(false);
                                            goodsAdapter.loadMoreComplete();
                                        }else{
                                            goodsAdapter.galleryBound = true;
                                            goodsAdapter.goodsItems = goodsListBeanRoot.data;
                                            goodsAdapter.addItem(new GoodsBean(2));
                                            goodsAdapter.setLoadMoreEnabled(false);
                                            goodsAdapter.loadMoreComplete();
                                        }

                                    } else {
                                        goodsAdapter.setLoadMoreEnabled(false);
                                        goodsAdapter.loadMoreComplete();
                                    }
                                }
                            });
                        }
                    }

                    // Ends the loading state straight away; the guess-like reply adds its row
                    // later.
                    goodsAdapter.loadMoreComplete();
                }
            } else {
                // The second and later calls after the windows mark the list as fully loaded.
                goodsAdapter.loadMoreEnd();
            }
        }

    }

    /**
     * 请求当前角标对应的橱窗商品
     *
     * @param showWindowBeanList
     */
    public final void loadWindowGoods(List<HomePageBeanRoot.DataBean.ShowWindowBean> showWindowBeanList) {
        LogUtils2.logDebug("handleChuchuang");
        // Callers reach this only when windowIndex is below windowCount, so this get stays inside
        // the list.
        HomePageBeanRoot.DataBean.ShowWindowBean window = showWindowBeanList.get(windowIndex);
        // showWindowList stops the same window from being requested twice, for example when
        // load-more fires again before a reply raises windowIndex; a repeated window returns
        // without a request.
        if (goodsAdapter.showWindowList != null && goodsAdapter.showWindowList.size() > 0) {
            if (!goodsAdapter.showWindowList.contains(window)) {
                goodsAdapter.showWindowList.add(window);
            } else {
                return;
            }
        } else {
            goodsAdapter.showWindowList.add(window);
        }

        HttpUtil.getInstance().getServiceApi()
                .getNavigationGoods(window.showWindow.sid, 1, pageSize, "1", "Comprehensive", "DESC")
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<GoodsListBeanRoot>() {
                    @Override
                    public void onNext(GoodsListBeanRoot root) {
                        String va = "size:" + root.data.size();
                        // A window with fewer than pageSize goods is skipped: the index moves on
                        // and the next window is requested at once, without waiting for another
                        // load-more.
                        if (root.data.size() < pageSize) {
                            windowIndex++;
                            loadWindows(showWindowBeanList);
                            return;
                        }
                        // Keeps the first pageSize goods, then puts the title row first and the ad
                        // row last; with pageSize 4 and 10 goods, the adapter receives 6 rows.
                        root.data = root.data.subList(0, pageSize);//4个商品

                        root.data.add(0, buildWindowTitleBean(window));//第一个应该是窗口title
                        root.data.add(buildWindowAdBean(window));
                        goodsAdapter.addItems(root.data);
                        goodsAdapter.loadMoreComplete();
                        windowIndex++;
                        // For the 月度畅销 window, rebuilds bestSellerSids from the added rows whose
                        // sid is not null; for example, sids a and b give "a,b".
                        if (window.showWindow.title.equals("月度畅销")) {//月度畅销推荐
                            bestSellerSids = null;
                            for (GoodsBean bean : root.data) {
                                if (bean.sid != null) {
                                    if (bestSellerSids != null) {
                                        bestSellerSids = bestSellerSids + "," + bean.sid;
                                    } else {
                                        bestSellerSids = bean.sid;
                                    }

                                }

                            }
                        }
                    }
                });
    }

    public final void setLoadMoreListener(List<HomePageBeanRoot.DataBean.ShowWindowBean> windows) {
        LogUtils2.logDebug("setLoadChuchuangMore");
        // Replaces any earlier listener; the list passed in is captured and used by every later
        // load-more.
        goodsAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadWindows(windows);
            }
        });
    }

    /**
     * 目录设置
     */
    public final void setupMenus(HomePageBeanRoot.DataBean homepage) {
        if (homepage.getMenus() != null && homepage.getMenus().size() != 0) {
            menuRecyclerView.setVisibility(View.VISIBLE);
            List<HomePageBeanRoot.DataBean.MenusBean> menus = new ArrayList<>();

            // Shows at most nine menus plus one entry with more set. With 12 menus the grid gets
            // the first 9 and the more entry, 10 cells, which fill two rows of the five-column
            // grid; with exactly 9 the more entry is still added.
            if (homepage.getMenus().size() >= 9) {
                menus = homepage.getMenus().subList(0, 9);

                HomePageBeanRoot.DataBean.MenusBean danBean = new HomePageBeanRoot.DataBean.MenusBean();
                danBean.more = true;
                menus.add(danBean);
            } else {
                menus = homepage.getMenus();
            }

            DaohangAdapter adapter = new DaohangAdapter(context, menus);
            RecyclerViewHelper.initGrid(context, menuRecyclerView, adapter, 5);
        } else {
            menuRecyclerView.setVisibility(View.GONE);
        }
    }

    public final void setupAdvertising(HomePageBeanRoot.DataBean homePage) {
        // A null advertising block hides the header ad image.
        if (homePage.getAdvertising() == null) {
            adImage.setVisibility(View.GONE);
            return;
        }

        adImage.setVisibility(View.VISIBLE);
        LogUtils2.logDebug("单图广告：" + homePage.getAdvertising().getImagePath());
        GlideHelper.loadAdImage(context, homePage.getAdvertising().getImagePath(), adImage);
        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                // The click uses the advertising from the home data captured when the view was
                // bound.
                NavigatorUtils.handleAdvertising(context, homePage.getAdvertising());
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public final void setupTopics(HomePageBeanRoot.DataBean homePageBean) {//顶部专题
        // Topics need at least three entries: only the first three are bound and any extras are
        // ignored, and with fewer the topic title and container are hidden.
        if (homePageBean.getTopics() != null && homePageBean.getTopics().size() >= 3) {
            topicHeader.setVisibility(View.VISIBLE);
            topicContainer.setVisibility(View.VISIBLE);
            bindTopic(topicBackground1, topicTitle1, topicSubtitle1, topicLogo1, homePageBean.getTopics().get(0));
            bindTopic(topicBackground2, topicTitle2, topicSubtitle2, topicLogo2, homePageBean.getTopics().get(1));
            bindTopic(topicBackground3, topicTitle3, topicSubtitle3, topicLogo3, homePageBean.getTopics().get(2));
        } else {
            topicHeader.setVisibility(View.GONE);
            topicContainer.setVisibility(View.GONE);
        }
    }

    public final void loadFirstWindow(HomePageBeanRoot.DataBean beanRoot) {
        List<HomePageBeanRoot.DataBean.ShowWindowBean> windows = beanRoot.windowAndBanners;
        // No windows: only the collage is requested and the list redrawn, and homeData and
        // windowCount keep their earlier values.
        if (windows == null || windows.size() == 0) {
            loadCollage();
            goodsAdapter.notifyDataSetChanged();
        } else {
            // windowCount counts every entry of windowAndBanners.
            windowCount = beanRoot.windowAndBanners.size();
            HomePageBeanRoot.DataBean.ShowWindowBean window = beanRoot.windowAndBanners.get(0);
            LogUtils2.logDebug("开始运行请求橱窗商品:" + window.showWindow.sid);
            HttpUtil.getInstance().getServiceApi()//请求商品
                    .getNavigationGoods(beanRoot.windowAndBanners.get(0).showWindow.sid, 1, pageSize, "1", "Comprehensive", "DESC")
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ToastErrorObserver<GoodsListBeanRoot>() {
                        @Override
                        public void onNext(GoodsListBeanRoot root) {
                            // These fields are set before handleCurrentWindow, so loadCollage,
                            // started from there, sees this load's homeData.
                            windowLoaded = true;
                            homeData = beanRoot;
                            handleCurrentWindow(beanRoot.windowAndBanners, root.data);
                            // Set after handleCurrentWindow returns. Its short-reply path sets 1
                            // itself before requesting window 1, and that request's asynchronous
                            // reply raises the index later.
                            windowIndex = 1;
                        }
                    });
        }
    }


    public final void handleCurrentWindow(List<HomePageBeanRoot.DataBean.ShowWindowBean> windows, List<GoodsBean> currentGoodsList) {
        LogUtils2.logDebug("handleCurrentChuchuang");
        // A short first window is not shown; loading moves straight on to window 1 if there is
        // one. This path also starts the collage request when it is still pending.
        if (currentGoodsList.size() < pageSize) {
            goodsAdapter.notifyDataSetChanged();
            // Must be 1 before loadWindowGoods reads it, so that window 1 is requested next.
            windowIndex = 1;
            if (collageNeedsLoad) {
                loadCollage();
            }
            if (windowIndex < windowCount) {
                loadWindowGoods(windows);
            }
            return;
        }
        // A full first window, meaning the title row, the first pageSize goods and the ad row,
        // replaces the adapter content; with pageSize 4 that is 6 rows.
        List<GoodsBean> goodsList = currentGoodsList.subList(0, pageSize);
        goodsList.add(0, buildWindowTitleBean(windows.get(0)));
        goodsList.add(buildWindowAdBean(windows.get(0)));
        goodsAdapter.setItems(goodsList);
        if (collageNeedsLoad) {
            loadCollage();
        }
    }

    public final GoodsBean buildWindowTitleBean(HomePageBeanRoot.DataBean.ShowWindowBean window) {
        // Type 3 row carrying the window's sid, title and subtitle for the window title line.
        GoodsBean bean = new GoodsBean(3);
        bean.chuchuangSid = window.showWindow.sid;//商品标题
        bean.chuchuangTitle = window.showWindow.title;
        bean.chuchuangSubTitle = window.showWindow.subTitle;
        return bean;
    }

    /**
     * Loads both images, sets the texts and wires a click by guidingType. Merchandise opens the
     * topic goods list with title and sid; Link opens a web view with url and title;
     * DiscountsGoldMall, null and other values do nothing. Each path reports the click once.
     */
    public final void bindTopic(ImageView background, TextView title, TextView subtitle, ImageView logo, HomePageBeanRoot.DataBean.TopicsBean item) {
        GlideHelper.loadTopicImage(context, item.backImgPath, background);
        GlideHelper.loadTopicImage(context, item.logoPath, logo);
        title.setText(item.title);
        subtitle.setText(item.subTitle);
        background.setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                if (item.guidingType == null) {
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                switch (item.guidingType) {
                    case "Merchandise":
                        if (item.getSid() == null) {
                            BeidouAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        ZhuantiGoodsListActivity.start(context, item.getTitle(), item.getSid());
                        break;
                    case "DiscountsGoldMall":
                        break;
                    case "Link":
                        if (item.getUrl() == null) {
                            BeidouAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        WebViewActivity.startWebView(context,
                                item.getUrl(), item.getTitle());
                        break;
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    public final GoodsBean buildWindowAdBean(HomePageBeanRoot.DataBean.ShowWindowBean window) {
        // Type 6 row for the window's ad. Window and banner fields are copied only when present,
        // so a window without singleBanner gives a row with no url or image path.
        GoodsBean bean = new GoodsBean(6);
        if (window.showWindow != null) {
            bean.chuchuangSid = window.showWindow.sid;
            bean.chuchuangTitle = window.showWindow.title;
        }
        if (window.singleBanner != null) {
            HomePageBeanRoot.DataBean.AdvertisingBean banner = window.singleBanner;
            bean.url = banner.url;
            bean.logoPath = banner.imagePath;
            bean.chuchuangType = banner.type;
            bean.businessSid = banner.businessSid;
            bean.adTitle = banner.title;
        }
        return bean;
    }

    //轮播图
    public final void setupBanner(HomePageBeanRoot.DataBean.BannerBean bannerRoot) {
        // The banner is shown only for a non-null list with at least one entry.
        if (bannerRoot != null && bannerRoot.getBanners() != null && bannerRoot.getBanners().size() != 0) {
            banner.setVisibility(View.VISIBLE);
            banner.setAdapter(new BannerImageAdapter<HomePageBeanRoot.DataBean.BannerBean.BannersBean>(bannerRoot.getBanners()) {
                @Override
                public void onBindView(BannerImageHolder imageHolder, HomePageBeanRoot.DataBean.BannerBean.BannersBean banner, int position, int size) {
                    GlideHelper.loadBannerImage(MallHomeFragment.this.context, banner.imagePath, imageHolder.imageView);
                    imageHolder.itemView.setOnClickListener(v -> {
                        // The click looks the item up by position in the original list rather than
                        // using the bound item.
                        NavigatorUtils.handleHomeBanner(MallHomeFragment.this.getContext(), bannerRoot.getBanners().get(position));
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                    });
                }
            });

            banner.setPageTransformer(new AlphaPageTransformer());
            // Keeps up to five neighbouring pages alive and auto-advances every 4000 ms.
            banner.getViewPager2().setOffscreenPageLimit(5);
            banner.setLoopTime(4000);
            banner.start();
        } else {
            // Without a banner the header is drawn as fully collapsed: the search tint is set at
            // fraction 1 (endColor), the cart label at textColor, and refresh is enabled, since
            // the app bar listener no longer manages it.
            banner.setVisibility(View.GONE);
            tvShoppingCart.setTextColor(textColor);
            refreshableView.setEnabled(true);
            searchBackground.setColorFilter((int) argbEvaluator.evaluate(1f, startColor, endColor), PorterDuff.Mode.SRC_IN);
        }


    }

    public final void applyHomeData(HomePageBeanRoot.DataBean data) {
        // Marks the collage as pending for this load and ends any loading state before binding.
        // loadFirstWindow runs last because its paths call loadCollage, which clears the flag.
        collageNeedsLoad = true;
        goodsAdapter.loadMoreComplete();
        setupBanner(data.getBanner());
        setupMenus(data);
        setupTopics(data);
        setupAdvertising(data);
        loadFirstWindow(data);
    }

    /**
     * Image holder for a convenientbanner banner: creates a centre-cropped ImageView and loads
     * each url string into it through BitmapUtils' cache.
     */
    public class NetworkImageHolderView implements Holder<String> {
        public ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            BitmapUtils.getCache().loadImage(MallHomeFragment.this
                    .context, imageView, data);
        }
    }


    /**
     * Collage observer that ends the adapter's load-more state and stores a non-empty reply in the
     * fragment's collageResponse; it holds a strong reference to the fragment.
     */
    public static class CollageReplyObserver extends ToastErrorObserver<ResponseBean<List<CollageListEntity>>> {
        public final MallHomeFragment fragment;

        public CollageReplyObserver(MallHomeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onNext(ResponseBean<List<CollageListEntity>> collageListEntityResponseBean) {
            this.fragment.goodsAdapter.loadMoreComplete();
            if (collageListEntityResponseBean != null) {
                if (collageListEntityResponseBean.getData().size() != 0) {
                    this.fragment.collageResponse = collageListEntityResponseBean;
                }
            }
        }
    }
}
