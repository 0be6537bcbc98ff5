/*
 * Shows one shop's goods in a two-column pull-to-refresh grid, fetched page by page from
 * getNavGoodsByOrder using the shop id in the SID argument, and lets the user re-sort by newest,
 * sales or price. Sort taps and pull-to-refresh go through reloadFirstPage, and reaching the end
 * goes through loadMore. Both end in loadGoods, which requests the current page on an IO thread
 * and updates goodsList on the main thread. These paths share three flags: isLoading keeps them
 * from starting a second request, pendingRefresh replays a refresh asked for during a load, and
 * isLastPage stops load-more at the end. A floating button scrolls back to the top once the list
 * has moved past two screen heights.
 */
package com.pribenix.taipinghuihui.ui.mall;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsBean;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsListBeanRoot;
import com.pribenix.taipinghuihui.ui.base.BaseFragment;
import com.pribenix.taipinghuihui.ui.mall.adapter.OtherMallApadater;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.widget.YanweiTextView;
import com.pribenix.taipinghuihui.widget.rfrecyclerview.AnimRFRecyclerView;
import com.pribenix.taipinghuihui.widget.rfrecyclerview.manager.AnimRFGridLayoutManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.net.observer.ToastErrorObserver;
import app.util.LogUtils2;
import app.util.ScreenMetrics;

import java.util.ArrayList;
import java.util.List;

