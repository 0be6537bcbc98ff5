/*
 * Shows a three-tab list of recommended campaigns. Each tab is backed by one
 * MiniRecommendAcListBean in campaignBeanLists, at index 0 for festival, 1 for theme and 2 for
 * customer group. loadAllTabs fires three page-1 requests through loadCampaignPage. loadedCount
 * counts those page-1 results, and the third one calls showFirstPages, which either hides the
 * whole area or calls setupViews to bind tabs, adapter and listeners. Later pages and
 * tab-triggered reloads go through loadNextPage, and their responses re-enter setupViews. Tapping
 * an item looks up the user's VIP identity and then opens a mini program or a link.
 */
package com.pribenix.taipinghuihui.ui.index;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.bumptech.glide.Glide;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.homenew.HomeVipIdentify;
import com.pribenix.taipinghuihui.bean.homenew.MiniRecommendAcBean;
import com.pribenix.taipinghuihui.bean.homenew.MiniRecommendAcListBean;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mallpage.adapter.CommAdapter;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SkipToMiniUtils;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.widget.BoldTextView;

import com.bumptech.glide.request.RequestOptions;
import app.image.transform.RoundedCornerTransform;
import app.net.observer.ToastErrorObserver;
import app.util.TrackUtil;

import java.util.ArrayList;
import java.util.List;

public class TaipingPersonalAcView extends FrameLayout {


    /**
     * Rebuilt by every setupViews call, which also attaches it to the activityList RecyclerView.
     */
    public CommAdapter adapter;
    /**
     * List last handed to the adapter; the divider check in convert reads its size at bind time,
     * so it has to be reassigned whenever the adapter gets new data.
     */
    public List<MiniRecommendAcBean> currentList;
    /**
     * Counts page-1 responses and page-1 errors since the last loadAllTabs. Exactly 3 triggers the
     * first display, and values above 3 come from later page-1 requests made by tab clicks, whose
     * responses go straight to setupViews.
     */
    public int loadedCount = 0;
    /**
     * Index of the active tab in campaignBeanLists (0 festival, 1 theme, 2 customer group); reload
     * keeps it, and setupViews moves it off a tab it hides.
     */
    public int selectedTab = 0;
    /**
     * Holds three entries in the fixed order festival, theme, customer group after loadAllTabs;
     * every index-based lookup in this class depends on that order.
     */
    public List<MiniRecommendAcListBean> campaignBeanLists;
    /**
     * Context from construction, used for resources, the font asset and launching mini programs.
     */
    public Context hostContext;

    public TaipingPersonalAcView(@NonNull Context context) {
        this(context, null);
    }

