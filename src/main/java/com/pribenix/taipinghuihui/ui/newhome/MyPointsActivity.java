/*
 * Shows the user's points balance and two paged lists, point changes (tasks) and point exchanges,
 * each in its own pull-to-refresh view with load-more. onCreate builds both adapters around the
 * activity-owned lists taskList and exchangeList, wires refresh and load-more callbacks, then
 * fires the balance request and the first page of each list. loadTasks and loadExchanges share one
 * pattern. Before a request, the page counter is either bumped for load-more or reset to 1 for a
 * refresh, and each response is applied only if that counter still matches the page it asked for.
 * tabType, switched in onClick, picks which list is visible and which list drives the shared
 * empty-state view.
 */
package com.pribenix.taipinghuihui.ui.newhome;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.homenew.MyPointExchangeBean;
import com.pribenix.taipinghuihui.bean.homenew.MyPointTaskBean;
import com.pribenix.taipinghuihui.databinding.ActivityMyPointsBinding;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.MineDiscountActivity;
import com.pribenix.taipinghuihui.ui.mallpage.adapter.CommAdapter;
import com.pribenix.taipinghuihui.ui.mine.MyServantActivity;
import com.pribenix.taipinghuihui.ui.mine.bean.CoinStatusBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RefreshHelper;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;
import app.util.DecimalCalc;

import java.util.ArrayList;
import java.util.List;

