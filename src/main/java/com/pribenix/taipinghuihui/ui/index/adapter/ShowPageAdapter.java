/*
 * Binds the sections of a multi-type RecyclerView list, each row's view type coming from
 * ShowPageBean.getItemType. The constructor maps six type ids to layouts, and convert sends each
 * row to one bind method per type. Each bind method casts item.getData() to the payload its
 * section carries. A few fields are shared across binds: cardBeanRoot is set by the caller and
 * read by the guest section and the card check, eventGuide is stored by an EventBus subscriber
 * method and gates the guide, and mGiftView is captured by the goods section for refreshGift.
 * Server lookups use RxJava, working on the io scheduler and delivering results on the Android
 * main thread.
 */
package com.pribenix.taipinghuihui.ui.index.adapter;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.adapter.util.MultiTypeDelegate;
import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.MarqueeView;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.home_bean.AdGuestBean;
import com.pribenix.taipinghuihui.bean.mall_bean.homapage.HomePageBeanRoot;
import com.pribenix.taipinghuihui.bean.mine_bean.card.CardBeanRoot;
import com.pribenix.taipinghuihui.event.EventGuide;
import com.pribenix.taipinghuihui.event.EventRedPoint;
import com.pribenix.taipinghuihui.mzbanner.MZBannerView;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.event.GoodSubActivity;
import com.pribenix.taipinghuihui.ui.event.MeetingActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.event.order.TicketsOrderActivity;
import com.pribenix.taipinghuihui.ui.excitation.ExcitationsActivity;
import com.pribenix.taipinghuihui.ui.home.GuestArticleSortActivity;
import com.pribenix.taipinghuihui.ui.home.GuestGoodsSortActivity;
import com.pribenix.taipinghuihui.ui.home.GuestSortActivity;
import com.pribenix.taipinghuihui.ui.home.adapter.bean.GuestSortBean;
import com.pribenix.taipinghuihui.ui.index.GiftShowPageView;
import com.pribenix.taipinghuihui.ui.index.PosterActivity;
import com.pribenix.taipinghuihui.ui.index.bean.GuestGroupBean;
import com.pribenix.taipinghuihui.ui.index.bean.ShowPageBean;
import com.pribenix.taipinghuihui.ui.index.view.IShowPageView;
import com.pribenix.taipinghuihui.ui.mall.GoodsDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.adapter.AdvertisingAdapter;
import com.pribenix.taipinghuihui.ui.minenew.GuestManagerListActivity;
import com.pribenix.taipinghuihui.ui.minenew.NameCardInfoActivity;
import com.pribenix.taipinghuihui.ui.minenew.PersonalSiteNewActivity;
import com.pribenix.taipinghuihui.ui.minenew.ShareClueActivity;
import com.pribenix.taipinghuihui.util.DialogUtil;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.IntentUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.util.sms.MobclickHelper;
import com.pribenix.taipinghuihui.widget.GuidePersonSite;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;
import rx.Subscriber;

public class ShowPageAdapter extends BaseQuickAdapter<ShowPageBean, BaseViewHolder> {
    /**
     * Read once when the adapter is built. It prefixes the membership-card page URL, e.g. host +
     * "membership-card/".
     */
    private String HTML_SHARE = TaipingApplication.getInstanse().getDomainStragety().getHtmlHost();
    private GiftShowPageView mGiftView;
    private IShowPageView iShowPageView;
    /**
     * Set after the first posted guide check, so the guide preference is looked at no more than
     * once per adapter instance, however often the guest row rebinds.
     */
    private boolean isFirst = false;
    private MZBannerView mMZBanner;
    private EventGuide eventGuide;
    /**
     * Card data for the guest header and for isNeedInfo; while it is null, a tap on the personal
     * page fetches the card from the server instead.
     */
    private CardBeanRoot cardBeanRoot;

    public void setCardBeanRoot(CardBeanRoot cardBeanRoot) {
        this.cardBeanRoot = cardBeanRoot;
    }

