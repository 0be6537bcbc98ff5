/*
 * Shows one mall goods column: a goods list with a category strip above it, sort tabs, and a
 * switch between one-column and two-column layout. Intent extras set the title, navigation sid,
 * purchase type, status and type, and status 1 also loads and shows the category strip. Sort tabs
 * write sort and order onto the shared MallColumnPresenter and reload the list. The layout switch
 * rewrites item view types in place and passes the mode to the presenter. Tapping a category opens
 * another instance of this screen with status 2, which hides the strip.
 */
package com.pribenix.taipinghuihui.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.tencent.qcloud.tim.uikit.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsBean;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsListBeanRoot;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.adapter.MallColumnHeaderAdapter;
import com.pribenix.taipinghuihui.ui.mall.bean.CategoriesBean;
import com.pribenix.taipinghuihui.ui.mall.goodslist.GoodsListAdapter;
import com.pribenix.taipinghuihui.ui.mall.presenter.MallColumnPresenter;
import com.pribenix.taipinghuihui.ui.mall.search.SearchActivity;
import com.pribenix.taipinghuihui.ui.mine.PersonalSiteActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.view.loading.LoadingView;
import com.pribenix.taipinghuihui.widget.AppBarStateChangeListener;

import in.srain.cube.views.ptr.PtrFrameLayout;

import app.base.presenter.ActivityPresenter;
import app.util.BaseObserver;
import app.util.LogUtils2;
import app.net.observer.ToastErrorObserver;

import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

import io.reactivex.rxjava3.disposables.Disposable;

public class MallColumnActivity extends BaseListActivity {

    /**
     * These are the unselected and selected colours that updateTabColors applies to the sort tabs.
     */
    @BindColor(R.color.color_grey)
    public int colorGrey;
    @BindColor(R.color.color_blue)
    public int colorBlue;

