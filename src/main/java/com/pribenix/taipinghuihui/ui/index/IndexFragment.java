/*
 * Assembles a home screen as a list fragment whose header holds a search entry, a rotating
 * guest-message strip, a navigation grid, an activity list, a horizontal article strip and an
 * image banner. initViews inflates that header, attaches it to the list adapter and wires its
 * clicks, and the public init methods then fill or hide each section from the data they receive.
 * The presenter made in createPresenter is also registered as the guest callback, so navigation
 * data and failures reach the navigation view through guestData and OnFailed. Each onResume
 * requests basic user info for the navigation view, and onPause cancels that request.
 */
package com.pribenix.taipinghuihui.ui.index;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.MarqueeView;
import com.umeng.analytics.MobclickAgent;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.cms.channel.ArticleBean;
import com.pribenix.taipinghuihui.bean.home_bean.AdGuestBean;
import com.pribenix.taipinghuihui.bean.index.IndexMultiBean;
import com.pribenix.taipinghuihui.bean.index.active.ActiveBeanRoot;
import com.pribenix.taipinghuihui.bean.index.active.ActiveMultiBean;
import com.pribenix.taipinghuihui.bean.mall_bean.homapage.HomePageBeanRoot;
import com.pribenix.taipinghuihui.bean.mine_bean.user_info.SimpleUserInfoBean;
import com.pribenix.taipinghuihui.constant.AppConfig;
import com.pribenix.taipinghuihui.inflater.IndexNavigationView;
import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.base.BaseListFragmentPresenter;
import com.pribenix.taipinghuihui.ui.excitation.ExcitationPopupActivity;
import com.pribenix.taipinghuihui.ui.excitation.base.BaseSubscriber;
import com.pribenix.taipinghuihui.ui.excitation.base.ExcitationEntry;
import com.pribenix.taipinghuihui.ui.home.adapter.bean.GuestSortBean;
import com.pribenix.taipinghuihui.ui.home.cms.adapter.TopicAdapter;
import com.pribenix.taipinghuihui.ui.mall.adapter.AdvertisingAdapter;
import com.pribenix.taipinghuihui.ui.mall.search.SearchActivity;
import com.pribenix.taipinghuihui.ui.rehome.HotInquiryActivity;
import com.pribenix.taipinghuihui.util.Baseutils;
import app.util.DensityUtils;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.IntentUtil;
import com.pribenix.taipinghuihui.util.Logl;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.MallConvenientBanner;
import com.pribenix.taipinghuihui.widget.rfrecyclerview.TopicRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

@Deprecated
public class IndexFragment extends BaseListFragment<IndexMultiBean> implements View.OnClickListener, IndexPresenter.CallIndexGuest {

