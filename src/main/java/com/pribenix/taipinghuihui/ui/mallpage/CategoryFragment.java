/*
 * Drives a two-pane category screen: a left menu of top-level categories and a right list of
 * sub-categories under a header image. Loading starts in onStartLazy and repeats only until
 * showCategories has succeeded once; showCategories fills the menu and picks a starting entry, and
 * each selection asks the presenter for sub-categories, which come back through
 * showMoreCategories. Entries of type DIRECT or TRACKER_BID open MallColumnActivity instead of
 * loading sub-categories. A CountHolder event with count 1 triggers a delayed reload, and EventBus
 * registration made in loadData is undone in onDestroy.
 */
package com.pribenix.taipinghuihui.ui.mallpage;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpLazyFragment;
import com.pribenix.taipinghuihui.ui.mall.MallColumnActivity;
import com.pribenix.taipinghuihui.ui.mall.adapter.CategoriesAdapter;
import com.pribenix.taipinghuihui.ui.mall.adapter.CategoriesGridAdapter;
import com.pribenix.taipinghuihui.ui.mall.bean.CategoriesBean;
import com.pribenix.taipinghuihui.ui.mallpage.presenter.CategoryPresenter;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;
import com.pribenix.taipinghuihui.widget.mallhome.PtrClassicRefreshLayout;