    @BindView(R.id.appbar)
    public AppBarLayout appBar;
    @BindView(R.id.iv_switcher)
    public ImageView ivSwitcher;
    @BindView(R.id.et_search)
    public TextView etSearch;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.iv_float_one)
    public ImageView ivFloatOne;
    @BindView(R.id.head_container)
    public LinearLayout headContainer;

    /**
     * The order matters: updateTabColors picks entries by index. Indices 0 to 2 are the first
     * three tabs, 3 is the price label, 4 is the up arrow and 5 is the down arrow.
     */
    @BindViews({R.id.bt_comprehensive, R.id.bt_gener, R.id.bt_new, R.id.sort_last, R.id.iv_price_up, R.id.iv_price_down})
    public List<TextView> textViews;

    /**
     * This is true only while the app bar offset is 0, and it decides whether rv can take focus.
     */
    public boolean appBarExpanded = true;

    public String mallTitle;
    public String navigationSid;
    public String purchaseType;//类型
    public int status;
    /**
     * The mode is also passed to the presenter as itemType. In mode 1, goods items of type 1 take
     * half a row.
     */
    public int layoutMode = 1;// 0：single column / 1:2 columns

    /**
     * This starts false, so the first tap on the price tab sorts ascending.
     */
    public boolean priceAscending = false;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * This comes from the "type" extra (default 0) and goes to GoodsListAdapter. A value of 1 also
     * shows the floating button.
     */
    public int type = 0;


    @Override
    public void initData() {
        // Only status 1 screens load the category strip. Category taps launch with status 2, so
        // the next level skips it.
        if (status == 1) {
            // ~ 请求商品分类列表
            loadColumnHeaders();
        }
    }

    public GoodsListAdapter goodsAdapter;
    public MallColumnHeaderAdapter headerAdapter;
    public MallColumnPresenter columnPresenter;


    @Override
    public BaseQuickAdapter createAdapter() {
        // The adapter is kept in a field because the span lookup, the layout switch and the
        // guess-like loader use it directly.
        goodsAdapter   = new GoodsListAdapter(this, type);
        return goodsAdapter;
    }

    @Override
    public ActivityPresenter createPresenter() {
        // The presenter receives navigationSid and purchaseType as they stand when this runs, so
        // both need to be read from the intent first.
        columnPresenter = new MallColumnPresenter(this, navigationSid, purchaseType);
        return columnPresenter;
    }

    @Override
    public void initRefresh() {
        LogUtils2.logDebug("initSwipeRefresh调用了的啊");
        // This sets up a two-span grid. The lookup below decides how many spans each item takes.
        RecyclerViewHelper.initGrid(this, recyclerView, goodsAdapter, 2);
        GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
        manager.setSpanSizeLookup(
                new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int span = 2;

                        // Example: in two-column mode a type 1 goods item takes one span, so two
                        // sit side by side. A type 2 item, or any item after switching to
                        // single-column mode (type 0), fills both spans.
                        int iType = goodsAdapter.getItemViewType(position);

                        // ~ 只有商品项在双列模式下占一列
                        if (iType != 1) {
                            return 2;
                        }
                        return layoutMode == 1 ? 1 : span;
                    }
                }
        );

        // loadMode is copied from status before the first load, so the initial request already
        // uses it.
        columnPresenter.loadMode = status;
        loadData(false);
        // When refreshableView is null, the list loads once and has no pull-to-refresh.
        if (refreshableView != null) {
            refreshableView.setLoadingMinTime(500);
            refreshableView.setDurationToCloseHeader(800);
            // The loading header is set as the header view and also passed to addPtrUIHandler(), and
            // pull-to-refresh always reloads with loadData(true).
            refreshableView.disableWhenHorizontalMove(true);

            final LoadingView header = new LoadingView(this);
            refreshableView.setHeaderView(header);
            refreshableView.addPtrUIHandler(header);
            refreshableView.setPtrHandler(new PtrHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    loadData(true);
                }

                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // A pull is allowed only when the content is scrolled to its top.
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                }
            });
        }
    }

    @Override
    public void initViews() {
        // This sets the empty-state text and an icon-font glyph shown when no goods come back.
        setEmptyContent("暂无商品", "\ue6c2");
        headerAdapter = new MallColumnHeaderAdapter(this);
        // Turning off nested scrolling keeps scrolls in the category strip from driving the
        // surrounding scrolling parent.
        rv.setNestedScrollingEnabled(false);
        ivFloatOne.bringToFront();
        readIntentExtras();
        // headerAdapter has to exist before this call, because it attaches the column listener to
        // it.
        bindHeaderListener();


    }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        mallTitle = intent.getStringExtra("mall_title");
        navigationSid = intent.getStringExtra("mall_navigation_sid");
        purchaseType = intent.getStringExtra("purchaseType");
        // status defaults to 1 when the extra is absent, so a plain launch shows the category
        // strip.
        status = intent.getIntExtra("status", 1);
        type = intent.getIntExtra("type", 0);
        if(type == 1){
            ivFloatOne.setVisibility(View.VISIBLE);
        }else{
            ivFloatOne.setVisibility(View.GONE);
        }
        // A null title becomes an empty string. The same value is shown in etSearch and passed on
        // when a category is opened.
        if (mallTitle == null) mallTitle = "";
        etSearch.setText(mallTitle);
    }

    public void loadGoodsList(){
        // Ends the adapter's load-more state before the guess-like request, and again when the
        // response arrives.
        goodsAdapter.loadComplete();

        // Reads the stored sid (empty string if not stored) and requests guess-like goods for it.
        String yueDuSid = SharedPreferenceUtil.getInstance().getString("yuedu_sid", "");
        HttpUtil.getInstance().getServiceApi().getGuessLike(yueDuSid, null)
                .compose(RxUtils.transformer())
                .subscribe(new BaseObserver<GoodsListBeanRoot>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GoodsListBeanRoot goodsListBeanRoot) {
                        goodsAdapter.loadComplete();
                        // A non-empty result becomes the adapter's gallery items, one type 2 item
                        // is appended to show them, and load-more is closed. A null or empty
                        // result leaves the list unchanged.
                        if(goodsListBeanRoot.data != null && goodsListBeanRoot.data.size() != 0){
                            goodsAdapter.galleryItems = goodsListBeanRoot.data;
                            goodsAdapter.addItem(new GoodsBean(2));
                            goodsAdapter.noMoreData();
                        }
                    }
                });
    }

    public final void bindHeaderListener() {
        // appBarListener keeps appBarExpanded in step with the app bar's scroll offset.
        appBar.addOnOffsetChangedListener(appBarListener);
        headerAdapter.setOnColumnListener(new MallColumnHeaderAdapter.OnColumnListener() {
            @Override
            public void onAction(int position) {
                //二级分类页面点击分类进入下一级分类列表
                CategoriesBean category = headerAdapter.getData().get(position);
                // Opens the tapped category as a new screen with the same title, status 2 and no
                // purchase type, so that screen shows no strip.
                MallColumnActivity.start(MallColumnActivity.this, mallTitle, category.sid, 2, null);
            }
        });
    }

    public final void loadColumnHeaders() {
        // The strip is visible only for status 1. appendData repeats this check for each page.
        headContainer.setVisibility(status == 1? View.VISIBLE : View.GONE);

        // ~ 分类栏模块
        RecyclerViewHelper.initList(this, rv, headerAdapter);
        // Strip items are replaced only when the response has code 200 and non-null data. Any
        // other response keeps the current items, and errors are left to ToastErrorObserver.
        columnPresenter.loadCategories(navigationSid, new ToastErrorObserver<ResponseBean<List<CategoriesBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBean<List<CategoriesBean>> responseBean) {
                if (responseBean.getCode() == 200 && responseBean.getData() != null) {
                    headerAdapter.updateItems(responseBean.getData());
                }
            }
        });
    }

    public final void hideKeyboard() {
        // Any exception is caught and ignored. For example, getCurrentFocus returns null when no
        // view has focus, so the call cannot break when no keyboard is open.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {}
    }

    @Override
    public void appendData(List list) {
        headContainer.setVisibility(status == 1? View.VISIBLE : View.GONE);

        super.appendData(list);
        // The keyboard is hidden after each page of results is appended.
        hideKeyboard();
    }



    @Override
    public void onBackPressed() {
        hideKeyboard();
        super.onBackPressed();
    }

    @OnClick({
            R.id.bt_comprehensive, R.id.iv_switcher, R.id.bt_gener, R.id.bt_new,
            R.id.bt_price, R.id.tv_back, R.id.bt_goto_search, R.id.iv_float_one
    })
    public void onIconsClick(View v) {
        // Every tap handled here hides the keyboard first.
        hideKeyboard();
        switch (v.getId()) {
            case R.id.bt_comprehensive:
                // Each sort tab sets sort and order on the presenter before loadData(true), so the
                // reload asks for the new order.
                columnPresenter.sort = "";
                columnPresenter.order = "Composite";
                loadData(true);
                updateTabColors(0);
                break;

            case R.id.bt_gener:
                columnPresenter.sort = "DESC";
                columnPresenter.order = "SaleNumber";
                loadData(true);
                updateTabColors(1);
                break;

            case R.id.bt_new:
                columnPresenter.sort = "DESC";
                columnPresenter.order = "Newest";
                loadData(true);
                updateTabColors(2);
                break;

            case R.id.bt_price:
                // The price tab flips direction on every tap. The first tap gives ASCE with the up
                // arrow (index 4) highlighted, the next gives DESC with the down arrow (index 5).
                if (priceAscending) {
                    priceAscending = false;
                    columnPresenter.sort = "DESC";
                    updateTabColors(3);
                } else {
                    priceAscending = true;
                    columnPresenter.sort = "ASCE";
                    updateTabColors(4);
                }
                columnPresenter.order = "Price";
                loadData(true);
                break;

            case R.id.iv_switcher:
                // Example: from two columns (mode 1), a tap gives mode 0. Every goods item except
                // type 2 then becomes type 0, and the span lookup gives each one a full row.
                if (layoutMode == 1) {
                    layoutMode = 0;
                } else {
                    layoutMode = 1;
                }

                // ~ 更新列表
                int changedItemType = layoutMode == 1 ? 1 : 0;
                for (GoodsBean item : goodsAdapter.getData()) {
                    if (item.getItemType() != 2) {
                        item.setItemType(changedItemType);
                    }
                }
                ivSwitcher.setImageResource(changedItemType == 0 ? R.drawable.ic_switcher_type_zero : R.drawable.ic_switcher_type_other);

                columnPresenter.itemType = layoutMode;
                // A full refresh is needed because the view types of items already shown have
                // changed.
                goodsAdapter.notifyDataSetChanged();
                break;

            case R.id.iv_float_one:
                Intent intent = new Intent(this, PersonalSiteActivity.class);
                // CLEAR_TOP brings an existing PersonalSiteActivity in this task forward and
                // closes the activities above it, instead of stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;

            case R.id.bt_goto_search:
                SearchActivity.launch(this);
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * Greys all six entries, then colours the selection. States 3 and 4 colour two entries: the
     * price label plus the down or up arrow. Any other value leaves everything grey.
     */
    public final void updateTabColors(int selected) {
        // ^ 先全部改成灰色
        for (TextView v : textViews) {
            v.setTextColor(colorGrey);
        }
        // ^ 再改变选中项的颜色
        switch (selected) {
            case 0:
                textViews.get(0).setTextColor(colorBlue);
                break;
            case 1:
                textViews.get(1).setTextColor(colorBlue);
                break;
            case 2:
                textViews.get(2).setTextColor(colorBlue);
                break;
            case 3:
                textViews.get(3).setTextColor(colorBlue);
                textViews.get(5).setTextColor(colorBlue);
                break;
            case 4:
                textViews.get(3).setTextColor(colorBlue);
                textViews.get(4).setTextColor(colorBlue);
                break;
        }
    }

    public AppBarStateChangeListener appBarListener = new AppBarStateChangeListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            super.onOffsetChanged(appBarLayout, verticalOffset);

            // verticalOffset is 0 when fully expanded and negative while collapsing, so the
            // absolute ratio is a fraction. Example: offset -150 with a range of 300 gives 0.5.
            float percent = Math.abs((verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange());
            LogUtils2.logDebug("percent:" + percent);
            // This sets appBarExpanded true whenever the offset is 0, including a repeat at 0;
            // otherwise it sets it false.
            if (percent == 0) {
                appBarExpanded = true;
            } else {
                appBarExpanded = false;
            }

            // rv is made focusable only while the bar is fully expanded, and only when
            // pull-to-refresh exists.
            if (refreshableView != null) {
                rv.setFocusable(appBarExpanded);
            }
        }

        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {

        }
    };

    /**
     * Launches without a type extra, so the new screen uses type 0 and hides the floating button.
     */
    public static void start(Context from, String mallTitle, String navigation_menu_sid, int status,String purcheseType) {
        Intent intent = new Intent(from, MallColumnActivity.class);
        intent.putExtra("mall_title", mallTitle);
        intent.putExtra("mall_navigation_sid", navigation_menu_sid);
        intent.putExtra("status", status);
        intent.putExtra("purchaseType",purcheseType);
        from.startActivity(intent);
    }

    /**
     * Works like start but also passes the type extra. Type 1 shows the floating button and goes
     * to the goods adapter.
     */
    public static void startWithType(Context from, String mallTitle, String navigation_menu_sid, int status,String purcheseType,int type) {
        Intent intent = new Intent(from, MallColumnActivity.class);
        intent.putExtra("mall_title", mallTitle);
        intent.putExtra("mall_navigation_sid", navigation_menu_sid);
        intent.putExtra("status", status);
        intent.putExtra("purchaseType",purcheseType);
        intent.putExtra("type", type);
        from.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mall_column;
    }
}
