/*
 * Shows a channel's storeys in a list, with two optional tab strips above it, filling them from a
 * chain of network requests. The constructor inflates the layout off the main thread, and only its
 * callback binds the RecyclerView, the indicators and the adapter, so loadStoreys must not run
 * before that callback has. loadStoreys takes the first channel's code, colour and spacing as
 * defaults, fetches that channel's storeys, sets each one's show type and item type through
 * buildDisplayList, and hands the list to the adapter. getStoreyGoodsData then fills the storeys:
 * requests for special styles write back by list position, and one batched goods request matches
 * its results by numeric storey id through storeyById.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.pribenix.taipinghuihui.R;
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

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;

import j.m0.b.callback.VoidCallback;
import app.net.observer.ToastErrorObserver;
import app.ui.nav.EmptyNavigationListener;
import app.util.BaseObserver;
import app.util.TextColorUtils;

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
 * Holds all of its state in public fields that the network callbacks read and write, so the order
 * is inflate, then loadStoreys, then the data loaders.
 */
public class AdFooterView extends FrameLayout {

    /**
     * Assigned only inside the async inflate callback, so it is null until that callback has run.
     */
    public RecyclerView recyclerView;
    public MallDetailAdapter adapter;
    /**
     * Either handed in through the three-argument constructor or, when none was given, taken from
     * the inflated layout; setupFirstNavigator needs it to be non-null.
     */
    public MagicIndicator tabIndicator;
    public MagicIndicator subTabIndicator;

    /**
     * The list the adapter shows. Loaders that take a position index into it, so a position is
     * only valid while the list has not been rebuilt.
     */
    public List<StoreyBean> storeys = new ArrayList<>();
    public RxAppCompatActivity activity;
    /**
     * Incremented once for every goods response that carried a non-empty data list.
     */
    public int responseCount = 0;
    /**
     * Code of the first channel from loadStoreys. It is sent as "code" in the batched goods
     * request.
     */
    public String channelCode;
    /**
     * Maps a storey's id, parsed as an int, to its StoreyBean, so goods results can be matched
     * back to their storey. It is cleared and refilled on every getStoreyGoodsData pass, and only
     * storeys that take the default branch there are put in it.
     */
    public SparseArray<StoreyBean<List<StoreyImgTxtBean>>> storeyById = new SparseArray<>(30);

    // 楼层默认设置
    public String backgroundColor = "#00000000";
    /**
     * Unlike the background colour, this is always replaced by the first channel's spacing in
     * loadStoreys, even when that spacing is empty or null.
     */
    public String defaultSpacing = "10";

    public AdFooterView(@NonNull Context context) {
        this(context, null);
    }

