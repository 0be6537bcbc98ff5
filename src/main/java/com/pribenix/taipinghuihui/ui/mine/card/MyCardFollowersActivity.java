/*
 * Shows the user's card statistics (total, weekly and monthly fans and exposure) and a paged list
 * of followers. Statistics and the list load as separate requests. Three header rows each set the
 * sort field and toggle between descending and default order. Every tap reloads from page one.
 * sortField, sortOrder and page are shared by both list loaders, so later pages use the sort that
 * was active when they are requested.
 */
package com.pribenix.taipinghuihui.ui.mine.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.mine_bean.card.CardBeanRoot;
import com.pribenix.taipinghuihui.bean.mine_bean.card.CardFansBeanRoot;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import j.m0.b.a.adapter.OnLoadMoreListener;
import app.net.observer.ToastErrorObserver;

public class MyCardFollowersActivity extends BaseWithEmptyActivity implements View.OnClickListener {
    @BindView(R.id.tv_total_followers)
    public TextView tvTotalFollowers;
    @BindView(R.id.tv_followers_week_add)
    public TextView tvFollowersWeekAdd;
    @BindView(R.id.tv_followers_month_add)
    public TextView tvFollowersMonthAdd;
    @BindView(R.id.tv_total_baog)
    public TextView tvTotalBaog;
    @BindView(R.id.tv_baog_week_add)
    public TextView tvBaogWeekAdd;
    @BindView(R.id.tv_baog_month_add)
    public TextView tvBaogMonthAdd;
    @BindView(R.id.share_sort)
    public ImageView shareSort;
    @BindView(R.id.baog_sort)
    public ImageView baogSort;
    @BindView(R.id.riqi_sort)
    public ImageView riqiSort;
    @BindView(R.id.rl_share)
    public RelativeLayout rlShare;
    @BindView(R.id.rl_baog)
    public RelativeLayout rlBaog;
    @BindView(R.id.rl_riqi)
    public RelativeLayout rlRiqi;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Holds the last statistics reply; this class only writes it.
     */
    public CardBeanRoot cardRoot;
    /**
     * true means the next tap on this column sorts descending. Each column's flag is independent,
     * so leaving a column does not reset its flag or icon.
     */
    public boolean shareSortDefault = true;
    public boolean exposureSortDefault = true;
    public boolean registerSortDefault = true;
    public CardFollowersAdapter adapter;
    /**
     * The next page to request; loadFirstPage sets it to 2.
     */
    public int page = 1;
    public String sortOrder = "";// "" 默认排序，"DESC" 降序
    public String sortField = "ShareCount";//()"ShareCount"传播力"RegisterTime"注册时间“ExposureCount” 曝光量
    public int unsortedIconRes = R.drawable.baseline_sort_grey_18dp;//箭头未排序
    public int sortedIconRes = R.drawable.baseline_sort_black_18dp;
    /**
     * Rows per request; the load-more check below uses 20 as its threshold, not this size.
     */
    public int pageSize = 200;
    /**
     * Ensures the load-more listener is attached at most once. Once cleared it is never set back,
     * so later first-page loads skip that branch.
     */
    public boolean hasMore = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_card_followers;
    }

    @Override
    public void initViews() {
        // Runs alongside the list load; neither depends on the other.
        loadStatistics();
        setTitle("");
        rlShare.setOnClickListener(this);
        rlBaog.setOnClickListener(this);
        rlRiqi.setOnClickListener(this);
        adapter = new CardFollowersAdapter(this);
        RecyclerViewHelper.initRecyclerView(this, recyclerView, false, adapter);
        loadFirstPage();
    }

    public final void loadFirstPage() {
        // Always requests page 1 with the current sortField and sortOrder.
        HttpUtil.getInstance().getServiceApi().getFans(TaipingApplication.instance.getUserSid(), sortField, sortOrder, 1, pageSize)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<CardFansBeanRoot>() {
                    @Override
                    public void onNext(CardFansBeanRoot root) {
                        // Example: a first reply of 25 rows attaches the listener and clears
                        // hasMore. A first reply of 10 rows attaches nothing, and a later reload
                        // can still attach it.
                        if (hasMore && root.data.size() >= 20) {
                            adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    loadNextPage();
                                }
                            });
                            hasMore = false;
                        }
                        // Set even when no listener exists, so a later load-more starts at page 2.
                        page = 2;
                        // Replaces the list rather than appending, which is what a re-sort needs.
                        adapter.setNewData(root.data);
                    }
                });
    }

    public final void loadNextPage() {
        HttpUtil.getInstance().getServiceApi().getFans(TaipingApplication.instance.getUserSid(), sortField, sortOrder, page, pageSize)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<CardFansBeanRoot>() {
                    @Override
                    public void onNext(CardFansBeanRoot root) {
                        // An empty page ends load-more. Otherwise rows are appended and page
                        // advances, e.g. page 2 with rows returned leads to requesting page 3.
                        if (root.data.size() == 0) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                            adapter.addData(root.data);
                            page++;
                        }
                    }
                });
    }

    @Override
    public void loadData(boolean isFresh) {

    }

    public void loadStatistics() {
        HttpUtil.getInstance().getServiceApi().getMobileCard()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<CardBeanRoot>() {
                    @Override
                    public void onNext(CardBeanRoot root) {
                        cardRoot = root;
                        // Totals use String.valueOf while weekly and monthly counts use string
                        // concatenation; both produce decimal text.
                        tvTotalFollowers.setText(String.valueOf(root.getData().getTotalFans()));
                        tvFollowersWeekAdd.setText((root.getData().getTotalFansOfWeek() + ""));
                        tvFollowersMonthAdd.setText((root.getData().getTotalFansOfMonth() + ""));
                        tvTotalBaog.setText(String.valueOf(root.getData().getTotalExposure()));
                        tvBaogWeekAdd.setText((root.getData().getTotalExposureOfWeek() + ""));
                        tvBaogMonthAdd.setText((root.getData().getTotalExposureOfMonth() + ""));
                    }
                });

    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_share: {
                sortField = "ShareCount";
                // Example: the first tap on share sets "DESC" and the black icon, and a second tap
                // sets "" and the grey icon.
                if (shareSortDefault) {
                    shareSortDefault = false;
                    shareSort.setImageResource(sortedIconRes);
                    sortOrder = "DESC";
                } else {
                    shareSortDefault = true;
                    shareSort.setImageResource(unsortedIconRes);
                    sortOrder = "";
                }
            }
            break;
            case R.id.rl_baog: {
                // Order follows this column's own flag, whatever order the previous column left in
                // sortOrder.
                sortField = "ExposureCount";
                if (exposureSortDefault) {
                    exposureSortDefault = false;
                    baogSort.setImageResource(sortedIconRes);
                    sortOrder = "DESC";
                } else {
                    exposureSortDefault = true;
                    baogSort.setImageResource(unsortedIconRes);
                    sortOrder = "";
                }
            }
            break;
            case R.id.rl_riqi: {
                sortField = "RegisterTime";
                if (registerSortDefault) {
                    registerSortDefault = false;
                    riqiSort.setImageResource(sortedIconRes);
                    sortOrder = "DESC";
                } else {
                    registerSortDefault = true;
                    riqiSort.setImageResource(unsortedIconRes);
                    sortOrder = "";
                }
            }
            break;
        }
        // Every handled tap reloads from page one with the new sort.
        loadFirstPage();
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }
}