public class MallOtherFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.allbtn)
    public TextView allbtn;
    @BindView(R.id.newbtn)
    public TextView newbtn;
    @BindView(R.id.pricebtn1)
    public TextView pricebtn1;
    @BindView(R.id.pricebtn2)
    public YanweiTextView pricebtn2;
    @BindView(R.id.pricebtn3)
    public YanweiTextView pricebtn3;
    @BindView(R.id.ricebtn)
    public LinearLayout ricebtn;
    @BindView(R.id.recycler)
    public AnimRFRecyclerView recycler;
    @BindView(R.id.fab_top)
    public ImageView fabTop;

    /**
     * Goods shown by the grid. A refresh replaces them, a load-more appends to them, and extra
     * GoodsBean entries follow them once the last page is reached.
     */
    public List<GoodsBean> goodsList = new ArrayList<>();

    /**
     * Next page to request, starting at 1. A refresh resets it to 1, and it advances only after a
     * page that returned items.
     */
    public int page = 1;
    /**
     * Running sum of vertical scroll deltas, starting from the recycler's top offset, compared
     * against twice threshold.
     */
    public int scrollDistance = 0;
    /**
     * Selected sort tab: 0 for sortField Newest, 1 for SaleNumber, 2 for Price. It starts at 0, so
     * tapping allbtn before any other tab does nothing.
     */
    public int tabIndex;
    public String sortField = "Newest";
    /**
     * Sent as the order parameter. It stays empty until a tab sets it, so the first load and any
     * refresh before a tab change go out with an empty order.
     */
    public String sortOrder = "";
    public String sid;//商铺id
    /**
     * Direction the next price tap picks: false gives DESC and true gives ASCE. Choosing the
     * newest or sales tab resets it to false.
     */
    public boolean priceAscending;
    /**
     * True while a request is in flight. loadMore and reloadFirstPage check it so neither starts a
     * second request.
     */
    public boolean isLoading;
    /**
     * Set when reloadFirstPage is called during a load. The observer's onComplete or onError
     * clears it and then runs the refresh.
     */
    private boolean pendingRefresh;
    /**
     * Screen height in pixels. The top button appears once the scroll distance passes twice this
     * value.
     */
    public int threshold;
    public OtherMallApadater adapter;


    public MallOtherFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mall_other;
    }

    @Override
    public void initViews(View view) {
        ButterKnife.bind(this, view);
        // The fragment must be created with arguments that hold SID, or getArguments() has nothing
        // to read.
        sid = getArguments().getString("SID");
        pricebtn2.setText("\ue649");
        pricebtn3.setText("\ue649");
        allbtn.setOnClickListener(this);
        newbtn.setOnClickListener(this);
        ricebtn.setOnClickListener(this);
        fabTop.setOnClickListener(this);
        final AnimRFGridLayoutManager manager = new AnimRFGridLayoutManager(getActivity(), 2);
        recycler.setLayoutManager(manager);
        adapter = new OtherMallApadater(getContext(), goodsList, recycler);
        recycler.setAdapter(adapter);
        // Scroll tracking starts from the recycler's top offset at this point, and the top button
        // resets the distance to the same value.
        scrollDistance = recycler.getTop();
        threshold = ScreenMetrics.getInstance().screenHeight;
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollDistance += dy;
                // Example: with a 1920-pixel screen and a start of 0, the button shows once the
                // list has moved more than 3840 pixels down and hides again at 3840 or less.
                if (scrollDistance <= threshold * 2) {
                    // 隐藏回到顶部按钮（fab）
                    fabTop.setVisibility(View.GONE);
                } else {
                    // 显示回到顶部按钮（fab）
                    fabTop.setVisibility(View.VISIBLE);
                }
                String distanceText = "distance: " + scrollDistance;
            }
        });

        recycler.setLoadDataListener(new AnimRFRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }

            @Override
            public void onRefresh() {
                String distanceText = "distance: " + scrollDistance;
                reloadFirstPage();
            }
        });
        recycler.setRefreshEnable(true);
    }

    @Override
    public void initData() {
        reloadFirstPage();
    }


    public final void showEndTip() {
        LogUtils2.logDebug("loadCainiLike猜你喜欢");
    }

    /**
     * Fetches the next page unless a request is running. An empty list forces page 1 so the first
     * append starts at the beginning.
     */
    public final void loadMore() {
        if (isLoading) {
            return;
        }
        if (goodsList.size() == 0) {
            page = 1;
        }
        loadGoods(false);
    }

    /**
     * 重新加载数据
     */
    public final void reloadFirstPage() {
        // A refresh requested during a load is queued and runs once that load finishes, so the
        // list picks up the latest sort.
        if (isLoading) {
            pendingRefresh = true;
            return;
        }
        page = 1;
        loadGoods(true);
    }

    /**
     * Set once a page comes back empty or its pageIndex reaches pageCount. Load-more then stops at
     * the end tip until a refresh clears it.
     */
    public boolean isLastPage = false;

    @Override
    @BeidouInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.allbtn:
                // Re-tapping the selected tab skips only the reload. The break leaves the switch,
                // so the click is still tracked at the end of onClick.
                if (tabIndex == 0) {
                    break;
                }
                priceAscending = false;
                tabIndex = 0;
                allbtn.setTextColor(getResources().getColor(R.color.color_main));
                newbtn.setTextColor(getResources().getColor(R.color.color_333));
                pricebtn1.setTextColor(getResources().getColor(R.color.color_333));
                pricebtn2.setTextColor(getResources().getColor(R.color.color_hint));
                pricebtn3.setTextColor(getResources().getColor(R.color.color_hint));
                sortField = "Newest";
                sortOrder = "DESC";
                reloadFirstPage();
                break;
            case R.id.newbtn:
                if (tabIndex == 1) {
                    break;
                }
                priceAscending = false;
                tabIndex = 1;
                allbtn.setTextColor(getResources().getColor(R.color.color_333));
                newbtn.setTextColor(getResources().getColor(R.color.color_main));
                pricebtn1.setTextColor(getResources().getColor(R.color.color_333));
                pricebtn2.setTextColor(getResources().getColor(R.color.color_hint));
                pricebtn3.setTextColor(getResources().getColor(R.color.color_hint));
                sortField = "SaleNumber";
                sortOrder = "DESC";
                reloadFirstPage();
                break;
            // Every tap selects the price tab, flips the direction and reloads: the first tap
            // gives Price DESC with pricebtn3 highlighted, the next gives Price ASCE with
            // pricebtn2 highlighted, and so on.
            case R.id.ricebtn:
                if (tabIndex != 2) {
                    tabIndex = 2;
                    allbtn.setTextColor(getResources().getColor(R.color.color_333));
                    newbtn.setTextColor(getResources().getColor(R.color.color_333));
                    pricebtn1.setTextColor(getResources().getColor(R.color.color_main));
                }
                if (!priceAscending) {
                    pricebtn2.setTextColor(getResources().getColor(R.color.color_hint));
                    pricebtn3.setTextColor(getResources().getColor(R.color.color_main));
                    priceAscending = true;
                    sortField = "Price";
                    sortOrder = "DESC";
                    reloadFirstPage();
                } else {
                    pricebtn3.setTextColor(getResources().getColor(R.color.color_hint));
                    pricebtn2.setTextColor(getResources().getColor(R.color.color_main));
                    priceAscending = false;
                    sortField = "Price";
                    sortOrder = "ASCE";
                    reloadFirstPage();
                }
                break;
            case R.id.fab_top:
                // 回到顶部
                recycler.scrollToPosition(0);
                // After the reset, later scroll deltas are measured from the top again. The button
                // is hidden 100 ms later through a Handler on this thread's looper.
                scrollDistance = recycler.getTop();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fabTop.setVisibility(View.GONE);
                    }
                }, 100);
                break;
            default:
                break;
        }
        BeidouAutoTrackHelper.trackViewOnClick(view);
    }

    //查询所有商家商品
    public final void loadGoods(final boolean isRefresh) {
        isLoading = true;
        // Past the last page, a load-more sends no request: it clears isLoading and closes the
        // load-more indicator at once.
        if (isLastPage && !isRefresh) { //最后一页
            isLoading = false;
            recycler.loadMoreComplete();
            showEndTip();
            LogUtils2.logDebug("这是加载猜你");
            return;
        }
        // A refresh gets here even after the end was reached, so the flag is cleared and onNext
        // sets it again if this page is the last.
        isLastPage = false;
        HttpUtil.getInstance().getServiceApi().getNavGoodsByOrder(sid, page, sortField, sortOrder)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastErrorObserver<GoodsListBeanRoot>() {
                    // Resets the flag, ends the matching indicator, then replays any refresh
                    // queued during this load. onError does the same, so a failed request also
                    // releases both.
                    @Override
                    public void onComplete() {
                        isLoading = false;
                        if (isRefresh) {
                            recycler.refreshComplete();
                        } else {
                            recycler.loadMoreComplete();
                        }
                        if (pendingRefresh) {
                            pendingRefresh = false;
                            reloadFirstPage();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading = false;
                        if (isRefresh) {
                            recycler.refreshComplete();
                        } else {
                            recycler.loadMoreComplete();
                        }
                        if (pendingRefresh) {
                            pendingRefresh = false;
                            reloadFirstPage();
                        }
                    }

                    @Override
                    public void onNext(GoodsListBeanRoot root) {
                        isLoading = false;
                        if (isRefresh) {
                            // The list is cleared only when the refresh response arrives, so the
                            // old goods stay visible until then. The clear also drops the trailing
                            // entries added at the previous end.
                            goodsList.clear();
                        }
                        goodsList.addAll(root.getData());
                        recycler.notifyDataChanged();

                        // Example: page 1 returns 20 goods, so page becomes 2; an empty page
                        // leaves it unchanged.
                        if (root.getData().size() != 0) {
                            page++;
                        }

                        // Example: pageIndex 3 with pageCount 3 marks the end, and so does an
                        // empty page. GoodsBean(3) is added only when the adapter's goods count is
                        // odd: 7 goods add types 3, 1 and 2, while 8 goods add 1 and 2.
                        if (root.getData().size() == 0 || root.pagination.pageIndex >= root.pagination.pageCount) { //最后一页
                            isLastPage = true;
                            if (adapter.getGoodsCount() % 2 == 1) {
                                goodsList.add(new GoodsBean(3));
                            }
                            goodsList.add(new GoodsBean(1));
                            goodsList.add(new GoodsBean(2));
                            recycler.notifyDataChanged();
                            showEndTip();
                            LogUtils2.logDebug("这是末尾猜你");
                        }
                    }
                });
    }
}
