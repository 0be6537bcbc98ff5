/*
 * Shows a follower and exposure summary above a paged list of followers that can be sorted by
 * share count, exposure count or registration time. onCreateView binds the views, requests the
 * summary and the first page, and registers the three sort headers as click targets. The fields
 * sortField, sortOrder, page and hasMore are shared by onClick, loadFirstPage and loadData. A
 * header click changes the sort and reloads from page 1, and the adapter's load-more callback then
 * fetches later pages. The summary is kept in cardBean, and the host CardPicActivity is told to
 * refresh.
 */
package com.pribenix.taipinghuihui.ui.mine.card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.mine_bean.card.CardBeanRoot;
import com.pribenix.taipinghuihui.bean.mine_bean.card.CardFansBeanRoot;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;
import j.m0.b.a.adapter.OnLoadMoreListener;

public class MyFollowersFragment extends Fragment implements View.OnClickListener {

    /**
     * Each column keeps its own direction. Returning to a column flips that column's last
     * direction, not the order used by the column clicked most recently.
     */
    public boolean shareAsc = true;
    public boolean baogAsc = true;
    public boolean riqiAsc = true;

    /**
     * The page loadData asks for next. loadFirstPage resets it to 2 and each non-empty result adds
     * one.
     */
    public int page = 1;
    /**
     * The first load sorts ascending by ShareCount, matching the ascending icon state of shareAsc.
     */
    public String sortOrder = "ASC";
    public String sortField = "ShareCount";
    public int ascIcon = R.drawable.ic_sort_asc;
    public int descIcon = R.drawable.ic_sort_desc;
    /**
     * Sent as the page size with every request.
     */
    public int pageSize = 200;
    /**
     * Stays true until the load-more listener is installed, so the listener is set at most once.
     */
    public boolean hasMore = true;
    public CardFollowersAdapter adapter;
    /**
     * The latest card summary, set only when a summary response arrives while attached.
     */
    public CardBeanRoot cardBean;

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        // Every click, whatever its id, ends by reloading the first page with the current sort.
        switch (v.getId()) {
            case R.id.rl_share:
                sortField = "ShareCount";//排序字段
                // The first click on a column sorts it descending. For example, shareAsc true
                // becomes false, shows descIcon and sends DESC; the next click sends ASC again.
                if (shareAsc) {
                    shareAsc = false;
                    shareSort.setImageResource(descIcon);
                    sortOrder = "DESC";
                } else {
                    shareAsc = true;
                    shareSort.setImageResource(ascIcon);
                    sortOrder = "ASC";
                }
                break;
            case R.id.rl_baog:
                sortField = "ExposureCount";
                if (baogAsc) {
                    baogAsc = false;
                    baogSort.setImageResource(descIcon);
                    sortOrder = "DESC";
                } else {
                    baogAsc = true;
                    baogSort.setImageResource(ascIcon);
                    sortOrder = "ASC";
                }
                break;
            case R.id.rl_riqi:
                sortField = "RegisterTime";
                if (riqiAsc) {
                    riqiAsc = false;
                    riqiSort.setImageResource(descIcon);
                    sortOrder = "DESC";
                } else {
                    riqiAsc = true;
                    riqiSort.setImageResource(ascIcon);
                    sortOrder = "ASC";
                }
                break;
        }
        //排序规则改变时候，请求数据归零
        loadFirstPage();
        // The analytics hook runs after the reload request has been started.
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_my_followers, null);
        // Must run before the views are used below, because it fills the @BindView fields.
        ButterKnife.bind(this, inflate);
        //加载报告信息
        loadSummary();
        //点击监听
        rlShare.setOnClickListener(this);
        rlBaog.setOnClickListener(this);
        rlRiqi.setOnClickListener(this);
        // The adapter must exist before loadFirstPage, because the response handler uses it.
        adapter = new CardFollowersAdapter(getActivity());
        RecyclerViewHelper.initRecyclerView(getActivity(), recyclerView, false, adapter);
        loadFirstPage();
        return inflate;
    }

    public final void loadFirstPage() {
        // Always asks for page 1 under the current sort field and order, whatever the value of
        // page.
        HttpUtil.getInstance().getServiceApi().getFans(TaipingApplication.instance.getUserSid(), sortField, sortOrder, 1, pageSize)
                .compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<CardFansBeanRoot>() {
            @Override
            public void onNext(CardFansBeanRoot cardFansBeanRoot) {
                // The load-more listener is installed only when a first-page response holds 20 or
                // more items. For example, a first response of 15 items leaves hasMore true, so a
                // later reload returning 25 items still installs it.
                if (hasMore && cardFansBeanRoot.data.size() >= 20) {
                    adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                        @Override
                        public void onLoadMore() {
                            loadData();
                        }
                    });
                    hasMore = false;
                }
                // Page 1 is now shown, so the next loadData call asks for page 2.
                page = 2;
                // Replaces the list, which drops rows loaded under an earlier sort.
                adapter.setNewData(cardFansBeanRoot.data);
            }
        });
    }

    public final void loadData() {
        //获取数据
        HttpUtil.getInstance().getServiceApi().getFans(TaipingApplication.instance.getUserSid(), sortField, sortOrder, page, pageSize)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<CardFansBeanRoot>() {
                    @Override
                    public void onNext(CardFansBeanRoot fansBeanRoot) {
                        // An empty page ends load-more. Otherwise the rows are appended and page
                        // advances, for example from 2 to 3.
                        if (fansBeanRoot.data.size() == 0) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                            adapter.addData(fansBeanRoot.data);
                            page++;
                        }
                    }
                });
    }

    /**
     * These fields are filled by MyFollowersFragment_ViewBinding when ButterKnife.bind runs, and
     * cleared again on unbind.
     */
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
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

    //加载报告页面
    public void loadSummary() {
        HttpUtil.getInstance().getServiceApi().getMobileCard()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<CardBeanRoot>() {
                    @Override
                    public void onNext(CardBeanRoot cardBeanRoot) {
                        // Skips the update once the fragment is detached. While attached, the host
                        // must be a CardPicActivity, or the cast below throws.
                        if (getActivity() == null) {
                            return;
                        }
                        cardBean = cardBeanRoot;
                        ((CardPicActivity) getActivity()).refreshCardData();
                        // The totals are shown as bare numbers. The weekly and monthly gains each
                        // get a two-line label and value.
                        tvTotalFollowers.setText(String.valueOf(cardBeanRoot.getData().getTotalFans()));
                        tvFollowersWeekAdd.setText("本周增加\n" + cardBeanRoot.getData().getTotalFansOfWeek());
                        tvFollowersMonthAdd.setText("本月增加\n" + cardBeanRoot.getData().getTotalFansOfMonth());

                        tvTotalBaog.setText(String.valueOf(cardBeanRoot.getData().getTotalExposure()));
                        tvBaogWeekAdd.setText("本周增加\n" + cardBeanRoot.getData().getTotalExposureOfWeek());
                        tvBaogMonthAdd.setText("本月增加\n" + cardBeanRoot.getData().getTotalExposureOfMonth());
                    }
                });
    }

    /**
     * The lifecycle overrides below each run the Fragment behavior first and then report the event
     * to BeidouAutoTrackHelper.
     */
    @Override
    @BeidouInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        BeidouAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @BeidouInstrumented
    public void onPause() {
        super.onPause();
        BeidouAutoTrackHelper.trackFragmentPause(this);
    }

    @Override
    @BeidouInstrumented
    public void onResume() {
        super.onResume();
        BeidouAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @BeidouInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BeidouAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @BeidouInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        BeidouAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
