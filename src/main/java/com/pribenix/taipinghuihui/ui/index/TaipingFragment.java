/*
 * Hosts the index tab: a two-column goods grid whose header stacks banner, activity, card, poster
 * and shop-entry views. The presenter feeds pages back through the StoreyGoodsView callbacks.
 * loadData builds the header, adapter and refresh layout, then starts the first page, the poster
 * refresh and, while no ad-time cache entry exists, the ad popup request. Pull-to-refresh reloads
 * the presenter and every header view that exists, and a CountHolder event can start an automatic
 * refresh. Show and hide callbacks time the visit for page-stay tracking, and the handler retries
 * the poster dialog each second until the poster view exists.
 */
package com.pribenix.taipinghuihui.ui.index;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.PropertyBuilder;
import com.galretix.analytics.android.sdk.ScreenAutoTracker;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.TaipingAdBean;
import com.pribenix.taipinghuihui.bean.TpbbRegisterBean;
import com.pribenix.taipinghuihui.bean.mine_bean.card.CardBeanRoot;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpLazyFragment;
import com.pribenix.taipinghuihui.ui.excitation.TpH5Utils;
import com.pribenix.taipinghuihui.ui.index.adapter.IndexGoodsAdapter;
import com.pribenix.taipinghuihui.ui.index.presenter.TaipingPresenter;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyGoodsBean;
import com.pribenix.taipinghuihui.ui.minenew.lock.ACache;
import com.pribenix.taipinghuihui.util.DialogUtil;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.Util;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import app.model.CountHolder;
import app.net.observer.ToastErrorObserver;
import app.ui.index.StoreyGoodsView;
import app.util.EventTracker;
import app.util.NavigatorUtils;
import app.util.StubUtil;
import app.util.ToastUtil2;
import app.util.TrackUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class TaipingFragment extends MvpLazyFragment<StoreyGoodsView, TaipingPresenter>
        implements StoreyGoodsView, ScreenAutoTracker {
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.ptr_layout)
    PtrClassicFrameLayout mRefreshView;

    /**
     * Grid adapter; it carries the header view and the load-more state that the page callbacks
     * below switch on and off.
     */
    private IndexGoodsAdapter adapter;

    /**
     * Inflated in loadData; each header child below is looked up from it and stays null until
     * then, which the null checks in onPullRefresh and showPosterWhenReady depend on.
     */
    private View headerView;
    private TaipingBannerView1 bannerView1;
    private TaipingPersonalAcView personalAcView;
    private TaipingCardView cardView;
    private TaipingPosterView posterView;
    private TaipingBannerView2 bannerView2;
    private ImageView emptyView;
    private ImageView weidianView;

    /**
     * Set in onUserShow and onUserHide; their difference in milliseconds is the reported stay
     * time.
     */
    private long startTime;
    private long endTime;

    /**
     * Main-looper handler, so retries posted by showPosterWhenReady run on the UI thread; it is
     * cleared and set to null in onDestroyView.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onPullRefresh() {
        // Each part reloads on its own; a part that is still null is skipped without stopping the
        // rest.
        if(presenter != null){
            presenter.loadFirstPage();
        }

        if(bannerView1 != null){
            bannerView1.reloadBanners();
        }

        if(cardView != null){
            cardView.reload();
        }

        if(posterView != null){
            posterView.refresh();
        }

        if(personalAcView != null){
            personalAcView.reload();
        }

        if(bannerView2 != null){
            bannerView2.loadBanners();
        }

    }

    @Override
    public void onUserShow() {
        super.onUserShow();
        // For example, shown at 10,000 ms and hidden at 25,000 ms reports 15,000 ms of stay for
        // this page.
        startTime = System.currentTimeMillis();
        EventTracker.trackPage(getContext(), "展业");
    }

    @Override
    public void onUserHide() {
        super.onUserHide();
        endTime = System.currentTimeMillis();
        EventTracker.trackPageStay(getContext(),"展业",(endTime - startTime));
    }

    /**
     * 展业热门广告位
     */
    private void requestAdPopup() {
        // Failures are only printed, and the empty onComplete does nothing; the popup is optional
        // and no error toast appears.
        HttpUtil.getInstance().getServiceApi().getAdvertising("ooo_PJ",26).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<TaipingAdBean>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(TaipingAdBean bean) {
                if (bean.getCode() == 200 && bean.getData() != null) {
                    // Only the first ad entry is used, and only when it has an image; its activity
                    // interval is passed on to showAdPopup.
                    if (bean.getData() != null && bean.getData().size() > 0 && !TextUtils.isEmpty(bean.getData().get(0).getAdImage())) {
                        TaipingAdBean.DataBean dataBean = bean.getData().get(0);
                        showAdPopup(dataBean, dataBean.getActivityInterval());
                    }
                }
            }
        });
    }

    // 展示广告弹窗
    private void showAdPopup(TaipingAdBean.DataBean adBean, int dayTime) {
        // Writes the entry that loadData checks. The popup request is made only while getAsString
        // for this key is empty, so once a popup is shown it is not requested again while the
        // cache still returns the entry. dayTime is passed as the third argument.
        ACache.get(getContext()).put("show_taiping_ad_time","temporary_key",dayTime);

        // The link address is captured once; a click with an empty address returns without
        // dismissing the dialog.
        String sid = adBean.getLinkAddress();
        DialogUtil.showImagePopDialog(getContext(),
                adBean.getAdImage(),
                adBean.getLinkType(),
                new DialogUtil.PopOnClick() {
                    @Override
                    public void onClose(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onImgClick(Dialog dialog, String jumpUrl, int linkType) {
                        if(TextUtils.isEmpty(sid)){
                            return;
                        }

                        // linkType 1 opens goods detail, 2 opens shop detail and 3 opens a web
                        // page, each with the link address; any other value opens nothing but
                        // still dismisses the dialog.
                        switch (linkType){
                            case 1:
                                // Started from the application context rather than the fragment's
                                // context.
                                GoodsDetailNewActivity.launchFromStart(TaipingApplication.application.getApplicationContext(), sid,true);
                                break;
                            case 2:
                                NavigatorUtils.openShopDetail(getContext(),sid);
                                break;
                            case 3:
                                //外链
                                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                                WebViewActivity.startWebViewFromLaunch(getContext(), sid, "",true);
                                break;
                        }
                        dialog.dismiss();
                    }
                });
    }

    public void showPosterWhenReady() {
        // Runs on every attempt, including each retry.
        Util.ensureLoggedIn(getActivity());
        if(posterView != null){
            // Once the poster view exists, the dialog is shown and any pending retries are
            // dropped.
            posterView.showVipDialog();
            handler.removeCallbacksAndMessages(null);
        }else {
            // Header views are created in loadData, so a call made before that retries every 1000
            // ms on the main handler until they exist.
            handler.postDelayed(this::showPosterWhenReady,1000);
        }
    }

    @Override
    public void loadData(Bundle savedInstanceState) {
        // Must come first: the bound RecyclerView and refresh layout used below belong to this
        // layout.
        inflateContent(R.layout.fragment_taiping_index);

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        // Inflated without a parent because the adapter attaches it as the list header below.
        headerView = LayoutInflater.from(activity).inflate(R.layout.layout_index_header,null);
        emptyView = headerView.findViewById(R.id.empty_iv);
        bannerView1 = headerView.findViewById(R.id.taiping_banner1);
        personalAcView  = headerView.findViewById(R.id.taiping_personal_ac_view);
        cardView = headerView.findViewById(R.id.taiping_card_view);
        posterView = headerView.findViewById(R.id.taiping_poster_view);
        // The poster view gets the activity before refresh or showVipDialog is called on it.
        posterView.setUpActivity(getActivity());
        bannerView2 = headerView.findViewById(R.id.taiping_banner2);
        weidianView = headerView.findViewById(R.id.iv_weidian);
        TrackUtil.trackSpmC(weidianView, "tphh_app_business_tpbb", "微店");

        initRefreshLayout(mRefreshView);

        mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 2));

        // The adapter is set on the list before the first page is requested, so the presenter's
        // callbacks always find it.
        adapter = new IndexGoodsAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(adapter);

        presenter.loadFirstPage();

        // Scrolling to the end of the list makes the adapter call presenter.loadNextPage; the page
        // callbacks decide whether load-more stays enabled.
        adapter.setOnLoadMoreListener(() -> presenter.loadNextPage(), mRecyclerView);

        adapter.addHeaderView(headerView);

        weidianView.setOnClickListener(view -> {
            // The shop page opens only when the top activity is an RxAppCompatActivity; the click
            // is tracked either way.
            if (ActivityUtils.getTopActivity() instanceof RxAppCompatActivity) {
                TpH5Utils.openH5PageOfType12((RxAppCompatActivity) ActivityUtils.getTopActivity());
                EventTracker.trackExhibition(requireContext(),"太平保宝");
            }
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });

        //首頁展示广告位
        if(TextUtils.isEmpty(ACache.get(getContext()).getAsString("show_taiping_ad_time"))){
            // Requested only while the ad-time cache entry is empty; see showAdPopup.
            requestAdPopup();
        }

        posterView.refresh();
    }

    @Override
    public JSONObject getProperties() throws JSONException {
        // Screen properties handed to the page tracker.
        return PropertyBuilder.newInstance()
                .append("spm_b_code","tphh_app_business")
                .append("spm_b_name", "展业")
                .toJSONObject();
    }

    @Override
    public String getPageUrl() {
        // No page URL is reported.
        return null;
    }

    @Override
    public void showGoods(List<StoreyGoodsBean> goodsBeans) {
        // Replaces the grid, and turns load-more off when the first page does not fill the screen.
        mRefreshView.refreshComplete();
        adapter.setNewData(goodsBeans);
        adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearGoods() {
        mRefreshView.refreshComplete();
        // Ends loading, so no further page is requested.
        adapter.loadMoreEnd();
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showGoodsAt(List<StoreyGoodsBean> goodsBeanList, int pageNum) {
        // Page 1 replaces the list, for example after a pull refresh; any other page number is
        // appended.
        if (pageNum == 1) {
            adapter.setNewData(goodsBeanList);
        } else {
            adapter.addData(goodsBeanList);
        }
        // Loading is ended after this page, unlike showGoodsMore, which leaves it open.
        adapter.loadMoreEnd();
        mRefreshView.refreshComplete();
    }

    @Override
    public void showGoodsMore(List<StoreyGoodsBean> goodsBeanList) {
        adapter.addData(goodsBeanList);
        // Leaves load-more enabled, so scrolling to the end asks for the next page.
        adapter.loadMoreComplete();
        mRefreshView.refreshComplete();
    }

    /**
     * 重写presenter的创建方式。
     */
    @Override
    public TaipingPresenter createPresenter() {
        return new TaipingPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here rather than in onDestroyView, to match the registration made in
        // loadData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending poster retries are removed before the views go away, then the handler reference
        // is dropped.
        if(cardView != null){
            cardView.release();
        }
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Delivered on the main thread, so the list and refresh layout can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CountHolder countHolder){
        // Only a non-null holder with count 2 acts; a zero-distance scroll comes first, then the
        // refresh layout's automatic refresh with 500 as its second argument.
        if(countHolder != null && countHolder.getCount() == 2){
            mRecyclerView.smoothScrollBy(0,0);
            mRefreshView.autoRefresh(true,500);
        }
    }

    /**
     * A two-step chain: a 200 card response supplies the work number, which is sent to the
     * register-status request handled by the nested observer.
     */
    public static class CardObserver extends ToastErrorObserver<CardBeanRoot> {
        private final TaipingFragment fragment;

        public CardObserver(TaipingFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onError(Throwable e) {
            // Errors show the exception message as a toast.
            ToastUtil2.showToastText(e.getMessage());
        }


        @Override
        public void onNext(CardBeanRoot cardBeanRoot) {
            if (cardBeanRoot.getCode() == 200) {
                // A non-200 response ends the chain with no message.
                String workNumber = cardBeanRoot.getData().getWorkNumber();
                HttpUtil.getInstance().createSecondApi()
                        .getRegisterStatus(workNumber)
                        .compose(RxUtils.applySchedulers())
                        .subscribe(new RegisterStatusObserver(this));
            }
        }


        /**
         * Opens the shop page only when errCode is 0 and the registered flag is true; any other
         * flag value shows the register toast.
         */
        public static class RegisterStatusObserver extends ToastErrorObserver<TpbbRegisterBean> {
            private final CardObserver cardObserver;

            public RegisterStatusObserver(CardObserver cardObserver) {
                this.cardObserver = cardObserver;
            }

            public void onError(Throwable throwable) {
                ToastUtil2.showToastText(throwable.getMessage());
            }

            public void onNext(TpbbRegisterBean bean) {
                if (bean.getErrCode() == 0) {
                    StubUtil.emptyAction("laze-2", bean.getErrMsg());
                    // A null registered flag gets the same toast as false.
                    if (bean.getData().getRegistered() != null) {
                        if (bean.getData().getRegistered()) {
                            TpH5Utils.openH5PageOfType12((RxAppCompatActivity) ActivityUtils.getTopActivity());
                        } else {
                            ToastUtil2.showToastText("请先到太平保宝注册！");
                        }
                    } else {
                        ToastUtil2.showToastText("请先到太平保宝注册！");
                    }
                } else {
                    StubUtil.emptyAction("laze--2", bean.getErrMsg());
                }

            }
        }
    }
}
