package com.pribenix.taipinghuihui.ui.mallpage.adapter;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.R;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.bean.NavigationGoodsBean2;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyImgTxtBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.widget.LimitShopTimerNew;
import app.net.observer.ToastErrorObserver;
import app.util.TextColorUtils;
import app.frame.common.util.DensityUtil2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.RequestBody;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class MallDetailAdapter extends BaseQuickAdapter<StoreyBean, BaseViewHolder> {

    //当前电梯频道code
    public String mChannelCode = "";

    //缓存锚点栏目对应
    public Map<String, MagicIndicator> cacheBindIndicator = new HashMap<>();

    //缓存锚点ID对应栏目下商品列表
    public Map<String, CacheElevatorBean> cacheBindLocation = new HashMap<>();

    //缓存锚点栏目对navigator
    public Map<String, CommonNavigator> cacheNavigator = new HashMap<>();



    public CouponToUseListener couponToUseListener;



    // 锚点跳转
    public boolean isClickIndicator = false;

    public interface CouponToUseListener {
        void useNow(String coupon);
    }

    public void getNewNavigationDataTitle(CacheElevatorBean cacheElevatorBean, CommAdapter<StoreyImgTxtBean> adapter2, int navIndex, int sortPosition, StoreyBean storeyBean, List<StoreyImgTxtBean> datas) {
        String message = "bindElevatorGoodsData: adapter2 = " + adapter2.toString();
        showDialogLoading();
        Map<String, Object> params = new HashMap<>();
        // 0 sends no sort field (default order), 1 sorts by sales, and 2 sorts by price in the
        // tab's current sortDir. Any other value sends no sort field, like 0.
        switch (sortPosition) {
            case 0:
                break;
            case 1:
                params.put("sortField", "SALE_NUMBER");
                break;
            case 2:
                params.put("sortField", "PRICE");
                params.put("sortDir", datas.get(navIndex).getSortStoreyBean().getSortDir()); // DESC 降序、ASC 升序
                break;
        }
        params.put("itemId", datas.get(navIndex).getId());
        params.put("storeyId", datas.get(navIndex).getStoreyId());
        // Always asks for the first page, so changing the sort restarts the list from the top.
        params.put("freOrSpe", true);
        params.put("pageNo", 1);
        RequestBody body = HttpUtil.toJsonBody(params);
        HttpUtil.getInstance().createMallApi().getNavigationGoods(body).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean<NavigationGoodsBean2>>() {
            @Override
            public void onError(Throwable throwable) {
                // The loading dialog is dismissed on both error and success so it never stays open
                // after the request ends.
                throwable.printStackTrace();
                dissmissDialogLoading();
            }

            @Override
            public void onNext(ResponseBean<NavigationGoodsBean2> goodsBeanResponseBean) {
                dissmissDialogLoading();
                // Only code 200 with data updates the list. Any other code leaves the adapter and
                // cache unchanged.
                if (goodsBeanResponseBean.getCode() == 200) {
                    NavigationGoodsBean2 data = goodsBeanResponseBean.getData();
                    if (data != null) {
                        List<StoreyImgTxtBean> dataList = data.getEsSpuVOS();
                        if (dataList != null && dataList.size() > 0) {
                            adapter2.setNewData(dataList);
                            // Stores the new list in the storey's cache entry so a rebind shows
                            // the sorted goods. Only a non-empty result replaces the list, so an
                            // empty response leaves the old goods shown.
                            cacheBindLocation.get(storeyBean.getId()).setCacheList(dataList);
                            notifyItemChanged(cacheElevatorBean.getPosition());
                        }
                    }
                }
            }
        });
    }

    /**
     * Styles and wires the sticky anchor bar and sort row for the storey at colorPosition. The
     * storey's data must be a list of StoreyImgTxtBean, and an empty list returns early. Any
     * exception, including a bad colour string or a wrong cast, is caught and printed, and the bar
     * is left partly set up.
     */
    public void updateStickLayout2(MagicIndicator magicIndicator, LinearLayout llSort, int colorPosition, boolean isSticky) {
        StoreyBean storeyBean = getData().get(colorPosition);
        if (storeyBean != null) {
            if (storeyBean.getData() != null) {
                try {
                    List<StoreyImgTxtBean> elevatorBeans = (List<StoreyImgTxtBean>) storeyBean.getData();
                    if (elevatorBeans == null || elevatorBeans.size() == 0) {
                        return;
                    }
                    int selectColor = ContextCompat.getColor(mContext, R.color.common_color_999999);
                    int normalColor = ContextCompat.getColor(mContext, R.color.common_color_666666);
                    boolean isLight;
                    // On a dark storey colour the text switches to white (selected) and a light
                    // tint (normal), with white sort icons. On a light colour the grey defaults
                    // and dark icons are kept.
                    if (TextColorUtils.isDarkColor(storeyBean.getColor())) {
                        isLight = false;
                        selectColor = ContextCompat.getColor(mContext, R.color.white);
                        normalColor = ContextCompat.getColor(mContext, R.color.common_color_FFEEEE);
                    } else {
                        isLight = true;
                    }
                    // Color.parseColor throws on a malformed colour string. That throw lands in
                    // the catch below and stops the rest of the setup.
                    magicIndicator.setBackgroundColor(Color.parseColor(storeyBean.getColor()));
                    MagicIndicator cacheMagic = cacheBindIndicator.get(storeyBean.getId());
                    CacheElevatorBean cacheElevatorBean = cacheBindLocation.get(storeyBean.getId());
                    CommonNavigator cacheNavigator1 = cacheNavigator.get(storeyBean.getId());
                    // Holds the anchor tab last chosen in this sticky bar. The click handlers read
                    // it, so the sort buttons act on whichever tab was picked here. It starts at
                    // 0, the first tab, until a title is tapped in the newly built navigator.
                    AtomicInteger navIndex = new AtomicInteger();
                    int finalNormalColor = normalColor;
                    int finalSelectColor = selectColor;
                    // A cached navigator is reused for this storey id, so only its colours are
                    // refreshed for the current background. Titles are not rebuilt, so its tab
                    // count stays as it was when first built.
                    if (cacheNavigator1 != null) {
                        LinePagerIndicator indicator = (LinePagerIndicator) cacheNavigator1.getPagerIndicator();
                        for (int i = 0; i < cacheNavigator1.getTitleContainer().getChildCount(); i++) {
                            SimplePagerTitleView simplePagerTitleView = (SimplePagerTitleView) cacheNavigator1.getTitleContainer().getChildAt(i);
                            simplePagerTitleView.setNormalColor(finalNormalColor);
                            simplePagerTitleView.setSelectedColor(finalSelectColor);
                        }
                        indicator.setColors(selectColor);
                        magicIndicator.setNavigator(cacheNavigator1);
                        magicIndicator.setTag(storeyBean.getId());
                        cacheNavigator1.e();
                        // Restores the storey's saved tab only when that index still exists among
                        // the cached titles. For example, a saved index of 3 with three titles is
                        // skipped rather than selected out of range.
                        if ((cacheElevatorBean != null) && (cacheNavigator1.getTitleContainer().getChildCount() > cacheElevatorBean.getIndex())) {
                            cacheNavigator1.onPageSelected(cacheElevatorBean.getIndex());
                            cacheNavigator1.onPageScrolled(cacheElevatorBean.getIndex(), 0, 0);
                        }

                    } else {
                        CommonNavigator navigator = new CommonNavigator(mContext);
                        navigator.setAdapter(new CommonNavigatorAdapter() {
                            @Override
                            public int getCount() {
                                return elevatorBeans.size();
                            }

                            @Override
                            public IPagerTitleView getTitleView(Context context, final int index) {
                                SimplePagerTitleView liftPagerView = new SimplePagerTitleView(context);
                                liftPagerView.setNormalColor(finalNormalColor);
                                liftPagerView.setSelectedColor(finalSelectColor);
                                liftPagerView.setText(elevatorBeans.get(index).getName());
                                liftPagerView.setTextSize(15);
                                liftPagerView.setOnClickListener(v -> {
                                    // Flags that the scroll comes from an anchor tap and hides the
                                    // sticky bar before the jump.
                                    isClickIndicator = true;
                                    magicIndicator.setVisibility(View.GONE);
                                    if (llSort != null) {
                                        llSort.setVisibility(View.GONE);
                                    }

                                    navIndex.set(index);
                                    magicIndicator.b(index);
                                    magicIndicator.onPageScrolled(index, 0, 0);
                                    if (cacheElevatorBean != null) {
                                        getRecyclerView().scrollToPosition(cacheElevatorBean.getPosition());
                                        // When sticky, scrolls back 46dp after the jump so the
                                        // target storey is not hidden under the sticky bar.
                                        if (isSticky) {
                                            int offset = 0;
                                            if (isSticky) {
                                                offset = DensityUtil2.dp2px(46);
                                            }
                                            getRecyclerView().smoothScrollBy(0, -offset);
                                        }
                                    }
                                    // Mirrors the selection onto the indicator cached for this
                                    // storey id by clicking its title. This keeps the in-list bar
                                    // and the sticky bar on the same tab.
                                    if (cacheMagic != null) {
                                        cacheMagic.b(index);
                                        ((SimplePagerTitleView) ((CommonNavigator) cacheMagic.getNavigator()).getPagerTitleView(index)).performClick();
                                    }
                                    BeidouAutoTrackHelper.trackViewOnClick(v);
                                });
                                return liftPagerView;
                            }

                            @Override
                            public IPagerIndicator getIndicator(Context context) {
                                LinePagerIndicator indicator = new LinePagerIndicator(context);
                                indicator.setMode(1);
                                indicator.setYOffset(10);
                                indicator.setLineHeight(DensityUtil2.dp2px(2));
                                indicator.setColors(finalSelectColor);
                                return indicator;
                            }
                        });
                        magicIndicator.setNavigator(navigator);
                        magicIndicator.setTag(storeyBean.getId());
                        // Caches the navigator under the storey id so later calls take the reuse
                        // branch above.
                        cacheNavigator.put(storeyBean.getId(), navigator);
                    }
                    if (llSort != null) {
                        llSort.setBackgroundColor(Color.parseColor(storeyBean.getColor()));
                    }
                    if (llSort != null) {
                        TextView sort = (TextView) llSort.findViewById(R.id.tv_sort);
                        TextView newSell = (TextView) llSort.findViewById(R.id.tv_new_sell);
                        TextView price = (TextView) llSort.findViewById(R.id.tv_price);
                        ImageView srotImg = (ImageView) llSort.findViewById(R.id.iv_right);
                        if (isLight) {
                            srotImg.setImageResource(R.drawable.ic_sort);
                        } else {
                            srotImg.setImageResource(R.drawable.ic_sort_white);
                        }
                        // Uses the cached entry's index to pick which tab's sort state to show.
                        // The cache entry for this storey must exist here.
                        int navPosition = cacheElevatorBean.getIndex();
                        int sortPos = elevatorBeans.get(navPosition).getSortStoreyBean().getSortPosition();
                        String sortDir = elevatorBeans.get(navPosition).getSortStoreyBean().getSortDir();
                        String nameMessage = "updateStickLayout2: name = " + elevatorBeans.get(navPosition).getName() + "  sortPos = " + sortPos;
                        String storeyMessage = "updateStickLayout2: storageId = " + elevatorBeans.get(navPosition).getStoreyId();
                        // 2 is price sort: price is highlighted and the arrow shows the direction.
                        // An unknown direction shows the neutral icon.
                        if (sortPos == 2) {
                            price.setTextColor(selectColor);
                            if (isLight) {
                                if (sortDir.equals("DESC")) {
                                    srotImg.setImageResource(R.drawable.ic_sort_up);
                                } else if (sortDir.equals("ASC")) {
                                    srotImg.setImageResource(R.drawable.ic_sort_down);
                                } else {
                                    srotImg.setImageResource(R.drawable.ic_sort);
                                }
                            } else {
                                if (sortDir.equals("DESC")) {
                                    srotImg.setImageResource(R.drawable.ic_sort_up_white);
                                } else if (sortDir.equals("ASC")) {
                                    srotImg.setImageResource(R.drawable.ic_sort_down_white);
                                } else {
                                    srotImg.setImageResource(R.drawable.ic_sort_white);
                                }

                            }

                            newSell.setTextColor(normalColor);
                            sort.setTextColor(normalColor);
                        } else if (sortPos == 1) {
                            newSell.setTextColor(selectColor);
                            price.setTextColor(normalColor);
                            sort.setTextColor(normalColor);
                        } else {
                            sort.setTextColor(selectColor);
                            newSell.setTextColor(normalColor);
                            price.setTextColor(normalColor);
                        }
                        sort.setOnClickListener(v -> onSortClick(sort, newSell, price, finalSelectColor, finalNormalColor, elevatorBeans, navIndex, cacheElevatorBean, storeyBean, magicIndicator, llSort, isSticky, v));
                        newSell.setOnClickListener(v -> {
                            setTabColor(newSell, sort, price, finalSelectColor, finalNormalColor);
                            // Saves the sort choice on the tab's bean so it survives rebinding and
                            // is restored by the sortPos check above.
                            elevatorBeans.get(navIndex.get()).getSortStoreyBean().setSortPosition(1);
                            // Reloads the goods sorted by sales for the current tab.
                            getNewNavigationData(cacheElevatorBean.getCacheAdapter(), navIndex.get(), 1, storeyBean);
                            magicIndicator.setVisibility(View.GONE);
                            if (llSort != null) {
                                llSort.setVisibility(View.GONE);
                            }
                            if (cacheElevatorBean != null) {
                                getRecyclerView().scrollToPosition(cacheElevatorBean.getPosition());
                                // Rebinds the storey row so it picks up the new sort highlight.
                                notifyItemChanged(cacheElevatorBean.getPosition());
                                if (isSticky) {
                                    int offset = 0;
                                    if (isSticky) {
                                        offset = DensityUtil2.dp2px(46);
                                    }
                                    getRecyclerView().smoothScrollBy(0, -offset);
                                }
                            }
                            BeidouAutoTrackHelper.trackViewOnClick(v);
                        });
                        price.setOnClickListener(v -> {
                            setTabColor(price, sort, newSell, finalSelectColor, finalNormalColor);
                            elevatorBeans.get(navIndex.get()).getSortStoreyBean().setSortPosition(2);
                            // Each price tap flips the direction: ASC becomes DESC, and anything
                            // else (including DESC) becomes ASC. The arrow icon follows the new
                            // direction.
                            if (elevatorBeans.get(navIndex.get()).getSortStoreyBean().getSortDir().equals("ASC")) {
                                elevatorBeans.get(navIndex.get()).getSortStoreyBean().setSortDir("DESC");
                                if (isLight) {
                                    srotImg.setImageResource(R.drawable.ic_sort_up);
                                } else {
                                    srotImg.setImageResource(R.drawable.ic_sort_up_white);
                                }
                            } else {
                                elevatorBeans.get(navIndex.get()).getSortStoreyBean().setSortDir("ASC");
                                if (isLight) {
                                    srotImg.setImageResource(R.drawable.ic_sort_down);
                                } else {
                                    srotImg.setImageResource(R.drawable.ic_sort_down_white);
                                }
                            }
                            magicIndicator.setVisibility(View.GONE);
                            if (llSort != null) {
                                llSort.setVisibility(View.GONE);
                            }
                            if (cacheElevatorBean != null) {
                                getRecyclerView().scrollToPosition(cacheElevatorBean.getPosition());
                                if (isSticky) {
                                    int offset = 0;
                                    if (isSticky) {
                                        offset = DensityUtil2.dp2px(46);
                                    }
                                    getRecyclerView().smoothScrollBy(0, -offset);
                                }
                            }
                            // Requests run after the direction flip, so the request sends the new
                            // sortDir.
                            getNewNavigationDataTitle(cacheElevatorBean, cacheElevatorBean.getCacheAdapter(), navIndex.get(), 2, storeyBean, elevatorBeans);
                            BeidouAutoTrackHelper.trackViewOnClick(v);
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public String mSortFlag = "DEFAULT";

    public int naviTabPosition = 0;

    /**
     * Stores the navigation tab and sort flag. mSortFlag starts as "DEFAULT".
     */
    public void setNaviTabPosition(int position, String sortFlag) {
        naviTabPosition = position;
        mSortFlag = sortFlag;
    }

    public List<LimitShopTimerNew> mLimitShopTimerNews = new ArrayList<>();

    /**
     * Drops timer references before a refresh. The timers themselves are not stopped here.
     */
    public void onPullDownRefresh() {
        mLimitShopTimerNews.clear();
    }

    /**
     * Finishes every registered countdown when the screen is destroyed.
     */
    public void onDestroy() {
        if (mLimitShopTimerNews.size() > 0) {
            for (LimitShopTimerNew timerNew : mLimitShopTimerNews) {
                timerNew.finishNow();
            }
        }
    }

    /**
     * Restarts the countdowns paused in onPause.
     */
    public void onResume() {
        if (mLimitShopTimerNews.size() > 0) {
            for (LimitShopTimerNew timerNew : mLimitShopTimerNews) {
                timerNew.restartCountDown();
            }
        }
    }

    /**
     * Cancels all countdowns while the screen is not visible.
     */
    public void onPause() {
        for (LimitShopTimerNew timerNew : mLimitShopTimerNews) {
            timerNew.cancelCountDown();
        }
    }

    public void setChannelCode(String channelCode) {
        this.mChannelCode = channelCode;
    }

    public void setCouponToUseListener(CouponToUseListener couponToUseListener) {
        this.couponToUseListener = couponToUseListener;
    }

}
