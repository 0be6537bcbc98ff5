/*
 * Shows a group-buy goods detail screen inside CollageDetailActivity. The screen has a scroll area
 * of banner, info, intro, member and comment sections above a sliding detail panel, and a
 * two-column grid of group listings whose header holds a WebView. loadData inflates the layout,
 * reads spuSid and channel from the arguments and builds the section views. onStartLazy then asks
 * GoodsPresenter for the detail and separately fetches commission data over HTTP, and the
 * presenter answers through the CollageView methods here. Detail and commission can arrive in
 * either order, so each path stores its result in fields and whichever lands second binds the
 * earnings into infoView.
 */
package com.pribenix.taipinghuihui.ui.mall.collage.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.divider.SpacesItemDecoration;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.IndexPopBean;
import com.pribenix.taipinghuihui.bean.Settingbean;
import com.pribenix.taipinghuihui.service.MainServiceManager;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpLazyFragment;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.index.bean.CommissionBean;
import com.pribenix.taipinghuihui.ui.mall.collage.BannerView;
import com.pribenix.taipinghuihui.ui.mall.collage.BottomDialogHelper;
import com.pribenix.taipinghuihui.ui.mall.collage.CollageDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.collage.CollageIntroView;
import com.pribenix.taipinghuihui.ui.mall.collage.CollageListNewActivity;
import com.pribenix.taipinghuihui.ui.mall.collage.CommentView;
import com.pribenix.taipinghuihui.ui.mall.collage.GroupContentView;
import com.pribenix.taipinghuihui.ui.mall.collage.InfoView;
import com.pribenix.taipinghuihui.ui.mall.collage.MemberView;
import com.pribenix.taipinghuihui.ui.mall.collage.WebViewInitializer;
import com.pribenix.taipinghuihui.ui.mall.collage.adapter.SubCollageAdapter;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageDetailEntity;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageListEntity;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageMemberEntity;
import com.pribenix.taipinghuihui.ui.mall.collage.presenter.GoodsPresenter;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RefreshHelper;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.sms.MobclickHelper;
import com.pribenix.taipinghuihui.view.mall.SlideDetailsLayout;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;
import com.pribenix.taipinghuihui.widget.FloatImageButton;
import com.pribenix.taipinghuihui.widget.GoodsDetailShopView;
import com.pribenix.taipinghuihui.widget.GoodsJDCatView2;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import app.ui.coins.CollageView;
import app.mall.spu.track.SpuEventType;
import app.util.WebViewUtil;
import app.net.observer.ToastErrorObserver;
import j.m0.b.config.UrlConfig;

import java.util.ArrayList;
import java.util.List;

