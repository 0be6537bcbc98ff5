/*
 * Shows one coupon's card above a paged, sortable, searchable list of the goods it applies to, and
 * on back press may offer to send the coupon on. initView reads couponSid from the launch intent,
 * gives it to CouponDetailPresenter, then asks for the coupon detail and the first goods page. The
 * presenter answers through the CouponView callbacks, which turn goods into StoreyBean rows of
 * MallDetailAdapter. Search, the sort tabs and pull-to-refresh set presenter state and reload page
 * one, while the adapter's load-more hook fetches further pages. When hideLoading runs with
 * presenter.page at 1, a RecommendHelper adds recommendation floors and drives the floor
 * indicators and back-to-top button.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.pribenix.taipinghuihui.apshare.DialogShareFragment4;
import com.pribenix.taipinghuihui.base.AnalysysLifecycler;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpBaseActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponCardBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponGoodsBaseBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.persenter.CouponDetailPresenter;
import com.pribenix.taipinghuihui.ui.mallpage.adapter.MallDetailAdapter;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadDialogUtil;
import com.pribenix.taipinghuihui.widget.GradientCouponColorText;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import app.net.observer.ToastErrorObserver;
import app.ui.nav.EmptyNavigationListener;
import app.model.CouponRefreshEvent;
import app.ui.coupon.CouponView;
import app.util.DateFormatter;
import app.util.ToastUtil2;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements CouponView so that the presenter made by createPresenter can push coupon and goods
 * data back into the views bound below.
 */
