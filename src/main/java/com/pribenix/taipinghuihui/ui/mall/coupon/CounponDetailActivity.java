/*
 * Coupon detail screen. It shows one coupon's value, name, validity and usage text above a paged
 * two-span grid of goods, which can be searched, sorted and switched between one and two columns.
 * The coupon id comes in the launch intent and goes to CouponDetailPresenter, which holds the id,
 * keyword, order field and direction. Sort buttons and search change that state and then reload
 * the first page, while pull refresh and retry only reload. Results come back through CouponView
 * callbacks. Every list goes through wrapDatas so its item types match the current column mode.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon;

import android.content.Context;
import android.content.Intent;
import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpBaseActivity;
import com.pribenix.taipinghuihui.ui.mall.coupon.adapter.CouponGoodsAdapter;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponGoodsBaseBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.persenter.CouponDetailPresenter;
import app.ui.coupon.CouponView;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;
import com.pribenix.taipinghuihui.widget.TextCollapsibleView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

/**
 * 优惠券详情页
 */
public class CounponDetailActivity extends MvpBaseActivity<CouponView, CouponDetailPresenter> implements CouponView {

    /**
     * Intent extra key that lunch writes and initView reads back.
     */
    private static final String COUPON_SID = "couponSid";

    @BindView(R.id.app_bar_layout) AppBarLayout mAppBarLayout;
    @BindView(R.id.iv_coupon_type) ImageView mFullImageView;//优惠券价值icon
    @BindView(R.id.tv_price_num) TextView mCouponValueTv;
    @BindView(R.id.tv_name) TextView mCouponNameTv;
    @BindView(R.id.tv_coupon_date) TextView mCouponDateTv;//有效期
    @BindView(R.id.tv_conpon_des) TextCollapsibleView mCouponDescView;//描述
    @BindView(R.id.tv_coupon_title) TextView mTvCouponTitle;
    @BindView(R.id.tv_content) TextView mTvContent;
    @BindView(R.id.tv_tag) TextView tvTag;

    @BindViews({ R.id.btn_sort_all, R.id.btn_sort_sales, R.id.btn_sort_new, R.id.tv_sort_price })
    TextView[] sortBtns;

    @BindView(R.id.mall_search_text) EditText mEditText;//输入框

    //切换列表与堆叠列表
    @BindView(R.id.iv_column) ImageView imageColumn;
    private boolean isSingleColumn;//是否单列

    //价格排序图标
    @BindView(R.id.iv_arrow) ImageView imageArrow;

    @BindColor(R.color.mall_blue) int blueColor;
    @BindColor(R.color.mall_grey_1) int normalColor;

    private String mCouponSid;//批次号
    /**
     * Price sort direction, kept across clicks. It starts as DESC, so the first price click
     * switches it to ASC.
     */
    private String mSortFlag = "DESC";

    /**
     * The span count is always 2. Column mode comes from span sizes, so an item spanning 2 fills a
     * row.
     */
    private GridLayoutManager mLayoutManager;
    private CouponGoodsAdapter mAdapter;

    //下拉刷新
    @BindView(R.id.pcfl_refresh_layout) PtrClassicFrameLayout mPtrClassicFrameLayout;
    //多状态view
    @BindView(R.id.msv_multiplestatusview) MultipleStatusView mMStatusView;

    @BindView(R.id.rv_coupons_list) RecyclerView mRecyclerView;

    public static void lunch(Context context, String couponSid) {
        Intent intent = new Intent(context, CounponDetailActivity.class);
        intent.putExtra(COUPON_SID, couponSid);
        context.startActivity(intent);
    }

    @Override
    public CouponDetailPresenter createPresenter() {
        return new CouponDetailPresenter();
    }

    @Override
    public Object getLayout() {
        return R.layout.coupon_detail_layout;
    }