public class MyPointsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Inflated in onCreate; every request callback writes through it, so the callbacks depend on
     * onCreate having run first.
     */
    public ActivityMyPointsBinding binding;
    //0明细 1兑换
    public int tabType = 0;
    /**
     * loadTasks adds to this list in place and then calls notifyDataSetChanged on taskAdapter,
     * with no further setNewData call after onCreate.
     */
    public List<MyPointTaskBean> taskList;
    public CommAdapter<MyPointTaskBean> taskAdapter;
    /**
     * 1-based page last requested for the task list: load-more increments it before calling
     * loadTasks, refresh resets it to 1, and a failed load-more decrements it back.
     */
    public int taskPage = 1;
    public List<MyPointExchangeBean> exchangeList;
    public CommAdapter<MyPointExchangeBean> exchangeAdapter;
    /**
     * Follows the same rules as taskPage, applied to the exchange list and loadExchanges.
     */
    public int exchangePage = 1;

    @Override
    public void initImmersionBar() {
        // Makes the status bar transparent and turns off system-window fitting, so the layout
        // draws beneath the status bar; status bar text and icons are set dark.
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(false);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyPointsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        taskList = new ArrayList<>();
        exchangeList = new ArrayList<>();

        LinearLayoutManager goldCoinLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // Binds one point-change row. Positive points show " + N" in red; anything else shows " -
        // |N|" in green, so a zero change reads " - 0". Example: points -30 gives " - 30" followed
        // by the point_name string.
        taskAdapter = new CommAdapter<MyPointTaskBean>(R.layout.item_mypoint_task_item) {
            @Override
            public void convert(BaseViewHolder helper, MyPointTaskBean item) {
                TextView title = helper.getView(R.id.item_task_title_tv);
                TextView time = helper.getView(R.id.item_task_time_tv);
                TextView num = helper.getView(R.id.item_task_point_num_tv);
                title.setText(item.getBizName());
                time.setText(item.getCreatedTime());
                if(item.getPoints() > 0) {
                    num.setText(" + " + item.getPoints() + getResources().getString(R.string.point_name));
                    num.setTextColor(getResources().getColor(R.color.mallcolor_red));
                }else {
                    num.setText(" - " + Math.abs(item.getPoints()) + getResources().getString(R.string.point_name));
                    num.setTextColor(getResources().getColor(R.color.mall_mypoint_taks_green));
                }
            }
        };
        binding.rvMyGoldCoin.setLayoutManager(goldCoinLayoutManager);
        // Each load-more callback advances the page first so loadTasks requests the next one; if
        // that request fails, loadTasks steps the counter back.
        taskAdapter.setOnLoadMoreListener(() -> {
            taskPage++;
            loadTasks();
        } ,binding.rvMyGoldCoin);
        binding.rvMyGoldCoin.setAdapter(taskAdapter);
        binding.rvMyGoldCoin.smoothScrollBy(0, 0);
        taskAdapter.setNewData(taskList);

        LinearLayoutManager exchangeLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // Binds an exchange row by prize type. "COIN" shows the amount plus the yuan_name string
        // on a red background, "Coupon" shows a navy background with empty text, and other types
        // set no title. Clicking the row opens MyServantActivity for "COIN" or
        // MineDiscountActivity for "Coupon", then records the click.
        exchangeAdapter = new CommAdapter<MyPointExchangeBean>(R.layout.item_mype_exchange_item) {
            @Override
            public void convert(BaseViewHolder helper, MyPointExchangeBean item) {
                TextView title = helper.getView(R.id.item_exchange_title_tv);
                TextView desc = helper.getView(R.id.item_exchange_desc_tv);
                TextView time = helper.getView(R.id.item_exchange_time_tv);
                if(item.getPrizeType().equals("COIN")) {
                    title.setBackgroundResource(R.drawable.normal_red_3_shape);
                    title.setText(item.getCouponAmount() + getResources().getString(R.string.yuan_name));
                }else if(item.getPrizeType().equals("Coupon")) {
                    title.setBackgroundResource(R.drawable.navy_3_shape);
                    title.setText("");
                }
                desc.setText(item.getPrizeName());
                time.setText(item.getCreatedTime());
                helper.itemView.setOnClickListener(v -> {
                    if (item.getPrizeType().equals("COIN")) {
                        MyServantActivity.start(mContext);
                    }else if(item.getPrizeType().equals("Coupon")) {
                        MineDiscountActivity.launch(mContext);
                    }
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                });
            }
        };
        exchangeAdapter.setOnLoadMoreListener(() -> {
            exchangePage++;
            loadExchanges();
        } ,binding.rvExchange);
        binding.rvExchange.setLayoutManager(exchangeLayoutManager);
        binding.rvExchange.setAdapter(exchangeAdapter);
        binding.rvExchange.smoothScrollBy(0, 0);
        exchangeAdapter.setNewData(exchangeList);

        //下拉刷新
        RefreshHelper.setupRefresh(this, binding.refreshViewGoldCoin, new RefreshHelper.OnRefinish() {
            @Override
            public void onRefresh() {
                // A pull-down restarts from page 1: the page-1 response clears the list before
                // adding, and any load-more response still in flight is then dropped because its
                // page no longer matches.
                taskPage = 1;
                loadTasks();
            }
        });

        RefreshHelper.setupRefresh(this, binding.refreshViewExchange, new RefreshHelper.OnRefinish() {
            @Override
            public void onRefresh() {
                // Same restart as the task refresh, applied to the exchange list.
                exchangePage = 1;
                loadExchanges();
            }
        });

        // The two tab headers and the back button share onClick, which dispatches on the view id.
        binding.llMyGoldCoin.setOnClickListener(this);
        binding.titleBack.setOnClickListener(this);
        binding.llMyPointsExchange.setOnClickListener(this);

        // These three requests are independent and may complete in any order; each list response
        // updates only its own list, plus the empty view when its tab is selected. Since tabType
        // starts at 0, the task response drives the empty view until the user switches tabs.
        loadCoinStatus();
        loadTasks();
        loadExchanges();
    }

    /**
     * Fetches the account for the current user sid and shows its points balance; the loading
     * indicator shown here is dismissed on both success and error.
     */
    public void loadCoinStatus() {
        showLoading();
        HttpUtil.getInstance().createMallApi().getUserAccount(TaipingApplication.getInstance().getUserSid())
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<CoinStatusBean>>() {
                    @Override
                    public void onError(Throwable t) {
                        dismissLoading();
                        super.onError(t);
                    }

                    @Override
                    public void onNext(ResponseBean<CoinStatusBean> responseBean) {
                        dismissLoading();
                        // Only code 200 updates the balance; other codes leave the text as it was.
                        // An empty or null balance shows "0"; otherwise the string is parsed as a
                        // double and formatted by DecimalCalc.formatNumber.
                        if(responseBean.getCode() == 200) {
                            CoinStatusBean coinStatusBean = responseBean.getData();
                            if (TextUtils.isEmpty(coinStatusBean.getPointsBalance())) {
                                binding.tvMyPoints.setText("0");
                            } else {
                                binding.tvMyPoints.setText(DecimalCalc.formatNumber(Double.parseDouble(coinStatusBean.getPointsBalance())));
                            }
                        }
                    }
                });
    }

    public final void loadExchanges() {
        // Captures the page this request is for; both callbacks compare it with exchangePage to
        // drop responses overtaken by a refresh or a newer load-more. Example: exchangePage is 3
        // when a refresh resets it to 1, so the page-3 response sees 3 != 1 and returns without
        // touching the list.
        final int page = exchangePage;
        HttpUtil.getInstance().createMallApi().getPointExchangeList(exchangePage).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean<List<MyPointExchangeBean>>>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (page != exchangePage) {
                    return;
                }
                // A failed first page only ends the refresh indicator and keeps the current rows.
                // A failed later page undoes the increment made by load-more, so the next attempt
                // asks for that same page again.
                if (page == 1) {
                    binding.refreshViewExchange.refreshComplete();
                } else {
                    exchangePage--;
                    exchangeAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onNext(ResponseBean<List<MyPointExchangeBean>> listResponseBean) {
                if (page != exchangePage) {
                    return;
                }
                String tempStr = "onNext: getExchangeList = " + listResponseBean.toString();
                // Page 1 comes from the initial load or a refresh, so the refresh indicator ends
                // here; the old rows are then cleared before new ones are added, replacing the
                // list rather than appending to it.
                if (exchangePage == 1) {
                    binding.refreshViewExchange.refreshComplete();
                }
                if (listResponseBean != null && listResponseBean.getData() != null) {
                    if (exchangeList != null && exchangeList.size() > 0 && exchangePage == 1) {
                        exchangeList.clear();
                    }
                    exchangeList.addAll(listResponseBean.getData());
                    exchangeAdapter.notifyDataSetChanged();
                }
                // Paging ends when the server's page count equals the page just loaded. For
                // example, pageCount 4 after loading page 4 disables load-more, while a missing
                // pagination keeps load-more enabled.
                if (listResponseBean != null && listResponseBean.getPagination() != null && listResponseBean.getPagination().getPageCount() == exchangePage) {
                    exchangeAdapter.loadMoreEnd();
                } else {
                    exchangeAdapter.loadMoreComplete();
                }
                // The empty view is shared between tabs, so this response only touches it while
                // the exchange tab is selected.
                if (tabType == 1) {
                    binding.ivMyPointNoData.setVisibility(exchangeList.size() == 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    public final void loadTasks() {
        // Captures the requested page for the same stale-response check as loadExchanges, here
        // against taskPage.
        final int page = taskPage;
        HttpUtil.getInstance().createMallApi().getPointTaskList(taskPage).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean<List<MyPointTaskBean>>>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (page != taskPage) {
                    return;
                }
                // A failed first page only ends the refresh; a failed later page restores taskPage
                // so the same page is retried.
                if (page == 1) {
                    binding.refreshViewGoldCoin.refreshComplete();
                } else {
                    taskPage--;
                    taskAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onNext(ResponseBean<List<MyPointTaskBean>> listResponseBean) {
                if (page != taskPage) {
                    return;
                }
                String tempStr = "onNext: getExchangeList = " + listResponseBean.toString();
                if (taskPage == 1) {
                    binding.refreshViewGoldCoin.refreshComplete();
                }
                if (listResponseBean != null && listResponseBean.getData() != null) {
                    // Unlike the exchange path, page 1 clears the list without checking its size;
                    // clearing an empty list changes nothing, so the effect is the same.
                    if (taskList != null && taskPage == 1) {
                        taskList.clear();
                    }
                    taskList.addAll(listResponseBean.getData());
                    taskAdapter.notifyDataSetChanged();
                }
                // Load-more stops once the server's page count equals taskPage, and stays enabled
                // when pagination is absent.
                if (listResponseBean != null && listResponseBean.getPagination() != null && listResponseBean.getPagination().getPageCount() == taskPage) {
                    taskAdapter.loadMoreEnd();
                } else {
                    taskAdapter.loadMoreComplete();
                }
                // Same sharing rule as for exchanges: this response only touches the view while the
                // task tab is selected.
                if (tabType == 0) {
                    binding.ivMyPointNoData.setVisibility(taskList.size() == 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        // Each path records the click exactly once: the early returns for an already-selected tab
        // record it before returning, and every other path reaches the call after the switch.
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.llMyGoldCoin:
                // Re-tapping the selected tab changes nothing on screen.
                if (tabType == 0) {
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Switching to the task tab bolds and whitens its label, shows its indicator and
                // refresh view, and dims the exchange tab. It then sets the shared empty view from
                // taskList, because the last response to set it may have been for the other tab.
                tabType = 0;
                binding.tvMyGoldCoin.setTextColor(getResources().getColor(R.color.white));
                binding.tvMyGoldCoin.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.vMyGoldCoin.setVisibility(View.VISIBLE);
                binding.tvMyPointsExchange.setTextColor(getResources().getColor(R.color.mall_mine_divider_color));
                binding.tvMyPointsExchange.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.vMyPointsExchange.setVisibility(View.GONE);
                binding.refreshViewGoldCoin.setVisibility(View.VISIBLE);
                binding.refreshViewExchange.setVisibility(View.GONE);
                if (taskList.size() == 0) {
                    binding.ivMyPointNoData.setVisibility(View.VISIBLE);
                } else {
                    binding.ivMyPointNoData.setVisibility(View.GONE);
                }
                break;
            case R.id.llMyPointsExchange:
                if (tabType == 1) {
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Mirrors the task branch, applied to the exchange tab, with the empty view
                // decided by exchangeList.
                tabType = 1;
                binding.tvMyPointsExchange.setTextColor(getResources().getColor(R.color.white));
                binding.tvMyPointsExchange.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.vMyPointsExchange.setVisibility(View.VISIBLE);
                binding.tvMyGoldCoin.setTextColor(getResources().getColor(R.color.mall_mine_divider_color));
                binding.tvMyGoldCoin.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.vMyGoldCoin.setVisibility(View.GONE);
                binding.refreshViewGoldCoin.setVisibility(View.GONE);
                binding.refreshViewExchange.setVisibility(View.VISIBLE);
                if (exchangeList.size() == 0) {
                    binding.ivMyPointNoData.setVisibility(View.VISIBLE);
                } else {
                    binding.ivMyPointNoData.setVisibility(View.GONE);
                }
                break;
        }
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }
}
