/*
 * Builds and drives a scrolling page of floors in a RecyclerView. initialize fetches the channel
 * list and takes the default channel's code, color and spacing, then fetches that channel's
 * floors. Each floor gets an adapter item type from its widget style and is placed after any items
 * already in the adapter, with a closing divider at the end. dispatchStoreys then fills each
 * floor, either through its own request or through one batched goods request keyed by floor id.
 * Results are written into the floor beans and the adapter is notified by index, so storeyList
 * must stay in the same order as the adapter's data. A scroll listener drives the back-to-top
 * button, a title view, a top indicator and a sticky navigation indicator built from the 7A
 * floor's entries.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.bean.MallCouponBean;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.MallGroupBean;
import com.pribenix.taipinghuihui.ui.mallpage.adapter.MallDetailAdapter;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitShopBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.MallChannel;
import com.pribenix.taipinghuihui.ui.mallpage.entity.SpecialAgency;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyGoodsBean2;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyImgTxtBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.widget.TpVideoPlayer;

import app.net.observer.ToastErrorObserver;
import app.util.BaseObserver;
import app.util.StubUtil;
import app.util.TextColorUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;

import com.blankj.utilcode.util.ColorUtils;
import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * @Description 推荐页面数据处理
 */
public class RecommendHelper {

    /**
     * Index in storeyList, and so the adapter position, of the last 7A floor seen by
     * dispatchStoreys. It stays 0 when there is none, and the scroll listener only shows the
     * sticky indicator for positions past it when it is above 0.
     */
    public int floorPosition;
    /**
     * Shown by the scroll listener only while a 1001-type item sits under the probe point, and
     * hidden for every other type or when no child is found.
     */
    public MagicIndicator topIndicator;
    /**
     * Holds the navigator built by setupNavigator. While it is visible, the scroll listener probes
     * 46dp lower and scrollToFloor adds 46dp to its offset.
     */
    public MagicIndicator stickyIndicator;
    public RecyclerView recyclerView;
    /**
     * The list last reported to updateBackToTop. It stays null until the first scroll, so a
     * back-to-top tap before then only records the click.
     */
    public RecyclerView listView;
    public RxAppCompatActivity activity;
    /**
     * Navigation entries of the 7A floor. Their displayLines values are matched against list
     * positions relative to floorPosition.
     */
    public List<StoreyImgTxtBean> navList;
    /**
     * Floors that have a non-empty id, keyed by that id parsed as an int. dispatchStoreys fills it
     * and the batched goods response looks floors up in it; it is cleared on each dispatch so
     * floors from an earlier load are dropped.
     */
    public SparseArray<StoreyBean<List<StoreyImgTxtBean>>> storeyById = new SparseArray<>(30);
    /**
     * Header items from the adapter, then the mapped floors, then the divider. Its order matches
     * the adapter's data, so its indexes double as adapter positions for notifyItemChanged.
     */
    public List<StoreyBean> storeyList = new ArrayList<>();
    /**
     * The mapped floors plus the divider only, without the header items that storeyList carries in
     * front.
     */
    public List<StoreyBean> displayStoreys = new ArrayList<>();
    /**
     * Fallback color for floors with no color and for the page background. initialize replaces it
     * with the default channel's color when that color is non-empty.
     */
    public String defaultColor = "#00000000";
    /**
     * Fallback spacing for floors with no spacing. initialize replaces it with the default
     * channel's spacing even when that value is empty.
     */
    public String defaultSpacing = "10";
    /**
     * Code of the default channel. The storey-list request and the batched goods request both send
     * it.
     */
    public String code;
    public View backToTopView;
    public View backgroundView;
    public MallDetailAdapter adapter;
    /**
     * Number of adapter items that come before the first floor. Relative floor positions are
     * offset by it when scrolling to a floor.
     */
    public int headerCount;

    public RecommendHelper(MallDetailAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Stops playback when a row whose player holds the currently playing video leaves the window,
     * so a video does not keep playing off screen.
     */
    public RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            try {
                // Rows without a thumbVideo view return null here and are ignored.
                TpVideoPlayer videoPlayer = view.findViewById(R.id.thumbVideo);
                if (videoPlayer != null) {
                    Jzvd jzvd = videoPlayer.getVideoPlayer();
                    // Releases only when this row's data source contains the URL that the current
                    // player is playing, so detaching some other video row leaves playback alone.
                    if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                        // A current player whose screen value is 1 is left running.
                        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                            Jzvd.releaseAllVideos();
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure while inspecting the row is printed and the detach carries on.
                e.printStackTrace();
            }
        }
    };
    public View titleView;