public class CouponDetailActivity extends MvpBaseActivity<CouponView, CouponDetailPresenter>  implements CouponView {
    @BindView(R.id.toolbar)
    public View mTooleBar;
    @BindView(R.id.layout_coordinator)
    public CoordinatorLayout mCoordinator;
    @BindView(R.id.appBarLayout)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    public CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.ad_banner)
    public AdBannerViewOne mAdBannerView;
    @BindView(R.id.ptr_classic_frame_layout)
    public PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.multipleStatusView)
    public MultipleStatusView mMStatusView;
    @BindView(R.id.ll_filter)
    public LinearLayout mLlFilter;
    @BindView(R.id.edit_text)
    public EditText mEditText;
    @BindView(R.id.nav_goods)
    public MagicIndicator mNavGoods;
    @BindView(R.id.nav_floor)
    public MagicIndicator mNavFloor;
    @BindView(R.id.nav_top)
    public View mNavTop;
    @BindView(R.id.ll_lookmore)
    public LinearLayout mLookMoreLayout;
    /**
     * Each tab array has four views, and selectSortTab colours entries of this array and
     * sortBtnsClose by the same index, so both need the same order and length.
     */
    @BindViews({R.id.bt_comprehensive, R.id.bt_gener, R.id.bt_new, R.id.sort_last})
    public TextView[] sortBtns;
    @BindViews({R.id.bt_comprehensive_close, R.id.bt_gener_close, R.id.bt_new_close, R.id.sort_last_close})
    public TextView[] sortBtnsClose;
    @BindView(R.id.image_arrow)
    public ImageView imageArrow;
    @BindView(R.id.image_arrow_close)
    public ImageView imageArrowClose;
    @BindColor(R.color.color_grey)
    public int normalColor;
    @BindColor(R.color.color_red)
    public int redColor;
    @BindView(R.id.bg_top_layout)
    public View mBgTopLayout;
    @BindView(R.id.bg_bottom_layout)
    public View mBgBottomLayout;
    @BindView(R.id.coupon_value_tv)
    public GradientCouponColorText mCouponValueTv;
    @BindView(R.id.coupon_name_tv)
    public TextView mCouponNameTv;
    @BindView(R.id.coupon_date_tv)
    public TextView mCouponDateTv;

    @BindView(R.id.coupon_explain_tv)
    public TextView mCouponDescView;
    @BindView(R.id.coupon_tag_tv)
    public TextView mCouponTagTv;
    @BindView(R.id.top_label_iv)
    public ImageView mIvTopLabel;


    public LinearLayoutManager layoutManager;
    public MallDetailAdapter adapter;
    /**
     * Stays null until hideLoading first runs with presenter.page at 1; appendCouponGoods and the
     * elevator callback act on whether it exists.
     */
    public RecommendHelper recommendHelper;
    /**
     * Remembered price direction, flipped by toggleSortOrder on every price tap; other tabs send
     * DESC to the presenter but leave this field unchanged, so a later price tap flips from the
     * last price direction.
     */
    public String sortOrder="DESC";
    /**
     * Null until showCoupon runs, which onBackPressed uses to skip the send reminder.
     */
    public CouponBean coupon;
    /**
     * Created on the first qualifying back press and reused afterwards, so its listener is
     * attached only once.
     */
    public DialogCouponSendRemindFragment remindFragment;
    public String couponSid;

    @Override
    public CouponDetailPresenter createPresenter() {
        return new CouponDetailPresenter();
    }

    /**
     * The extra key must match the one initView reads; a missing extra gives a null couponSid.
     */
    public static void start(Context context, String couponSid) {
        Intent intent = new Intent(context, CouponDetailActivity.class);
        intent.putExtra("couponSid", couponSid);
        context.startActivity(intent);
    }

    @Override
    public Object getLayout() {
        return R.layout.activity_coupon_detail;
    }

    /**
     * Pull-to-refresh and the search and sort actions pass true to loadFirstPage, while retry and
     * the initial load pass false.
     */
    @Override
    public void onPullRefresh() {
        super.onPullRefresh();
        presenter.loadFirstPage(true);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        presenter.loadFirstPage(false);
    }

    @Override
    public void initView() {
        setTitle("星海员工内购好物");

        AnalysysLifecycler.create().bind(this, "星海员工内购好物");


        // Keeps the banner at a 375:100 width-to-height ratio, for example a 1080 px wide screen
        // gives 1080 * 100 / 375 = 288 px.
        int width = ScreenUtil.getScreenWidth(this);
        ViewGroup.LayoutParams layoutParams = mAdBannerView.getLayoutParams();
        layoutParams.height = width * 100 / 375;
        mAdBannerView.setLayoutParams(layoutParams);
        mAdBannerView.loadAdBanner(this,null,"16");

        // The presenter gets the id here, before loadCouponDetail and loadFirstPage run at the end
        // of this method.
        couponSid = getIntent().getStringExtra("couponSid");
        presenter.setCouponId(couponSid);
        // Hands the inherited statusView field the layout's MultipleStatusView before any load
        // starts.
        this.statusView = mMStatusView;
        setupPullRefresh(mPtrClassicFrameLayout);

        setupSearchAction();
        setupAppBarListener();

        adapter = new MallDetailAdapter(new EmptyNavigationListener() {
            @Override
            public void onBindChannelClick(String channelCode) {
                MainActivity.startWithMallCode(CouponDetailActivity.this,channelCode);
            }

            @Override
            public void onElevatorChange(int column, int floor) {
                // recommendHelper is only created in hideLoading, so this elevator callback relies
                // on that having run.
                recommendHelper.scrollToFloor(column, floor);
            }
        });
        // This hook is removed in hideLoading and put back in appendCouponGoods, so paging stops
        // once recommendations are shown and resumes after page one reloads.
        adapter.setOnLoadMoreListener(() -> presenter.loadNextPage(), mRecyclerView);
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        // Both requests are sent together, and their results arrive through showCoupon and the
        // goods callbacks.
        presenter.loadCouponDetail();
        presenter.loadFirstPage(false);
    }

    public final void setupSearchAction() {
        // Only the keyboard's search action reloads, with the trimmed text as keyword; returning
        // false lets the editor still run its default handling for the action.
        mEditText.setOnEditorActionListener((v,actionId,event) ->{
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                String key = mEditText.getText().toString().trim();
                presenter.setKeyword(key);
                presenter.loadFirstPage(true);
            }
            return false;
        });
    }

    public final void setupAppBarListener() {
        // An offset of 0 means the app bar is fully expanded, so pull-to-refresh only works there;
        // once the bar collapses, a downward drag scrolls the page instead of starting a refresh.
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, offset) -> {
            if (offset >= 0) {
                mPtrClassicFrameLayout.setEnabled(true);
            } else {
                mPtrClassicFrameLayout.setEnabled(false);
            }
        });
    }

    @Override
    public void showCoupon(CouponBean coupon, String currentDate) {
        this.coupon = coupon;
        // applyCouponStyle reads the field set just above, so this order is required.
        applyCouponStyle();
        // A fullNum of 0 picks the no-threshold or unlimited label and any other value the
        // threshold label; the check after this block then puts the unlimited label whenever
        // useLimit is -1, whatever fullNum is.
        if (coupon.getFullNum().intValue() == 0){
            if(coupon.getUseLimit() == -1){
                mIvTopLabel.setImageResource(R.drawable.ic_coupon_label_unlimited);
            }else{
                mIvTopLabel.setImageResource(R.drawable.ic_coupon_label_no_threshold);
            }
        }else{
            mIvTopLabel.setImageResource(R.drawable.ic_coupon_label_threshold);
        }
        if(coupon.getUseLimit() == -1){
            mIvTopLabel.setImageResource(R.drawable.ic_coupon_label_unlimited);
        }
        mCouponValueTv.setText(coupon.getSubNum());
        mCouponNameTv.setText(coupon.getCouName());
        // The shown range uses getStartTime and getEndTime, while the countdown is computed from
        // getEndTimeS and the given currentDate.
        String startTime = coupon.getStartTime();
        String endTime = coupon.getEndTime();
        try {
            long currDateTime = DateFormatter.parseTime(currentDate);
            long expireDateTime = DateFormatter.parseTime(coupon.getEndTimeS());
            long diffTime = expireDateTime - currDateTime;
            // 172800000 ms is 48 hours; below that a countdown is shown in hours and minutes, with
            // hours not wrapped at 24, so for example 5,400,000 ms gives 5400000 / 3600000 = 1
            // hour and (5400000 / 60000) % 60 = 30 minutes.
            if (diffTime >= 172800000L) {
                mCouponDateTv.setText("有效期：" + startTime + " - " + endTime);
            } else {
                mCouponDateTv.setText("还有" + diffTime / 1000 / 60 / 60 + "时" + (diffTime / 1000 / 60) % 60 + "分到期，赶快使用试试吧！");
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        if (TextUtils.isEmpty(coupon.getUseExplain())) {
            mCouponDescView.setVisibility(View.GONE);
        } else {
            mCouponDescView.setVisibility(View.VISIBLE);
            mCouponDescView.setText("说明：" + coupon.getUseExplain());
        }
    }


    @Override
    public void hideLoading() {
        // Past the first page, the list is only marked as fully loaded, and the toolbar replaces
        // the filter bar.
        if (presenter.page > 1) {
            adapter.loadMoreEnd();
            mTooleBar.setVisibility(View.VISIBLE);
            mLlFilter.setVisibility(View.GONE);
            return;
        }
        // The first time through, the helper is wired to the indicators, title, back-to-top view
        // and background; later first-page reloads only add the title storey and the helper's
        // display storeys to the adapter again.
        if (recommendHelper == null) {
            mTooleBar.setVisibility(View.GONE);
            mLlFilter.setVisibility(View.VISIBLE);
            recommendHelper = new RecommendHelper(adapter);
            recommendHelper.setStickyIndicator(mNavFloor);
            recommendHelper.setTopIndicator(mNavGoods);
            recommendHelper.setTitleView(mLookMoreLayout);
            recommendHelper.setBackToTopView(mNavTop);
            recommendHelper.setBackgroundView(mMStatusView);
            recommendHelper.addTitleStorey();
            recommendHelper.initialize(this, mRecyclerView);
            mNavTop.setOnClickListener(view -> {
                mRecyclerView.scrollToPosition(0);
                mAppBarLayout.setExpanded(true, true);
                BeidouAutoTrackHelper.trackViewOnClick(view);
            });
        } else {
            recommendHelper.addTitleStorey();
            adapter.addData(recommendHelper.getDisplayStoreys());
        }
        // loadMoreEnd(true) is followed by removing the listener, so no page request fires under
        // the recommendations.
        adapter.loadMoreEnd(true);
        adapter.setOnLoadMoreListener(null);
    }

    @Override
    public void showCouponGoods(List<CouponGoodsBaseBean> couponGoods) {
        // Adds the rows after those already present and ends the current load-more, which is how
        // later pages extend the list.
        List<StoreyBean> storeyBeans = buildStoreyList(couponGoods);
        adapter.addData(storeyBeans);
        adapter.loadMoreComplete();
    }

    @Override
    public void appendCouponGoods(List<CouponGoodsBaseBean> couponGoods) {
        mMStatusView.showContent(); // the first page's goods replace the loading view
        List<StoreyBean> storeyBeans = buildStoreyList(couponGoods);
        // With recommendations present, the existing list is cleared in place and refilled instead
        // of being swapped through setNewData; either way the old rows, recommendations included,
        // are gone until hideLoading adds them again.
        if (recommendHelper != null) {
            adapter.getData().clear();
            adapter.addData(storeyBeans);
        } else {
            adapter.setNewData(storeyBeans);
        }
        mPtrClassicFrameLayout.refreshComplete();
        adapter.setOnLoadMoreListener(() -> presenter.loadNextPage(), mRecyclerView);
        // Turns load-more back off when the new rows do not fill the RecyclerView, so a short
        // first page does not request page two straight away.
        adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
    }

    /**
     * Each goods item becomes its own row with item type 3000 and widget style "3000"; an empty
     * input list gives an empty result.
     */
    public final List<StoreyBean> buildStoreyList(List<CouponGoodsBaseBean> couponGoodsBaseBeans) {
        List<StoreyBean> storeyBeans = new ArrayList<>();
        for (int i=0; i<couponGoodsBaseBeans.size(); i++){
            StoreyBean<CouponGoodsBaseBean> storeyBean = new StoreyBean<>();
            storeyBean.setItemType(3000);
            storeyBean.setWidgetStyle("3000");
            storeyBean.setData(couponGoodsBaseBeans.get(i));
            storeyBeans.add(storeyBean);
        }
        return storeyBeans;
    }

    @Override
    public void showContentStatus() {
        // Only an empty first page is turned into a single placeholder row of type 3001 in place
        // of any earlier rows, while later pages use the base behaviour.
        if (presenter.page>1) {
            super.showContentStatus();
        }else{
            //列表为空时显示空内容界面
            mMStatusView.showContent();
            adapter.getData().clear();
            StoreyBean emptyStore = new StoreyBean();
            emptyStore.setItemType(3001);
            emptyStore.setWidgetStyle("3001");
            adapter.addData(emptyStore);
        }
    }

    @Override
    public void onBackPressed() {
        // A normal back is taken when the coupon has not loaded yet, when getSupportTransfer is
        // not 1, or when fewer than 7,200,000 ms (2 hours) remain before getEndTimeS.
        if (coupon == null){
            super.onBackPressed();
            return;
        }
        if (coupon.getSupportTransfer() != 1){
            super.onBackPressed();
            return;
        }
        long currDateTime = DateFormatter.currentTime();
        long expireDateTime = DateFormatter.parseTime(coupon.getEndTimeS());
        long diffTime = expireDateTime - currDateTime;
        // The threshold of 7200 seconds is compared against the millisecond difference between the two times.
        if (diffTime < 7200L * 1000L){
            super.onBackPressed();
            return;
        }

        // In the remaining case the screen stays open until the dialog is answered: cancel
        // finishes, and yes fetches the send options.
        if (remindFragment == null){
            remindFragment = DialogCouponSendRemindFragment.newInstance();
            remindFragment.setListener(new DialogCouponSendRemindFragment.OnSendChooseListener() {
                @Override
                public void onSendCancel() {
                    finish();
                }

                @Override
                public void onSendYes() {
                    fetchCouponCards();
                }
            });
        }
        remindFragment.showFromActivity(this);
    }

    public final void fetchCouponCards() {
        // The loading dialog is dismissed in both onError and onNext, and only a request error
        // closes the screen.
        LoadDialogUtil.getInstance().showLoadingDialog(this);
        HttpUtil.getInstance().createMallApi().getCouponGiveConfig(coupon.getCoupSid())
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<CouponCardBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LoadDialogUtil.getInstance().dismissAllLoadingDialogs();
                        CouponDetailActivity.this.finish();
                    }

                    @Override
                    public void onNext(ResponseBean<List<CouponCardBean>> bean) {
                        LoadDialogUtil.getInstance().dismissAllLoadingDialogs();
                        // The share dialog opens only for code 200 with non-null data; code 200
                        // with null data and any other code only show a toast, and the activity
                        // stays open.
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null){
                                DialogShareFragment4.newInstance(coupon, (ArrayList<CouponCardBean>) bean.getData())
                                    .showFromActivity(CouponDetailActivity.this);
                            }else{
                                ToastUtil2.showToastText("暂无有效数据");
                            }
                        }else{
                            ToastUtil2.showToastText(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Because the subscription is sticky, a CouponRefreshEvent posted before this screen registers
     * is still delivered on registration, and any such event closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void onEvent(CouponRefreshEvent event){
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Registering in onResume and unregistering here means events are only received while this
        // screen is in the foreground.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    //region Click Event

    @OnClick({R.id.bt_comprehensive, R.id.bt_gener, R.id.bt_new, R.id.bt_price, R.id.bt_comprehensive_close, R.id.bt_gener_close, R.id.bt_new_close, R.id.bt_price_close})
    public void onViewClickListener(View view) {
        // Each sort tab and its _close twin share a case, so both rows stay in step; the price
        // case flips the direction before selectSortTab sends it to the presenter.
        switch (view.getId()) {
            case R.id.bt_comprehensive: // bt_comprehensive
            case R.id.bt_comprehensive_close: // bt_comprehensive_close
                presenter.setOrderField("COMPOSITE");
                selectSortTab(0);
                break;
            case R.id.bt_gener: // bt_gener
            case R.id.bt_gener_close: // bt_gener_close
                presenter.setOrderField("SALE_NUMBER");
                selectSortTab(1);
                break;
            case R.id.bt_new: // bt_new
            case R.id.bt_new_close: // bt_new_close
                presenter.setOrderField("NEWEST");
                selectSortTab(2);
                break;
            case R.id.bt_price: // bt_price
            case R.id.bt_price_close: // bt_price_close
                presenter.setOrderField("PRICE");
                toggleSortOrder();
                selectSortTab(3);
                break;
        }
    }

    /**
     * Colours tab index red in both rows and the rest grey, sets the order direction, then reloads
     * the first page, so every tab tap triggers a fresh request.
     */
    public final void selectSortTab(int index) {
        for (int i=0; i< sortBtns.length; i++){
            if (index == i){
                sortBtns[i].setTextColor(redColor);
                sortBtnsClose[i].setTextColor(redColor);
            }else{
                sortBtns[i].setTextColor(normalColor);
                sortBtnsClose[i].setTextColor(normalColor);
            }
        }

        // Non-price tabs clear both arrows and always sort DESC, while the price tab sends the
        // direction set by toggleSortOrder.
        if (index !=3){
            imageArrow.setImageResource(R.drawable.ic_sort_arrow_none);
            imageArrowClose.setImageResource(R.drawable.ic_sort_arrow_none);
            presenter.setOrderDir("DESC");
        }else{
            presenter.setOrderDir(sortOrder);
        }
        presenter.loadFirstPage(true);
    }

    public final void toggleSortOrder() {
        // Starting from the initial DESC, the first price tap sets ASC with the up-arrow icons,
        // and the next sets DESC again.
        if ("ASC".equals(sortOrder)){
            sortOrder = "DESC";
            imageArrow.setImageResource(R.drawable.ic_sort_arrow_desc);
            imageArrowClose.setImageResource(R.drawable.ic_sort_arrow_desc);
        }else{
            sortOrder = "ASC";
            imageArrow.setImageResource(R.drawable.ic_sort_arrow_asc);
            imageArrowClose.setImageResource(R.drawable.ic_sort_arrow_asc);
        }
    }
    //endregion

    public final void applyCouponStyle(){
        // Uses the same fullNum test as the label in showCoupon, choosing the backgrounds, text
        // colours and value-text palette as a set.
        if (coupon.getFullNum().intValue() == 0) {
            mBgTopLayout.setBackgroundResource(R.mipmap.bg_coupon_top_no_threshold);
            mBgBottomLayout.setBackgroundResource(R.mipmap.bg_coupon_bottom_no_threshold);
            mCouponTagTv.setTextColor(Color.parseColor("#F4D2A1"));
            mCouponNameTv.setTextColor(Color.parseColor("#F4D2A1"));
            mCouponDescView.setTextColor(Color.parseColor("#F4D2A1"));
            mCouponDateTv.setTextColor(Color.parseColor("#F4D2A1"));
            mCouponValueTv.useDefaultColors();
        } else {
            mBgTopLayout.setBackgroundResource(R.mipmap.bg_coupon_top);
            mBgBottomLayout.setBackgroundResource(R.mipmap.bg_coupon_bottom);
            mCouponTagTv.setTextColor(Color.parseColor("#FFEED6"));
            mCouponNameTv.setTextColor(Color.parseColor("#FFF2E9"));
            mCouponDescView.setTextColor(Color.parseColor("#FFF2E9"));
            mCouponDateTv.setTextColor(Color.parseColor("#FFF2E9"));
            mCouponValueTv.useAlternateColors();
        }
    }
}
