/*
 * Hosts the goods grid for one mall category, with a tab strip of the sibling categories under a
 * parent and a price-style filter popup. The launch extras give the parent and current category
 * ids. A non-empty parent id makes the presenter load the tabs, and showCategories then picks the
 * category and requests its goods. The presenter reports results through the CategoryView
 * callbacks below. Tab taps, pull refresh, retry, load more and filter confirmation all reload
 * using the shared currentSid field. The filter values live in the presenter's sortBy and
 * sortOrder fields, which the popup reads and writes.
 */
package com.pribenix.taipinghuihui.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.divider.SpacesItemDecoration;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpBaseActivity;
import com.pribenix.taipinghuihui.ui.mall.bean.CategoriesBean;
import com.pribenix.taipinghuihui.ui.mall.bean.CategoryGoodsBean;
import com.pribenix.taipinghuihui.ui.mall.goodslist.CategoryDetailAdapter;
import com.pribenix.taipinghuihui.ui.mall.presenter.CategoryDetailPresenter;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import app.ui.mall.CategoryView;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 商城-商品所有分类
 */

public class CategoryDetailActivity extends MvpBaseActivity<CategoryView, CategoryDetailPresenter> implements CategoryView, View.OnClickListener {
    @BindView(R.id.magic_indicator)
    public MagicIndicator mMagicIndicator;
    @BindView(R.id.status_view)
    public MultipleStatusView mMStatusView;
    @BindColor(R.color.c_F94343)
    public int tabSelectColor;
    @BindColor(R.color.c_333)
    public int tabNormalColor;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_filter)
    public TextView tvFilter;
    @BindView(R.id.view_black)
    public View viewBlack;
    @BindView(R.id.pfl_categories_refresh)
    public PtrClassicFrameLayout mPtrClassicFrameLayout;
    /**
     * Created in initView and used by both the replace path (appendCategoryGoods) and the append
     * path (showCategoryGoods).
     */
    public CategoryDetailAdapter adapter;
    /**
     * Read by pull refresh, retry, the load-more lambda and the popup confirm, and replaced on
     * each tab tap, so every reload targets the category chosen last.
     */
    public String currentSid;  //当前选择的分类id
    public String parentSid;  //父分类id
    /**
     * Same instance createPresenter returns, kept under its concrete type so the filter popup can
     * read and write its sortBy and sortOrder fields directly.
     */
    public CategoryDetailPresenter categoryDetailPresenter;
    @Override
    public void onPullRefresh() {
        super.onPullRefresh();
        if (!TextUtils.isEmpty(currentSid)) {
            presenter.refreshGoods(currentSid, true);
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        if (!TextUtils.isEmpty(currentSid)) {
            presenter.refreshGoods(currentSid, false);
        }
    }

    @Override
    public CategoryDetailPresenter createPresenter() {
        categoryDetailPresenter = new CategoryDetailPresenter();
        return categoryDetailPresenter;
    }

    @Override
    public Object getLayout() {
        return R.layout.activity_category_detail;
    }

    @Override
    public void initView() {
        String name = getIntent().getStringExtra("name");
        parentSid = getIntent().getStringExtra("parentSid");
        currentSid = getIntent().getStringExtra("currentSid");
        tvFilter.setOnClickListener(this);

        setTitle(name);
        statusView = mMStatusView;
        setupPullRefresh(mPtrClassicFrameLayout);

        adapter = new CategoryDetailAdapter();
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(12, 8));
        mRecyclerView.setAdapter(adapter);
        // Without a parentSid no tab request is made here, so showCategories is not triggered by
        // this screen.
        if (!TextUtils.isEmpty(parentSid)) {
            presenter.loadTabs(parentSid);
        }

        // The lambda reads currentSid at each load-more, so paging follows whichever tab is
        // selected at that moment.
        adapter.setOnLoadMoreListener(() -> presenter.loadMore(currentSid), mRecyclerView);
    }

    @Override
    @BeidouInstrumented
    public void onClick(View view) {
        // Only the filter label opens something; every click, matched or not, is still reported to
        // the tracker after the switch.
        switch (view.getId()) {
            case R.id.tv_filter:
                showFilterPopup();
                break;

            default:
                break;
        }
        BeidouAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Extra keys must match the ones initView reads: "name", "parentSid" and "currentSid".
     */
    public static void launch(Context context, String name, String parentSid, String currentSid) {
        Intent intent = new Intent(context, CategoryDetailActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("currentSid", currentSid);
        intent.putExtra("parentSid", parentSid);
        context.startActivity(intent);
    }

    @Override
    public void showCategories(List<CategoriesBean> categorys) {
        initCategoryTabs(categorys);
        selectCurrentCategory(categorys);
        if (TextUtils.isEmpty(currentSid)) {
            currentSid = categorys.get(0).getSid();
        }
        presenter.refreshGoods(currentSid, false);
    }

    /**
     * Builds a fresh navigator on every call, so a second category list fully replaces the old
     * tabs.
     */
    public final void initCategoryTabs(final List<CategoriesBean> channels) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero tabs instead of throwing.
                return channels == null ? 0 : channels.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(tabNormalColor);
                simplePagerTitleView.setSelectedColor(tabSelectColor);
                simplePagerTitleView.setText(channels.get(index).getName());
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(view -> {
                    // No pager drives this indicator, so the tap calls onPageSelected and
                    // onPageScrolled itself to move the colour highlight to the tapped tab.
                    mMagicIndicator.onPageSelected(index);
                    mMagicIndicator.onPageScrolled(index, 0, 0);
                    currentSid = channels.get(index).getSid();
                    if (!TextUtils.isEmpty(currentSid)) {
                        presenter.refreshGoods(currentSid, false);
                    }
                    BeidouAutoTrackHelper.trackViewOnClick(view);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no underline indicator; the normal and selected colours
                // alone mark the chosen tab.
                return null;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
    }

    /**
     * Linear scan that highlights the first tab whose sid equals currentSid; with no match the
     * strip keeps its default selection.
     */
    public final void selectCurrentCategory(List<CategoriesBean> categories) {
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getSid().equals(currentSid)) {
                mMagicIndicator.onPageSelected(i);
                break;
            }
        }
    }

    @Override
    public void appendCategoryGoods(List<CategoryGoodsBean> goods) {
        mPtrClassicFrameLayout.refreshComplete();
        adapter.setNewData(goods);
    }

    @Override
    public void showCategoryGoods(List<CategoryGoodsBean> goods) {
        adapter.addData(goods);
        adapter.loadMoreComplete();
    }

    @Override
    public void refreshComplete() {
        mPtrClassicFrameLayout.refreshComplete();
    }

    @Override
    public void loadMoreEnd() {
        adapter.loadMoreEnd();
    }

    /**
     * Inflates a new popup on each call; filter values survive between popups only through the
     * presenter's fields.
     */
    public final void showFilterPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_pop_category, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // A transparent background together with outside-touchable lets taps outside close the
        // popup, and the dismiss listener then hides the dim overlay.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewBlack.setVisibility(View.GONE);
            }
        });
        TextView tvConfirm = view.findViewById(R.id.tv_confirm_filter);
        TextView tvClear = view.findViewById(R.id.tv_clear_filter_content);
        final EditText etMin = view.findViewById(R.id.et_pop_min);
        final EditText etMax = view.findViewById(R.id.et_pop_max);
        // The minimum field is pre-filled from sortBy and the maximum field from sortOrder, so
        // reopening shows the last confirmed values.
        etMin.setText(categoryDetailPresenter.sortBy);
        etMax.setText(categoryDetailPresenter.sortOrder);
        tvConfirm.setOnClickListener(v -> {
            // Blank input is stored as an empty string rather than left at the old value, so
            // clearing a field and confirming removes that bound.
            if (TextUtils.isEmpty(etMin.getText().toString())) {
                categoryDetailPresenter.sortBy = "";
            } else {
                categoryDetailPresenter.sortBy = etMin.getText().toString();
            }
            if (TextUtils.isEmpty(etMax.getText().toString())) {
                categoryDetailPresenter.sortOrder = "";
            } else {
                categoryDetailPresenter.sortOrder = etMax.getText().toString();
            }
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            // Dismisses first, then reloads the current category with the values just stored.
            categoryDetailPresenter.refreshGoods(currentSid, false);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        tvClear.setOnClickListener(v -> {
            // Only empties the two inputs; the presenter keeps its old values until confirm is
            // tapped.
            etMin.setText("");
            etMax.setText("");
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        popupWindow.showAsDropDown(tvFilter);
        // The dim overlay is shown after the popup and hidden again by the dismiss listener.
        viewBlack.setVisibility(View.VISIBLE);
    }

}