    /**
     * 顶部分类列表
     *
     * @param topIndicator
     */
    public void setTopIndicator(MagicIndicator topIndicator) {
        this.topIndicator = topIndicator;
    }

    /**
     * 获取要显示的楼层模块
     *
     * @return
     */
    public List<StoreyBean> getDisplayStoreys() {
        // Side effect: records the adapter's current item count as headerCount. Calling this after
        // floors have been added would count the floors too.
        headerCount = adapter.getData().size();
        return displayStoreys;
    }

    /**
     * 设置顶部title图标
     *
     * @param iconView
     */
    public void setTitleView(View iconView) {
        titleView = iconView;
        // Uses the activity set by initialize, so the click depends on initialize having run
        // first.
        titleView.setOnClickListener(v -> {
            MainActivity.startMall(activity);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 控制”返回顶部“的显示和隐藏
     *
     * @param recyclerView
     * @param dx
     * @param dy
     */
    public final void updateBackToTop(RecyclerView recyclerView, int dx, int dy) {
        // Keeps the list so the back-to-top click knows what to scroll.
        listView = recyclerView;
        // Compares the total vertical scroll distance in pixels. For example, an offset of 3200
        // shows the button and 2800 hides it; exactly 3000 still hides it.
        if (recyclerView.computeVerticalScrollOffset() > 3000) {
            backToTopView.setVisibility(View.VISIBLE);
        } else {
            backToTopView.setVisibility(View.GONE);
        }
    }

    /***
     * 设置”返回顶部“的视图
     *
     * @param iconView
     */
    public void setBackToTopView(View iconView) {
        backToTopView = iconView;
        backToTopView.setOnClickListener(v -> {
            if (listView != null) {
                // Smooth-scrolls to the first adapter position, header items included.
                listView.smoothScrollToPosition(0);
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Adds a marker item of type 2002 straight to the adapter. If it is added before the floors
     * arrive, initialize keeps it among the header items, and updateTitleVisibility uses its
     * position to decide when to show the title view.
     */
    public void addTitleStorey() {
        StoreyBean storeyBean = new StoreyBean();
        storeyBean.setItemType(2002);
        storeyBean.setWidgetStyle("2002");
        adapter.getData().add(storeyBean);

    }

    /**
     * 设置背景视图
     *
     * @param backgroundView
     */
    public void setBackgroundView(View backgroundView) {
        this.backgroundView = backgroundView;
    }

    /**
     * 秒杀
     *
     * @param rePosition
     */
    public final void loadFlashSale(int rePosition) {
        // rePosition is an index into storeyList, which equals the adapter position because the
        // adapter was filled from storeyList. The response replaces that floor's data and
        // refreshes only that row. Errors are only printed, and the subscription follows the
        // activity's lifecycle through RxUtils.
        HttpUtil.getInstance().createMallApi().getCurrentLimitShop()
                .compose(RxUtils.bindLifecycle(activity))
                .subscribe(new BaseObserver<ResponseBean<LimitShopBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean<LimitShopBean> bean) {
                        // The index is only valid while storeyList still has the layout it had
                        // when dispatchStoreys ran.
                        storeyList.get(rePosition).setData(bean.getData());
                        adapter.notifyItemChanged(rePosition);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    public void setStickyIndicator(MagicIndicator indicator) {
        stickyIndicator = indicator;
    }

    /**
     * 处理每一个楼层
     */
    public final void dispatchStoreys() {
        // Ids are rebuilt from scratch on each dispatch so the batched response maps only onto
        // current floors.
        storeyById.clear();
        List<String> storeyIds = new ArrayList<>();
        for (int i = 0; i < storeyList.size(); i++) {
            String storeyId = storeyList.get(i).getId();
            // Styles 4C, 8A, 8B, 8C and 8D each load through their own request. Every other style,
            // header markers included, falls into the batched goods request below.
            switch (storeyList.get(i).getWidgetStyle()) {
                case "4C":
                case "8A":
                    loadGroupBuying(i);
                    break;
                case "8B":
                    loadImageStorey(i);
                    break;
                //秒杀
                case "8C":
                    loadFlashSale(i);
                    break;
                //特约机构显示
                case "8D":
                    loadSpecialAgency(i);
                    break;
                default:
                    // When several 7A floors exist, the last one wins because the loop runs in
                    // list order.
                    if ("7A".equals(storeyList.get(i).getWidgetStyle())) {
                        floorPosition = i;
                    }
                    // Floors without an id cannot be matched to a goods response, so they are
                    // skipped for the batch.
                    if (!TextUtils.isEmpty(storeyId)) {
                        storeyIds.add(storeyId);
                        storeyById.put(Integer.parseInt(storeyId), storeyList.get(i));
                    }
                    break;
            }
        }
        // A single request covers every collected floor id; it is sent even when the list is
        // empty.
        loadStoreyGoods(storeyIds);
    }

    /**
     * Moves the list so the floor at relativePosition among the floors sits just below any visible
     * indicators, and marks column as selected in the sticky indicator.
     */
    public void scrollToFloor(int column, int relativePosition) {
        stickyIndicator.onPageSelected(column);
        int offset = 0;
        // Each visible indicator bar takes 46dp, so the offset is 0, 46 or 92dp depending on how
        // many are showing.
        if (stickyIndicator.getVisibility() == View.VISIBLE) {
            offset += DensityUtils.dpToPx(46);
        }
        if (topIndicator.getVisibility() == View.VISIBLE) {
            offset += DensityUtils.dpToPx(46);
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // For example, with headerCount 3 and relativePosition 5, adapter position 8 is scrolled
        // to the offset worked out above.
        layoutManager.scrollToPositionWithOffset(headerCount + relativePosition, offset);
    }

    /**
     * 图文楼层
     *
     * @param rePosition
     */
    public final void loadImageStorey(int rePosition) {
        // Same pattern as loadFlashSale: the response list becomes the data of the floor at
        // rePosition in storeyList, and only that row is refreshed.
        HttpUtil.getInstance().createMallApi().getYouLikeList()
                .compose(RxUtils.bindLifecycle(activity))
                .subscribe(new BaseObserver<ResponseBean<List<StoreyImgTxtBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean<List<StoreyImgTxtBean>> bean) {
                        storeyList.get(rePosition).setData(bean.getData());
                        adapter.notifyItemChanged(rePosition);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 滑动监听器
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        // Runs on every scroll step. It updates back-to-top and the title, then inspects the item
        // under the sticky line to drive both indicators.
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Both hooks are empty; they run before the back-to-top and title updates.
            onListScrollNoop(recyclerView, dx, dy);
            onListScrollIdle(recyclerView, dx, dy);
            updateBackToTop(recyclerView, dx, dy);
            updateTitleVisibility(recyclerView, dx, dy);
            // Probes the page list at x 0 and y 46dp when the sticky indicator is showing,
            // otherwise at y 0. This picks the first item not covered by that bar.
            View topChild = RecommendHelper.this.recyclerView.findChildViewUnder(0, DensityUtils.dpToPx(stickyIndicator.getVisibility() == View.VISIBLE ? 46 : 0));
            // With nothing under the probe, the top indicator is hidden and the sticky indicator
            // keeps its current state.
            if (topChild == null) {
                topIndicator.setVisibility(View.GONE);
                return;
            }
            int itemViewType = RecommendHelper.this.recyclerView.getLayoutManager().getItemViewType(topChild);
            int position = RecommendHelper.this.recyclerView.getLayoutManager().getPosition(topChild);
            // For example, with floorPosition 4, position 6 shows the sticky indicator and
            // position 2 hides it. Position 4 itself changes nothing here, so the 7A row keeps
            // whatever state the previous scroll left.
            if (floorPosition > 0 && position > floorPosition) {
                stickyIndicator.setVisibility(View.VISIBLE);
                StubUtil.emptyAction("gw", "1 floor VISIBLE");
            }
            if (position < floorPosition) {
                stickyIndicator.setVisibility(View.GONE);
                StubUtil.emptyAction("gw", "1 floor GONE");
            }
            // Item types come from mapStoreyTypes: 100 is given to 7A floors and 1001 to 7C
            // floors.
            switch (itemViewType) {
                // The 7A row under the bar forces the sticky indicator on, overriding the hiding
                // above.
                case 100:
                    stickyIndicator.setVisibility(View.VISIBLE);
                    StubUtil.emptyAction("gw", "2 floor VISIBLE");
                    break;
                case 1001:
                    // The adapter refreshes the top indicator for this position before it is
                    // shown, and is told whether the sticky bar is also visible.
                    adapter.updateStickLayout2(topIndicator, null, position, stickyIndicator.getVisibility() == View.VISIBLE);
                    topIndicator.setVisibility(View.VISIBLE);
                    StubUtil.emptyAction("gw", "goods VISIBLE");
                    break;
                default:
                    topIndicator.setVisibility(View.GONE);
                    // Any other row hides the top indicator and may move the sticky indicator's
                    // selection to match.
                    StoreyBean storeyBean = adapter.getItem(position);
                    if (storeyBean == null) {
                        return;
                    }
                    if (navList == null || navList.size() == 0) {
                        return;
                    }
                    // Selects each tab whose displayLines equals the distance past the 7A floor.
                    // For example, with floorPosition 4 and position 7, a tab with displayLines 3
                    // becomes selected.
                    for (int i = 0; i < navList.size(); i++) {
                        if (navList.get(i).getDisplayLines() == (position - floorPosition)) {
                            stickyIndicator.onPageSelected(i);
                            stickyIndicator.onPageScrolled(i, 0, 0);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Adapter position of the 2002 title marker, remembered from the last time it sat at the top
     * of the list; 0 until then.
     */
    public int titlePosition = 0;

    /**
     * 用于控制title的显隐
     *
     * @param recyclerView
     * @param dx
     * @param dy
     */
    public final void updateTitleVisibility(RecyclerView recyclerView, int dx, int dy) {
        // Without a title view there is nothing to toggle.
        if (titleView == null) {
            return;
        }
        // Unlike the scroll listener, this probes the very top of the list, ignoring the sticky
        // bar.
        View topChild = recyclerView.findChildViewUnder(0, 0);
        if (topChild == null) {
            return;
        }
        int itemViewType = recyclerView.getLayoutManager().getItemViewType(topChild);
        // The marker's position is only learned once it scrolls to the top. Before that,
        // titlePosition stays 0 and the title stays hidden.
        if (itemViewType == 2002) {
            titlePosition = recyclerView.getLayoutManager().getPosition(topChild);
            StubUtil.emptyAction("titlePosition", "titlePosition:" + titlePosition);
        }
        int position = recyclerView.getLayoutManager().getPosition(topChild);
        // For example, with the marker at 2, a top position of 5 shows the title and 2 or less
        // hides it. A marker at position 0 never leads to showing it, because the check needs a
        // value above 0.
        if (titlePosition > 0 && position > titlePosition) {
            StubUtil.emptyAction("titlePosition", "VISIBLE");
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

    }

    public final void onListScrollIdle(RecyclerView recyclerView, int dx, int dy) {
    }

    public final void onListScrollNoop(RecyclerView recyclerView, int dx, int dy) {

    }

    /**
     * 设置楼层类型
     *
     * @param storeyBeans
     */
    public final List<StoreyBean> mapStoreyTypes(List<StoreyBean> storeyBeans) {
        // Gives each floor its adapter item type, fills in default color and spacing, and returns
        // a new list. With more than two floors, an extra A1 floor is inserted at index 2 of the
        // passed list itself, using the color of the floor at index 1. For example, four floors
        // become five, with A1 third; a list of two or fewer gets no A1 floor.
        if (storeyBeans.size() > 2) {
            StoreyBean storeyBean = new StoreyBean<>();
            storeyBean.setColor(storeyBeans.get(1).getColor());
            storeyBean.setWidgetStyle("A1");
            storeyBeans.add(2, storeyBean);//插入A1楼层
        }
        // The result is built separately because 7B floors add an extra item in front of
        // themselves.
        List<StoreyBean> storeyBeanList = new ArrayList<>();
        for (StoreyBean storeyBean : storeyBeans) {
            // Defaults are applied before the switch, so a 7A or 7B floor still ends with spacing
            // 0 set below.
            if (TextUtils.isEmpty(storeyBean.getColor())) {
                storeyBean.setColor(defaultColor);
            }
            if (TextUtils.isEmpty(storeyBean.getSpacing())) {
                storeyBean.setSpacing(defaultSpacing);
            }
            // Maps widget styles to the item types the adapter expects; several of these types are
            // checked elsewhere in this class, such as 100, 1001 and 200.
            switch (storeyBean.getWidgetStyle()) {
                case "1B":
                    storeyBean.setItemType(12);
                    break;
                case "1C":
                    storeyBean.setItemType(13);
                    break;
                case "1D":
                    storeyBean.setItemType(14);
                    break;
                case "2A":
                    storeyBean.setItemType(21);
                    break;
                case "2I":
                    storeyBean.setItemType(27);
                    break;
                case "2B":
                    storeyBean.setItemType(22);
                    break;
                case "2C":
                    storeyBean.setItemType(23);
                    break;
                case "2D":
                    storeyBean.setItemType(20);
                    break;
                case "2E":
                    storeyBean.setItemType(24);
                    break;
                case "2F":
                    storeyBean.setItemType(25);
                    break;
                case "2G":
                    storeyBean.setItemType(26);
                    break;
                case "2H":
                    storeyBean.setItemType(122);
                    break;
                case "A1":
                    storeyBean.setItemType(10);
                    break;
                case "3A":
                    storeyBean.setItemType(31);
                    break;
                case "4A":
                    storeyBean.setItemType(41);
                    break;
                case "4B":
                    storeyBean.setItemType(42);
                    break;
                // 4C and 8A get the same item type and floor name. dispatchStoreys also loads the
                // same group data for both.
                case "4C":
                    storeyBean.setStoreyName("特价拼团");
                    storeyBean.setItemType(81);
                    break;
                case "4D":
                    storeyBean.setItemType(43);
                    break;
                case "4E":
                    storeyBean.setItemType(40);
                    break;
                case "4F":
                    storeyBean.setItemType(44);
                    break;
                case "5A":
                    storeyBean.setItemType(51);
                    break;
                case "5B":
                    storeyBean.setItemType(52);
                    break;
                case "5C":
                    storeyBean.setItemType(53);
                    break;
                case "5D":
                    storeyBean.setItemType(50);
                    break;
                case "5E":
                    storeyBean.setItemType(54);
                    break;
                case "6B":
                    storeyBean.setItemType(62);
                    break;
                case "6C":
                    storeyBean.setItemType(63);
                    break;
                case "6A":
                    storeyBean.setItemType(61);
                    break;
                case "6D":
                    storeyBean.setItemType(60);
                    break;
                case "6E":
                    storeyBean.setItemType(64);
                    break;
                // The 7A floor gets no spacing and type 100, which the scroll listener treats as
                // the navigation floor.
                case "7A":
                    storeyBean.setSpacing("0");
                    storeyBean.setItemType(100);
                    break;
                // A 7B floor is preceded by a separate item of type 200 with style 7B_A, a fixed
                // id and a white color. The 7B floor itself becomes type 201, so one 7B input
                // yields two outputs.
                case "7B":
                    storeyBean.setSpacing("0");
                    StoreyBean storeyBean1 = new StoreyBean();
                    storeyBean1.setItemType(200);
                    storeyBean1.setSpacing("0");
                    storeyBean1.setWidgetStyle("7B_A");
                    storeyBean1.setId("8888");
                    storeyBean1.setColor("#ffffff");
                    storeyBeanList.add(storeyBean1);
                    storeyBean.setItemType(201);
                    break;
                // Type 1001 is what makes the scroll listener show the top indicator.
                case "7C":
                    storeyBean.setItemType(1001);
                    break;
                case "8A":
                    storeyBean.setStoreyName("特价拼团");
                    storeyBean.setItemType(81);
                    break;
                case "8B":
                    storeyBean.setStoreyName("精选推荐");
                    storeyBean.setItemType(82);
                    break;
                case "8C":
                    storeyBean.setItemType(83);
                    break;
                case "8D":
                    storeyBean.setSpecialPath("SPECAIL_AGENT");
                    storeyBean.setItemType(84);
                    break;
                case "10A":
                    storeyBean.setItemType(101);
                    break;
                case "10B":
                    storeyBean.setItemType(102);
                    break;
                case "10C":
                    storeyBean.setItemType(103);
                    break;
                case "12A":
                    storeyBean.setItemType(121);
                    break;
                case "13A":
                    storeyBean.setItemType(131);
                    break;
                case "13B":
                    storeyBean.setItemType(132);
                    break;
                case "13C":
                    storeyBean.setItemType(130);
                    break;

                case "14A":
                    storeyBean.setItemType(140);
                    break;
                // Unknown styles get the same item type as 5A rather than being dropped.
                default:
                    storeyBean.setItemType(51);
                    break;
            }
            storeyBeanList.add(storeyBean);
        }
        return storeyBeanList;
    }

    /**
     * 加载特约机构
     *
     * @param rePosition
     */
    public void loadSpecialAgency(int rePosition) {
        // Unlike the other per-floor loaders, this one goes through the service API. It fills the
        // floor at rePosition and refreshes that row.
        HttpUtil.getInstance().getServiceApi().getSpecialAgencyStorey()
                .compose(RxUtils.bindLifecycle(activity))
                .subscribe(new BaseObserver<ResponseBean<SpecialAgency>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean<SpecialAgency> bean) {
                        storeyList.get(rePosition).setData(bean.getData());
                        adapter.notifyItemChanged(rePosition);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 初始化并加载楼层数据
     *
     * @param activity
     * @param mRvMall
     */
    public void initialize(RxAppCompatActivity activity, RecyclerView mRvMall) {
        // The activity is needed for lifecycle binding, colors and navigation, so it must be set
        // before any request or click. The listeners are registered before loading so scrolling
        // works as soon as floors appear.
        this.activity = activity;
        this.recyclerView = mRvMall;
        mRvMall.addOnScrollListener(scrollListener);
        recyclerView.addOnChildAttachStateChangeListener(attachListener);
        // Step one asks for the channel list; its result decides which channel's floors are
        // requested next.
        HttpUtil.getInstance().createMallApi().getMallChannels("1")
                .compose(RxUtils.bindLifecycle(activity))
                .flatMap(new Function<ResponseBean<List<MallChannel>>, Observable<ResponseBean<List<StoreyBean>>>>() {
                    @Override
                    public Observable<ResponseBean<List<StoreyBean>>> apply(ResponseBean<List<MallChannel>> bean) throws Throwable {
                        // With no channels, an empty response is emitted in place of the storey
                        // request. onNext then acts only if a response carries a non-empty list.
                        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                            for (MallChannel channel : bean.getData()) {
                                // If several channels are marked as default, the last one wins. If
                                // none is, code stays unset and the default color and spacing are
                                // unchanged; a default channel without a color keeps the default color.
                                if (channel.isDefaultShow()) {
                                    code = channel.getCode();
                                    if (!TextUtils.isEmpty(channel.getColor())) {
                                        defaultColor = channel.getColor();
                                    }
                                    defaultSpacing = channel.getSpacing();
                                }
                            }
                            // Requests the floors for the chosen code. The code can be null when
                            // no channel is marked as default.
                            return HttpUtil.getInstance().createMallApi().getStoreyList(code, "1")
                                    .compose(RxUtils.bindLifecycle(activity));
                        }
                        return Observable.just(new ResponseBean<List<StoreyBean>>());
                    }
                })
                .subscribe(new ToastErrorObserver<ResponseBean<List<StoreyBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean<List<StoreyBean>> bean) {
                        // Sets each floor's showType from priceStyle. Empty or "1" gives 1, "2"
                        // gives 2 and "3" gives 3, while a list such as "1,3" gives 4. Any other
                        // single value, for example "5", leaves showType as it was.
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            for (int i = 0; i < bean.getData().size(); i++) {
                                StoreyBean storeyBean = bean.getData().get(i);
                                String priceStyle = storeyBean.getPriceStyle();
                                if (TextUtils.isEmpty(priceStyle)) {
                                    storeyBean.setShowType(1);
                                } else if ("1".equals(priceStyle)) {
                                    storeyBean.setShowType(1);
                                } else if ("2".equals(priceStyle)) {
                                    storeyBean.setShowType(2);
                                } else if ("3".equals(priceStyle)) {
                                    storeyBean.setShowType(3);
                                } else if (priceStyle.contains(",")) {
                                    storeyBean.setShowType(4);
                                }

                            }
                            // Both lists are cleared first, so a repeated load replaces the floors
                            // instead of appending to them.
                            List<StoreyBean> storeyBeans = mapStoreyTypes(bean.getData());
                            displayStoreys.clear();
                            storeyList.clear();
                            displayStoreys.addAll(storeyBeans);
                            storeyList.addAll(storeyBeans);
                            // The divider goes after the floors and before the header items are
                            // prepended, so it stays last.
                            addDividerStorey();
                            // Items already in the adapter, such as the title marker, are kept in
                            // front of the floors and counted as headers. With an empty adapter,
                            // headerCount keeps its previous value.
                            if (adapter.getData().size() > 0) {
                                headerCount = adapter.getData().size();
                                storeyList.addAll(0, adapter.getData());
                            }
                            // The adapter's data is replaced by storeyList so that storeyList
                            // indexes equal adapter positions, which the per-floor loaders rely
                            // on.
                            adapter.getData().clear();
                            adapter.addData(storeyList);
                            backgroundView.setBackgroundColor(Color.parseColor(defaultColor));
                            // Dispatch has to come after the adapter is filled, because the
                            // loaders refresh rows by storeyList index.
                            dispatchStoreys();
                        }
                    }
                });

    }


    /**
     * 在末尾增加一个结束楼层
     */
    public final void addDividerStorey() {
        // Appends an item of type 10000 to both lists as the last floor.
        StoreyBean storeyBean = new StoreyBean<>();
        storeyBean.setWidgetStyle("10000");
        storeyBean.setItemType(10000);
        displayStoreys.add(storeyBean);
        storeyList.add(storeyBean);
    }

    /**
     * 获取楼层内容数据
     *
     * @param storeyIds
     */
    public final void loadStoreyGoods(List<String> storeyIds) {
        // Request body: the collected floor ids, a fixed release channel value and the page's
        // channel code, sent as JSON.
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("storeyIdList", storeyIds);
        objectMap.put("releaseChannel", "2");
        objectMap.put("code", code);
        HttpUtil.getInstance().createMallApi().getStoreyGoodsByIds(HttpUtil.toJsonBody(objectMap))
                .compose(RxUtils.applySchedulers())
                // Bound until destroy, not pause: a page that comes back still gets its floor goods.
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ToastErrorObserver<ResponseBean<List<StoreyGoodsBean2>>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean<List<StoreyGoodsBean2>> bean) {
                        // A missing or empty result leaves every floor as it was and skips the
                        // refresh.
                        if (bean == null || bean.getData() == null || bean.getData().size() == 0) {
                            return;
                        }
                        for (int i = 0; i < bean.getData().size(); i++) {
                            // Floors that come back without detail items are skipped. Each other
                            // entry finds its floor by the id that dispatchStoreys registered.
                            if (bean.getData().get(i).getStoreyDetailList() != null && bean.getData().get(i).getStoreyDetailList().size() > 0) {
                                StoreyBean storeyBean = storeyById.get(Integer.parseInt(bean.getData().get(i).getStoreyId()));
                                List<StoreyImgTxtBean> data = bean.getData().get(i).getStoreyDetailList();
                                switch (storeyBean.getWidgetStyle()) {
                                    // The 7A floor's entries also build the sticky navigator. The
                                    // indicator is hidden until scrolling passes the floor.
                                    case "7A":
                                        storeyBean.setData(data);
                                        stickyIndicator.setVisibility(View.GONE);
                                        setupNavigator(data, storeyBean.getColor());
                                        break;
                                    case "7C":
                                        storeyBean.setData(data);
                                        break;
                                    case "13A":
                                    case "13B":
                                    case "13C":
                                        // Coupon floors only collect the non-empty coupon ids
                                        // here; their data is set later by loadCoupons.
                                        List<String> couponList = new ArrayList<>();
                                        for (int j = 0; j < data.size(); j++) {
                                            if (!TextUtils.isEmpty(data.get(j).getCouponSid())) {
                                                couponList.add(data.get(j).getCouponSid());
                                            }
                                        }
                                        loadCoupons(couponList, storeyBean);
                                        break;
                                    // Limit-shop floors get their data from a further request that
                                    // merges in these detail items.
                                    case "12A":
                                        loadLimitShopData(storeyBean.getId(), storeyBean, data);
                                        break;
                                    default:
                                        storeyBean.setData(data);
                                        break;
                                }
                            }
                        }
                        // One full refresh covers every floor set directly above. The follow-up
                        // coupon and limit-shop loaders refresh their own rows when they finish.
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 加载优惠券信息
     *
     * @param couponList
     * @param storeyBean
     */
    public void loadCoupons(List<String> couponList, StoreyBean storeyBean) {
        // Sends the coupon ids as a JSON body. The response list becomes the floor's data, and its
        // row is found by looking the bean up in storeyList.
        HttpUtil.getInstance().createMallApi().getCouponInfos(HttpUtil.toJsonBody(couponList))
                .compose(RxUtils.bindLifecycle(activity))
                .subscribe(new ToastErrorObserver<ResponseBean<List<MallCouponBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean<List<MallCouponBean>> responseBean) {
                        storeyBean.setData(responseBean.getData());
                        // Uses indexOf, not a stored index, since the floor bean is all this
                        // callback has.
                        adapter.notifyItemChanged(storeyList.indexOf(storeyBean));
                    }
                });
    }

    /**
     * 限时限购
     *
     * @param id
     * @param storeyBean
     */
    public final void loadLimitShopData(String id, StoreyBean storeyBean, List<StoreyImgTxtBean> datas) {
        // Floors without an id are not loaded.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        Map<String, Object> params = new HashMap<>(2);
        params.put("releaseChannel", 1);
        params.put("code", code);
        // The request takes no arguments; the params map built above is not passed to it.
        HttpUtil.getInstance().createMallApi().getLimitShopLately()
                .compose(RxUtils.bindLifecycle(activity))
                .subscribe(new ToastErrorObserver<ResponseBean<LimitShopBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean<LimitShopBean> bean) {
                        // The floor's detail items are attached to the returned bean, and that
                        // bean becomes the floor's data.
                        LimitShopBean limitShopBean = bean.getData();
                        limitShopBean.setStoreyImgTxtBeans(datas);
                        storeyBean.setData(limitShopBean);
                        adapter.notifyItemChanged(storeyList.indexOf(storeyBean));
                    }
                });
    }

    /**
     * 特价拼团
     *
     * @param rePosition
     */
    public final void loadGroupBuying(int rePosition) {
        // Requests the first page of up to 30 groups of type GROUPING. The list fills the floor at
        // rePosition and refreshes that row.
        Map<String, Object> params = new HashMap<>(3);
        params.put("pageIndex", 1);
        params.put("pageSize", 30);
        params.put("groupTypeEnum", "GROUPING");
        HttpUtil.getInstance().createMallApi().getMallGroups(params)
                .compose(RxUtils.bindLifecycle(activity))
                .subscribe(new BaseObserver<ResponseBean<List<MallGroupBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean<List<MallGroupBean>> bean) {
                        List<MallGroupBean> groupBeans = bean.getData();
                        storeyList.get(rePosition).setData(groupBeans);
                        adapter.notifyItemChanged(rePosition);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 初始化Indicator
     *
     * @param data
     * @param color
     */
    public final void setupNavigator(List<StoreyImgTxtBean> data, String color) {
        // An empty entry list leaves the sticky indicator and navList as they were.
        if (data == null || data.size() == 0) {
            return;
        }
        navList = data;

        // Starts with black text and a red accent. When the floor color counts as dark, light text
        // and a white selection are used instead.
        int normalColor = ColorUtils.getColor(R.color.color_black);
        int selectColor = ColorUtils.getColor(R.color.color_red_accent);
        if (TextColorUtils.isDarkColor(color)) {
            normalColor = ContextCompat.getColor(activity, R.color.color_text_light);
            selectColor = ContextCompat.getColor(activity, com.tencent.qcloud.tim.uikit.R.color.white);
        }
        // The sticky bar takes the 7A floor's color so it matches the floor it stands in for.
        stickyIndicator.setBackgroundColor(Color.parseColor(color));
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        // Final copies, because the adapter and click lambdas below need effectively final values.
        int finalNormalColor = normalColor;
        int finalSelectColor = selectColor;
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return data == null ? 0 : data.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(finalNormalColor);
                colorTransitionPagerTitleView.setSelectedColor(finalSelectColor);
                colorTransitionPagerTitleView.setText(data.get(index).getName());
                colorTransitionPagerTitleView.setTextSize(15);
                colorTransitionPagerTitleView.setOnClickListener(v -> {
                    // Tapping a tab scrolls to the entry's displayLines plus headerCount, 46dp
                    // below the top so the sticky bar does not cover it. For example, displayLines
                    // 3 with headerCount 2 scrolls to adapter position 5.
                    int position = data.get(index).getDisplayLines() + headerCount;
                    // The indicator is updated by hand, since no pager drives it.
                    stickyIndicator.onPageSelected(index);
                    stickyIndicator.onPageScrolled(index, 0, 0);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) (recyclerView.getLayoutManager());
                    layoutManager.scrollToPositionWithOffset(position, DensityUtils.dpToPx(46));
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The underline matches the selected text color, is 2dp high and is drawn as wide
                // as the tab's text.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setYOffset(10f);
                indicator.setLineHeight(DensityUtils.dpToPx(2));
                indicator.setColors(finalSelectColor);
                return indicator;
            }
        };
        // Setting the navigator makes the indicator build its tabs from this adapter.
        commonNavigator.setAdapter(commonNavigatorAdapter);
        stickyIndicator.setNavigator(commonNavigator);
    }
}