    public AdFooterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. The inflation is asynchronous, so the fields it binds are still
     * null when the constructor returns.
     */
    public AdFooterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The inflater is given this view as the parent only for layout params and does not attach
        // the result, which is why the callback calls addView itself.
        new AsyncLayoutInflater(context).inflate(R.layout.layout_ad_footer, this,
                (view, resid, parent) -> {
                    addView(view);
                    recyclerView = view.findViewById(R.id.rv);
                    // The null checks keep indicators set by the three-argument constructor, whose
                    // assignments run before this callback does.
                    if (tabIndicator == null) {
                        tabIndicator = view.findViewById(R.id.tab_indicator);
                    }
                    if (subTabIndicator == null) {
                        subTabIndicator = view.findViewById(R.id.sub_tab_indicator);
                    }
                    // Must come after recyclerView is found, because initAdapter installs the
                    // adapter on it.
                    initAdapter();
                });
    }

    /**
     * This constructor accepts indicators from outside. The async inflate callback started by the
     * chained constructor keeps them and takes the inflated layout's own indicators only where none
     * was given.
     */
    public AdFooterView(@NonNull Context context, MagicIndicator tabIndicator, MagicIndicator subTabIndicator) {
        this(context, null);
        this.tabIndicator = tabIndicator;
        this.subTabIndicator = subTabIndicator;
    }

    /**
     * Mutates both the given list, which may gain an extra storey, and its beans, then returns a
     * new list with one entry per storey plus an extra nav entry before each 7B storey. Example:
     * input [a, b, c] becomes [a, b, A1, c], and if c is a 7B the result is [a, b, A1, nav, c].
     * Every storey must carry a non-null widget style, because a switch on a null String throws
     * NullPointerException.
     */
    public final List<StoreyBean> buildDisplayList(List<StoreyBean> templateList) {
        // 在第三个位置插入一个A1样式的楼层
        if (templateList.size() > 2) {
            StoreyBean storeyBean = new StoreyBean();
            storeyBean.setColor(templateList.get(1).getColor());
            storeyBean.setWidgetStyle("A1");
            templateList.add(2, storeyBean);
        }

        // A separate list is built because a 7B storey adds a second entry to the output.
        List<StoreyBean> resultStoreList = new ArrayList<>();
        for (StoreyBean storeyBean : templateList) {
            // 此处进行数据预处理，补全空背景色和边距
            if (TextUtils.isEmpty(storeyBean.getColor())) {
                storeyBean.setColor(backgroundColor);
            }
            if (TextUtils.isEmpty(storeyBean.getSpacing())) {
                storeyBean.setSpacing(defaultSpacing);
            }

            // Turns the widget style into the number stored as the storey's item type for the
            // adapter. Several styles that have their own loaders in getStoreyGoodsData also get a
            // fixed storey name here.
            switch (storeyBean.getWidgetStyle()) {
                case "3A":
                    storeyBean.setItemType(31);
                    break;
                case "2A":
                    storeyBean.setItemType(21);
                    break;
                case "A1":
                    storeyBean.setItemType(10);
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
                case "2I":
                    storeyBean.setItemType(27);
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
                case "1B":
                    storeyBean.setItemType(12);
                    break;
                case "1C":
                    storeyBean.setItemType(13);
                    break;
                case "1D":
                    storeyBean.setItemType(14);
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
                case "5E":
                    storeyBean.setItemType(54);
                    break;
                case "5D":
                    storeyBean.setItemType(50);
                    break;
                case "6A":
                    storeyBean.setItemType(61);
                    break;
                case "6B":
                    storeyBean.setItemType(62);
                    break;
                case "6C":
                    storeyBean.setItemType(63);
                    break;
                case "6E":
                    storeyBean.setItemType(64);
                    break;
                case "6D":
                    storeyBean.setItemType(60);
                    break;
                case "4A":
                    storeyBean.setItemType(41);
                    break;
                case "4B":
                    storeyBean.setItemType(42);
                    break;
                case "4D":
                    storeyBean.setItemType(43);
                    break;
                case "4F":
                    storeyBean.setItemType(44);
                    break;
                case "4E":
                    storeyBean.setItemType(40);
                    break;

                // 4C and 8A share item type 81 and the same name, and getStoreyGoodsData sends
                // both to loadGroups.
                case "4C":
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

                // The 8D storey's data later comes from loadSpecialAgency.
                case "8D":
                    storeyBean.setSpecialPath("SPECAIL_AGENT");
                    storeyBean.setItemType(84);
                    break;

                // The nav entry is added to the result before the 7B storey itself. It does not
                // pass through the colour and spacing defaults, so its own values are set here.
                case "7B":
                    // 在该楼层前额外插入一个楼层
                    StoreyBean navBean = new StoreyBean();
                    navBean.setItemType(200);
                    navBean.setSpacing("0");
                    navBean.setWidgetStyle("7B_A");
                    // The nav entry has a non-empty id, so getStoreyGoodsData's default branch
                    // sends "8888" in the goods request and stores the entry under 8888 in
                    // storeyById.
                    navBean.setId("8888");
                    navBean.setColor("#ffffff");
                    resultStoreList.add(navBean);

                    storeyBean.setItemType(201);
                    storeyBean.setSpacing("0");
                    break;

                // Goods for 7A storeys later build the first tab strip in loadGoods.
                case "7A":
                    storeyBean.setSpacing("0");
                    storeyBean.setItemType(100);
                    break;

                // Goods for 7C storeys later build the second tab strip.
                case "7C":
                    storeyBean.setItemType(1001);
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
                // Any style not listed, such as a misspelt one, gets the same item type as 5A.
                default:
                    storeyBean.setItemType(51);
                    break;
            }

            resultStoreList.add(storeyBean);
        }

        return resultStoreList;
    }

    /**
     * Called once, from the inflate callback. The listener's elevator callback does nothing, so
     * elevator changes reported by the adapter are ignored here.
     */
    public final void initAdapter() {
        adapter = new MallDetailAdapter(new EmptyNavigationListener() {
            @Override
            public void onElevatorChange(int index, int subIndex) {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Stores the activity first, because every later request binds its lifecycle and the
     * navigators take their colours from it. The callback is invoked only when the storey list is
     * non-empty, after the adapter has the new list and just before the per-storey loads start.
     */
    public void loadStoreys(RxAppCompatActivity activity, VoidCallback callback) {
        this.activity = activity;
        HttpUtil.getInstance().createMallApi()
                .getMallChannels("1")
                .compose(RxUtils.bindLifecycle(activity))
                .flatMap((Function<ResponseBean<List<MallChannel>>, Observable<ResponseBean<List<StoreyBean>>>>) response -> {
                    // Only the first channel is used. Its code, colour (when it has one) and
                    // spacing become the defaults for this view. When there are no channels, an
                    // empty ResponseBean is emitted, and onNext then skips the update because its
                    // data is null.
                    if (response != null && response.getData() != null && response.getData().size() > 0) {
                        channelCode = response.getData().get(0).getCode();

                        if (!TextUtils.isEmpty(response.getData().get(0).getColor())) {
                            backgroundColor = response.getData().get(0).getColor();
                        }
                        defaultSpacing = response.getData().get(0).getSpacing();
                        // The second request is bound to the same lifecycle, so it stops together
                        // with the first when the activity ends.
                        return HttpUtil.getInstance().createMallApi()
                                .getStoreyList(response.getData().get(0).getCode(), "1")
                                .compose(RxUtils.bindLifecycle(activity));
                    }
                    return Observable.just(new ResponseBean<>());
                })
                .subscribe(new ToastErrorObserver<ResponseBean<List<StoreyBean>>>() {
                    // Does not call the parent's onError, so failures here are only printed.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean<List<StoreyBean>> listResponseBean) {
                        if (listResponseBean.getData() != null && listResponseBean.getData().size() > 0) {
                            // This loop sets the show type of each freshly fetched storey from
                            // its price style. A price style such as "1,2" maps to type 4, while
                            // an unrecognised style without a comma leaves the show type unchanged.
                            for (int i = 0; i < listResponseBean.getData().size(); i++) {
                                String style = listResponseBean.getData().get(i).getPriceStyle();

                                // A missing price style is treated the same as "1".
                                if (TextUtils.isEmpty(style)) {
                                    listResponseBean.getData().get(i).setShowType(1);
                                } else {
                                    if ("1".equals(style)) {
                                        listResponseBean.getData().get(i).setShowType(1);
                                    } else if ("2".equals(style)) {
                                        listResponseBean.getData().get(i).setShowType(2);
                                    } else if ("3".equals(style)) {
                                        listResponseBean.getData().get(i).setShowType(3);
                                    } else if (style.contains(",")) {
                                        listResponseBean.getData().get(i).setShowType(4);

                                    }

                                }
                            }
                            // The same storeys instance is cleared and refilled rather than
                            // replaced, so the adapter is always given one list object and the
                            // positions used by later loaders refer to it.
                            storeys.clear();
                            storeys.addAll(buildDisplayList(listResponseBean.getData()));
                            adapter.setNewData(storeys);

                            callback.callback();
                            // Runs after the adapter already holds the list, so the loaders'
                            // notifyItemChanged positions match rows that exist.
                            getStoreyGoodsData();
                        }
                    }
                });
    }

    /**
     * Walks storeys once. Styles with their own endpoint start a request tied to their position,
     * and every other storey with a non-empty id is gathered for one batched goods call. Example:
     * [7A id "5", 8A, A1 without an id, 2A id "9"] calls loadGroups(1) and requests goods for
     * ["5", "9"]. Ids in the default branch must be decimal integers, because Integer.parseInt
     * throws on anything else.
     */
    private void getStoreyGoodsData() {
        storeyById.clear();

        List<String> storeyIds = new ArrayList<>();
        for (int i = 0; i < storeys.size(); i++) {
            String storeyId = storeys.get(i).getId();
            switch (storeys.get(i).getWidgetStyle()) {
                case "12A":
                    // The id only decides whether the request is made; the written result goes to
                    // position i.
                    loadShopDetail(storeyId,  i);
                    break;
                case "4C":
                case "8A":
                    loadGroups( i);
                    break;
                case "8B":
                    loadStoreyImages( i);
                    break;
                case "8C":
                    loadLimitShop( i);
                    break;
                case "8D":
                    loadSpecialAgency( i);
                    break;
                default:
                    if (!TextUtils.isEmpty(storeyId)) {
                        storeyIds.add(storeyId);
                        // 将楼层进行缓存
                        storeyById.put(Integer.parseInt(storeyId), storeys.get(i));
                    }
                    break;
            }
        }

        // Called even when no ids were collected, in which case the request carries an empty
        // storeyIdList.
        loadGoods(storeyIds);
    }

    /**
     * The result, which may be null, replaces the data of the storey at the position captured when
     * the request started, and that single row is refreshed.
     */
    public void loadSpecialAgency(int rePosition) {
        HttpUtil.getInstance().getServiceApi().getSpecialAgencyStorey()
                .compose(RxUtils.bindLifecycle(activity))
                .subscribe(new BaseObserver<ResponseBean<SpecialAgency>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean<SpecialAgency> s) {
                        storeys.get(rePosition).setData(s.getData());
                        adapter.notifyItemChanged(rePosition);
                    }
                });
    }

    /**
     * Used for 8C storeys. It writes back by captured position the same way loadSpecialAgency
     * does.
     */
    public final void loadLimitShop( int rePosition) {
        HttpUtil.getInstance().createMallApi()
                .getCurrentLimitShop()
                .compose(RxUtils.bindLifecycle(activity))
                .subscribe(new BaseObserver<ResponseBean<LimitShopBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean<LimitShopBean> s) {
                        storeys.get(rePosition).setData(s.getData());
                        adapter.notifyItemChanged(rePosition);
                    }
                });
    }


    /**
     * Used for 8B storeys. The list from getYouLikeList becomes that storey's data.
     */
    public final void loadStoreyImages(int rePosition) {
        HttpUtil.getInstance().createMallApi()
                .getYouLikeList()
                .compose(RxUtils.bindLifecycle(activity))
                .subscribe(new BaseObserver<ResponseBean<List<StoreyImgTxtBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean<List<StoreyImgTxtBean>> listResponseBean) {
                        storeys.get(rePosition).setData(listResponseBean.getData());
                        adapter.notifyItemChanged(rePosition);
                    }
                });
    }

    /**
     * Sends the ids together with releaseChannel "2" and the current channelCode. It uses
     * applySchedulers rather than bindLifecycle, so this request is not tied to the activity's
     * lifecycle.
     */
    public final void loadGoods(List<String> storeyIds) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("storeyIdList", storeyIds);
        maps.put("releaseChannel", "2");
        maps.put("code", channelCode);

        HttpUtil.getInstance().createMallApi()
                .getStoreyGoodsByIds(HttpUtil.toJsonBody(maps))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<StoreyGoodsBean2>>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean<List<StoreyGoodsBean2>> listResponseBean) {
                        // An empty or missing result leaves every storey untouched and does not
                        // count as a response.
                        if (listResponseBean == null || listResponseBean.getData() == null || listResponseBean.getData().size() == 0)
                            return;
                        responseCount++;

                        for (int i = 0; i < listResponseBean.getData().size(); i++) {
                            StoreyGoodsBean2 goods = listResponseBean.getData().get(i);
                            // Goods entries without details are skipped, so their storeys keep
                            // whatever data they had.
                            if (goods.getStoreyDetailList() == null || goods.getStoreyDetailList().size() <= 0) {
                                continue;
                            }
                            // The storeyId must be one that getStoreyGoodsData put into storeyById
                            // during the current pass, and it must parse as an int.
                            StoreyBean storey = storeyById.get(Integer.parseInt(listResponseBean.getData().get(i).getStoreyId()));
                            List<StoreyImgTxtBean> list = listResponseBean.getData().get(i).getStoreyDetailList();
                            // 7A and 7C storeys also rebuild a tab strip from the same list.
                            // Coupon styles do not set data here; their data arrives later from
                            // loadCoupons. Example: results for ids "5" (7A, two details) and "9"
                            // (no details) rebuild the first tab strip from the two details and
                            // leave storey 9 as it was.
                            switch (storey.getWidgetStyle()) {
                                case "7A":
                                    setupFirstNavigator(list,storey.getColor());
                                    storey.setData(list);
                                    break;
                                case "7C":
                                    setupSecondNavigator(list,storey.getColor());
                                    storey.setData(list);
                                    break;
                                case "13A":
                                case "13B":
                                case "13C":
                                    // Only non-empty coupon sids are collected, so details without
                                    // one add nothing to the coupon request.
                                    List<String> couponIds = new ArrayList<>();
                                    // 处理优惠券 Ids
                                    for (int j = 0; j < list.size(); j++) {
                                        if (!TextUtils.isEmpty(list.get(j).getCouponSid())) {
                                            couponIds.add(list.get(j).getCouponSid());
                                        }
                                    }

                                    loadCoupons(couponIds, storey);
                                    break;
                                default:
                                    storey.setData(list);
                                    break;
                            }
                        }

                        // One full refresh covers every storey updated in this batch. Coupon
                        // storeys are refreshed separately when their own response arrives.
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Posts the coupon sid list as a JSON body. The row to refresh is looked up with indexOf when
     * the response arrives, not captured when the request starts.
     */
    public void loadCoupons(List<String> list, StoreyBean storeyBean) {
        HttpUtil.getInstance().createMallApi().getCouponInfos(HttpUtil.toJsonBody(list))
                .compose(RxUtils.bindLifecycle(activity))
                .subscribe(new ToastErrorObserver<ResponseBean<List<MallCouponBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean<List<MallCouponBean>> listResponseBean) {
                        storeyBean.setData(listResponseBean.getData());
                        adapter.notifyItemChanged(storeys.indexOf(storeyBean));
                    }
                });
    }

    /**
     * Returns without a request when the storey has no id. Otherwise it fetches the latest limit
     * shop with no arguments and writes the result to the given position.
     */
    public final void loadShopDetail(String firstDetailUniqueId, int rePosition) {
        if (TextUtils.isEmpty(firstDetailUniqueId)) {
            return;
        }
        Map<String, Object> iridescent = new HashMap<>(2);
        iridescent.put("releaseChannel", 1);
        iridescent.put("code", channelCode);

        HttpUtil.getInstance().createMallApi().getLimitShopLately()
                .compose(RxUtils.bindLifecycle(activity))
                .subscribe(new ToastErrorObserver<ResponseBean<LimitShopBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean<LimitShopBean> s) {
                        storeys.get(rePosition).setData(s.getData());
                        adapter.notifyItemChanged(rePosition);
                    }
                });
    }


    /**
     * 拼团接口
     */
    public final void loadGroups( int rePosition) {
        // Always asks for the first page of 30 groups of type GROUPING, so an 8A or 4C storey
        // shows at most that page.
        Map<String, Object> maps = new HashMap<>(3);
        maps.put("pageIndex", 1);
        maps.put("pageSize", 30);
        maps.put("groupTypeEnum", "GROUPING");

        HttpUtil.getInstance().createMallApi()
                .getMallGroups(maps)
                .compose(RxUtils.bindLifecycle(activity))
                .subscribe(new BaseObserver<ResponseBean<List<MallGroupBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean<List<MallGroupBean>> response) {
                        List<MallGroupBean> mGroups = response.getData();
                        // The group list replaces the storey's data as returned, including a null
                        // list.
                        storeys.get(rePosition).setData(mGroups);
                        adapter.notifyItemChanged(rePosition);
                    }
                });
    }

    /**
     * By default selected titles use the red accent and normal titles use black. When the helper
     * reports the storey colour as dark, they switch to white and light text. The colour must be a
     * string Color.parseColor accepts, or it throws IllegalArgumentException, and tabIndicator
     * must already be bound.
     */
    public final void setupFirstNavigator(List<StoreyImgTxtBean> navData, String color) {
        int coolColor = com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_red_accent);
        int normalColor = com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_black);
        if (TextColorUtils.isDarkColor(color)) {
            coolColor = ContextCompat.getColor(activity, com.tencent.qcloud.tim.uikit.R.color.white);
            normalColor = ContextCompat.getColor(activity, R.color.color_text_light);
        }
        tabIndicator.setBackgroundColor(Color.parseColor(color));

        CommonNavigator commonNavigator = new CommonNavigator(activity);
        // These copies are needed because the anonymous adapter can only capture effectively final
        // locals, and the two colours above may be reassigned.
        int finalNormalColor = normalColor;
        int finalCoolColor = coolColor;
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives a strip with no titles instead of failing.
                return navData == null ? 0 : navData.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(finalNormalColor);
                colorTransitionPagerTitleView.setSelectedColor(finalCoolColor);
                colorTransitionPagerTitleView.setText(navData.get(index).getName());
                colorTransitionPagerTitleView.setTextSize(15f);
                // A title tap is only reported to the tracking helper; nothing here changes the
                // selected tab.
                colorTransitionPagerTitleView.setOnClickListener(v -> BeidouAutoTrackHelper.trackViewOnClick(v));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // The offset is passed as a raw value, while the line height below is converted
                // from 2 dp to pixels.
                indicator.setYOffset(10);
                indicator.setLineHeight(com.blankj.utilcode.util.SizeUtils.dp2px(2f));
                indicator.setColors(finalCoolColor);
                return indicator;
            }
        });

        tabIndicator.setNavigator(commonNavigator);
    }

    /**
     * Same colour rules and title setup as setupFirstNavigator, but it builds the strip for 7C
     * storeys on subTabIndicator, which must already be bound.
     */
    public final void setupSecondNavigator(List<StoreyImgTxtBean> navData, String color) {
        int coolColor = com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_red_accent);
        int normalColor = com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_black);
        if (TextColorUtils.isDarkColor(color)) {
            coolColor = ContextCompat.getColor(activity, com.tencent.qcloud.tim.uikit.R.color.white);
            normalColor = ContextCompat.getColor(activity, R.color.color_text_light);
        }

        // Color.parseColor throws IllegalArgumentException for a colour string it cannot read.
        subTabIndicator.setBackgroundColor(Color.parseColor(color));
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        int finalNormalColor = normalColor;
        int finalCoolColor = coolColor;
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives an empty second strip.
                return navData == null ? 0 : navData.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(finalNormalColor);
                colorTransitionPagerTitleView.setSelectedColor(finalCoolColor);
                colorTransitionPagerTitleView.setText(navData.get(index).getName());
                colorTransitionPagerTitleView.setTextSize(15f);
                colorTransitionPagerTitleView.setOnClickListener(v -> BeidouAutoTrackHelper.trackViewOnClick(v));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setYOffset(10);
                indicator.setLineHeight(com.blankj.utilcode.util.SizeUtils.dp2px(2f));
                indicator.setColors(finalCoolColor);
                return indicator;
            }
        });

        // Replaces any navigator set before, so each goods response for a 7C storey rebuilds this
        // strip.
        subTabIndicator.setNavigator(commonNavigator);
    }
}
