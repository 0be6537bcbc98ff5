/*
 * Shows a group-buy goods page as three swipeable tabs and drives its buy, group-buy and share
 * buttons. initView creates the presenter, builds the goods, detail and comments fragments, and
 * then starts the goods, banner and share-id requests. Results come back through bindGoodsDetail,
 * bindMemberToGoods, updateGroupPrice and the share methods. goodsData is the shared state: it is
 * assigned only in bindGoodsDetail, and many actions return early or do nothing while it is null.
 * Each path here that opens GoodShareActivity passes a ShareContentBean under "goods_post" and
 * then calls postRefreshEvent.
 */
package com.pribenix.taipinghuihui.ui.mall.collage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.apshare.GoodShareActivity;
import com.pribenix.taipinghuihui.base.AnalysysLifecycler;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.IndexPopBean;
import com.pribenix.taipinghuihui.bean.ShareTimesBean;
import com.pribenix.taipinghuihui.bean.share_bean.ShareContentBean;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.GoodsDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.bean.MuchSidBean;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageDetailEntity;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageMemberEntity;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.ShareBeanWrapper;
import com.pribenix.taipinghuihui.ui.mall.collage.fragment.DetailFragment;
import com.pribenix.taipinghuihui.ui.mall.collage.fragment.GoodsFragment;
import com.pribenix.taipinghuihui.ui.mall.collage.presenter.CollageDetailPresenter;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.GoodsCommentsFragment;
import com.pribenix.taipinghuihui.ui.mall.listener.ShoppingCartBiz;
import com.pribenix.taipinghuihui.ui.mine.PersonalSiteActivity;
import com.pribenix.taipinghuihui.ui.mine.collage.MyCollageActivity;
import com.pribenix.taipinghuihui.util.CustomerUtil;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.widget.AddGoodsDialog;