    public TaipingPersonalAcView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaipingPersonalAcView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hostContext = context;
        // The layout is inflated before any findViewById call, here or in the network callbacks.
        LayoutInflater.from(context).inflate(R.layout.view_taiping_personal_activity, this);
        TrackUtil.trackSpmC((LinearLayout) findViewById(R.id.activityLayout),"tphh_app_business_activity","活动区");
        // Requests start at construction; nothing is bound to the list until the third page-1
        // result arrives.
        loadAllTabs();
    }

    /**
     * Starts over with fresh beans and loadedCount 0; selectedTab is kept, and setupViews moves it
     * if that tab comes back empty.
     */
    public void reload() {
        loadAllTabs();
    }

    /**
     * Replaces the three tab beans with new ones and requests page 1 of each; the three requests
     * run independently, can finish in any order, and are mapped back to their bean by style key.
     */
    public final void loadAllTabs() {
        campaignBeanLists = new ArrayList<>();
        // 初始化活动列表集合
        for (int i = 0; i < 3; i++) {
            if (i == 0) {
                campaignBeanLists.add(new MiniRecommendAcListBean("PERSONAL_CAMPAIGN_RECOMMEND_FESTIVAL"));
            } else if (i == 1) {
                campaignBeanLists.add(new MiniRecommendAcListBean("PERSONAL_CAMPAIGN_RECOMMEND_THEME"));
            } else if (i == 2) {
                campaignBeanLists.add(new MiniRecommendAcListBean("PERSONAL_CAMPAIGN_RECOMMEND_CUSTOMER_GROUP"));
            }
        }
        // Without this reset the count would climb past 3 on a reload. showFirstPages would then
        // never run, the area would never be hidden for three empty lists, and every response
        // would call setupViews instead.
        loadedCount = 0;
        loadCampaignPage("PERSONAL_CAMPAIGN_RECOMMEND_FESTIVAL", 1);
        loadCampaignPage("PERSONAL_CAMPAIGN_RECOMMEND_THEME", 1);
        loadCampaignPage("PERSONAL_CAMPAIGN_RECOMMEND_CUSTOMER_GROUP", 1);
    }


    /**
     * Rebinds everything from the current beans: tab visibility, the selected tab, the more
     * button, a new adapter and all click listeners. It runs after the first display and again
     * after every later response, so listeners and adapter are replaced each time.
     */
    public final void setupViews() {
        // 获取字体样式
        Typeface typeface = Typeface.createFromAsset(hostContext.getAssets(), "YouSheBiaoTiHei-2.ttf");
        //节日特惠
        MiniRecommendAcListBean festivalBeanList = campaignBeanLists.get(0);
        //主题专场
        MiniRecommendAcListBean themeBeanList = campaignBeanLists.get(1);
        //群体专场
        MiniRecommendAcListBean customerGroupBeanList = campaignBeanLists.get(2);
        BoldTextView festival = findViewById(R.id.festival);
        BoldTextView theme = findViewById(R.id.theme);
        BoldTextView customerGroup = findViewById(R.id.customer_group);
        RecyclerView recyclerView = findViewById(R.id.activityList);
        TextView moreTv = findViewById(R.id.more_tv);
        //节日特惠
        //若第一次加载列表数据完成，且没有数据，则隐藏该tab
        if (festivalBeanList.isOverLoading() && (festivalBeanList.getMiniRecommendAcBeanList()==null || festivalBeanList.getMiniRecommendAcBeanList().size() == 0)) {
            festival.setVisibility(GONE);
            // Example: with festival empty, tab 0 becomes 1; if theme is empty too the next check
            // turns it into 2; if customer group is also empty, the last check sends it back to 0
            // or 1.
            if (selectedTab == 0) {
                selectedTab = 1;
            }
        } else {
            festival.setVisibility(VISIBLE);
        }
        //主题专场
        //若第一次加载列表数据完成，且没有数据，则隐藏该tab
        if (themeBeanList.isOverLoading() && (themeBeanList.getMiniRecommendAcBeanList()==null || themeBeanList.getMiniRecommendAcBeanList().size() == 0)) {
            theme.setVisibility(GONE);
            if (selectedTab == 1) {
                selectedTab = 2;
            }
        } else {
            theme.setVisibility(VISIBLE);
        }
        //群体专场
        //若第一次加载列表数据完成，且没有数据，则隐藏该tab
        if (customerGroupBeanList.isOverLoading() && (customerGroupBeanList.getMiniRecommendAcBeanList()==null ||customerGroupBeanList.getMiniRecommendAcBeanList().size() == 0)) {
            customerGroup.setVisibility(GONE);
            if (selectedTab == 2) {
                // Falls back to festival if it is still shown, otherwise to theme even when theme
                // is hidden as well, because this check runs after the theme check.
                selectedTab = festival.getVisibility() == VISIBLE ? 0 : 1;
            }
        } else {
            customerGroup.setVisibility(VISIBLE);
        }
        // selectedTab is only ever set to 0, 1 or 2, so this lookup stays in range.
        MiniRecommendAcListBean miniRecommendAcListBean = campaignBeanLists.get(selectedTab);
        currentList = miniRecommendAcListBean.getMiniRecommendAcBeanList();
        //高亮显示的tab
        if (selectedTab == 0){
            highlightTab(festival,theme,customerGroup);
        } else if (selectedTab == 1) {
            highlightTab(theme,festival,customerGroup);
        } else if (selectedTab == 2) {
            highlightTab(customerGroup,theme,festival);
        }
        //加载更多按钮显示
        if (currentList != null && currentList.size() < miniRecommendAcListBean.getTotalRow()) {
            moreTv.setVisibility(VISIBLE);
        } else {
            moreTv.setVisibility(GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostContext);
        // Built anew on each call; it captures this call's typeface and reads the currentList
        // field when each row is bound.
        adapter = new CommAdapter<MiniRecommendAcBean>(R.layout.item_taiping_active_recommend) {
            @Override
            public void convert(BaseViewHolder holder, MiniRecommendAcBean miniRecommendAcBean) {
                // Position label is 1-based, so the first row reports 1_1.
                TrackUtil.trackSpmD(holder.itemView,"1_"+(holder.getLayoutPosition()+1),"每个活动的位置");
                ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                holder.itemView.setLayoutParams(layoutParams);
                View line = holder.getView(R.id.line);
                ImageView activeLogo = holder.getView(R.id.active_logo);
                BoldTextView activeName = holder.getView(R.id.active_name);
                BoldTextView tagTV = holder.getView(R.id.free_time);
                TextView remark = holder.getView(R.id.remark);
                // Corners are rounded by 2dp converted to pixels; a failed image load falls back
                // to the app logo drawable.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCornerTransform(ScreenUtil.dip2px(2)));
                Glide.with(mContext).load(miniRecommendAcBean.getLogoPath()).apply(options).error(R.drawable.ic_app_logo).into(activeLogo);
                activeName.setText(miniRecommendAcBean.getName());
                tagTV.setTypeface(typeface);
                // 如果是免费活动，则显示的数据为：限时免费
                if (miniRecommendAcBean.getInFreeCampaign() == 1) {
                    tagTV.setText("限时免费");
                    tagTV.setTextColor(mContext.getResources().getColor(R.color.white));
                    tagTV.setBackgroundResource(R.drawable.shape_campaign_free_bg);
                } else {
                    // Any value other than 1 gets the VIP style.
                    tagTV.setText("VIP");
                    tagTV.setTextColor(mContext.getResources().getColor(R.color.color_3A79FF));
                    tagTV.setBackgroundResource(R.drawable.shape_campaign_vip_bg);
                }
                remark.setText(miniRecommendAcBean.getCampaignCopywrite());
                //隐藏最后一个的分割线
                if (holder.getLayoutPosition() < currentList.size() - 1) {
                    line.setVisibility(VISIBLE);
                } else {
                    line.setVisibility(GONE);
                }
                // A tap first requests the VIP identity and navigates only from its response; see
                // jumpToCampaign.
                holder.itemView.setOnClickListener(v -> {
                    jumpToCampaign(miniRecommendAcBean);
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                });
            }
        };
        // Item animations are turned off so that replacing the data does not animate rows.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        //初始化数据
        adapter.setNewData(currentList);
        // All three tab listeners share one flow. Each selects and highlights its tab, then shows
        // the cached list; for a tab never loaded successfully, it clears the list and requests
        // page 1.
        festival.setOnClickListener(v -> {
            selectedTab = 0;
            highlightTab(festival,theme,customerGroup);
            MiniRecommendAcListBean acBeanList = campaignBeanLists.get(selectedTab);
            List<MiniRecommendAcBean> activityList = acBeanList.getMiniRecommendAcBeanList();
            // Empty covers both a null list and a list of size zero.
            if (activityList == null || activityList.size() <= 0) {
                // Already loaded but empty, so no request is made and the empty list is shown as
                // is.
                if (acBeanList.isOverLoading()) {
                    currentList = activityList;
                    if(activityList != null && activityList.size() < acBeanList.getTotalRow()){
                        moreTv.setVisibility(VISIBLE);
                    }else{
                        moreTv.setVisibility(GONE);
                    }
                    adapter.setNewData(currentList);
                } else {
                    // With an empty list, shouldLoadMore in loadNextPage is false, so the request
                    // stays on page 1. The response arrives with pageIndex 1 and loadedCount
                    // already past 3, so setupViews runs again and refreshes the list from this
                    // request.
                    currentList = activityList;
                    adapter.setNewData(currentList);
                    loadNextPage("PERSONAL_CAMPAIGN_RECOMMEND_FESTIVAL", 1);
                }
            } else {
                // Cached rows are shown without a new request, and the more button is set from the
                // row count against totalRow.
                currentList = activityList;
                if(activityList != null && activityList.size() < acBeanList.getTotalRow()){
                    moreTv.setVisibility(VISIBLE);
                }else{
                    moreTv.setVisibility(GONE);
                }
                adapter.setNewData(currentList);
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        // Same flow as the festival tab, for index 1 and the theme style key.
        theme.setOnClickListener(v -> {
            selectedTab = 1;
            highlightTab(theme,festival,customerGroup);
            MiniRecommendAcListBean acBeanList = campaignBeanLists.get(selectedTab);
            List<MiniRecommendAcBean> activityList = acBeanList.getMiniRecommendAcBeanList();
            if (activityList == null || activityList.size() <= 0) {
                if (acBeanList.isOverLoading()) {
                    currentList = activityList;
                    if(activityList != null && activityList.size() < acBeanList.getTotalRow()){
                        moreTv.setVisibility(VISIBLE);
                    }else{
                        moreTv.setVisibility(GONE);
                    }
                    adapter.setNewData(currentList);
                } else {
                    currentList = activityList;
                    adapter.setNewData(currentList);
                    loadNextPage("PERSONAL_CAMPAIGN_RECOMMEND_THEME", 1);
                }
            } else {
                currentList = activityList;
                if(activityList != null && activityList.size() < acBeanList.getTotalRow()){
                    moreTv.setVisibility(VISIBLE);
                }else{
                    moreTv.setVisibility(GONE);
                }
                adapter.setNewData(currentList);
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        // Same flow as the festival tab, for index 2 and the customer group style key.
        customerGroup.setOnClickListener(v -> {
            selectedTab = 2;
            highlightTab(customerGroup,theme,festival);
            MiniRecommendAcListBean acBeanList = campaignBeanLists.get(selectedTab);
            List<MiniRecommendAcBean> activityList = acBeanList.getMiniRecommendAcBeanList();
            if (activityList == null || activityList.size() <= 0) {
                if (acBeanList.isOverLoading()) {
                    currentList = activityList;
                    if(activityList != null && activityList.size() < acBeanList.getTotalRow()){
                        moreTv.setVisibility(VISIBLE);
                    }else{
                        moreTv.setVisibility(GONE);
                    }
                    adapter.setNewData(currentList);
                } else {
                    currentList = activityList;
                    adapter.setNewData(currentList);
                    loadNextPage("PERSONAL_CAMPAIGN_RECOMMEND_CUSTOMER_GROUP", 1);
                }
            } else {
                currentList = activityList;
                if(activityList != null && activityList.size() < acBeanList.getTotalRow()){
                    moreTv.setVisibility(VISIBLE);
                }else{
                    moreTv.setVisibility(GONE);
                }
                adapter.setNewData(currentList);
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        // Requests the next page of the active tab. The bean's pageIndex is read at click time, so
        // it holds the page of that bean's last successful response, and loadNextPage adds one
        // only while rows remain.
        moreTv.setOnClickListener(v -> {
            switch (selectedTab) {
                case 0:
                    loadNextPage("PERSONAL_CAMPAIGN_RECOMMEND_FESTIVAL",festivalBeanList.getPageIndex());
                    break;
                case 1:
                    loadNextPage("PERSONAL_CAMPAIGN_RECOMMEND_THEME",themeBeanList.getPageIndex());
                    break;
                case 2:
                    loadNextPage("PERSONAL_CAMPAIGN_RECOMMEND_CUSTOMER_GROUP",customerGroupBeanList.getPageIndex());
                    break;
                default:
                    break;
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

    }

    /**
     * The first argument gets the selected colour and background and the other two get the
     * unselected style, so the order of the last two does not matter.
     */
    public final void highlightTab(BoldTextView festival, BoldTextView theme, BoldTextView customerGroup) {
        festival.setTextColor(hostContext.getResources().getColor(R.color.color_FFFFFF));
        festival.setBackgroundResource(R.drawable.shape_taiping_recommend_selector1);

        theme.setTextColor(hostContext.getResources().getColor(R.color.color_222222));
        theme.setBackgroundResource(R.drawable.shape_recommend_goods_unselected);

        customerGroup.setTextColor(hostContext.getResources().getColor(R.color.color_222222));
        customerGroup.setBackgroundResource(R.drawable.shape_recommend_goods_unselected);
    }

    /**
     * 跳转
     */
    public final void jumpToCampaign(MiniRecommendAcBean miniRecommendAcBean) {
        // Requests the user's identity on every item tap before opening anything; a failed request
        // only prints the stack trace and nothing opens.
        HttpUtil.getInstance().createMallApi().getVipIdentity()
                .compose(RxUtils.applySchedulers()).
                subscribe(new ToastErrorObserver<ResponseBean<HomeVipIdentify>>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(ResponseBean<HomeVipIdentify> response) {
                // A non-200 code shows the server's message instead of navigating.
                if (response.getCode() == 200) {
                    // The mini-program path carries the campaign's sid and type as query
                    // parameters.
                    String url = String.format("pages/home/index?toStewardActivityByType=3&campaignSid="+miniRecommendAcBean.getItemSid()+"&campaignType="+miniRecommendAcBean.getCampaignInfoType());
                    //跳转小程序
                    if (response.getData().getIdentityFlag() == 1) {
                        // Identity flag 1 opens the mini program for any campaign; other users get
                        // it only for free campaigns.
                        SkipToMiniUtils.launchMiniProgram(hostContext,url);
                    } else {
                        if (miniRecommendAcBean.getInFreeCampaign() == 1) {
                            SkipToMiniUtils.launchMiniProgram(hostContext,url);
                        } else {
                            // A user without identity flag 1 on a non-free campaign is sent to the
                            // campaign's associate content as a link instead.
                            SkipToMiniUtils.openSpecialLink(hostContext,miniRecommendAcBean.getAssociateContent());
                        }
                    }
                } else {
                    ToastShow.show(response.getMessage());
                }
            }
        });
    }



    /**
     * Fetches one page of one tab, keyed by its style string, passing fixed values 1 and 5 along
     * with the page index. The response is merged into the matching bean and then routed by
     * pageIndex and loadedCount. The third page-1 result of a load calls showFirstPages, the first
     * two stop there, and any later result calls setupViews.
     */
    public final void loadCampaignPage(String homePageWidgetStyle,int pageIndex) {
        HttpUtil.getInstance().createMallApi().getCampaignRecommend(homePageWidgetStyle,1,pageIndex,5)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<MiniRecommendAcBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Only page-1 failures count toward the three, so one failed tab does not
                        // hold back the first display; that tab's bean stays marked as not loaded.
                        if (pageIndex == 1) {
                            loadedCount++;
                            if (loadedCount == 3) {
                                showFirstPages();
                            }
                        }
                    }

                    @Override
                    public void onNext(ResponseBean<List<MiniRecommendAcBean>> response) {
                        // Counted before the code check, so a non-200 page-1 response still counts
                        // toward the three.
                        if (pageIndex == 1) {
                            loadedCount++;
                        }
                        if (response.getCode() == 200) {
                            int currentIndex = 0;
                            // An unrecognised style falls back to index 0.
                            switch (homePageWidgetStyle) {
                                case "PERSONAL_CAMPAIGN_RECOMMEND_FESTIVAL":
                                    currentIndex = 0;
                                    break;
                                case "PERSONAL_CAMPAIGN_RECOMMEND_THEME":
                                    currentIndex = 1;
                                    break;
                                case "PERSONAL_CAMPAIGN_RECOMMEND_CUSTOMER_GROUP":
                                    currentIndex = 2;
                                    break;
                                default:
                                    break;
                            }
                            MiniRecommendAcListBean miniRecommendAcListBean = campaignBeanLists.get(currentIndex);
                            //标记已请求过
                            miniRecommendAcListBean.setOverLoading(true);
                            // Recorded so that the more button asks for the page after this one.
                            miniRecommendAcListBean.setPageIndex(pageIndex);
                            //设置分页参数
                            if (response.getPagination() != null) {
                                miniRecommendAcListBean.setTotalRow(response.getPagination().totalRow);
                                miniRecommendAcListBean.setPageCount(response.getPagination().getPageCount());
                            }
                            //清空数据源
                            if (miniRecommendAcListBean.getMiniRecommendAcBeanList() != null && miniRecommendAcListBean.getMiniRecommendAcBeanList().size() > 0 && pageIndex == 1) {
                                miniRecommendAcListBean.getMiniRecommendAcBeanList().clear();
                            }
                            List<MiniRecommendAcBean> miniRecommendAcBeanList = miniRecommendAcListBean.getMiniRecommendAcBeanList();
                            //加载数据后，重新赋值数据源
                            if (response.getData() != null && response.getData().size() > 0) {
                                miniRecommendAcBeanList.addAll(response.getData());
                            }
                            miniRecommendAcListBean.setMiniRecommendAcBeanList(miniRecommendAcBeanList);
                            campaignBeanLists.set(currentIndex,miniRecommendAcListBean);
                        }
                        // 如果是第一次加载，则设置数据源
                        if (pageIndex == 1 && loadedCount == 3) {
                            showFirstPages();
                        } else if (pageIndex > 1 || loadedCount > 3) {
                            setupViews();
                        }
                    }
                });
    }

    /**
     * Hides the whole activity area when every tab's list is null or empty, including tabs whose
     * request failed; otherwise it shows the area and binds it through setupViews.
     */
    private void showFirstPages() {
        //若节日进，主题专场、群体专场的数据源均为空
        if (((campaignBeanLists.get(0).getMiniRecommendAcBeanList()==null)||(campaignBeanLists.get(0).getMiniRecommendAcBeanList().size()==0))
            && ((campaignBeanLists.get(1).getMiniRecommendAcBeanList()==null)||(campaignBeanLists.get(1).getMiniRecommendAcBeanList().size()==0))
            && ((campaignBeanLists.get(2).getMiniRecommendAcBeanList()==null)||(campaignBeanLists.get(2).getMiniRecommendAcBeanList().size()==0))) {
            findViewById(R.id.activityLayout).setVisibility(GONE);
        }else{
            findViewById(R.id.activityLayout).setVisibility(VISIBLE);
            setupViews();
        }
    }

    /**
     * Maps the style to its tab index and asks for pageIndex + 1 only when that tab already has
     * rows and fewer than totalRow; otherwise it asks for pageIndex itself. Example: 5 rows of
     * totalRow 12 at pageIndex 1 request page 2, and an empty tab passed 1 requests page 1.
     */
    public void loadNextPage(String widgetStyle,int pageIndex) {
        int targetIndex = -1;
        switch (widgetStyle){
            case "PERSONAL_CAMPAIGN_RECOMMEND_FESTIVAL":
                targetIndex = 0;
                break;
            case "PERSONAL_CAMPAIGN_RECOMMEND_THEME":
                targetIndex = 1;
                break;
            case "PERSONAL_CAMPAIGN_RECOMMEND_CUSTOMER_GROUP":
                targetIndex = 2;
                break;
            default:
                break;
        }
        boolean shouldLoadMore = false;
        switch (targetIndex){
            case 0:
                shouldLoadMore = campaignBeanLists.get(0).getMiniRecommendAcBeanList() != null
                        && campaignBeanLists.get(0).getMiniRecommendAcBeanList().size() > 0
                        && campaignBeanLists.get(0).getTotalRow() > campaignBeanLists.get(0).getMiniRecommendAcBeanList().size();
                break;
            case 1:
                shouldLoadMore = campaignBeanLists.get(1).getMiniRecommendAcBeanList() != null
                        && campaignBeanLists.get(1).getMiniRecommendAcBeanList().size() > 0
                        && campaignBeanLists.get(1).getTotalRow() > campaignBeanLists.get(1).getMiniRecommendAcBeanList().size();
                break;
            case 2:
                shouldLoadMore = campaignBeanLists.get(2).getMiniRecommendAcBeanList() != null
                        && campaignBeanLists.get(2).getMiniRecommendAcBeanList().size() > 0
                        && campaignBeanLists.get(2).getTotalRow() > campaignBeanLists.get(2).getMiniRecommendAcBeanList().size();
                break;
            default:
                break;
        }
        int targetPageIndex = pageIndex;
        if (shouldLoadMore) {
            targetPageIndex++;
        }
        loadCampaignPage(widgetStyle,targetPageIndex);
    }
}