import app.model.CountHolder;
import app.mall.page.channel.CategoryView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryFragment extends MvpLazyFragment<CategoryView, CategoryPresenter>
        implements CategoryView {


    @BindView(R.id.title_layout)
    public FrameLayout mTitleLayout;

    @BindView(R.id.rly_refresh)
    public PtrClassicRefreshLayout mRefreshLayout;
    // 多状态页面
    @BindView(R.id.multiStatusView)
    public MultipleStatusView mMultipleStatusView;
    @BindView(R.id.rv_menu)
    public RecyclerView mMenuRv;
    @BindView(R.id.rv_content)
    public RecyclerView mContentRv;
    @BindView(R.id.iv_header)
    public ImageView mContentIv;

    /**
     * Set true by the first showCategories and not reset anywhere here, so later onStartLazy calls
     * skip reloading.
     */
    public boolean dataLoaded = false;
    /**
     * Last position passed to selectCategory, stored even when the position is out of range or
     * opens another screen.
     */
    public int selectedPosition = 0;

    /**
     * Name and sid of the category whose sub-categories were last requested; showMoreCategories
     * hands them to the new grid adapter.
     */
    public String selectedName;
    public String selectedSid;

    public CategoriesAdapter categoryAdapter;
    public CategoriesGridAdapter gridAdapter;


    /**
     * Only enter_type is read back in this class, by loadData; category_type is stored but not
     * read here.
     */
    public static CategoryFragment newInstance(int type, int enterType) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putInt("category_type", type);
        args.putInt("enter_type", enterType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadData(Bundle savedInstanceState) {
        inflateContent(R.layout.fragment_category_new);

        // getArguments must be non-null, so the fragment is expected to be created through
        // newInstance.
        int enterType = getArguments().getInt("enter_type");
        if (enterType == 1) {
            mTitleLayout.setVisibility(View.GONE);
        } else{
            mTitleLayout.setVisibility(View.VISIBLE);
        }

        setupMenu();

        initRefreshLayout(mRefreshLayout);

        mRefreshLayout.setEnabled(false);

        //注册eventbus
        EventBus.getDefault().register(this);
    }

    /**
     * Throws on a null type, so callers check for null before calling.
     */
    public final boolean isSpecialType(String categoryType) {
        return categoryType.equals("DIRECT") ||
                categoryType.equals("TRACKER_BID");
    }

    @Override
    public void onRefresh() {
        mMultipleStatusView.showLoadingDefault();
    }

    @Override
    public void onPullRefresh() {
        // Guarded because a pull refresh may fire when no presenter exists.
        if (presenter != null) {
            presenter.loadCategories();
        }
    }

    @Override
    public void onStartLazy() {
        if (!dataLoaded) {
            presenter.loadCategories();
        }
    }

    @Override
    public void onStopLazy() {

    }

    public final void setupMenu() {
        categoryAdapter = new CategoriesAdapter(getContext());
        // Menu taps go straight to selectCategory with the tapped adapter position.
        categoryAdapter.setOnItemClickListener(position -> {
            selectCategory(position);
        });

        RecyclerViewHelper.initRecyclerView(getContext(), mMenuRv, categoryAdapter);

    }

    public final void selectCategory(int position) {

        // Recorded before the bounds check, so an out-of-range position is still remembered and
        // reused by selectFirstCategory.
        selectedPosition = position;

        if (position >= categoryAdapter.getData().size()) {
            return;
        }
        CategoriesBean bean = categoryAdapter.getItem(position);

        String categoryType = bean.getCategoryType();
        // Special entries open a column page with the fixed mode 2 and return, leaving the menu
        // highlight, header image and sub-category list unchanged.
        if (categoryType != null && isSpecialType(categoryType)) {
            MallColumnActivity.start(getContext(), bean.name, bean.sid, 2, categoryType);
            return;
        }

        selectedName = bean.getName();
        selectedSid = bean.getSid();

        categoryAdapter.selectItem(position);
        mMenuRv.smoothScrollToPosition(position);

        // The header is drawn centred here, while selectFirstCategory loads its image without
        // changing the scale type.
        mContentIv.setScaleType(ImageView.ScaleType.CENTER);
        GlideHelper.loadWithNullPlaceholder(getContext(), bean.getImgPath(), mContentIv);

        presenter.searchCategories(bean.getSid());
    }

    @Override
    public CategoryPresenter createPresenter() {
        return new CategoryPresenter();
    }

    @Override
    public void showCategories(List<CategoriesBean> checkList) {

        dataLoaded = true;

        // The content view is shown before the menu is filled so the status view leaves its
        // loading or error state first.
        mMultipleStatusView.showContentView();

        categoryAdapter.updateItems(checkList);

        // getInitialIndex gives 0 for an empty list and selectFirstCategory then reads index 0, so
        // the list passed here is expected to hold at least one entry.
        selectFirstCategory(checkList);

        mRefreshLayout.refreshComplete();
    }

    @Override
    public void hideLoading() {
        // Shows the error page rather than the content; the retry listener is only set up in
        // showEmpty.
        mMultipleStatusView.showErrorDefault();
    }

    @Override
    public void showEmpty() {

        // The retry listener is set each time the empty state is shown and reloads the top-level
        // categories.
        mMultipleStatusView.setOnRetryClickListener(v -> {
            presenter.loadCategories();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        mMultipleStatusView.showEmptyDefault();
    }
    @Override
    public void showMoreCategories(List<CategoriesBean> checkList) {
        // A new adapter and layout manager are made on every result, so the list is rebuilt
        // instead of updated, using the name and sid current when the result arrives.
        gridAdapter = new CategoriesGridAdapter(selectedName, selectedSid);
        mContentRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mContentRv.setAdapter(gridAdapter);
        gridAdapter.setNewData(checkList);

        mRefreshLayout.refreshComplete();
    }

    /**
     * 注销eventbus
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 事件值为1时，延迟自动刷新页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CountHolder event) {
        if (event != null) {
            if (event.getCount() == 1) {
                // This waits 500 ms and then refreshes automatically. That runs onRefresh, which
                // shows the loading state, and then onPullRefresh, which reloads the categories.
                mRefreshLayout.autoRefresh(true,500);
            }
        }
    }

    /**
     * The first entry that is not a special type is picked, or index 0 when every one is.
     */
    public final int getInitialIndex(List<CategoriesBean> beanList) {
        // Example: types DIRECT, null, TRACKER_BID give index 1; a null list or one made only of
        // special types gives 0.
        if (beanList != null) {
            for (int i = 0; i < beanList.size(); i++) {
                String categoryType = beanList.get(i).getCategoryType();
                if (categoryType == null || !isSpecialType(categoryType)) {
                    return i;
                }
            }
        }
        return 0;
    }

    public final void selectFirstCategory(List<CategoriesBean> beanList) {

        int idx = getInitialIndex(beanList);

        // The chosen entry's name, sid and image are applied and its menu row highlighted before
        // any sub-category request is made.
        selectedName = beanList.get(idx).getName();
        selectedSid = beanList.get(idx).getSid();
        GlideHelper.loadWithNullPlaceholder(getContext(), beanList.get(idx).getImgPath(), mContentIv);
        categoryAdapter.selectItem(idx);
        // Above index 0, only the sub-categories are loaded here, and selectedPosition is left as
        // it was. With index 0, selectCategory is called with the stored selectedPosition, which
        // may not be 0, and it applies that selection in full.
        if (idx > 0) {
            presenter.searchCategories(beanList.get(idx).getSid());
        } else {
            selectCategory(selectedPosition);
        }
    }
}