import app.model.TextHolder;
import app.net.observer.ToastErrorObserver;
import app.util.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class CollageDetailActivity extends BaseCommActivity implements View.OnClickListener {
    @BindView(R.id.magic_indicator)
    public MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.fl_buy_group)
    public FrameLayout mBuyGroupLayout;
    @BindView(R.id.fl_buy_self)
    public FrameLayout mBuySelfLayout;
    @BindView(R.id.need_group_price)
    public TextView mBuyGroupPrice;
    @BindView(R.id.self_price)
    public TextView mBuySelfPrice;
    @BindView(R.id.need_group_num)
    public TextView mNeedGroupNum;
    @BindView(R.id.sell_over_flow)
    public TextView mSellOverFlow;
    @BindView(R.id.total_sell_over_view)
    public RelativeLayout mTotalSellOverView;
    @BindView(R.id.left_sell_over_view)
    public RelativeLayout mLeftSellOverView;
    @BindView(R.id.right_sell_over_view)
    public RelativeLayout mRightSellOverView;
    @BindView(R.id.left_sell_over_tv)
    public TextView mLeftSellOverTV;
    /**
     * Unread marker that CustomerUtil updates, both on start in bindRedPoint and when customer
     * service is opened.
     */
    @BindView(R.id.red_point)
    public View mRedPoint;

    /**
     * Its icon mirrors goodsData.isAddPersonalPage: it shows a delete icon when the goods is on
     * the personal page and an add icon otherwise. onClick reads the same flag to choose between
     * the delete request and the add dialog.
     */
    @BindView(R.id.iv_add_or_del)
    public ImageView ivAddOrDel;
    @OnClick(R.id.fl_buy_group)
    public void buyGroup() {
        handleGroupBuy();
    }
    /**
     * A tap before the goods data and presenter exist is ignored. Customer-type goods go to the
     * presenter's customer-count load. All other goods go through checkShareTimes, which reads
     * goodsData without its own null check and so depends on the guard above.
     */
    public final void handleGroupBuy() {
        if (goodsData == null) {
            return;
        }
        if (presenter == null) {
            return;
        }
        if (goodsData.isAppCustomer()) {
            presenter.loadCustomerCount();
            return;
        }
        checkShareTimes();
    }


    /**
     * Buy-alone button. It passes buyFrom 1, while shareCollage passes 2 and shareMemberGroup
     * passes 3.
     */
    @OnClick(R.id.fl_buy_self)
    public void buySelf() {
        proceedPurchase(1);
    }

    @OnClick(R.id.tv_bottom)
    public void startCustomerService() {
        // goodsData is still null here if the goods data has not loaded yet.
        CustomerUtil.getInstance().sendCollageMessage(this, goodsData, mRedPoint);
    }

    /**
     * Normal and selected tab colours, used by the title views and the line indicator in
     * initIndicator.
     */
    @BindColor(R.color.tab_normal_color)
    public int tabNormalColor;
    @BindColor(R.color.tab_select_color)
    public int tabSelectColor;
    /**
     * fragments and titles are parallel lists that initFragments fills in the same order: goods,
     * detail, comments. Index 2 is therefore the comments page that showCommentsTab selects.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    public GoodsFragment goodsFragment;
    public DetailFragment detailFragment;
    public GoodsCommentsFragment commentsFragment;

    /**
     * Reads the two lists live. Because initFragments fills them before setAdapter, the pager
     * shows three pages.
     */
    public FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    };
    public String goodsSid;
    public CollageDetailEntity.DataBean goodsData;
    /**
     * muchSid and muchSpuType are set only by a successful loadMuchSid. Until then they are null,
     * including in shares built by shareCommonGroup.
     */
    public String muchSid;
    public String muchSpuType;
    public CollageDetailPresenter presenter;
    /**
     * Becomes true only in updateBuyButtons, when a commander group has already been joined and
     * still lacks people. shareCollage then shares that group instead of buying.
     */
    public boolean shareMode = false;
    /**
     * Set only by shareMemberGroup, from its isMyGroup flag. When it is true and the goods has a
     * group-buying record, proceedPurchase opens the share page instead of the buy flow.
     */
    public boolean hasGroupBuying;
    /**
     * Comes from the "type" extra. 1 shows the floating navigation icon. start() does not put this
     * extra, so pages opened through it use 0.
     */
    public int goodsType = 0;

    public String exchangeSid;
    @BindView(R.id.top_share)
    public ImageView topShare;
    @BindView(R.id.iv_home)
    public ImageView ivHome;

    /**
     * Filled by fillShareContent, with the much-sid fields added by loadMuchSid. shareWithTimes
     * sends this object as it is, and shareGroupInvite reads its sharePrice.
     */
    public ShareContentBean shareContent = new ShareContentBean();
    /*导航栏*/
    @BindView(R.id.ll_daoHang)
    public LinearLayout llDaoHang;
    @BindView(R.id.iv_daoHang)
    public ImageView ivDaoHang;
    @BindView(R.id.iv_shouQi)
    public ImageView ivShouQi;
    @Override
    public Object getLayout() {
        return R.layout.activity_collage_detail;
    }
    /**
     * The intent extras are read before initFragments because the fragment arguments use goodsSid.
     * The network calls start only after the fragments exist, because the loadPopList callback
     * writes into goodsFragment.
     */
    @Override
    public void initView() {
        // The presenter must exist before initFragments, because the fragment arguments read its
        // channel. It must also exist before loadGoodsData, which calls it without a null check.
        this.presenter = new CollageDetailPresenter(this);

        goodsSid = getIntent().getStringExtra("goods_sid");
        goodsType = getIntent().getIntExtra("type", 0);
        initFragments();

        loadGoodsData();
        bindRedPoint();

        loadPopList();
        // The literal type passed here only becomes the spu_goods_type analytics property on
        // success.
        loadMuchSid(goodsSid, "拼团");
    }

    /**
     * Registers this activity as click listener for the navigation, home, add/delete and share
     * views and raises each of them in its parent's drawing order so they stay above the pager.
     * The goods and detail fragments share one Bundle holding spuSid and, when the presenter
     * exists, its channel value.
     */
    public final void initFragments() {
        ivDaoHang.setOnClickListener(this);
        llDaoHang.setOnClickListener(this);
        ivShouQi.setOnClickListener(this);
        ivHome.setOnClickListener(this);
        ivAddOrDel.setOnClickListener(this);
        topShare.setOnClickListener(this);
        ivDaoHang.bringToFront();
        ivDaoHang.bringToFront();
        llDaoHang.bringToFront();
        ivShouQi.bringToFront();
        ivHome.bringToFront();
        ivAddOrDel.bringToFront();
        Bundle data = new Bundle();
        data.putString("spuSid", goodsSid);
        if (presenter != null) {
            data.putString("channel", presenter.getEventValue());
        }
        goodsFragment = new GoodsFragment();
        goodsFragment.setArguments(data);
        detailFragment = new DetailFragment();
        detailFragment.setArguments(data);
        commentsFragment = GoodsCommentsFragment.newInstance(goodsSid);

        titles.add("商品");
        titles.add("详情");
        titles.add("评价");

        fragments.add(goodsFragment);
        fragments.add(detailFragment);
        fragments.add(commentsFragment);

        mViewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count (3), so no tab is destroyed and rebuilt while
        // swiping.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // The navigation icon appears only for type 1. Otherwise the icon and the panel are
        // INVISIBLE, which still keeps their layout space.
        if (goodsType == 1) {
            ivDaoHang.setVisibility(View.VISIBLE);
        } else {
            ivDaoHang.setVisibility(View.INVISIBLE);
            llDaoHang.setVisibility(View.INVISIBLE);
        }
        initIndicator();
    }

    /**
     * Builds the tab strip from titles. A tab click moves the pager, and ViewPagerHelper.bind
     * feeds pager scrolling back into the strip so the indicator line follows.
     */
    public final void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the tab text rather than the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(tabSelectColor);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(tabNormalColor);
                titleView.setSelectedColor(tabSelectColor);
                titleView.setText(titles.get(index));
                titleView.setTextSize(14);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @BeidouInstrumented
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                        // The tracking call runs after the page switch, so a tracking failure
                        // cannot block navigation.
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                return titleView;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    public void bindRedPoint() {
        CustomerUtil.getInstance().updateUnreadView(this, mRedPoint);
    }

    /**
     * Index 2 holds the comments fragment because of the add order in initFragments.
     */
    public void showCommentsTab() {
        mViewPager.setCurrentItem(2);
    }

    /**
     * Needs the presenter that initView creates first, and uses goodsSid from the intent, which
     * may be null if the extra was absent.
     */
    public void loadGoodsData() {
        presenter.loadGroupMembers(goodsSid);
    }

    public String getExchangeSid() {
        return exchangeSid;
    }

    public void setExchangeSid(String exchangeSid) {
        this.exchangeSid = exchangeSid;
    }

    /**
     * Fire-and-forget log upload with platform, tag "exchangeSid" and the given text as message.
     * The response is ignored and errors are only printed.
     */
    public final void reportExchangeSid(String exchangeSid) {
        Map<String, String> map = new HashMap<>();
        map.put("platform", "android");
        map.put("tag", "exchangeSid");
        map.put("message", exchangeSid);

        HttpUtil.getInstance().createMallApi().postMobileLog(map)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean baseBean) {

                    }
                });
    }

    /**
     * Asks the mall API for the much sid of spuSid. On success it caches the id, copies it into
     * shareContent for later shares and binds analytics properties. Otherwise it reports the
     * server message through reportExchangeSid.
     */
    public final void loadMuchSid(String spuSid, String spuType) {
        HttpUtil.getInstance().createMallApi().getMuchSidByTp(spuSid)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<MuchSidBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean<MuchSidBean> baseBean) {
                        // The try/catch keeps an exception from the response data or the analytics
                        // binding down to a printed stack trace.
                        try {
                            // Success needs both a data object and a non-empty muchSid. A response
                            // with data but an empty id takes the reporting branch.
                            if (baseBean.getData() != null && !TextUtils.isEmpty(baseBean.getData().getMuchSid())) {
                                muchSid = baseBean.getData().getMuchSid();
                                muchSpuType = "拼团";

                                shareContent.muchSid = muchSid;
                                shareContent.muchSpuType = muchSpuType;

                                HashMap<String, Object> properties = new HashMap<>();
                                properties.put("spu_sid", baseBean.getData().getMuchSid());
                                properties.put("spu_goods_type", spuType);
                                AnalysysLifecycler.create().bindWithProperties(CollageDetailActivity.this, "商品详情", properties);
                            } else {
                                reportExchangeSid(baseBean.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * goodsData is stored first so that the click handlers and share methods see the new record.
     * The buttons, presenter, share bean and add/delete icon are then all refreshed from the same
     * bean.
     */
    public void bindGoodsDetail(CollageDetailEntity.DataBean dataBean) {
        goodsData = dataBean;
        updateBuyButtons(dataBean);
        bindGoodsData(dataBean);
        fillShareContent(dataBean);
        if (dataBean.isAddPersonalPage()) {
            ivAddOrDel.setImageResource(R.drawable.ic_delete_icon);
        } else {
            ivAddOrDel.setImageResource(R.drawable.ic_add_icon);
        }

    }
    /**
     * Chooses the share price by group style. "Group" uses the head price and head discount, any
     * other non-empty style uses the group price and discount, and an empty style leaves the
     * previous sharePrice and discount untouched.
     */
    public final void fillShareContent(CollageDetailEntity.DataBean dataBean) {

        if (!TextUtils.isEmpty(dataBean.getGroupStyle())) {
            if (dataBean.getGroupStyle().equals("Group")) {
                shareContent.sharePrice = dataBean.getGroupHeaderPrice();
                shareContent.discount = dataBean.getGroupHeadDiscount();
            } else {
                shareContent.sharePrice = dataBean.getGroupPrice();
                shareContent.discount = dataBean.getGroupDiscount();
            }
        }

        StringBuilder shareTitle = new StringBuilder();
        shareTitle.append(dataBean.getTitle());

        // baoyou simply mirrors isPolicyDefault.
        if (dataBean.isPolicyDefault()) {
            shareContent.baoyou = true;
        } else {
            shareContent.baoyou = false;
        }
        shareContent.regularPrice = dataBean.getRegularPrice();
        shareContent.goodsTitle = dataBean.getTitle();
        shareContent.goodsSubTitle = dataBean.getSubTitle();
        shareContent.spuId = dataBean.getSid();
        shareContent.shareImage = dataBean.miniImagePath;
        shareContent.mainimage = dataBean.getMainImagePath();
        shareContent.wxPriceState = dataBean.getWxPriceState();
        shareContent.shareTitle = shareTitle.toString();
        shareContent.spuId = dataBean.getSid();
        // 0 marks this bean as a normal goods share. shareGroupInvite sets 1 on the bean it builds
        // for customer groups.
        shareContent.shareGroup = 0;
        shareContent.sendType = dataBean.getSendType();

    }
    /**
     * Sets the group button text by group style and then shows the sold-out overlays from the two
     * stock counts.
     */
    public final void updateBuyButtons(CollageDetailEntity.DataBean dataBean) {
        // The right overlay is hidden first because this method shows it again only when the group
        // stock is out.
        mRightSellOverView.setVisibility(View.GONE);
        // The buy-alone price is whichever of member or employee price
        // ShoppingCartBiz.pickDisplayPrice returns, with the currency symbol in front.
        String price = ShoppingCartBiz.pickDisplayPrice(dataBean.getMemberPrice(), dataBean.getEmployeePrice());
        mBuySelfPrice.setText(Util.getPriceSymbol() + price);
        // With no group style, only a non-empty group price and a positive people count are
        // written. Otherwise the layout's text stays.
        if (TextUtils.isEmpty(dataBean.getGroupStyle())) {
            if (!TextUtils.isEmpty(dataBean.getGroupPrice())) {
                mBuyGroupPrice.setText(Util.getPriceSymbol() + dataBean.getGroupPrice());
            }
            if (dataBean.getGroupPeopleNumber() > 0) {
                mNeedGroupNum.setText(dataBean.getGroupPeopleNumber() + "人团，去开团");
            }
        } else {
            // Common and customer groups get the top-share check and always show the group price
            // with "N人团，去开团". For example, 3 gives "3人团，去开团".
            if (dataBean.getGroupStyle().equals("Common") || dataBean.getGroupStyle().equals(CollageDetailEntity.GROUP_CUSTOMER)) {
                //普通团
                updateTopShareVisibility();
                mBuyGroupPrice.setText(Util.getPriceSymbol() + dataBean.getGroupPrice());
                mNeedGroupNum.setText(dataBean.getGroupPeopleNumber() + "人团，去开团");
            } else if (dataBean.getGroupStyle().equals(CollageDetailEntity.GROUP_COMMANDER)) {
                //团长优惠团
                if (dataBean.getGroupBuyingVo() == null) {
                    // 没有参团
                    if (!TextUtils.isEmpty(dataBean.getGroupHeaderPrice())) {
                        // The presenter receives the head price before it is shown.
                        presenter.setCustomPrice(dataBean.getGroupHeaderPrice());
                        // Only the exact string "0" gives the free-for-head text. A value such as
                        // "0.00" shows as "团长仅需" plus the symbol and the price.
                        if (dataBean.getGroupHeaderPrice().equals("0")) {
                            mBuyGroupPrice.setText("团长免单");
                        } else {
                            mBuyGroupPrice.setText("团长仅需" + Util.getPriceSymbol() + dataBean.getGroupHeaderPrice());
                        }
                    } else {
                        mBuyGroupPrice.setText(Util.getPriceSymbol() + dataBean.getGroupPrice());
                    }
                    mNeedGroupNum.setText(dataBean.getGroupPeopleNumber() + "人团，去开团");
                } else {
                    // 已参团
                    if (!TextUtils.isEmpty(dataBean.getLessPeople())) {
                        shareMode = true;
                        mBuyGroupPrice.setText("还差" + dataBean.getLessPeople() + "人拼成");
                        mNeedGroupNum.setText("邀请参团");
                    }
                }
            }
        }
        // Goods stock counts as out when the state is "Stockout" or the inventory is 0 or below.
        // Group stock counts as out when the group inventory is 0 or below.
        boolean stockout = "Stockout".equals(dataBean.getState()) || dataBean.getInventory() <= 0;
        boolean groupStockout = dataBean.getGroupInventory() <= 0;
        // When the original-price button is shown: both out shows the full overlay and the
        // overflow text, only goods out shows the left overlay, and only group out shows the right
        // one. For example, inventory 0 with group inventory 3 shows the left overlay.
        if (dataBean.getGroupDisplayOriginal() == 1) {
            mBuySelfLayout.setVisibility(View.VISIBLE);
            if (stockout && groupStockout) {
                mSellOverFlow.setVisibility(View.VISIBLE);
                mTotalSellOverView.setVisibility(View.VISIBLE);
            } else if (stockout && !groupStockout) {
                mLeftSellOverView.setVisibility(View.VISIBLE);
            } else if (groupStockout && !stockout) {
                mRightSellOverView.setVisibility(View.VISIBLE);
            }
        } else {
            mBuySelfLayout.setVisibility(View.GONE);
            if (groupStockout) {
                mRightSellOverView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * With the layout no longer clickable, the buyGroup handler stops firing and the grey
     * background signals this.
     */
    public void disableBuyGroup() {
        mBuyGroupLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.grey));
        mBuyGroupLayout.setClickable(false);
    }

    /**
     * The top share icon is visible only when the stored "user_identify" is exactly "0" and the
     * application allows sharing. A missing key reads as "" and hides it.
     */
    public void updateTopShareVisibility() {
        if (SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0")) {
            if (TaipingApplication.getApp().isShareEnabled()) {
                topShare.setVisibility(View.VISIBLE);
            } else {
                topShare.setVisibility(View.GONE);
            }
        } else {
            topShare.setVisibility(View.GONE);
        }
    }

    public final void bindGoodsData(CollageDetailEntity.DataBean dataBean) {
        presenter.bindGoodsDetail(dataBean);
    }

    /**
     * Applies only to Common or customer groups of group type 5. Any other style or type ignores
     * the update, and the method does nothing before goodsData is set.
     */
    public void updateGroupPrice(String groupPrice, String groupDiscount, String groupPeopleNumber) {
        if (goodsData != null && ("Common".equals(goodsData.getGroupStyle()) || CollageDetailEntity.GROUP_CUSTOMER.equals(goodsData.getGroupStyle())) && 5 == goodsData.getGroupType()) {
            goodsFragment.updateGroupContent(groupPrice, groupDiscount, groupPeopleNumber);
            mBuyGroupPrice.setText(Util.getPriceSymbol() + groupPrice);
        }
    }
    public void openMyCollage() {
        Intent intent = new Intent(this, MyCollageActivity.class);
        startActivity(intent);
    }

    public void bindMemberToGoods(CollageMemberEntity collageMemberEntity) {
        goodsFragment.showMembers(collageMemberEntity);
    }

    /**
     * Customer-type goods build an invite whose title uses the cached shareContent.sharePrice,
     * then open the share page. Other goods ask the presenter for group info on the current sid.
     */
    public void shareGroupInvite() {
        if (goodsData == null) {
            return;
        }
        if (goodsData.isAppCustomer()) {
            // This comes from fillShareContent, so its value depends on the group style at bind
            // time.
            String sharePrice = this.shareContent.sharePrice;
            String groupPrice = "你来当团长，" + sharePrice + "元拿下" + goodsData.getTitle();
            ShareContentBean shareContentBean = new ShareBeanWrapper(goodsData, groupPrice).build();
            shareContentBean.shareGroup = 1;
            Intent intent = new Intent(this, GoodShareActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("goods_post", shareContentBean);
            intent.putExtras(bundle);
            startActivity(intent);
            postRefreshEvent();
        } else {
            if (presenter != null) {
                presenter.loadGroupInfo(goodsData.getSid());
            }
        }
    }

    /**
     * Records the group-buying sid on goodsData whatever the goods type, but opens the share page
     * only for customer-type goods.
     */
    public void shareCustomerGroup(String groupBuyingSid) {
        goodsData.setGroupBuyingSid(groupBuyingSid);
        if (goodsData.isAppCustomer()) {
            // The inviter already holds one place. For example, a 3-person group at price 9.9
            // gives the title "【仅剩2个名额】我9.9元拼到了" followed by the goods title.
            int needUsers = goodsData.getGroupPeopleNumber() - 1;
            String groupPrice = goodsData.getGroupPrice();
            String title = goodsData.getTitle();
            StringBuilder shareTitle = new StringBuilder();
            shareTitle.append("【");
            shareTitle.append("仅剩").append(needUsers).append("个名额");
            shareTitle.append("】").append("我").append(groupPrice).append("元拼到了").append(title);
            ShareContentBean shareContentBean = new ShareBeanWrapper(goodsData, shareTitle.toString(), shareMode).build();

            Intent intent = new Intent(this, GoodShareActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("goods_post", shareContentBean);
            bundle.putBoolean("isCollage", true);
            intent.putExtras(bundle);
            startActivity(intent);


            postRefreshEvent();
        }
    }

    /**
     * Same title rule as shareCustomerGroup, but only for common-type goods. It also adds the much
     * ids so the share carries them.
     */
    public void shareCommonGroup(String groupBuySid) {
        if (goodsData == null) {
            return;
        }
        goodsData.setGroupBuyingSid(groupBuySid);
        if (goodsData.isAppCommon()) {
            int needUsers = goodsData.getGroupPeopleNumber() - 1;
            String groupPrice = goodsData.getGroupPrice();
            String title = goodsData.getTitle();
            StringBuilder shareTitle = new StringBuilder();
            shareTitle.append("【");
            shareTitle.append("仅剩").append(needUsers).append("个名额");
            shareTitle.append("】").append("我").append(groupPrice).append("元拼到了").append(title);

            ShareContentBean shareContentBean = new ShareBeanWrapper(goodsData, shareTitle.toString(), shareMode).build();
            shareContentBean.muchSpuType = muchSpuType;
            shareContentBean.muchSid = muchSid;

            Intent intent = new Intent(this, GoodShareActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("goods_post", shareContentBean);
            bundle.putBoolean("isCollage", true);
            intent.putExtras(bundle);
            startActivity(intent);

            postRefreshEvent();
        }
    }

    /**
     * For the user's own group it shares with a title picked by member type. For another group it
     * records the sid with the presenter and starts a join purchase.
     */
    public void shareMemberGroup(String groupInfoSid, boolean isMyGroup, int lessPeople, CollageMemberEntity.Member member) {
        hasGroupBuying = isMyGroup;
        if (isMyGroup) {
            goodsData.setGroupBuyingSid(groupInfoSid);
            StringBuilder stringBuilder = new StringBuilder();
            // A customer-group member who has not paid gets the zero-price title with the full
            // people count. Everyone else gets the remaining-places title with the group price.
            if (member.isAppCustomer() && !member.isGroupMemberPay()) {
                stringBuilder.append("【0元参团】");
                stringBuilder.append("仅");
                stringBuilder.append(goodsData.getGroupPeopleNumber());
                stringBuilder.append("个名额，快来抢！再晚就没了");
            } else {
                stringBuilder.append("【仅剩");
                stringBuilder.append(lessPeople);
                stringBuilder.append("个名额】");
                stringBuilder.append("我");
                stringBuilder.append(goodsData.getGroupPrice());
                stringBuilder.append("元拼到了");
                stringBuilder.append(goodsData.getTitle());
            }
            ShareContentBean shareContentBean = new ShareBeanWrapper(goodsData, stringBuilder.toString(), shareMode).build();
            // lessPeople is stored as text. For example, 2 becomes "2".
            shareContentBean.lessPeople = lessPeople + "";
            shareContentBean.groupMemberPay = member.isGroupMemberPay();
            if (member.isAppCustomer() && !member.isGroupMemberPay()) {
                shareContentBean.sharePrice = "0";
            } else {
                shareContentBean.sharePrice = goodsData.getGroupPrice();
            }
            Intent intent = new Intent(this, GoodShareActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("goods_post", shareContentBean);
            bundle.putBoolean("isCollage", true);
            intent.putExtras(bundle);
            startActivity(intent);

            postRefreshEvent();
        } else {// 参拼团
            presenter.setGroupBuyingSid(groupInfoSid);
            proceedPurchase(3);
        }
    }

    /**
     * Sticky posting keeps the last event in EventBus, so a subscriber registered later still
     * receives this channel value.
     */
    public final void postRefreshEvent() {
        if (presenter != null) {
            EventBus.getDefault().postSticky(new TextHolder(presenter.getEventValue()));
        }
    }
    @Override
    @BeidouInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_share:
                // Sharing needs loaded goods with a non-empty group style. Otherwise the tap only
                // gets tracked.
                if (goodsData != null && !TextUtils.isEmpty(goodsData.getGroupStyle())) {
                    if (goodsData.isAppCommander()) {
                        String user_nick_name;
                        StringBuilder sb = new StringBuilder();
                        // A missing name or the literal text "null" falls back to the stored
                        // nickname.
                        String user_name = SharedPreferenceUtil.getInstance().getString("user_name", "");
                        if (!user_name.equals("") && !user_name.equals("null")) {
                            user_nick_name = user_name;
                        } else {
                            user_nick_name = SharedPreferenceUtil.getInstance().getString("user_nick_name", "");
                        }
                        // Quote characters are stripped from the stored name. For example, "abc"
                        // in quotes becomes abc.
                        String replace = user_nick_name.replace("\"", "");
                        sb.append(replace + "邀你当团长，").append(goodsData.getGroupHeaderPrice()).append("元拿下").append(goodsData.getTitle());

                        ShareContentBean shareContentBean = new ShareBeanWrapper(goodsData, sb.toString()).build();
                        Intent intent = new Intent(this, GoodShareActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("goods_post", shareContentBean);
                        // isHeadGroup tells the share page this is a head-of-group invite, unlike
                        // the isCollage flag used by the group shares.
                        bundle.putBoolean("isHeadGroup", true);
                        intent.putExtras(bundle);
                        startActivity(intent);

                        postRefreshEvent();
                    } else {
                        shareGroupInvite();
                    }
                }
                break;
            case R.id.iv_home://跳转首页
                Intent nintent = new Intent(this, PersonalSiteActivity.class);
                // CLEAR_TOP reuses an existing home activity in the task and closes the activities
                // above it.
                nintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(nintent);
                break;
            case R.id.iv_daoHang:
                ivDaoHang.setVisibility(View.GONE);
                llDaoHang.setVisibility(View.VISIBLE);
                // Slides the panel in from the right, from its own width back to 0, over 500 ms.
                ObjectAnimator animatorShows = ObjectAnimator.ofFloat(llDaoHang, "translationX", llDaoHang.getWidth(), 0);
                animatorShows.setDuration(500);
                animatorShows.start();
                break;
            case R.id.iv_shouQi:
                // The panel stays VISIBLE but is shifted off by its width. The listener restores
                // the icon whether the animation ends or is cancelled.
                ObjectAnimator animatorHide = ObjectAnimator.ofFloat(llDaoHang, "translationX", 0, llDaoHang.getWidth());
                animatorHide.setDuration(500);
                animatorHide.start();
                animatorHide.addListener(new AnimatorListenerAdapter() {
                    @Override

                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        ivDaoHang.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        ivDaoHang.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case R.id.iv_add_or_del:
                if(null != goodsData && null != goodsData) {
                    if(goodsData.isAddPersonalPage()){
                        TaipingApplication.instance.getToken();
                        // Only code 200 counts as success, and only then do the icon and goodsData
                        // flag change.
                        HttpUtil.getInstance().getMainApi().deletePersonalPageSpu(goodsData.getSid()).compose(RxUtils.applySchedulers())
                          .subscribe(new ToastErrorObserver<BaseBean>() {
                              @Override
                              public void onNext(BaseBean baseData) {
                                  if(baseData.code ==200){
                                      ToastShow.show("个人主页商品删除成功");
                                      setAddedToPersonalPage(false);
                                  }else{
                                      ToastShow.show("个人主页商品删除失败");
                                  }
                              }
                          });

                    }else{
                        // The add dialog collects a comment, and confirming posts it with the
                        // goods sid.
                        final AddGoodsDialog dialog = new AddGoodsDialog(this,"添加商品到个人主页");
                        //获取屏幕高宽
                        Display display = getWindowManager().getDefaultDisplay();
                        //获取对话框当前的参数值
                        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                        // For example, a 1080-pixel-wide display gives a dialog width of 864.
                        lp.width = (int) (display.getWidth() * 0.8);    //宽度设置为屏幕0.8
                        dialog.getWindow().setAttributes(lp);
                        dialog.show();
                        dialog.setListener(new AddGoodsDialog.ClickListenerInterface() {
                            @Override
                            public void doConfirm(String content) {
                                Map<String, String> map = new HashMap<>();
                                map.put("sid", goodsData.getSid());
                                map.put("comment", content);
                                    // The body is the two-field map serialized by GsonUtils as
                                    // JSON.
                                    HttpUtil.getInstance().getMainApi().addPersonalPageSpu( RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(map)))
                                      .compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<BaseBean>() {
                                        @Override
                                        public void onError(Throwable e) {
                                            if (dialog != null && dialog.isShowing()) {
                                                dialog.dismiss();
                                            }
                                        }
                                        @Override
                                        public void onNext(BaseBean baseData) {
                                            if (dialog != null && dialog.isShowing()) {
                                                dialog.dismiss();
                                            }
                                            if(baseData.code ==200){
                                                ToastShow.show("个人主页商品添加成功");
                                                setAddedToPersonalPage(true);
                                            }else{
                                                // On a non-200 code the server's own message is
                                                // shown and the icon stays as it was.
                                                ToastShow.show(baseData.message);
                                            }
                                        }
                                    });

                            }
                            @Override
                            public void doCancel() {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }
                        });

                    }
                }
                break;
            default:
                break;
        }
        // Runs for every click, including ids that match no case.
        BeidouAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Launcher that puts only "goods_sid", so goodsType stays 0 and the navigation panel is
     * hidden.
     */
    public static void start(Context context, String goodsSid) {
        Intent i = new Intent(context, CollageDetailActivity.class);
        i.putExtra("goods_sid", goodsSid);
        context.startActivity(i);
    }

    /**
     * Without a group-buying record, the presenter picks the buy type for buyFrom. With one, the
     * user's own group (hasGroupBuying) is shared instead, and any other case also goes to the
     * presenter.
     */
    public final void proceedPurchase(int buyFrom) {
        if (goodsData == null) {
            return;
        }
        if (goodsData.getGroupBuyingVo() == null) {
            presenter.selectBuyType(buyFrom);
        } else if (goodsData != null) {
            if (hasGroupBuying) { // 分享拼团
                ShareContentBean shareContentBean = new ShareBeanWrapper(goodsData).build();
                Intent intent = new Intent(CollageDetailActivity.this, GoodShareActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("goods_post", shareContentBean);
                intent.putExtras(bundle);
                startActivity(intent);

                postRefreshEvent();
            } else {
                presenter.selectBuyType(buyFrom);
            }

        }
    }

    /**
     * Fragment resources are released and the presenter unregistered before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        if (goodsFragment != null) {
            goodsFragment.releaseResources();
        }
        if (presenter != null) {
            presenter.unregister();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every video player of the video library when the page leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    /**
     * A share limit of 0 goes straight to shareCollage. Otherwise the server's share count for
     * this user and goods decides the path.
     */
    public void checkShareTimes() {
        if (goodsData.getShareTimes() == 0) {// 不限制次数
            shareCollage();
            return;
        }

        HttpUtil.getInstance().getServiceApi().getShareCount(TaipingApplication.getApp().getUserSid(), goodsData.getSid())
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ShareTimesBean>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ShareTimesBean shareTimesBean) {
                        // A null body or a non-200 code also falls back to shareCollage. A network
                        // error only prints, so the tap then has no effect.
                        if (shareTimesBean != null) {
                            if (shareTimesBean.getCode() == 200) {// 从后台获取分享次数
                                // For example, a limit of 5 with 2 shares made opens the share
                                // page with 3 remaining. 5 or more shares made falls through to
                                // shareCollage.
                                if (shareTimesBean.getData() < goodsData.getShareTimes()) {
                                    shareWithTimes(goodsData.getShareTimes() - shareTimesBean.getData());
                                } else {
                                    shareCollage();
                                }
                            } else {
                                shareCollage();
                            }
                        } else {
                            shareCollage();
                        }
                    }
                });
    }

    /**
     * Sends the shared shareContent bean with the type from GoodsDetailActivity.getType() and the
     * remaining share count.
     */
    public final void shareWithTimes(int times) {
        Intent intent = new Intent(CollageDetailActivity.this, GoodShareActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("goods_post", shareContent);
        bundle.putInt("type", GoodsDetailActivity.getType());
        bundle.putBoolean("isTimes", true);
        bundle.putInt("times", times);
        intent.putExtras(bundle);
        startActivity(intent);
        postRefreshEvent();
    }

    /**
     * In share mode with a group-buying record, it shares that group with a remaining-places
     * title. Without share mode or without a record, it starts a group purchase with buyFrom 2.
     */
    public final void shareCollage() {
        if (shareMode) { // 分享拼团
            if (goodsData != null && goodsData.getGroupBuyingVo() != null) {
                // If the group-buying record has an empty sid, nothing is shared and nothing is
                // bought.
                if (goodsData != null && !TextUtils.isEmpty(goodsData.getGroupBuyingVo().getSid())) {
                    goodsData.setGroupBuyingSid(goodsData.getGroupBuyingVo().getSid());
                    String lessPeople = goodsData.getLessPeople();
                    String groupPrice = goodsData.getGroupPrice();
                    String title = goodsData.getTitle();
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("【仅剩").append(lessPeople).append("个名额】");
                    stringBuilder.append("我").append(groupPrice).append("元拼到了").append(title);
                    ShareContentBean shareContentBean = new ShareBeanWrapper(goodsData, stringBuilder.toString(), shareMode).build();

                    Intent intent = new Intent(CollageDetailActivity.this, GoodShareActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goods_post", shareContentBean);
                    bundle.putBoolean("isCollage", true); //是否是分享的拼团
                    intent.putExtras(bundle);
                    startActivity(intent);

                    postRefreshEvent();
                }
            } else { // 发起拼团
                proceedPurchase(2);
            }
        } else {
            proceedPurchase(2);
        }
    }

    /**
     * On code 200 it caches the ad list and hands it to the goods fragment as banner data. Other
     * codes leave popBeans unchanged.
     */
    public void loadPopList() {
        HttpUtil.getInstance().getServiceApi().getHeadImageAds()
          .compose(RxUtils.applySchedulers())
          .subscribe(new ToastErrorObserver<ResponseBean<List<IndexPopBean.DataBean>>>() {
              @Override
              public void onNext(ResponseBean<List<IndexPopBean.DataBean>> baseData) {
                  if (baseData == null) return;
                  if (baseData.getCode() == 200) {
                      popBeans =baseData.getData();
                      goodsFragment.setBannerData(popBeans);
                  }
              }
          });
    }

    /**
     * Null until loadPopList receives a 200 response.
     */
    public List<IndexPopBean.DataBean> popBeans;
    public List<IndexPopBean.DataBean> getPopBeans(){
        return this.popBeans;
    }
    /**
     * Keeps the icon and goodsData in step, so the next tap on ivAddOrDel chooses the opposite
     * request.
     */
    public final void setAddedToPersonalPage(boolean added) {
        if (added) {
            ivAddOrDel.setImageResource(R.drawable.ic_delete_icon);
        } else {
            ivAddOrDel.setImageResource(R.drawable.ic_add_icon);
        }
        goodsData.setAddPersonalPage(added);

    }

}