    public ShowPageAdapter(IShowPageView iShowPageView) {
        // Layouts come from the multi-type delegate registered below rather than from a single
        // layout id passed here.
        super(null);
        this.iShowPageView = iShowPageView;
        setMultiTypeDelegate(new MultiTypeDelegate<ShowPageBean>() {
            @Override
            protected int getItemType(ShowPageBean showPageBean) {
                return showPageBean.getItemType();
            }
        });
        // These ids must match both the values ShowPageBean.getItemType returns and the cases in
        // convert; each id picks the layout inflated for that row.
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.item_index_banner)
                .registerItemType(2, R.layout.item_index_guest)
                .registerItemType(3, R.layout.item_index_page)
                .registerItemType(4, R.layout.item_index_active)
                .registerItemType(5, R.layout.item_index_top)
                .registerItemType(6, R.layout.item_index_goods);

    }

    @Override
    protected void convert(BaseViewHolder helper, ShowPageBean item) {
        // A view type outside 1 to 6 matches no case, so that row is left unbound.
        switch (helper.getItemViewType()) {
            case 1://banner
                bindBannerView(helper, item);
                break;
            case 2:
                bindGuestView(helper, item);
                break;
            case 3:
                bindShowPageView(helper, item);
                break;
            case 4:
                bindBannerView2(helper, item);
                break;
            case 5:
                bindGuestTopView(helper, item);
                break;
            case 6:
                bindGoodsView(helper, item);
                break;
        }
    }

    /**
     * banner
     */
    private void bindBannerView(BaseViewHolder helper, ShowPageBean item) {
        // A type 1 row must carry a BannerBean; any other payload makes this cast throw.
        HomePageBeanRoot.DataBean.BannerBean data = (HomePageBeanRoot.DataBean.BannerBean) item.getData();
        if (data != null && data.getBanners() != null && data.getBanners().size() > 0) {
            List<HomePageBeanRoot.DataBean.BannerBean.BannersBean> banners = data.getBanners();

            List<String> images = new ArrayList<>();
            for (HomePageBeanRoot.DataBean.BannerBean.BannersBean bannersBean : banners) {
                // Replaces every "w220" substring in the path with "w1080" before loading through
                // the 1080p helper; a path without that substring is used as is.
                images.add(bannersBean.getImagePath().replace("w220", "w1080"));
            }
            Banner banner = helper.getView(R.id.mall_banner);
            banner.setAdapter(new BannerImageAdapter<String>(images) {
                @Override
                public void onBindView(BannerImageHolder holder, String path, int position, int size) {
                    GlideHelper.load1080p(mContext, path, holder.imageView);
                }
            });

            if (banners.size() > 1) {
                banner.isAutoLoop(true);
                // The interval is in seconds. A value of 3 becomes a 3000 ms loop, while anything
                // below 2, including 0 or a negative value, falls back to 4000 ms.
                if (data.getIntervalTime() >= 2) {
                    banner.setLoopTime(data.getIntervalTime() * 1000);
                } else {
                    banner.setLoopTime(4000);
                }
            } else {
                banner.isAutoLoop(false);
            }
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object bannerData, int position) {
                    // The images list was built in the same order as getBanners(), so the clicked
                    // position indexes the matching banner bean.
                    IntentUtil.startActivityFromBannerPic(mContext, data.getBanners().get(position));
                }
            });
            // Called after the adapter, loop and click settings are in place, so the banner starts
            // with them applied.
            banner.start();
        }

        // These shortcut listeners are set even when the banner data is null or empty.
        helper.getView(R.id.hyhd_view).setOnClickListener(v -> {
            MeetingActivity.launch(mContext);
        });
        helper.getView(R.id.fpzd_view).setOnClickListener(v -> {
            GoodSubActivity.launch(mContext);
        });
        helper.getView(R.id.jlfa_view).setOnClickListener(v -> {
            ExcitationsActivity.launch(mContext);
        });
        helper.getView(R.id.mpdd_view).setOnClickListener(v -> {
            TicketsOrderActivity.launch(mContext);
        });
    }

    /**
     * banner2
     */
    private void bindBannerView2(BaseViewHolder helper, ShowPageBean item) {
        // A type 4 row carries a list of AdvertisingBean; each entry gives one banner page and its
        // click target.
        List<HomePageBeanRoot.DataBean.AdvertisingBean> data = (List<HomePageBeanRoot.DataBean.AdvertisingBean>) item.getData();
        if (data != null && data.size() > 0) {
            List<String> images = new ArrayList<>();
            for (HomePageBeanRoot.DataBean.AdvertisingBean bannersBean : data) {
                images.add(bannersBean.getImagePath().replace("w220", "w1080"));
            }
            Banner banner = helper.getView(R.id.mall_banner);
            // Unlike the top banner, this one puts its indicator on the right.
            banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
            banner.setAdapter(new BannerImageAdapter<String>(images) {
                @Override
                public void onBindView(BannerImageHolder holder, String path, int position, int size) {
                    GlideHelper.load1080p(mContext, path, holder.imageView);
                }
            });
            if (data.size() > 1) {
                banner.isAutoLoop(true);
                // This banner always loops at a fixed 1500 ms when it has more than one page; the
                // server interval is not used.
                banner.setLoopTime(1500);
            } else {
                banner.isAutoLoop(false);
            }

            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object bannerData, int position) {
                    // Position maps back to data because the images were added in list order.
                    IntentUtil.startActivityFromAdpic(mContext, data.get(position));
                }
            });
            banner.start();
        }


    }

    /**
     * 显示个人站点引导
     *
     * @param view
     */
    private void openGuide(View view) {
        try {
            // Posting defers the check until the view's message queue runs it, so the guide is
            // anchored to a view that has been attached. The try only covers the post call itself,
            // not code run later inside the Runnable.
            view.post(new Runnable() {
                @Override
                public void run() {
                    if (!isFirst) {
                        // The guide appears only when the "key_person_site" preference is false or
                        // missing. isFirst is set either way, so later binds skip the check.
                        if (!SharedPreferenceUtil.getInstance().getBoolean("key_person_site", false)) {
                            new GuidePersonSite(mContext).showGuide(view);
                        }
                        isFirst = true;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A sticky main-thread subscriber receives the last posted EventGuide as soon as it is
     * registered, as well as later posts. An event whose isClickShowPageGuide is false is ignored
     * and leaves any earlier stored event in place.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventGuide(EventGuide event) {
        if (event != null) {
            if (event.isClickShowPageGuide()) {
                this.eventGuide = event;
            }
        }
    }

    /**
     * 获客模块
     *
     * @param helper
     * @param item
     */
    private void bindGuestView(BaseViewHolder helper, ShowPageBean item) {
        // The header uses the card set through setCardBeanRoot. With no card or no card data, the
        // avatar and texts keep whatever the layout or a recycled view already shows.
        CircleImageView userImg = helper.getView(R.id.user_avator_iv);
        if (cardBeanRoot != null) {
            if (cardBeanRoot.getData() != null) {
                if (!TextUtils.isEmpty(cardBeanRoot.getData().getUserImagePath())) {
                    GlideHelper.loadHeadPic(mContext, cardBeanRoot.getData().getUserImagePath(), userImg);
                }
                // The empty-string concatenation turns the value into a String for setText.
                helper.setText(R.id.user_name_tv, "" + cardBeanRoot.getData().getTitle());
                helper.setText(R.id.merchant_name, "" + cardBeanRoot.getData().getMerchantName());
            }
        }


        List<AdGuestBean.DataBean> data = (List<AdGuestBean.DataBean>) item.getData();
        TextView item_custom_count = helper.getView(R.id.item_custom_count);
        TextView item_sup_count = helper.getView(R.id.item_sup_count);
        // The formatter uses the default locale's grouping, so 12345 shows as "12,345" in an
        // English locale. Counts of zero or below skip setText and leave the view's current text.
        NumberFormat numberInstance = NumberFormat.getNumberInstance();
        if (item.getCustomerCount() > 0) {
            item_custom_count.setText(numberInstance.format((item.getCustomerCount())));
        }
        if (item.getSpuViewCount() > 0) {
            item_sup_count.setText(numberInstance.format(item.getSpuViewCount()));
        }
        if (data != null && data.size() > 0) {
            MarqueeView flipView = helper.getView(R.id.marquee_view);

            // The factory builds one marquee view per AdGuestBean entry; the marquee then flips
            // through them with the bottom-in, top-out animations.
            MarqueeFactory<RelativeLayout, AdGuestBean.DataBean> adViewFactory = new AdvertisingAdapter(mContext);
            adViewFactory.setData(data);
            flipView.setMarqueeFactory(adViewFactory);
            flipView.setInAndOutAnim(R.anim.in_bottom, R.anim.out_top);
            flipView.startFlipping();
            flipView.setOnItemClickListener((view, clickedData, position) -> {
                // The guard checks the displayed child index against the list size, while the
                // entry opened is the one at the click position.
                if (flipView.getDisplayedChild() < data.size()) {

                    // launchActivity chooses the screen from the entry's type; the analytics event
                    // is sent even for a type that opens nothing.
                    AdGuestBean.DataBean adGuestBean = data.get(position);
                    launchActivity(mContext, adGuestBean);
                    MobclickAgent.onEvent(mContext, "home_guest_message");
                }

            });


        }


        // Each shortcut sends its Umeng event, opens its screen, then records a second event
        // through MobclickHelper.
        helper.getView(R.id.mine_guest).setOnClickListener((view) -> {
            MobclickAgent.onEvent(mContext, "home_guest_manager");
            GuestManagerListActivity.launch(mContext);
            MobclickHelper.onEventClickZhanYeHuoKe(mContext);
        });


        helper.getView(R.id.mine_cube).setOnClickListener((view) -> {
            MobclickAgent.onEvent(mContext, "home_share_clue");
            ShareClueActivity.launch(mContext);
            MobclickHelper.onEventClickZhanYeXianSuo(mContext);
        });


        RelativeLayout itemView = helper.getView(R.id.rl_mine_page);
        itemView.setOnClickListener(v -> {
            // The red dot is dismissed and EventRedPoint(true) is posted to the default bus before
            // the card check runs, so the dot clears even if the card lookup fails.
            MobclickHelper.setViewRedDismiss(helper.getView(R.id.view_red_point));
            EventBus.getDefault().post(new EventRedPoint(true));

            //到名片界面判断
            isNeedInfo();
            MobclickHelper.getInstance().onEventShowPagePersonPage(mContext);//用户行为-展业首页个人中心


        });
        //判断红点是否已经点过
        MobclickHelper.onViewRedShowHide(helper.getView(R.id.view_red_point));


        // The guide is offered only after a stored EventGuide has arrived. openGuide anchors it to
        // the personal page row.
        if (eventGuide != null) {
            openGuide(itemView);
        }
    }

    /**
     * Decides where the personal page tap leads. If no card has been set, it fetches one.
     * Otherwise it checks the avatar, phone, WeChat number and WeChat image in that order; the
     * first empty one opens the card editor with true. Only when all four are present does it open
     * the personal site. For example, a card with an avatar and phone but an empty WeChat number
     * goes to NameCardInfoActivity.
     */
    private void isNeedInfo() {
        if (cardBeanRoot == null) {
            getCardInfo();
        } else {
            // A card without data is treated like an incomplete one.
            if (cardBeanRoot.getData() == null || TextUtils.isEmpty(cardBeanRoot.getData().getUserImagePath())) {
                NameCardInfoActivity.start(mContext, true);
            } else if (TextUtils.isEmpty(cardBeanRoot.getData().getPhone())) {
                NameCardInfoActivity.start(mContext, true);
            } else if (TextUtils.isEmpty(cardBeanRoot.getData().getWxNumber())) {
                NameCardInfoActivity.start(mContext, true);
            } else if (TextUtils.isEmpty(cardBeanRoot.getData().getWxImagePath())) {
                NameCardInfoActivity.start(mContext, true);
            } else {
                PersonalSiteNewActivity.start(mContext);
            }
        }
    }


    /**
     * The result decides one navigation and is not stored in cardBeanRoot, so each tap made while
     * the card is null fetches it again.
     */
    private void getCardInfo() {
        HttpUtil.getInstance().getMallInterface().getNewUserCardInfo()
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<CardBeanRoot>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure only shows a toast; no screen is opened.
                        ToastShow.showShort("获取名片信息出错");
                    }

                    @Override
                    public void onNext(CardBeanRoot beanRoot) {
                        // Only code 200 runs the same four-field check as isNeedInfo. Any other
                        // code shows the server's message instead.
                        if (beanRoot.getCode() == 200) {
                            if (beanRoot.getData() == null || TextUtils.isEmpty(beanRoot.getData().getUserImagePath())) {
                                NameCardInfoActivity.start(mContext, true);
                            } else if (TextUtils.isEmpty(beanRoot.getData().getPhone())) {
                                NameCardInfoActivity.start(mContext, true);
                            } else if (TextUtils.isEmpty(beanRoot.getData().getWxNumber())) {
                                NameCardInfoActivity.start(mContext, true);
                            } else if (TextUtils.isEmpty(beanRoot.getData().getWxImagePath())) {
                                NameCardInfoActivity.start(mContext, true);
                            } else {
                                PersonalSiteNewActivity.start(mContext);
                            }
                        } else {
                            ToastShow.showShort(beanRoot.getMessage());
                        }


                    }
                });

    }

    /**
     * Types 2 and 3 both open the goods detail for the entry's spuSid. Type 1 opens the customer
     * list, and any other type, or a null entry, opens nothing.
     */
    private void launchActivity(Context context, AdGuestBean.DataBean marqueeBean) {
        if (marqueeBean != null) {
            switch (marqueeBean.getType()) {
                case 1://查看客户列表
                    GuestManagerListActivity.launch(context);
                    break;
                case 2://查看商品
                    GoodsDetailActivity.start(context, marqueeBean.getSpuSid());
                    break;
                case 3://跳转商品详情
                    GoodsDetailActivity.start(context, marqueeBean.getSpuSid());
                    break;

            }
        }
    }

    private void bindShowPageView(BaseViewHolder helper, ShowPageBean item) {
        helper.getView(R.id.poster_page).setOnClickListener(view -> {
            // Users whose identity is 1 go straight to the poster screen. Every other identity
            // gets the poster dialog, which requires mContext to be a FragmentActivity for this
            // cast to hold.
            if (TaipingApplication.getInstanse().getUserIdentity() != 1) {
                DialogUtil.openPoster(((FragmentActivity) mContext).getSupportFragmentManager());
            } else {
                PosterActivity.luanch(mContext);
            }
            MobclickHelper.getInstance().onEventShowPagePost(mContext);//用户行为-展业首页-我的海报
        });

        helper.getView(R.id.card_customer).setOnClickListener(view -> {
            // The membership-card page is built from the host read at construction and opened with
            // an empty title.
            String url = HTML_SHARE + "membership-card/";
            WebViewActivity.launch(mContext, url, "");
            MobclickHelper.getInstance().onEventShowPageGuestCard(mContext);//用户行为-展业首页-智能年卡
            MobclickHelper.getInstance().onRobYearCardShowPage(mContext);//抢年卡展业首页点击事件
        });

        helper.getView(R.id.guest_group).setOnClickListener(view -> {
            // A type 3 row carries the group link as a String. Null or empty falls back to asking
            // the server for the link, and a present link opens directly.
            String url = (String) item.getData();
            if (TextUtils.isEmpty(url)) {
                getGuestGroupUrl();
            } else {
                WebViewActivity.launch(mContext, url, "");
            }
            MobclickHelper.getInstance().onEventShowPageInviteGroup(mContext);//用户行为-展业首页-邀请入群
        });

    }

    /**
     * 获客排行榜
     *
     * @param helper
     * @param item
     */
    private void bindGuestTopView(BaseViewHolder helper, ShowPageBean item) {
        // Ranking section: entries 0, 1 and 2 fill the first, second and third slots.
        ImageView first = helper.getView(R.id.first_avator);
        ImageView second = helper.getView(R.id.second_avator);
        ImageView third = helper.getView(R.id.third_avator);
        List<GuestSortBean.DataBean> data = (List<GuestSortBean.DataBean>) item.getData();
        if (data != null && data.size() > 0) {
            // Only as many slots as there are entries are filled, so slots without data keep their
            // layout or recycled content. Entries past the third are not shown.
            if (data.size() == 1) {
                GlideHelper.loadMallAvator(mContext, data.get(0).getHeadImgUrl(), first);
                helper.setText(R.id.first_name, data.get(0).getNickname());
                helper.setText(R.id.first_number, "获客数：" + data.get(0).getCustomers());
            } else if (data.size() == 2) {
                GlideHelper.loadMallAvator(mContext, data.get(0).getHeadImgUrl(), first);
                GlideHelper.loadMallAvator(mContext, data.get(1).getHeadImgUrl(), second);
                helper.setText(R.id.first_name, data.get(0).getNickname());
                helper.setText(R.id.first_number, "获客数：" + data.get(0).getCustomers());
                helper.setText(R.id.second_name, data.get(1).getNickname());
                helper.setText(R.id.second_number, "获客数：" + data.get(1).getCustomers());
            } else {
                GlideHelper.loadMallAvator(mContext, data.get(0).getHeadImgUrl(), first);
                GlideHelper.loadMallAvator(mContext, data.get(1).getHeadImgUrl(), second);
                GlideHelper.loadMallAvator(mContext, data.get(2).getHeadImgUrl(), third);
                helper.setText(R.id.first_name, data.get(0).getNickname());
                helper.setText(R.id.first_number, "获客数：" + data.get(0).getCustomers());
                helper.setText(R.id.second_name, data.get(1).getNickname());
                helper.setText(R.id.second_number, "获客数：" + data.get(1).getCustomers());
                helper.setText(R.id.third_name, data.get(2).getNickname());
                helper.setText(R.id.third_number, "获客数：" + data.get(2).getCustomers());
            }
        }

        // Each entry point sends its Umeng event before opening the ranking screen, then records a
        // MobclickHelper event.
        helper.getView(R.id.more_arrow_view).setOnClickListener((v) -> {
            MobclickAgent.onEvent(mContext, "home_guest_sort");
            GuestSortActivity.start(mContext);
            MobclickHelper.onEventClicZhanYeHuoKe(mContext);
        });
        helper.getView(R.id.customer_by_goods).setOnClickListener((v) -> {
            MobclickAgent.onEvent(mContext, "home_guest_good");
            GuestGoodsSortActivity.start(mContext);
            MobclickHelper.onEventGoodsHuoKe(mContext);
        });

        helper.getView(R.id.article_show_page).setOnClickListener((v) -> {
            MobclickAgent.onEvent(mContext, "home_guest_article");
            GuestArticleSortActivity.start(mContext);
            MobclickHelper.onEventWenZhangHuoKe(mContext);
        });

    }

    private void bindGoodsView(BaseViewHolder helper, ShowPageBean item) {
        // Keeps the gift view from the most recent bind of a type 6 row, so refreshGift reaches
        // the row currently on screen.
        mGiftView = helper.itemView.findViewById(R.id.gift_view);
    }

    /**
     * Does nothing until a goods row has been bound.
     */
    public void refreshGift() {
        if (mGiftView != null) {
            mGiftView.refresh();
        }
    }

    /**
     * Lifecycle hooks for the owner's pause and resume; each acts only when mMZBanner holds a
     * banner view.
     */
    public void onPause() {
        if (mMZBanner != null) {
            mMZBanner.pause();
        }
    }

    public void onResume() {
        if (mMZBanner != null) {
            mMZBanner.start();
        }
    }

    /**
     * Fetches the invite-group link on demand for a type 3 row with no stored link. On code 200 it
     * opens the returned link in the web view, and a failed request shows a toast.
     */
    private void getGuestGroupUrl() {
        HttpUtil.getInstance().getIndexService().getGuestGroup()
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBean<GuestGroupBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastShow.showShort("获取群链接出错");
                    }

                    @Override
                    public void onNext(ResponseBean<GuestGroupBean> bean) {
                        // Non-200 responses are dropped silently; the user sees no feedback for
                        // them.
                        if (bean.getCode() == 200) {
                            // Assumes a 200 response always carries data; the link is opened
                            // without checking it.
                            String link = bean.getData().getLink();
                            WebViewActivity.launch(mContext, link, "");
                        }
                    }
                });
    }

}