    @Override
    public void initView() {
        setPageTitle("优惠好物");
        // Null if the screen was started without the extra. It is passed to the presenter before
        // any load asks for data.
        mCouponSid = getIntent().getStringExtra(COUPON_SID);
        presenter.setCouponId(mCouponSid);

        // statusView is assigned before the loads below start.
        statusView = mMStatusView;
        setupPullRefresh(mPtrClassicFrameLayout);
        initSearchView();
        setAppBarListener();

        mAdapter = new CouponGoodsAdapter(null);

        // When the list end is reached, the adapter asks the presenter for the next page.
        mAdapter.setOnLoadMoreListener(() -> {
            presenter.loadNextPage();
        }, mRecyclerView);

        mLayoutManager = new GridLayoutManager(this, 2);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The span count is 2 here, so each item takes 1 span and a row holds two, which
                // matches isSingleColumn starting as false. switchLayout replaces this lookup.
                return mLayoutManager.getSpanCount() == 2 ? 1 : 2;
            }
        });
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // The coupon header and the first goods page are requested separately, and the first page
        // is loaded with false, as retry also does.
        presenter.loadCouponDetail();
        presenter.loadFirstPage(false);
    }

    private void setAppBarListener() {
        mAppBarLayout.addOnOffsetChangedListener(((layout, offset) -> {
            // AppBarLayout reports offset 0 when fully expanded and a negative offset as it
            // collapses. Pull refresh is therefore enabled only at the top, so a pull gesture does
            // not compete with collapsing the bar.
            if (offset >= 0) {
                mPtrClassicFrameLayout.setEnabled(true);
            } else {
                mPtrClassicFrameLayout.setEnabled(false);
            }
        }));
    }

    @OnClick({ R.id.btn_sort_all, R.id.btn_sort_sales, R.id.btn_sort_new, R.id.btn_sort_price, R.id.iv_column })
    void onViewClickListener(View view) {

        // Each sort button sets the presenter's order field and then calls switchColor, which also
        // reloads. The column toggle only changes the layout and fetches nothing.
        switch (view.getId()) {
            case R.id.btn_sort_all:
                presenter.setOrderField("COMPOSITE");
                switchColor(0);
                break;
            case R.id.btn_sort_sales:
                presenter.setOrderField("SALE_NUMBER");
                switchColor(1);
                break;
            case R.id.btn_sort_new:
                presenter.setOrderField("NEWEST");
                switchColor(2);
                break;
            case R.id.btn_sort_price:
                // switchArrow must run before switchColor, because switchColor passes the updated
                // mSortFlag as the order direction.
                presenter.setOrderField("PRICE");
                switchArrow();
                switchColor(3);
                break;
            case R.id.iv_column:
                switchLayout();
                break;
        }
    }

    @Override
    public void showCoupon(CouponBean bean, String serverTime) {
        // A missing or non-positive fullNum shows the value icon, and any positive fullNum hides
        // it.
        if (bean.getFullNum() != null && bean.getFullNum() > 0) {
            mFullImageView.setVisibility(View.GONE);
        } else {
            mFullImageView.setVisibility(View.VISIBLE);
        }
        mCouponValueTv.setText(bean.getSubNum());
        mCouponNameTv.setText(bean.getCouName());

        String startTime = bean.getStartTime();
        String endTime = bean.getEndTime();
        // Start and end times are shown as returned, joined by a dash.
        mCouponDateTv.setText("有效期：" + startTime + " - " + endTime);

        // Both the tag and the description are hidden when the usage text is null or empty.
        if (TextUtils.isEmpty(bean.getUseExplain())) {
            tvTag.setVisibility(View.GONE);
            mCouponDescView.setVisibility(View.GONE);
        } else {
            tvTag.setVisibility(View.VISIBLE);
            mCouponDescView.setVisibility(View.VISIBLE);
            mCouponDescView.setText(bean.getUseExplain());
        }

        mTvContent.setText(bean.getCoupContent() + "");
    }

    /**
     * 初始化搜索View
     */
    private void initSearchView() {

        mEditText.setOnEditorActionListener((view, actionId, event) -> {

            //搜索按钮
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The trimmed text may be empty, and it is still passed on and triggers a reload.
                String keyword = mEditText.getText().toString().trim();
                presenter.setKeyword(keyword);

                presenter.loadFirstPage(true);
            }
            // Returning false leaves the editor action unconsumed, so the system's default
            // handling still runs.
            return false;
        });
    }

    /**
     * 切换排序箭头
     */
    private void switchArrow() {

        // Any value other than ASC becomes ASC, so repeated price clicks alternate ASC, DESC, ASC.
        if ("ASC".equals(mSortFlag)) {
            mSortFlag = "DESC";
            imageArrow.setImageResource(R.drawable.icon_price_desc);
        } else {
            mSortFlag = "ASC";
            imageArrow.setImageResource(R.drawable.icon_price_asce);
        }
    }

    /**
     * 切换大小颜色
     *
     * @param selectedIndex
     */
    private void switchColor(int selectedIndex) {

        // The index follows the order of sortBtns: 0 all, 1 sales, 2 new, 3 price.
        for (int i = 0; i < sortBtns.length; i++) {

            if (selectedIndex == i) {
                sortBtns[i].setTextColor(blueColor);
            } else {
                sortBtns[i].setTextColor(normalColor);
            }
        }

        // Non-price sorts always use DESC and reset the arrow icon. Price uses the toggled flag,
        // so the second price click sends DESC.
        if (selectedIndex != 3) {
            imageArrow.setImageResource(R.drawable.icon_price_default);
            presenter.setOrderDir("DESC");
        } else {
            presenter.setOrderDir(mSortFlag);
        }

        // Every sort change restarts from the first page.
        presenter.loadFirstPage(true);
    }

    /**
     * 切换布局
     */
    private void switchLayout() {

        isSingleColumn = !isSingleColumn;

        // This lookup replaces the earlier one and reads isSingleColumn on each call. Single
        // column gives 2 spans, one item per row, and double gives 1 span, two per row.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemType = mAdapter.getItemViewType(position);
                // 加载更多视图占满一行
                if (itemType == 546) {
                    return 2;
                }
                return isSingleColumn ? 2 : 1;
            }
        });

        // 将数据源转换为正确的尺寸
        List<CouponGoodsBaseBean> datas = mAdapter.getData();
        // Items already shown are retagged in place, and notifyDataSetChanged then rebinds them
        // with their new view types.
        wrapDatas(datas);
        mAdapter.notifyDataSetChanged();

        int res = isSingleColumn ? R.drawable.icon_check_singal : R.drawable.icon_check_double;
        imageColumn.setImageResource(res);

    }

    /**
     * 下拉刷新监听
     */
    @Override
    public void onPullRefresh() {
        // The base handling runs first, then the first page is reloaded as a pull refresh.
        super.onPullRefresh();
        presenter.loadFirstPage(true);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Retry reloads the first page with false, the same flag as the initial load in initView.
        presenter.loadFirstPage(false);
    }

    @Override
    public void appendCouponGoods(List<CouponGoodsBaseBean> recordsBeen) {
        // This callback replaces the adapter's data and ends the pull refresh, which makes it the
        // first-page path.
        mPtrClassicFrameLayout.refreshComplete();
        wrapDatas(recordsBeen);
        mAdapter.setNewData(recordsBeen);

        // It runs after the new data is set, so the check sees the page that was just loaded.
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
    }

    @Override
    public void showCouponGoods(List<CouponGoodsBaseBean> recordsBeen) {
        // This callback appends to the current data and completes the load-more request, which
        // makes it the next-page path.
        wrapDatas(recordsBeen);
        mAdapter.addData(recordsBeen);
        mAdapter.loadMoreComplete();
    }

    private void wrapDatas(List<CouponGoodsBaseBean> datas) {

        // 1：单列，2：双列
        for (CouponGoodsBaseBean bean : datas) {
            // The tag must be set before the list reaches the adapter, or rows would get the wrong
            // layout for the current mode.
            bean.setItemType(isSingleColumn ? 1 : 2);
        }
    }

    @Override
    public void hideLoading() {
        // For this view, hideLoading ends the load-more sequence on the adapter and does not hide
        // a spinner.
        mAdapter.loadMoreEnd();
    }

}
