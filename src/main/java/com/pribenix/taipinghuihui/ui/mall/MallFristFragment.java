/*
 * Shows a mall page built around one vertical goods list: its header holds a banner carousel and a
 * horizontally scrolling special-shop gallery with its own tab indicator, and its footer holds a
 * row of category tabs that a floating title row mirrors once the list scrolls far enough.
 * initView reads the arguments, builds the adapters and wires the listeners; initData then starts
 * three independent network loads (banner, shop navigation, first goods page), whose callbacks
 * touch views found in initView, so initView has to run first. Goods requests share page, loading,
 * noMoreData and a request counter, so only the newest request's callbacks change the list. The
 * accumulated scroll distance and the item position drive the back-to-top button, which tab row is
 * shown, and whether nested scrolling with the enclosing app bar is allowed, reported through
 * AppBarListener.
 */
package com.pribenix.taipinghuihui.ui.mall;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.umeng.analytics.MobclickAgent;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.mall.banner.BannersBean;
import com.pribenix.taipinghuihui.bean.mall.banner.MallBannerBean;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsBean;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsListBeanRoot;
import com.pribenix.taipinghuihui.bean.mall.mallnavigation.BottomBean;
import com.pribenix.taipinghuihui.bean.mall.mallnavigation.ZhanChangNavigationBean;
import com.pribenix.taipinghuihui.ui.base.BaseFragment;
import com.pribenix.taipinghuihui.ui.mall.adapter.FristMallApadater;
import com.pribenix.taipinghuihui.ui.mall.adapter.MallGalleryAdapter;
import com.pribenix.taipinghuihui.ui.mall.adapter.MallTiTleGalleryAdapter;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.widget.HorizontalIndicator;
import com.pribenix.taipinghuihui.widget.MallConvenientBanner;
import com.pribenix.taipinghuihui.widget.YanweiTextView;
import com.pribenix.taipinghuihui.widget.rfrecyclerview.AnimRFRecyclerView;
import com.pribenix.taipinghuihui.widget.rfrecyclerview.manager.AnimRFLinearLayoutManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import j.m0.b.callback.IntCallback;
import app.net.observer.ToastErrorObserver;
import app.util.BaseObserver;
import app.util.BitmapUtils;
import app.util.LogUtils2;
import app.util.NavigatorUtils;
import app.util.ScreenMetrics;

import java.util.ArrayList;
import java.util.List;

public class MallFristFragment extends BaseFragment implements View.OnClickListener {


    public View headerView, footerView;
    public FristMallApadater mallAdapter;
    /**
     * Backing list of mallAdapter; after the last page it also holds trailing null placeholders,
     * so any code reading its items must allow null.
     */
    public List<GoodsBean> goodsList = new ArrayList<>();
    /**
     * Filled both by the shop-navigation callbacks and by the non-zero-type branch of
     * requestGoods; whichever response arrives last replaces the contents.
     */
    public List<GoodsBean> galleryGoods = new ArrayList<>();
    public MallGalleryAdapter galleryAdapter;
    public RecyclerView galleryRecycler, tabRecycler;
    public List<String> tabTitles = new ArrayList<>();
    /**
     * Passed as the banner's page-indicator drawable pair in loadBanner.
     */
    public int iconResIds[] = {R.mipmap.ic_holder_less, R.mipmap.ic_holder_big};//网络请求失败图
    public HorizontalIndicator indicator;
    /**
     * Guards against overlapping goods requests: set by requestGoods for type 0, cleared by that
     * request's callbacks, by a tab click and by pull-to-refresh.
     */
    public boolean loading;
    /**
     * Category sid sent to getNavGoodsByOrder; starts as the "title" argument, is replaced by the
     * first displayable tab's sid in initView, then by each tab click.
     */
    public String title;
    @BindView(R.id.recycler)
    public AnimRFRecyclerView recycler;//分类基础内容页面
    @BindView(R.id.title_container)
    public RecyclerView titleContainer;//悬浮导航
    /**
     * Next page to request: reset to 1 by refreshGoods, and by loadMore when the list is empty,
     * and incremented after each non-empty response.
     */
    public int page = 1;
    /**
     * Read by requestGoods in place of title and page when type is neither 0 nor 1.
     */
    public String secondSid;
    public int secondPage;
    public LinearLayout shopContainer;
    @BindView(R.id.fab_top)
    public ImageView fabTop;