    /**
     * Host activity captured in onCreate and used for adapters, inflation and launches; it is null
     * if the fragment was not attached at that point.
     */
    private Context indexContext;
    IndexPresenter indexPresenter;
    /**
     * Banner page interval in milliseconds, rewritten by initBanner from the server interval or
     * reset to the 4000 default.
     */
    int turnTime = 4000;
    View viewHeader;
    View ivReadRight;
    View tvSearch;
    FrameLayout flMsg;
    LinearLayout layoutAdGuest;
    MarqueeView advertView;
    ImageView ivQueryAdvert;
    RelativeLayout navigationView;
    TopicRecyclerView zixunRecyclerView;
    RecyclerView activeRecylerView;
    LayoutInflater inflater;
    /**
     * Rebuilt from scratch on every initActive call, so rows never accumulate across refreshes.
     */
    List<ActiveMultiBean> activeList;
    IndexNavigationView indexNavigationView;
    BaseQuickAdapter activeAdapter;
    /**
     * Holds the in-flight user-info request so a repeated onResume or an onPause can cancel it.
     */
    Subscription userInfoSubscription;
    /**
     * Employee type from shared preferences, -1 when nothing is stored; -1 and 3 hide the activity
     * section and 2 drops the subscription row in initActive.
     */
    int empType;
    View zixunGroup;
    MallConvenientBanner banner;
    /**
     * Indicator drawables in the order the banner expects: unselected first, then selected.
     */
    int[] bannerSelect = {R.drawable.dot_unselected, R.drawable.dot_selected};

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        indexContext = getActivity();
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new IndexAdapter(indexContext);
    }

    @Override
    public void initViews() {
        canLoadMore = false;
        // Must be set before initHeader, which inflates the header with it.
        inflater = LayoutInflater.from(indexContext);
        initHeader();
        loginInspire();
    }

    @Override
    public BaseListFragmentPresenter createPresenter() {
        // Kept in a field because the guest-message click handlers call launchActivity on it.
        indexPresenter = new IndexPresenter(this);
        indexPresenter.setCallGuest(this);
        return indexPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.index_fragment;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the navigation view reflects the current user info, not just the
        // values from first display.
        getUserBaseInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling here stops a late response from updating the navigation view while the
        // fragment is paused; clearing the field keeps getUserBaseInfo from cancelling it again.
        if (userInfoSubscription != null) {
            userInfoSubscription.unsubscribe();
            userInfoSubscription = null;
        }
    }

    private void initHeader() {
        if (recyclerView != null) {
            refreshableView.disableWhenHorizontalMove(true);
        }
        // Inflated without a parent, so the root's layout_ attributes are not applied until the
        // adapter places it as a header.
        viewHeader = inflater.inflate(R.layout.index_header, null);
        ivReadRight = viewHeader.findViewById(R.id.iv_red_right);
        tvSearch = viewHeader.findViewById(R.id.mall_search_text);
        layoutAdGuest = viewHeader.findViewById(R.id.layout_ad_guest);
        flMsg = viewHeader.findViewById(R.id.fl_msg);
        advertView = viewHeader.findViewById(R.id.advert_view);
        ivQueryAdvert = viewHeader.findViewById(R.id.iv_query);
        navigationView = viewHeader.findViewById(R.id.navigation_view);
        indexNavigationView
                = new IndexNavigationView(getActivity(), navigationView);
        activeRecylerView = viewHeader.findViewById(R.id.active_recyclerview);
        zixunRecyclerView = viewHeader.findViewById(R.id.zixun_recycler);
        zixunGroup = viewHeader.findViewById(R.id.bt_zixun);
        zixunGroup.setOnClickListener(this);
        banner = viewHeader.findViewById(R.id.mall_banner);
        // Attached as an adapter header so the whole section scrolls with the list above its
        // items.
        adapter.addHeaderView(viewHeader);
        empType = SharedPreferenceUtil.getInstance().getInt("employee_type", -1);
        // Users with no stored type or type 3 lose the activity title, list and divider;
        // initActive may still fill the hidden list later.
        if (empType == -1 || empType == 3) {
            viewHeader.findViewById(R.id.bt_huodong).setVisibility(View.GONE);
            viewHeader.findViewById(R.id.active_recyclerview).setVisibility(View.GONE);
            viewHeader.findViewById(R.id.zixun_xian).setVisibility(View.GONE);
        }
        tvSearch.setOnClickListener(v -> {
            IntentUtil.startActivity(getActivity(), SearchActivity.class);
        });
    }


    public void initGuestView(List<AdGuestBean.DataBean> data) {
        // Null and empty lists both hide the whole guest row, so no marquee is started without
        // data.
        if (data == null) {
            layoutAdGuest.setVisibility(View.GONE);
            return;
        }
        if (data.size() == 0) {
            layoutAdGuest.setVisibility(View.GONE);
            return;
        } else {
            layoutAdGuest.setVisibility(View.VISIBLE);
        }
        MarqueeFactory<RelativeLayout, AdGuestBean.DataBean> factory = new AdvertisingAdapter(getActivity());
        factory.setData(data);
        advertView.setMarqueeFactory(factory);
        advertView.setInAndOutAnim(R.anim.in_bottom, R.anim.out_top);
        advertView.startFlipping();
        // Tapping a message opens its target through the presenter and records a
        // home_guest_message analytics event.
        advertView.setOnItemClickListener((v, o, position) -> {
            if (advertView.getDisplayedChild() < data.size()) {
                AdGuestBean.DataBean dataBean = data.get(position);
                indexPresenter.launchActivity(getActivity(), dataBean);
                MobclickAgent.onEvent(getActivity(), "home_guest_message");
            }
        });
        // The query icon opens whichever message is showing at that moment, using the displayed
        // child index into data.
        ivQueryAdvert.setOnClickListener(v -> {
            if (advertView.getDisplayedChild() < data.size()) {
                AdGuestBean.DataBean dataBean = data.get(advertView.getDisplayedChild());
                indexPresenter.launchActivity(getActivity(), dataBean);
                MobclickAgent.onEvent(getActivity(), "home_guest_message");
            }
        });
    }


    public void initActive(ActiveBeanRoot bean) {
        // A null root or null data yields a single placeholder row of type 2; that path leaves the
        // list height unchanged.
        activeList = new ArrayList<>();
        if (bean == null || bean.data == null) {
            activeList.add(new ActiveMultiBean(2));
            activeAdapter = new ActiveAdapter(indexContext);
            RecyclerViewHelper.initRecyclerViewV(indexContext, activeRecylerView, false, activeAdapter);
            activeAdapter.updateItems(activeList);
            return;
        }
        // Set to 1 once any content row is added; if it stays 0 the placeholder row of type 2 is
        // shown instead.
        int tag = 0;
        if (bean.data.ticket != null) {
            activeList.add(new ActiveMultiBean(1, R.drawable.active_icon, "近期会议/活动", initTicketText(bean.data.ticket.num, bean.data.ticket.date), 1));
            tag = 1;
        }
        // Only one incentive row appears: pending-claim data wins, and the unverified variant is
        // used only when misc is null.
        if (bean.data.misc != null) {
            activeList.add(new ActiveMultiBean(1, R.drawable.jili_icon, "激励方案", initJiliText(bean.data.misc.num, bean.data.misc.date), 2));
            tag = 1;
        } else if (bean.data.miscCheck != null) {
            //未核销激励方案
            activeList.add(new ActiveMultiBean(1, R.drawable.jili_icon, "激励方案", initJiliUnCheckText(bean.data.miscCheck.num, bean.data.miscCheck.date), 2));
            tag = 1;
        }
        // Subscription row is skipped for employee type 2 even when the server sends it.
        if (bean.data.subscribe != null && empType != 2) {
            activeList.add(new ActiveMultiBean(1, R.drawable.sub_icon, "征订活动", initSubText(bean.data.subscribe.num, bean.data.subscribe.date), 3));
            tag = 1;
        }
        if (tag == 0) {
            activeList.add(new ActiveMultiBean(2));
        }
        // Nested scrolling is off and the height is fixed below, so the outer list scrolls while
        // this list shows every row at full size.
        activeRecylerView.setNestedScrollingEnabled(false);
        activeAdapter = new ActiveAdapter(indexContext);
        RecyclerViewHelper.initRecyclerViewV(indexContext, activeRecylerView, false, activeAdapter);
        activeAdapter.updateItems(activeList);
        // The cast assumes the list's parent is a LinearLayout. Height is 96dp per row, e.g. three
        // rows give 288dp converted to pixels.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) activeRecylerView.getLayoutParams();
        layoutParams.height = DensityUtils.dip2px(indexContext, 96) * activeList.size();
        activeRecylerView.setLayoutParams(layoutParams);
    }


    /**
     * Hides the list, its title and its divider together, matching what initHeader hides for types
     * -1 and 3.
     */
    public void hideActivity() {
        activeRecylerView.setVisibility(View.GONE);
        viewHeader.findViewById(R.id.bt_huodong).setVisibility(View.GONE);
        viewHeader.findViewById(R.id.zixun_xian).setVisibility(View.GONE);
    }

    /**
     * Two lines joined by a br tag, with the count and date in red, e.g. num 2 gives a red 2 in
     * the first line.
     */
    private Spanned initTicketText(int num, String date) {
        Spanned msg;
        msg = Html.fromHtml("您可参加" + "<font color='#E40000'>" + num + "</font>" + "场会议/活动" +
                "<br>" + "最近一场会议开始于" + "<font color='#E40000'>" + date + "</font>");
        return msg;

    }


    private Spanned initJiliText(int num, String date) {
        Spanned msg;
        msg = Html.fromHtml("您有" + "<font color='#E40000'>" + num + "</font>" + "个激励方案待确认领取" +
                "<br>" + "最近的方案截止日期" + "<font color='#E40000'>" + date + "</font>");
        return msg;

    }


    /**
     * Same layout as initJiliText, but the second line is fixed wording and the date does not
     * appear.
     */
    private Spanned initJiliUnCheckText(int num, String date) {
        Spanned msg;
        msg = Html.fromHtml("您有" + "<font color='#E40000'>" + num + "</font>" + "个激励方案尚未核销" +
                "<br>" + "请留意内勤的通知，核销领取方案奖励");
        return msg;

    }


    private Spanned initSubText(int num, String date) {
        Spanned msg;
        msg = Html.fromHtml("<font color='#E40000'>" + num + "</font>" + "场行辅征订正在进行" +
                "<br>" + "最近一场的截止日期" + "<font color='#E40000'>" + date + "</font>");
        return msg;
    }

    /**
     * A new horizontal adapter is installed on every call, and setParent links the strip to the
     * outer list.
     */
    public void initZixun(List<ArticleBean.ContentListVoBean> list) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(indexContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        zixunRecyclerView.setLayoutManager(linearLayoutManager);
        TopicAdapter topicAdapter = new TopicAdapter(indexContext, null);
        zixunRecyclerView.setAdapter(topicAdapter);
        zixunRecyclerView.setParent(recyclerView);
        zixunRecyclerView.setNestedScrollingEnabled(false);
        // An empty or null list hides the strip and its title button, leaving the fresh adapter
        // empty.
        if (list == null || list.size() == 0) {
            zixunGroup.setVisibility(View.GONE);
        } else {
            zixunGroup.setVisibility(View.VISIBLE);
            topicAdapter.updateItems(list);
        }
    }


    /**
     * With no usable banners the banner is hidden and refresh is re-enabled on refreshableView.
     */
    public void initBanner(final HomePageBeanRoot.DataBean.BannerBean bannerRoot) {
        if (bannerRoot == null || bannerRoot.getBanners() == null || bannerRoot.getBanners().size() == 0) {
            this.banner.setVisibility(View.GONE);
            refreshableView.setEnabled(true);
        } else {
            this.banner.setVisibility(View.VISIBLE);
            // Height follows screen width at a 34:69 ratio, e.g. a 1080 px width gives 1080*34/69
            // = 532 px after integer division.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Baseutils.intance().DM_width * 34 / 69);
            this.banner.setLayoutParams(layoutParams);
            final List<HomePageBeanRoot.DataBean.BannerBean.BannersBean> shownBanners = new ArrayList<>();
            this.banner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Position indexes shownBanners, which holds only the banners that became
                    // pages.
                    IntentUtil.startActivityFromBannerPic(indexContext,shownBanners.get(position));

                }
            });
            List<String> bannerUrl = new ArrayList<>();
            for (HomePageBeanRoot.DataBean.BannerBean.BannersBean pic : bannerRoot.getBanners()) {
                // Banners with no image path are skipped, and shownBanners keeps the entries
                // that match bannerUrl so click positions index the shown pages.
                if (pic.getImagePath() != null) {
                    shownBanners.add(pic);
                    // Every occurrence of w220 in the path is replaced with w1080 before loading.
                    bannerUrl.add(pic.getImagePath().replace("w220", "w1080"));
                }
            }
            // Auto-turning only runs with two or more pages: an interval of at least 2 seconds is
            // used as given (3 becomes 3000 ms), anything lower falls back to 4000 ms. A single
            // page disables looping instead.
            if (bannerUrl.size() > 1) {
                if (bannerRoot.getIntervalTime() >= 2) {
                    turnTime = bannerRoot.getIntervalTime() * 1000;
                    this.banner.startTurning(bannerRoot.getIntervalTime() * 1000);
                } else {
                    turnTime = 4000;
                    this.banner.startTurning(4000);
                }
            } else {
                this.banner.setCanLoop(false);
            }
            // Each page gets its own NetworkImageHolderView, and the dots use bannerSelect centred
            // horizontally.
            this.banner
                    .setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                        @Override
                        public NetworkImageHolderView createHolder() {
                            return new NetworkImageHolderView();
                        }
                    }, bannerUrl)
                    .setPageIndicator(bannerSelect)
                    .setPageIndicatorAlign(MallConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        }

    }


    /**
     * Page holder for the banner: createView makes one stretch-to-fit ImageView, and UpdateUI
     * loads the page URL into it at screen width by 208dp plus 10 px.
     */
    private class NetworkImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            GlideHelper.loadCrop1080(context, data, imageView, Baseutils.intance().DM_width, DensityUtils.dip2px(context, 208) + 10);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the article title button is registered with this listener, in initHeader.
        switch (view.getId()) {
            case R.id.bt_zixun:
                HotInquiryActivity.launch(indexContext);
                break;
        }

    }

    @Override
    public void guestData(List<GuestSortBean.DataBean> data) {
        // The null check covers callbacks that arrive before initHeader has built the navigation
        // view.
        if (indexNavigationView != null) {
            indexNavigationView.guestData(data);
        }
    }

    @Override
    public void OnFailed(String msg) {
        if (indexNavigationView != null) {
            indexNavigationView.OnFailed(msg);
        }
    }

    private void loginInspire() {
        // Returns early while the application reports another window popping, so this popup never
        // stacks on it.
        if (TaipingApplication.getInstanse().isWindowPoping()) return;
        //激励弹窗是否开启
        if (AppConfig.isOpenInspire) {
            ExcitationEntry.loginInspire(new BaseSubscriber<Boolean>() {
                @Override
                public void onNext(Boolean aBoolean) {
                    // The employee type is read again when the result arrives, so only type 1
                    // users get the popup, based on the stored value at that time.
                    if (aBoolean) {
                        int type = SharedPreferenceUtil.getInstance()
                                .getInt("employee_type", -1);
                        if (type == 1)
                            ExcitationPopupActivity.launch(indexContext);
                    }
                }
            });
        }
    }

    private void onRead() {
    }

    //获取使用的userbaseinfo
    private void getUserBaseInfo() {
        // Not logged in means no request; an earlier request is cancelled first so only one stays
        // subscribed.
        if (!TaipingApplication.getInstanse().getIsLogin()) return;
        if (userInfoSubscription != null) {
            userInfoSubscription.unsubscribe();
        }
        // The request runs on the io scheduler and delivers on the main thread, because onNext
        // touches views.
        userInfoSubscription = HttpUtil.getInstance().getMallInterface().getUserBaseInfo()
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SimpleUserInfoBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, so the navigation view keeps whatever it showed
                        // before.
                        Logl.e("设置用户基本信息报错:" + e.getMessage());
                    }

                    @Override
                    public void onNext(SimpleUserInfoBean bean) {
                        // Any response code other than 200 is ignored and the navigation view is
                        // left unchanged.
                        if (bean.getCode() != 200) return;
                        if (indexNavigationView != null) {
                            indexNavigationView.update(bean);
                        }
                    }
                });
    }

}
