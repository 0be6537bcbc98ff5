/*
 * Shows the points-mall goods list as a grid that switches between two cards per row and one
 * full-width card per row, with tabs that sort by coin value or by newest, each tab flipping
 * between descending and ascending. The base list activity supplies recyclerView and
 * refreshableView, and its overrides here create the adapter and presenter and set up the grid and
 * pull-to-refresh. loadData hands the work to HuiCoinPresenter, whose order, sort and type fields
 * this activity writes. clickPoint holds the selected tab and direction between clicks.
 * currentType holds the layout that the span lookup, the item types and the presenter share.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.base.BaseListActivityPresenter;
import com.pribenix.taipinghuihui.ui.minenew.coins.adapter.HuiCoinMallAdapter;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.HuiCoinMallBean;
import com.pribenix.taipinghuihui.ui.minenew.coins.presenter.HuiCoinPresenter;
import com.pribenix.taipinghuihui.util.Logl;
import com.pribenix.taipinghuihui.view.loading.LoadingView;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class HuiCoinMallActivity extends BaseListActivity<HuiCoinMallBean> {


    @BindView(R.id.iv_switcher)
    ImageView ivSwitcher;
    @BindViews({R.id.ytv_coin_up, R.id.ytv_coin_down, R.id.ytv_news_up, R.id.ytv_news_down})
    List<YanweiTextView> iconViews;
    @BindViews({R.id.btv_coin, R.id.btv_news})
    List<TextView> textViews;
    @BindView(R.id.ll_huicoin)
    LinearLayout llHuiCoin;

    /**
     * Encodes tab and direction as 1 coin ascending, 2 coin descending, 3 newest ascending, 4
     * newest descending; odd values light the "up" icon and even values the "down" icon. It is 0
     * only before the first onSelected call.
     */
    private int clickPoint = 0;
    /**
     * 1 means two cards per row (each item spans one of two columns) and 0 means one full-width
     * card per row; the same value is written into each bean's item type and the presenter's type.
     */
    private int currentType = 1;
    private HuiCoinMallAdapter adapter;

    /**
     * Kept as the concrete type so setParams and type can be reached without casting the base
     * presenter.
     */
    HuiCoinPresenter presenterThis;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, HuiCoinMallActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_huicoin_mall;
    }

    @Override
    public void initViews() {
        showTitle("积分商城");

        setEmptyContent("积分商城暂无商品，请您耐心等待", "\ue6bc");
    }

    @Override
    public void initData() {

    }


    @Override
    public void initRefresh() {
        Logl.e("initSwipeRefresh调用了的啊");
        RecyclerViewHelper.initRecyclerViewG(this, recyclerView, adapter, 2);
        GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();

        // Grid rows hold 2 spans. Data items take 1 span in two-column mode and 2 in single mode.
        // Any position past the data, such as an adapter footer, always takes the full width of 2.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position < adapter.getData().size()) {
                    return currentType == 1 ? 1 : 2;
                }
                return 2;
            }
        });

        // From clickPoint 0 this lights coin_down and sets clickPoint to 2. That matches the
        // presenter's default "Coin"/"DESC", so the first load needs no setParams call.
        onSelected(1);
        loadData(false);

        if (refreshableView != null) {

            // The header stays visible at least 500 ms per refresh and takes 800 ms to close.
            refreshableView.setLoadingMinTime(500);
            refreshableView.setDurationToCloseHeader(800);
            LoadingView loadingView = new LoadingView(this);
            refreshableView.setHeaderView(loadingView);
            refreshableView.addPtrUIHandler(loadingView);
            refreshableView.setPtrHandler(new PtrHandler() {
                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    // Passing true makes the presenter end the pull-to-refresh header instead of
                    // showing or hiding the full loading view.
                    loadData(true);
                }
            });
        }
    }

    @Override
    public BaseQuickAdapter createAdapter() {

        // The only assignment of adapter, which initRefresh and onSwitcher dereference, so this
        // must run before either of them.
        adapter = new HuiCoinMallAdapter(this);

        return adapter;
    }

    @Override
    public BaseListActivityPresenter createPresenter() {

        // The presenter starts with the current layout type, 1. Later switches reach it only
        // through the assignment in onSwitcher.
        presenterThis = new HuiCoinPresenter(this, currentType);
        return presenterThis;
    }

    @OnClick(R.id.iv_switcher)
    public void onSwitcher() {
        Logl.e("adapter.getData().size():" + adapter.getData().size());
        GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
        // item type toggles between 1 and 0
        final int num = currentType == 1 ? 1 : 0;
        final boolean isDouble = num == 1;

        // The lookup is replaced because the one set in initRefresh reads currentType, and
        // this one captures the new layout as a constant; isDouble true means items become
        // full-width single rows.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int size = adapter.getData().size();
                if (position < size) {
                    return isDouble ? 2 : 1;
                }
                return 2;
            }
        });
        for (HuiCoinMallBean bean : adapter.getData()) {
            // With num 1 (two-column mode before the click), every loaded bean gets type 0 and the
            // grid becomes single-column. With num 0 every bean gets type 1 and the grid goes back
            // to two columns.
            bean.setItemType(num ^ 1);
        }
        ivSwitcher.setImageResource(num != 0 ? R.drawable.icon_check_singal : R.drawable.icon_check_double);

        currentType = num ^ 1;
        // Without this, pages fetched after the switch would be tagged with the old layout type by
        // the presenter's transformer.
        presenterThis.type = currentType;

        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ll_coin, R.id.ll_news})
    public void onIconsClick(View view) {
        // Clicks on any other view leave clickPoint unchanged, but setParams below still reloads
        // with it.
        switch (view.getId()) {
            case R.id.ll_coin:
                onSelected(1);
                break;
            case R.id.ll_news:
                onSelected(2);
                break;
        }

        setParams(clickPoint);

    }

    /**
     * Trace for position 1: clickPoint 2 lights index 0 (coin_up) and becomes 1. clickPoint 1
     * lights index 1 (coin_down) and becomes 2. Any other value lights index 1 and becomes 2. So a
     * repeat tap toggles direction, and a fresh tab starts descending. For position 2, coming from
     * clickPoint 2 lights index 3 (news_down) and sets 4. This arithmetic depends on the id order
     * in iconViews and textViews.
     */
    private void onSelected(int position) {

        clearSelected();
        textViews.get(position - 1).setTextColor(getResources().getColor(R.color.mall_blue));

        if (clickPoint == position * 2 - 1) {
            iconViews.get(clickPoint).setTextColor(getResources().getColor(R.color.mall_blue));
            clickPoint = position * 2;
        } else if (clickPoint == position * 2) {
            iconViews.get(clickPoint - 2).setTextColor(getResources().getColor(R.color.mall_blue));
            clickPoint = position * 2 - 1;
        } else {
            iconViews.get(position * 2 - 1).setTextColor(getResources().getColor(R.color.mall_blue));
            clickPoint = position * 2;
        }

        Logl.e("clickPoint:" + clickPoint);
    }

    private void clearSelected() {
        for (YanweiTextView iconView : iconViews) {
            iconView.setTextColor(getResources().getColor(R.color.mall_grey_2));
        }
        for (TextView textView : textViews) {
            textView.setTextColor(getResources().getColor(R.color.mall_grey_2));
        }
    }

    /**
     * Maps clickPoint to the presenter's order field and direction, and setParams also resets the
     * presenter's page to 1. Value 0 changes nothing but still reloads.
     */
    private void setParams(int clickPoint) {
        switch (clickPoint) {
            case 1:
                presenterThis.setParams("Coin", "ASCE");
                break;
            case 2:
                presenterThis.setParams("Coin", "DESC");
                break;
            case 3:
                presenterThis.setParams("Newest", "ASCE");
                break;
            case 4:
                presenterThis.setParams("Newest", "DESC");
                break;
            default:
                break;
        }

        // A non-pull reload, so the presenter shows its loading view while the first page of the
        // new sort is fetched.
        loadData(false);
    }
}