    public MallConvenientBanner banner;//轮播图控件
    public List<BannersBean> banners = new ArrayList<>();//轮播图数据


    /**
     * Direction of the last onScrolled call; a zero dy counts as downward.
     */
    public boolean scrolledDown;//是否向下滚动





    /**
     * Banner page holder; the creator passed to setPages in loadBanner makes one for each page,
     * and createView must run before UpdateUI because UpdateUI loads into the ImageView it
     * creates.
     */
    public class NetworkImageHolderView implements Holder<String> {
        public ImageView imageView;

        private NetworkImageHolderView() {
        }

        @Override
        public View createView(Context context) {
            //你可以通过自定义ImageView类来做图片翻转时候的各种动画
            imageView = new ImageView(context);
            //这里可以自己设置imageView
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // The data string is one of the image URLs collected in loadBanner.
            BitmapUtils.getCache().loadImage(getActivity(), imageView, data);

            //如果要对图片的点击进行监听，请给ImageView设置点击事件，
        }
    }


    /**
     * Optional; while null, the scroll listener skips the direction-dependent nested-scroll
     * handling and the app-bar callback entirely.
     */
    public AppBarListener appBarListener;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_mallfrist;
    }


    @Override
    public void initData() {
        // The three requests run independently, so their callbacks may arrive in any order.
        loadBanner();
        loadShopNavigation();
        refreshGoods();
    }

    /**
     * Replaced in initView by the list passed in the arguments; displayBottoms keeps only the
     * entries marked displayable.
     */
    public ArrayList<BottomBean> bottomBeans = new ArrayList<>();//底部总的
    public ArrayList<BottomBean> displayBottoms = new ArrayList<>();//底部可以显示的

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);


        // The arguments must be present and carry "title", "bannerSid" and a "BottomBean" list,
        // since the loop below iterates bottomBeans without a null check.
        Bundle bundle = getArguments();
        title = bundle.getString("title");
        bannerSid = bundle.getString("bannerSid");
        bottomBeans = bundle.getParcelableArrayList("BottomBean");

        // Inflated with no parent, so the header gets its layout params explicitly further down.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_middle_mall, null);//头布局
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_mall_foot, null);//尾布局

        //头部基本布局
        AnimRFLinearLayoutManager linearLayoutManager = new AnimRFLinearLayoutManager(getActivity());
        recycler.setLayoutManager(linearLayoutManager);//设置给商城官方做的版本
        mallAdapter = new FristMallApadater(getContext(), goodsList, headerView, footerView);//头布局广告轮播图
        recycler.setAdapter(mallAdapter);

        // The scroll total starts from the list's top offset rather than 0; onClick resets it the
        // same way after jumping to the top.
        scrollY = recycler.getTop();//y的滚动距离
        // With a 1920 px tall screen the back-to-top button appears once scrollY passes 3840.
        threshold = ScreenMetrics.getInstance().screenHeight;//屏幕高度
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {//监听头部到底部的滚动  目的主要是监听上面内容，
            // 商品底部列表上拉下拉回弹的问题
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//静止状态  依据上拉下滑结果 处理是否能滚动的问题
                    // When scrolling stops while moving up and the floating row is hidden, nested
                    // scrolling is turned off so the outer layout takes over again.
                    if (!scrolledDown && titleContainer.getVisibility() == View.INVISIBLE) {//滚动事件停止且隐藏状态
                        //回到母布局的执行代码，禁止滚动
                        recycler.setNestedScrollingEnabled(false);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // scrollY is a running sum of deltas, not a queried offset, so it stays correct
                // only while every scroll passes through this listener.
                scrollY += dy;//累计的纵向滚动距离
                if (scrollY <= threshold * 2) {
                    fabTop.setVisibility(View.GONE);
                } else if (scrollY > threshold * 2) {
                    fabTop.setVisibility(View.VISIBLE);
                }
                if (dy < 0) {//向哪边回弹了 才做这一段代码
                    scrolledDown = false;//向上移动
                } else {
                    scrolledDown = true;
                }

                // Four cases: down with the floating row hidden disables nested scrolling and
                // reports true; down with it visible enables it and reports false; up with it
                // hidden disables and reports true; up with it visible disables and reports
                // nothing.
                if (appBarListener != null) {
                    if (scrolledDown) {//向下移动
                        if (titleContainer.getVisibility() == View.INVISIBLE) {//无影响
                            recycler.setNestedScrollingEnabled(false);
                        } else {//有影响
                            recycler.setNestedScrollingEnabled(true);
                        }
                        appBarListener.setAppBarIn(titleContainer.getVisibility() == View.INVISIBLE);
                    } else {
                        if (titleContainer.getVisibility() == View.INVISIBLE) {//无影响
                            recycler.setNestedScrollingEnabled(false);
                            appBarListener.setAppBarIn(true);
                        } else {//有影响
                            recycler.setNestedScrollingEnabled(false);
                        }
                    }
                }
            }
        });


        galleryRecycler = headerView.findViewById(R.id.recycler_gallery);
        banner = headerView.findViewById(R.id.bannser);//获取banner布局
        // Stays hidden until loadBanner receives at least one banner.
        banner.setVisibility(View.GONE);//默认隐藏
        headerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        // Height keeps a 427:226 ratio to screen width; a 1080 px wide screen gives 1080 * 226 /
        // 427 = 571 px after integer division.
        banner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenMetrics.getInstance().screenWidth * 226 / 427));
        banner.setOnItemClickListener(bannerClickListener);
        indicator = headerView.findViewById(R.id.indicator);//滚动条

        fabTop.setOnClickListener(this);

        ((YanweiTextView) headerView.findViewById(R.id.text_hotsale)).setText("\ue612");
        ((YanweiTextView) headerView.findViewById(R.id.text_ranks)).setText("\ue64d");
        ((YanweiTextView) headerView.findViewById(R.id.text_band)).setText("\ue6a9");
        ((YanweiTextView) headerView.findViewById(R.id.text_choice)).setText("\ue64e");

        // Shown or hidden by loadShopNavigation depending on whether navigation data comes back.
        shopContainer = headerView.findViewById(R.id.liner_shop);//专场布局一级

        tabRecycler = footerView.findViewById(R.id.recycler_tab_gallery);


        // tabTitles and displayBottoms are filled in the same loop, so index i of one matches
        // index i of the other; tabClickListener relies on that when it maps a tab position to a
        // sid.
        tabTitles.clear();//选择后数据处理
        for (BottomBean bean : bottomBeans) {
            if(bean.isDisplayable()){
                tabTitles.add(bean.getTitle());
                displayBottoms.add(bean);
            }
        }

        LinearLayoutManager galleryManager = new LinearLayoutManager(getActivity());
        galleryManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        galleryRecycler.setLayoutManager(galleryManager);
        galleryAdapter = new MallGalleryAdapter(getContext(), galleryGoods);
        galleryRecycler.setAdapter(galleryAdapter);


        LinearLayoutManager tabLayoutManager = new LinearLayoutManager(getActivity());
        tabLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tabRecycler.setLayoutManager(tabLayoutManager);


        LinearLayoutManager titleLayoutManager = new LinearLayoutManager(getActivity());
        titleLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        titleContainer.setLayoutManager(titleLayoutManager);


        // One adapter serves both the footer tab row and the floating title row, so both show the
        // same titles and report clicks to the same callback.
        MallTiTleGalleryAdapter tabGalleryAdapter = new MallTiTleGalleryAdapter(getContext(), tabTitles, tabClickListener);
        tabRecycler.setAdapter(tabGalleryAdapter);
        titleContainer.setAdapter(tabGalleryAdapter);


        // The footer row sits inside the main list, so its own nested scrolling is kept off.
        tabRecycler.setNestedScrollingEnabled(false);

        // Both rows feed the same scrollOffset, which itemPositionListener hands to whichever row
        // becomes visible.
        tabRecycler.addOnScrollListener(titleScrollListener);
        titleContainer.addOnScrollListener(titleScrollListener);


        recycler.setLoadDataListener(new AnimRFRecyclerView.LoadDataListener() {//内容请求的监听
            @Override
            public void onLoadMore() {//上拉的监听
                loadMore();
            }

            @Override
            public void onRefresh() {//下拉刷新的监听
                // As on a tab change, a load-more still in flight gives way, so the refresh is not
                // dropped by the loading guard.
                loading = false;
                recycler.loadMoreComplete();
                // Refresh reloads goods, banner and shop navigation together; the banner callbacks
                // also end the refresh animation.
                refreshGoods();
                loadBanner();//刷新布局

                loadShopNavigation();//底部导航
            }
        });
        recycler.setRefreshEnable(true);
        recycler.setItemListener(itemPositionListener);


        // If no tab is displayable, title keeps the value read from the arguments.
        if (displayBottoms != null && displayBottoms.size() != 0) {
            title = displayBottoms.get(0).getSid();//默认是第一个
        }
    }

    //导航数据
    public final void loadShopNavigation() {
        // Requires code 200 and a non-empty data list; otherwise the shop section is hidden. On
        // success it builds indicator titles, substituting a fixed label for empty shop names, and
        // immediately loads the goods of the first shop, while each indicator click loads the
        // goods of the clicked shop.
        HttpUtil.getInstance().getServiceApi().getHomeNavigation()
                .compose(RxUtils.defaultTransformer())
                .subscribe(new BaseObserver<ZhanChangNavigationBean>() {
                    @Override
                    public void onNext(ZhanChangNavigationBean zhanChangNavigationBean) {
                        if (zhanChangNavigationBean.getCode() == 200 && zhanChangNavigationBean.getData() != null && zhanChangNavigationBean.getData().size() != 0) {
                            shopContainer.setVisibility(View.VISIBLE);
                            List<String> indicatorTitles = new ArrayList<>();
                            for (ZhanChangNavigationBean.DataBean data : zhanChangNavigationBean.getData()) {
                                indicatorTitles.add(TextUtils.isEmpty(data.getShopName()) ? "星河专场" : data.getShopName());
                            }
                            LogUtils2.logDebug("运行到设置数据");
                            indicator.setTabTitles(indicatorTitles);
                            indicator.setOnTabClickListener(new HorizontalIndicator.onTabClickListener() {
                                @Override
                                public void onTabClick(String title, int position) {
                                    //网络请求点击对象
                                    galleryAdapter.subtitle = zhanChangNavigationBean.getData().get(position).getSid();//一级标签显示的专场id
                                    galleryAdapter.caption = zhanChangNavigationBean.getData().get(position).getShopName();//一级标签显示的标题
                                    HttpUtil.getInstance().getServiceApi().getShopGoodsAll(zhanChangNavigationBean.getData().get(position).getSid())//一级标签页面商品
                                            .compose(RxUtils.defaultTransformer())
                                            .subscribe(new BaseObserver<GoodsListBeanRoot>() {
                                                @Override
                                                public void onNext(GoodsListBeanRoot goodsListModel) {
                                                    if (goodsListModel.getCode() == 200) {
                                                        // These gallery responses carry no request-id check,
                                                        // so the last response to arrive fills the gallery.
                                                        galleryGoods.clear();
                                                        galleryGoods.addAll(goodsListModel.getData());
                                                        LogUtils2.logDebug("ThMall:notifyDataSetChanged");
                                                        galleryAdapter.notifyDataSetChanged();
                                                    }
                                                }
                                            });
                                }
                            });
                            //默认加载头图
                            galleryAdapter.subtitle = zhanChangNavigationBean.getData().get(0).getSid();//一级标签显示的专场id
                            galleryAdapter.caption = zhanChangNavigationBean.getData().get(0).getShopName();//一级标签显示的标题
                            HttpUtil.getInstance().getServiceApi().getShopGoodsAll(zhanChangNavigationBean.getData().get(0).getSid())//一级标签页面商品
                                    .compose(RxUtils.defaultTransformer())
                                    .subscribe(new BaseObserver<GoodsListBeanRoot>() {
                                        @Override
                                        public void onNext(GoodsListBeanRoot goodsListModel) {
                                            if (goodsListModel.getCode() == 200) {
                                                galleryGoods.clear();
                                                galleryGoods.addAll(goodsListModel.getData());
                                                galleryAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    });
                        } else {
                            shopContainer.setVisibility(View.GONE);
                        }
                    }
                });
    }

    public String bannerSid;//网络请求的广告标识
    //广告首页
    public final void loadBanner() {
        // Uses explicit io and main-thread schedulers instead of the shared transformer; the
        // callbacks run on the main thread and end the pull-refresh animation on both completion
        // and error.
        HttpUtil.getInstance().getServiceApi().getBanner(bannerSid)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastErrorObserver<MallBannerBean>(){
                    @Override
                    public void onComplete() {
                        recycler.refreshComplete();
                    }

                    public void onError(Throwable e) {
                        recycler.refreshComplete();
                        //广告隐藏
                        banner.setVisibility(View.GONE);
                    }

                    public void onNext(MallBannerBean mallBannerModel) {
                        // A response with any other code leaves the banner, its data and its
                        // carousel as they were.
                        if (mallBannerModel.getCode() == 200) {
                            List<String> networkImages = new ArrayList<>();
                            banners.clear();
                            banners.addAll(mallBannerModel.getData().getBanners());//广告布局
                            // An empty banner list hides the carousel and returns before any pages
                            // are set.
                            if (banners.size() == 0) {
                                //广告开启隐藏
                                banner.setVisibility(View.GONE);
                                return;
                            }
                            //开启显示
                            banner.setVisibility(View.VISIBLE);
                            if (banner.getmDatas() != null) {
                                banner.getmDatas().clear();
                            }
                            for (BannersBean bean : banners) {//广告集合
                                // Entries with a null image path get no page, so page positions
                                // can differ from indexes in banners; the click listener accounts
                                // for this.
                                if (bean.getImagePath() != null) {
                                    networkImages.add(bean.getImagePath().replace("w220", "w1080"));//换成大尺寸图片地址
                                }
                            }
                            // With more than one image an intervalTime of 1 or less gives 4000 ms
                            // and any larger value counts as seconds, so 5 gives 5000 ms; with a
                            // single image turning is disabled and 3000 is stored.
                            if (networkImages.size() > 1) {
                                banner.setCanTurn(true);//开启轮播
                                if (mallBannerModel.getData().getIntervalTime() <= 1) {
                                    // bannerInterval is stored so onResume and setUserVisibleHint
                                    // restart the carousel at the same pace.
                                    bannerInterval = 4000;
                                    banner.startTurning(4000L);//开始轮播时间
                                } else {
                                    bannerInterval = mallBannerModel.getData().getIntervalTime() * 1000;
                                    banner.startTurning((long) (mallBannerModel.getData().getIntervalTime() * 1000));
                                }
                            } else {//不轮播配置
                                banner.setCanTurn(false);
                                bannerInterval = 3000;
                                banner.startTurning(3000);//开始轮播时间
                            }
                            //进行布局配置
                            banner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                                @Override
                                public NetworkImageHolderView createHolder() {
                                    return new NetworkImageHolderView();
                                }
                            }, networkImages);//网络请求图集合
                            //设置翻页的效果，不需要翻页指示器可用不设置
                            banner.setPageIndicator(iconResIds);
                            banner.setPageIndicatorAlign(MallConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);//居中
                        }
                    }
                });
    }

    /**
     * 广告的点击事件
     */
    public OnItemClickListener bannerClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // The position counts only banners with an image path, matching the pages shown.
            for (BannersBean bean : banners) {
                // position counts down only on entries that have an image path, since the && skips
                // the decrement otherwise. With banners [A(path), B(null), C(path)] and position
                // 1: A leaves position at 0, B is skipped, C matches and is opened.
                if (bean.getImagePath() != null && position-- == 0) {
                    NavigatorUtils.handleBanner(getActivity(), bean);
                    break;
                }
            }
            // The event is logged on every click, even when no banner matched.
            MobclickAgent.onEvent(TaipingApplication.instance.getApplicationContext(), "store_banner");
        }
    };

    /**
     * 底部导航横向滚动监听
     */
    public int scrollOffset = 0;//底部滑动的距离
    /**
     * Accumulates horizontal scrolling from whichever tab row is moving, so the other row can
     * catch up when they swap.
     */
    public RecyclerView.OnScrollListener titleScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            scrollOffset += dx;
        }
    };
    public int threshold;
    public int scrollY = 0;

    /**
     * 悬浮底部导航
     */
    public AnimRFRecyclerView.ItemPositionListener itemPositionListener = new AnimRFRecyclerView.ItemPositionListener() {
        @Override
        public void onPosition(int position) {
            if (position < 2) {//底部导航隐藏
                if(titleContainer.getVisibility() != View.INVISIBLE) {
                    titleContainer.setVisibility(View.INVISIBLE);
                    tabRecycler.scrollBy(scrollOffset, 0);
                    tabRecycler.invalidate();
                    scrollOffset = 0;
                }
            } else if (position >= 2) {//悬浮底部导航超出显示
                if(titleContainer.getVisibility() != View.VISIBLE) {
                    titleContainer.setVisibility(View.VISIBLE);
                    titleContainer.scrollBy(scrollOffset, 0);
                    titleContainer.invalidate();
                    scrollOffset = 0;
                }
            }
        }
    };


    /**
     * Set when a response is empty or reaches the last page; blocks loadMore until a refresh or a
     * tab click starts a new request, which clears it.
     */
    public boolean noMoreData = false;

    /**
     * Each goods request takes the next id and its callbacks compare against the current value; a
     * tab switch from a request with id 3 to one with id 4 makes any late callback of request 3
     * return without touching state.
     */
    private int goodsRequestId;


    /**
     * 底部选项卡点击事件
     */
    public IntCallback tabClickListener = new IntCallback() {
        @Override
        public void callback(int pos) {
            loading = false;
            recycler.refreshComplete();//下拉刷新完成事件
            recycler.loadMoreComplete();//需要放后面用到 不放后面就不能显示下拉刷新效果
            //第一次底部瀑布流的刷新
            title = displayBottoms.get(pos).getSid();
            refreshGoods();
        }
    };

    /**
     * 第一次数据请求 瀑布流
     */
    public final void refreshGoods() {
        // A request already running makes this call do nothing, which is why tab clicks and
        // pull-to-refresh clear loading first.
        if (loading) return;
        page = 1;
        requestGoods(0, true);
    }


    /**
     * 刷新下部分数据
     */
    public final void loadMore() {
        if (loading) return;
        // An empty list restarts from page 1; otherwise paging continues from the current page.
        if (goodsList.size() == 0) {
            page = 1;
        }
        requestGoods(0, false);
    }


    /**
     * 轮播间隔(毫秒)
     */
    public int bannerInterval = 4000;

    public Handler handler = new Handler();

    @BeidouInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fab_top) {
            // Jumping to the top resets the scroll total; the button is hidden 100 ms later
            // through the handler, after the scroll events this jump may trigger.
            recycler.scrollToPosition(0);
            scrollY = recycler.getTop();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    fabTop.setVisibility(View.GONE);
                }
            }, 100L);
        }
      
	  // Runs for every click, not only the back-to-top button.
	  BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onPause() {
        // banner is null until initView runs; the carousel is stopped while the page is paused.
        if (banner == null) return;
        if (banner.isTurning()) {
            banner.stopTurning();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (banner == null) return;

        if(banner!=null && !banner.isTurning()){
            // The carousel restarts only when at least one banner was loaded, using the last
            // stored interval.
            if(banners != null && banners.size() != 0) {
                banner.startTurning(bannerInterval);
            }
        }
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtils2.logDebug("商城星河页：" + isVisibleToUser);
        if (banner == null) return;
        if (isVisibleToUser) {
            if (!banner.isTurning()) {
                LogUtils2.logDebug("启动");
                banner.startTurning(bannerInterval);
            }
        } else {
            if (banner.isTurning()) {
                LogUtils2.logDebug("停止");
                banner.stopTurning();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Receives true or false from the main list's scroll listener; see the cases noted there.
     */
    public interface AppBarListener {
        void setAppBarIn(boolean in);
    }

    /**
     * 请求商品列表
     */
    public final synchronized void requestGoods(final int type, final boolean isRefresh) {
        if (type == 1) return;
        if (type == 0) loading = true;

        // Once the end was reached, a load-more only ends the loading animation; a refresh goes on
        // and clears the flag.
        if (noMoreData && !isRefresh) {
            loading = false;
            recycler.loadMoreComplete();
            showNoMoreData();//没有更多数据提示
            return;
        }
        noMoreData = false;
        final int requestId = ++goodsRequestId;
        // The last two arguments are passed as empty strings.
        HttpUtil.getInstance().getServiceApi().getNavGoodsByOrder(type == 0 ? title : secondSid, type == 0 ? page : secondPage, "", "")
                .compose(RxUtils.defaultTransformer())
                .subscribe(new ToastErrorObserver<GoodsListBeanRoot>() {
                    @Override
                    public void onComplete() {
                        if (requestId != goodsRequestId) return;
                        loading = false;
                        if (isRefresh) {
                            recycler.refreshComplete();
                        } else {
                            recycler.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (requestId != goodsRequestId) return;
                        loading = false;
                        if (isRefresh) {
                            recycler.refreshComplete();
                        } else {
                            recycler.loadMoreComplete();
                        }
                    }
                    @Override
                    public void onNext(GoodsListBeanRoot root) {
                        if (requestId != goodsRequestId) return;
                        loading = false;
                        // On refresh the list is cleared before adding, so old items and end
                        // placeholders go away; load-more appends.
                        if (type == 0) {
                            if (isRefresh) {
                                goodsList.clear();
                            }
                            goodsList.addAll(root.getData());
                            recycler.notifyData();//底部刷新
                        } else {
                            galleryGoods.clear();
                            galleryGoods.addAll(root.getData());
                            galleryAdapter.notifyDataSetChanged();
                            if (galleryGoods.size() == 0) {
                                galleryRecycler.setVisibility(View.GONE);
                            } else {
                                galleryRecycler.setVisibility(View.VISIBLE);
                            }
                        }

                        // page advances for any non-empty response, including the gallery branch.
                        if (root.getData().size() != 0) {
                            page++;
                        }
                        // Reaching the end appends two null placeholders, plus a third if the
                        // count is then odd, keeping the total even: 5 goods + 2 = 7 becomes 8,
                        // while 4 + 2 = 6 stays as is.
                        if (root.getData().size() == 0 || (root.pagination.pageIndex >= root.pagination.pageCount)) {
                            noMoreData = true;//用于判断
                            goodsList.add(null);//增加一个item，点击前加判断
                            goodsList.add(null);//增加一个item，点击前加判断

                            if (goodsList.size() % 2 != 0) {
                                goodsList.add(null);
                            }
                            recycler.notifyData();
                            showNoMoreData();//没有更多数据提示
                        }
                    }
                });
    }

    /**
     * Has an empty body, so the calls to it change nothing.
     */
    public final void showNoMoreData() {

    }
}
