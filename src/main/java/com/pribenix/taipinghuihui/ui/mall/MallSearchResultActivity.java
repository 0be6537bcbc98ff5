/*
 * Shows search results for a keyword in two swipeable tabs, goods and shops, each a fragment in a
 * ViewPager under a search field. The keyword comes from the searchStr extra. A keyboard search
 * reruns only the visible tab's presenter, while a new intent reruns both. Tab clicks and swipes
 * keep the tab colours, currentTab and the field hint in step, and tapping the field opens
 * SearchActivity with the current keyword and SearchKeyBean. initViews reuses pages the
 * FragmentManager has already restored instead of building new ones.
 */
package com.pribenix.taipinghuihui.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.AnalysysLifecycler;
import com.pribenix.taipinghuihui.bean.homenew.SearchKeyBean;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.ui.mall.search.SearchActivity;

import app.popup.ActivityLifecycleHelper;
import app.util.ToastUtil2;

import java.util.ArrayList;
import java.util.List;

public class MallSearchResultActivity extends BaseWithEmptyActivity {

    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.tv_goods)
    public TextView tvGoods;
    @BindView(R.id.tv_shop)
    public TextView tvShop;
    @BindView(R.id.et_search)
    public TextView etSearch;
    @BindView(R.id.iv_switch)
    public ImageView ivSwitch;

    /**
     * Index into fragments; kept in step with tab clicks and swipes.
     */
    public int currentTab = 0;
    /**
     * Current keyword. It is set from the intent and from each keyboard search, and handed on to
     * SearchActivity.
     */
    public String searchKeyword;

    /**
     * Pages in fixed order: goods at index 0 and shop at index 1. onNewIntent casts index 1 on
     * that basis.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public FragmentPagerAdapter pagerAdapter;
    /**
     * The goods page, kept directly for the span switch and for onNewIntent.
     */
    public GoodsResultFragment goodsFragment;

    public SearchKeyBean searchKeyBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mall_search_result;
    }

    @Override
    public void initViews() {
        ActivityLifecycleHelper.prepare();

        // This must run before the goods fragment is created below, since newInstance takes
        // searchKeyword.
        initSearchText();
        bindSearchEditor();

        AnalysysLifecycler.create().bind(this, "商品搜索结果");

        searchKeyBean = (SearchKeyBean) getIntent().getSerializableExtra("SearchKeyBean");
        // The lookups need viewPager bound because the tag includes its id. A page that isn't
        // found is created new.
        Fragment restoredGoods = findPagerFragment(0);
        Fragment restoredShop = findPagerFragment(1);
        goodsFragment = restoredGoods instanceof GoodsResultFragment ? (GoodsResultFragment) restoredGoods : GoodsResultFragment.newInstance(searchKeyword);
        // The goods tab (index 0) and the shop tab (index 1).
        fragments.add(goodsFragment);
        fragments.add(restoredShop instanceof ShopResultFragment ? restoredShop : new ShopResultFragment());

        viewPager.addOnPageChangeListener(pageChangeListener);
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            // Item ids equal positions, so the tags the adapter writes match the ones
            // findPagerFragment reads.
            @Override
            public long getItemId(int i) {
                return i;
            }
        };
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void loadData(boolean clear) {

    }

    public void closePage() {
        finish();
    }

    private Fragment findPagerFragment(int position) {
        // Tag that FragmentPagerAdapter gives the fragment it adds for this item id.
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + position);
    }

    public final void initSearchText() {
        searchKeyword = getIntent().getStringExtra("searchStr");
        etSearch.setText(searchKeyword);
    }

    public final void bindSearchEditor() {
        // Only the keyboard's search action is handled. An empty field shows a toast for the
        // current tab and returns false. Otherwise the word updates searchKeyword and the current
        // tab's presenter only, so the other tab keeps its older keyword until it is searched or a
        // new intent arrives.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyWord = etSearch.getText().toString();
                    if (TextUtils.isEmpty(keyWord)) {
                        ToastUtil2.showToastText(currentTab == 0 ? "请输入搜索商品" : "请输入搜索店铺");
                        return false;
                    }

                    searchKeyword = keyWord;
                    Fragment fragment = fragments.get(currentTab);
                    if (fragment instanceof GoodsResultFragment) {
                        GoodsResultFragment goodsFragment = (GoodsResultFragment) fragment;
                        // A goods search resets the order to Comprehensive DESC and highlights
                        // sort tab 0 before a clearing reload.
                        goodsFragment.goodsPresenter.keyword = keyWord;
                        goodsFragment.goodsPresenter.orderDir = "DESC";
                        goodsFragment.goodsPresenter.orderField = "Comprehensive";
                        goodsFragment.highlightSortTab(0);
                        goodsFragment.goodsPresenter.loadGoods(true);

                    } else if (fragment instanceof ShopResultFragment) {
                        ShopResultFragment shopFragment = (ShopResultFragment) fragment;
                        shopFragment.shopPresenter.keyword = keyWord;
                        shopFragment.shopPresenter.setLoading(false);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Each extra is added only when present, so SearchActivity never receives an empty keyword or
     * a null bean.
     */
    public void openSearch() {
        Intent intent = new Intent(this, SearchActivity.class);

        if (searchKeyBean != null) {
            intent.putExtra("SearchKeyBean", searchKeyBean);
        }

        if (!TextUtils.isEmpty(searchKeyword)) {
            intent.putExtra("searchStr", searchKeyword);
        }

        startActivity(intent);
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The colours, currentTab and the hint follow a swipe.
            updateTabColors(position == 0);
            currentTab = position;
            etSearch.setHint(position == 0 ? "输入商品" : "输入店铺");
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Passing true colours tvGoods with colorPrimary and tvShop with color_333; passing false
     * swaps them.
     */
    public final void updateTabColors(boolean checkedGoods) {
        tvGoods.setTextColor(checkedGoods ? getResources().getColor(R.color.colorPrimary) : getResources().getColor(R.color.color_333));
        tvShop.setTextColor(checkedGoods ? getResources().getColor(R.color.color_333) : getResources().getColor(R.color.colorPrimary));
    }

    @OnClick({R.id.tv_goods, R.id.tv_shop, R.id.ll_back, R.id.clickable, R.id.iv_switch, R.id.et_search})
    public void onSelected(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_goods:
                updateTabColors(true);
                viewPager.setCurrentItem(0);
                currentTab = 0;
                etSearch.setHint("输入商品");
                break;
            case R.id.tv_shop:
                updateTabColors(false);
                viewPager.setCurrentItem(1);
                currentTab = 1;
                etSearch.setHint("输入店铺");
                break;
            case R.id.iv_switch:
                // The span switch always acts on the goods page, whichever tab is showing.
                goodsFragment.toggleSpanMode(ivSwitch);
                break;
            case R.id.et_search:
                openSearch();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLifecycleHelper.attach(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent, shows its word and reruns both tabs with it, as the field's
        // search action does.
        setIntent(intent);
        initSearchText();
        searchKeyBean = (SearchKeyBean) intent.getSerializableExtra("SearchKeyBean");
        goodsFragment.goodsPresenter.keyword = searchKeyword;
        goodsFragment.goodsPresenter.orderDir = "DESC";
        goodsFragment.goodsPresenter.orderField = "Comprehensive";
        goodsFragment.highlightSortTab(0);
        goodsFragment.goodsPresenter.loadGoods(true);
        // Index 1 always holds a ShopResultFragment, because initViews puts one there, either
        // restored or new.
        ShopResultFragment shopFragment = (ShopResultFragment) fragments.get(1);
        shopFragment.shopPresenter.keyword = searchKeyword;
        shopFragment.shopPresenter.setLoading(false);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Passes only searchStr, so searchKeyBean reads back null and openSearch leaves it out.
     */
    public static void launch(Context context, String searchStr) {
        Intent i = new Intent(context, MallSearchResultActivity.class);
        i.putExtra("searchStr", searchStr);
        context.startActivity(i);
    }

}