public class GoodsFragment extends MvpLazyFragment<CollageView, GoodsPresenter>
        implements CollageView, SlideDetailsLayout.OnSlideDetailsListener {

    @BindView(R.id.slideDetailsLayout)
    public SlideDetailsLayout mSlideDetailsLayout;
    @BindView(R.id.scrollView)
    public ScrollView mScrollView;
    @BindView(R.id.bannerContainer)
    public FrameLayout mBannerContainer;
    @BindView(R.id.infoContainer)
    public FrameLayout mInfoContainer;
    @BindView(R.id.introContainer)
    public FrameLayout mIntroContainer;
    @BindView(R.id.memberContainer)
    public FrameLayout mMemberContainer;
    @BindView(R.id.commentContainer)
    public FrameLayout mCommentContainer;
    @BindView(R.id.shop_view)
    public GoodsDetailShopView mShopView;
    @BindView(R.id.float_button)
    public FloatImageButton mFloatButton;
    @BindView(R.id.rv_list)
    public RecyclerView mRecyclerView;
    @BindView(R.id.group_content_view)
    public GroupContentView mGroupContentView;
    @BindView(R.id.goods_jdcat_view)
    public GoodsJDCatView2 mGoodsJDCatView;
    @BindView(R.id.refresh_layout)
    public PtrClassicFrameLayout mRefreshLayout;
    @BindView(R.id.btn_skip_to_new_detail)
    public Button mSkipToNewDetail;

    /**
     * Host activity, set once in onAttach by a cast. Share, comments tab, coupon, buy-group and
     * goods-binding calls all go through it.
     */
    public CollageDetailActivity collageActivity;
    public SubCollageAdapter adapter;
    public WebViewInitializer webViewInitializer;

    public BannerView bannerView;
    public InfoView infoView;
    public MemberView memberView;
    public CommentView commentView;
    public WebView webView;
    public ImageView headerImage;

    public String spuSid;
    public String channel;
    public CollageDetailEntity detailEntity;
    public List<String> spuImages;
    public List<String> adImages;

    public String earnPrice;
    /**
     * Last value given to showMembers, kept so initView can bind it when the member view is built
     * after the data arrived.
     */
    public CollageMemberEntity members;
    /**
     * Set by loadCommission on a 200 response with data. Together with earnPrice and
     * skuMinCommission, it lets showCollageDetail apply commission that arrived before the detail.
     */
    public boolean commissionLoaded;
    public String skuMinCommission;

    /**
     * True until the first slide status change, which loads the detail page into the header
     * WebView once.
     */
    public boolean webViewPending = true;

    /**
     * Set by showCollageDetail. onStartLazy checks it so a fragment that already has its detail
     * does not request it again on later lazy starts.
     */
    public boolean entityLoaded = false;

    @Override
    public GoodsPresenter createPresenter() {
        return new GoodsPresenter();
    }

    @Override
    public void loadData(Bundle savedInstanceState) {
        // Inflated first because initView and the click listener below use the bound views.
        inflateContent(R.layout.fragment_goods_detail);
        // Without arguments, spuSid and channel stay null.
        if (getArguments() != null) {
            spuSid = getArguments().getString("spuSid");
            channel = getArguments().getString("channel");
        }
        initView();

        // Opens the other goods detail screen for the same spuSid, then reports the click to the
        // tracking helper.
        mSkipToNewDetail.setOnClickListener(view -> {
            GoodsDetailNewActivity.launchWithSid(getContext(), spuSid);
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public final void initView() {
        mSlideDetailsLayout.setOnSlideDetailsListener(this);

        bannerView = new BannerView(this.getContext(), mBannerContainer);

        infoView = new InfoView(this, mInfoContainer);
        CollageIntroView collageIntroView = new CollageIntroView(this.getContext(), mIntroContainer);
        // MemberView and CommentView take the host activity rather than a context, so onAttach
        // must already have set collageActivity.
        memberView = new MemberView(collageActivity, mMemberContainer);
        showMembers(members); // the open groups may have come before this view

        commentView = new CommentView(collageActivity, mCommentContainer);

        // Share and see-all clicks are forwarded to the host activity.
        infoView.setShareListener(() -> {
            collageActivity.shareGroupInvite();
        });

        commentView.setSeeAllListener(() -> {
            collageActivity.showCommentsTab();
        });

        initAdapter();

        // Pull-to-refresh reloads both the detail and the commission. hideLoadingDialog ends the
        // refresh animation.
        RefreshHelper.setupRefresh(getActivity(), mRefreshLayout, () -> {
            if (presenter != null) {
                presenter.loadDetail(spuSid);
                loadCommission(spuSid);
            }
        });
    }

    public final void initAdapter() {
        // The header carries the WebView and header image. It is inflated without a parent and
        // attached as the adapter's header, so it scrolls with the grid.
        View headerView = getLayoutInflater().inflate(R.layout.item_activity_header, null);
        webView = headerView.findViewById(R.id.webview);
        headerImage = headerView.findViewById(R.id.header_img);
        adapter = new SubCollageAdapter();
        adapter.addHeaderView(headerView);

        // Reaching the end of the grid asks the presenter for the next page of groups, which comes
        // back through appendCollageList. Load-more is turned off when the first page does not
        // fill the screen.
        adapter.setOnLoadMoreListener(() -> {
            presenter.loadMoreGroups();
        }, mRecyclerView);
        adapter.disableLoadMoreIfNotFullPage();

        // Two columns with 12 by 12 spacing between items.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(manager);
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(12, 12);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onStartLazy() {
        // The first lazy start shows the loading dialog and fires the detail and commission
        // requests side by side. Once showCollageDetail has run, later starts do nothing.
        if (!entityLoaded) {
            presenter.loadDetail(spuSid);
            showLoadingDialog();
            loadCommission(spuSid);
        }
    }

    /**
     * Reads detailEntity's data only when the entity and its data are set.
     */
    public final void initWebView() {
        // Builds the WebView helper with its own loading dialog and attaches it to the header
        // WebView together with the host activity.
        webViewInitializer = new WebViewInitializer(new LoadingDialog(getContext()));

        webViewInitializer.setupWebView(webView, collageActivity);

        // When the page reports a status change through the initializer, the group list is
        // refreshed from the presenter.
        webViewInitializer.setStatusListener(() -> presenter.refreshGroups());

        String url = UrlConfig.goodsDetailUrl + spuSid + "&channel=ooo_PJ";
        webView.loadUrl(url);
        BeidouAutoTrackHelper.loadUrl2(webView,url);
        // The second URL appends isSelfPick. It is 1 only when the detail is loaded and marked
        // self-pick, and 0 otherwise.
        int isSelfPick = 0;
        // If the detail has not arrived when the panel first moves, isSelfPick stays 0, because
        // this method runs only once.
        if (detailEntity != null && detailEntity.getData() != null && detailEntity.getData().isSelfPick()) {
            isSelfPick = 1;
        }
        String url2 = UrlConfig.goodsDetailUrl + spuSid + "&channel=ooo_PJ&isSelfPick=" + isSelfPick;
        webView.loadUrl(url2);
        BeidouAutoTrackHelper.loadUrl2(webView,url2);
        WebViewUtil.setImageLongClick(webView);
    }

    @Override
    public void onRefreshDone() {
        // Ends load-more on the grid once the presenter reports the refresh as done.
        adapter.loadMoreEnd(true);
    }

    /**
     * Stops the member timers, the presenter's countdown and the info view's copy popup. Each step
     * is null-guarded, so this also runs before initView has built the views.
     */
    public void releaseResources() {
        if (memberView != null) {
            memberView.cancelTimers();
        }
        if (presenter != null) {
            presenter.cancelCountDown();
        }
        if (infoView != null) {
            infoView.dismissPopCopy();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only the first attach sets the host. The cast throws ClassCastException if the host is
        // not a CollageDetailActivity.
        if (collageActivity == null) {
            if (activity != null) {
                collageActivity = (CollageDetailActivity) activity;
            } else {
                collageActivity = (CollageDetailActivity) getActivity();
            }
        }
    }

    @Override
    public void onStatucChanged(SlideDetailsLayout.Status status) {
        // Runs on the first status change of any kind, even a null status, before the status
        // checks below.
        if (webViewPending) {
            initWebView();
            webViewPending = false;
        }
        if (status == null) {
            return;
        }
        // While the panel is OPEN, pull-to-refresh is turned off, and CLOSE turns it back on. Any
        // other status leaves it as it is.
        if (status == SlideDetailsLayout.Status.OPEN) {
            if (mRefreshLayout != null) {
                mRefreshLayout.setEnabled(false);
            }
        } else if (status == SlideDetailsLayout.Status.CLOSE) {
            if (mRefreshLayout != null) {
                mRefreshLayout.setEnabled(true);
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Zeroes the countdown and disables group buying in the host. It then offers a two-button
        // dialog: left opens the group list screen, right opens the other goods detail screen for
        // this spuSid.
        mGroupContentView.setCountdown("00", "00", "00", "00");
        collageActivity.disableBuyGroup();
        BottomDialogHelper dialogHelper = BottomDialogHelper.getInstance();
        dialogHelper.setContext(getContext());
        dialogHelper.setClickListener(new BottomDialogHelper.OnclickListener() {
            @Override
            public void onLeftBtnClick() {
                CollageListNewActivity.launch(getContext());
            }

            @Override
            public void onRightBtnClick() {
                GoodsDetailNewActivity.launchWithSid(getContext(), spuSid);
            }
        });
        dialogHelper.showTwoButtonDialog();
    }

    @Override
    public void showCollageList(List<CollageListEntity> collageListEntities) {
        // Makes the header image visible and replaces all grid items. showError and hideEmpty hide
        // the image again.
        headerImage.setVisibility(View.VISIBLE);
        adapter.setNewData(collageListEntities);
    }

    @Override
    public void appendCollageList(List<CollageListEntity> entities) {
        // Later pages are appended, and the load-more state is completed so the next page can be
        // requested.
        adapter.addData(entities);
        adapter.loadMoreComplete();
    }

    public void showMembers(CollageMemberEntity collageMemberEntity) {
        // Stored even when the view is missing or the value is null. A null value leaves the
        // view's earlier binding in place.
        members = collageMemberEntity;
        if (memberView != null && collageMemberEntity != null) {
            memberView.bindMemberData(collageMemberEntity);
        }
    }

    @Override
    public void showError() {
        headerImage.setVisibility(View.GONE);
    }

    @Override
    public void showCollageShare(String day, String hour, String minute, String second) {
        // The presenter's countdown values arrive here as day, hour, minute and second strings.
        mGroupContentView.setCountdown(day, hour, minute, second);
    }

    @Override
    public void showCollageDetail(CollageDetailEntity entity) {
        // Keeping the entity lets loadCommission, setBannerData and initWebView read it later.
        detailEntity = entity;
        entityLoaded = true;
        mFloatButton.loadSettings(Settingbean.goodsDetail, Settingbean.goodsDetailUrl);
        infoView.setAirServiceDesc(memberView.getAirServiceView());
        infoView.setGroupId(channel);
        // When the response has no data, all detail-driven binding below is skipped. Only the
        // float button, group id and air service setup above still run.
        if (entity.getData() != null) {
            MobclickHelper
                    .getInstance()
                    .shareSpuItem(entity.getData().getSid(), entity
                            .getData().getTitle());
            MobclickHelper
                    .getInstance()
                    .submitTripSpu(detailEntity.getData().getSid(), detailEntity
                            .getData().getTitle(), "", SpuEventType
                            .SpuView);

            infoView.bindData(entity.getData());
            commentView.loadComments(entity.getData().getSid());

            if (memberView != null) {
                memberView.setupCoupon(collageActivity, entity.getData().getSid(), spuSid);
            }
            // Users whose stored user_identify is exactly "0" see the employee price. Everyone
            // else sees the member price, including when the key is absent and the default "" is
            // returned.
            String sellPrice = SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0") ? entity.getData().getEmployeePrice() :
                    entity.getData().getMemberPrice();
            mGroupContentView.setSellPrice(sellPrice);
            if (entity.getData().isSelfPick()) {
                mGroupContentView.setOtherPricePre("某团价");
            }
            mGroupContentView.setOtherPrice(entity.getData().getSellingPrice());
            mGroupContentView.setLimitNum(entity.getData().getGroupPeopleNumber());
            mGroupContentView.setSoldCount(entity.getData().getGroupSalesNumber());

            // Only group type 5 updates the GoodsJDCatView2 price and image and sends the sid to
            // MainServiceManager. The common-or-customer check and the commander check are
            // independent, so when both hold, the group header price is written last and wins.
            if (entity.getData().getGroupType() != null && entity.getData().getGroupType() == 5) {
                if (entity.getData().isAppCommon() || entity.getData().isAppCustomer()) {
                    mGoodsJDCatView.updatePrice(entity.getData().getGroupPrice(), entity.getData().getSellingPrice(), "活动价");
                    mGroupContentView.setPrice(entity.getData().getGroupPrice());
                    mGoodsJDCatView.uploadPrice(entity.getData().getSid(), entity.getData().getGroupPrice());
                }
                if (entity.getData().isAppCommander()) {
                    mGoodsJDCatView.updatePrice(entity.getData().getGroupHeaderPrice(), entity.getData().getSellingPrice(), "活动价");
                    mGroupContentView.setPrice(entity.getData().getGroupHeaderPrice());
                    mGoodsJDCatView.uploadPrice(entity.getData().getSid(), entity.getData().getGroupHeaderPrice());
                }
                mGoodsJDCatView.updateImage(entity.getData().getMainImagePath(), entity.getData().getTitle());
                MainServiceManager.getInstance().send(entity.getData().getSid());
            }
        }

        // Covers the case where the commission response came first. Its stored earnPrice and
        // minimum SKU commission are applied here.
        if (commissionLoaded && entity.getData() != null) {
            entity.getData().setEmployeeEarnPrice(earnPrice);
            infoView.bind(entity, spuSid, skuMinCommission);
        }
        if (detailEntity != null && detailEntity.getData() != null) {
            // Loads the shop section for this goods sid.
            mShopView.loadStore(detailEntity.getData().getSid());
        }
        // This line reads entity.getData() behind the same null guard used above.
        if (entity.getData() != null) {
            TaipingApplication.getInstance().setUserAccount(entity.getData().getSid());
        }
        if ( collageActivity != null && entity.getData() != null) {
            collageActivity.bindGoodsDetail(entity.getData());
            // The banner is rebuilt from the detail plus the host's pop beans, so it refreshes
            // each time a detail arrives.
            setBannerData(collageActivity.getPopBeans());
        }
    }

    public void hideError() {

    }

    @Override
    public void hideLoadingDialog() {
        // Every load that closes the dialog also finishes the pull-to-refresh animation.
        super.hideLoadingDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.refreshComplete();
        }
    }

    @Override
    public void showEmpty() {
        // An empty page marks load-more as failed on the grid.
        adapter.loadMoreFail();
    }

    @Override
    public void hideEmpty() {
        headerImage.setVisibility(View.GONE);
    }

    //设置顶部数据
    public void setBannerData(List<IndexPopBean.DataBean> list) {
        // Both lists are replaced on every call. When the detail or its image paths are missing,
        // the method returns with empty lists and leaves the banner untouched.
        spuImages = new ArrayList<>();
        adImages = new ArrayList<>();
        if (detailEntity == null || detailEntity.getData() == null || detailEntity.getData().getSpuImagesPath() == null) {
            return;
        }

        CollageDetailEntity.DataBean bean = detailEntity.getData();
        spuImages.addAll(bean.getSpuImagesPath());
        bannerView.updatePath(bean.getVideoPath(), bean.getActivityTagImage());
        // Only pop beans with a non-empty ad image add to the list. For ad images "a", "" and "b",
        // the ad list becomes [a, b].
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i).getAdImage())) {
                    adImages.add(list.get(i).getAdImage());
                }
            }
        }

        // The full pop bean list, including entries without an ad image, goes to the banner along
        // with both image lists.
        if (bannerView != null) {
            bannerView.setPopBeans(list);
            bannerView.setBannerImages(spuImages, adImages);
        }
    }

    public final void loadCommission(String skuSid) {
        // Requests the maximum commission for the fixed channel and the given sid, using the
        // schedulers from RxUtils.
        HttpUtil.getInstance().createMallApi()
                .getMaxCommissionPrice("ooo_PJ", skuSid)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<CommissionBean>>() {
                    @Override
                    public void onNext(ResponseBean<CommissionBean> commissionBeanRespBean) {
                        // Only a 200 code with data changes state; any other response leaves the
                        // commission fields as they were. If the detail is already present, the
                        // earnings are bound at once; otherwise showCollageDetail applies them
                        // when the detail arrives.
                        if (commissionBeanRespBean.getCode() == 200) {
                            CommissionBean data = commissionBeanRespBean.getData();
                            if (data != null) {
                                commissionLoaded = true;
                                earnPrice = data.getMaxCommissionPrice();
                                skuMinCommission = data.getSkuMinCommissionPrice();
                                if (detailEntity != null && detailEntity.getData() != null) {
                                    detailEntity.getData().setEmployeeEarnPrice(earnPrice);
                                    infoView.bind(detailEntity, skuSid, data.getSkuMinCommissionPrice());
                                }
                            }
                        }
                    }
                });
    }

    public void onTitleChanged(String identity) {
        // Passes the identity straight to the host activity as its exchange sid.
        collageActivity.setExchangeSid(identity);
    }

    public void updateGroupContent(String groupPrice, String otherPrice, String originalPrice) {
        // groupPrice goes to setPrice, originalPrice to setSellPrice and otherPrice to
        // setOtherPrice, which differs from the parameter order.
        mGroupContentView.setPrice(groupPrice);
        mGroupContentView.setSellPrice(originalPrice);
        mGroupContentView.setOtherPrice(otherPrice);
    }

}
