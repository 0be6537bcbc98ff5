/*
 * Shows one row per month of customer-acquisition history, and each row can expand into a nested
 * ranking list. convert binds the month and count, then builds a fresh nested GuestAdapter from
 * the bean's sortDetail, with a footer showing myRank. The bean's showDetail flag decides whether
 * that list is visible. Tapping the month header calls showMonthRank, which fetches the ranking
 * through the presenter the first time, then flips the flag and calls closeOther to collapse the
 * other months. Redraws go through notifyDataSetChanged, so all expansion state lives on the
 * beans.
 */
package com.pribenix.taipinghuihui.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.home.adapter.bean.GuestHistoryBean;
import com.pribenix.taipinghuihui.ui.home.adapter.bean.GuestSortBean;
import com.pribenix.taipinghuihui.ui.home.adapter.viewHolder.GuestHistoryViewHolder;
import com.pribenix.taipinghuihui.ui.home.adapter.viewHolder.GuestSortViewHolder;
import com.pribenix.taipinghuihui.ui.home.presenter.GuestHistoryPresenter;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;

import java.util.List;

public class GuestHistoryAdapter extends BaseQuickAdapter<GuestHistoryBean.DataBean, GuestHistoryViewHolder> {

    public Context context;
    public RecyclerView recyclerView;

    /**
     * Created once from the constructor's context and shown only while a month's ranking request
     * is pending.
     */
    public LoadingDialog mLoadingDialog;
    public GuestHistoryPresenter presenter;

    public void setPresenter(GuestHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Same list reference handed to the base adapter, so closeOther changes the flags of the beans
     * that are actually displayed.
     */
    public List<GuestHistoryBean.DataBean> dataBeans;

    public GuestHistoryAdapter(RecyclerView recyclerView, Context context, @Nullable List<GuestHistoryBean.DataBean> data) {

        super(R.layout.item_guest_history, data);
        this.context = context;
        this.recyclerView = recyclerView;
        mLoadingDialog = new LoadingDialog(context);
        this.dataBeans = data;
    }

    @Override
    public void convert(GuestHistoryViewHolder helper, GuestHistoryBean.DataBean item) {

        helper.setText(R.id.tv_month, item.getMonth()); //月份
        helper.setText(R.id.tv_guest_num, "我的获客" + item.getCustomers());//月份获客数

        // A new footer view and nested adapter are built on every bind, so the loaded ranking and
        // the expanded state must be kept on the bean, not on views.
        final View view = LayoutInflater.from(context).inflate(R.layout.header_msg_read_count, null);
        TextView tv_my_rank = view.findViewById(R.id.tv_my_rank);
        tv_my_rank.setText("我的排名：" + item.getMyRank());
        final GuestAdapter guestAdapter = new GuestAdapter(item.getSortDetail());
        guestAdapter.setFooterView(view);

        // This local shadows the recyclerView field and is the row's nested ranking list; nested
        // scrolling is off so it moves with the outer list.
        RecyclerView recyclerView = helper.itemView.findViewById(R.id.rv_month_rank);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(guestAdapter);

        ImageView iv_image = helper.itemView.findViewById(R.id.iv_image);
        //按展开状态显示排名列表
        recyclerView.setVisibility(item.isShowDetail() ? View.VISIBLE : View.GONE);
        iv_image.setImageResource(item.isShowDetail() ? R.mipmap.guest_hide : R.mipmap.guest_show);

        //排名
        helper.itemView.findViewById(R.id.ll_month).setOnClickListener(v -> {

            // showMonthRank runs before the flag flips; on the cached path its
            // notifyDataSetChanged only schedules a rebind, which happens after this listener has
            // flipped the flag and closeOther has collapsed the other months.
            showMonthRank(item, guestAdapter);
            //记录状态
            item.setShowDetail(!item.isShowDetail());
            closeOther(item);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 关闭其他月份排名显示
     */
    private void closeOther(GuestHistoryBean.DataBean dataBean) {
        // Collapses every month except the tapped one, matched with equals; a null or empty list
        // does nothing.
        if (dataBeans != null) {
            if (dataBeans.size() > 0) {
                for (int i = 0; i < dataBeans.size(); i++) {
                    if (!dataBeans.get(i).equals(dataBean))
                        dataBeans.get(i).setShowDetail(false);
                }
            }
        }

    }

    /**
     * 请求月份排名
     */
    private void showMonthRank(GuestHistoryBean.DataBean item, final GuestAdapter guestAdapter) {
        // A null sortDetail means the month was never fetched, while a list, even an empty one, is
        // reused without a request; after a failure it stays null, so the next tap retries.
        if (item.getSortDetail() == null) {
            if (mLoadingDialog != null){
                mLoadingDialog.show();
            }
            // setPresenter must have been called before this branch runs.
            presenter.requestHistoryRankMonth(item.getDate(), new GuestHistoryPresenter.OnHistoryRankMonth() {
                @Override
                public void onRankMonth(List<GuestSortBean.DataBean> data, int myRank) {

                    if (mLoadingDialog != null){
                        mLoadingDialog.dismiss();
                    }

                    // Caching myRank and the list on the bean lets later binds rebuild the nested
                    // adapter and footer without refetching; the outer notifyDataSetChanged
                    // rebinds every row, which replaces this guestAdapter anyway.
                    item.setMyRank(myRank);
                    item.setSortDetail(data);
                    guestAdapter.setNewData(item.getSortDetail());
                    guestAdapter.notifyDataSetChanged();
                    notifyDataSetChanged();
                }

                @Override
                public void onFailed(String rspMsg) {
                    ToastShow.show(rspMsg);
                    if (mLoadingDialog != null){
                        mLoadingDialog.dismiss();
                    }
                }
            });
        } else {
            guestAdapter.notifyDataSetChanged();
            notifyDataSetChanged();
        }
    }

    /**
     * Inner class so that the avatar load can use the outer adapter's context.
     */
    public class GuestAdapter extends BaseQuickAdapter<GuestSortBean.DataBean, GuestSortViewHolder> {

        public GuestAdapter(@Nullable List<GuestSortBean.DataBean> data) {
            super(R.layout.item_guest_sort, data);
        }

        @Override
        public void convert(GuestSortViewHolder helper, GuestSortBean.DataBean item) {
            // Ranks 1 to 3 show a medal image in place of the number; any other rank, e.g. 7,
            // hides the image and shows "7". Both views are set in every branch because recycled
            // rows keep their previous state.
            switch (item.getRank()) {
                case 1:
                    helper.setImageResource(R.id.iv_rank, R.mipmap.one);
                    helper.setGone(R.id.iv_rank, true);//显示着
                    helper.setGone(R.id.tv_rank, false);
                    break;
                case 2:
                    helper.setImageResource(R.id.iv_rank, R.mipmap.two);
                    helper.setGone(R.id.iv_rank, true);//显示着
                    helper.setGone(R.id.tv_rank, false);
                    break;
                case 3:
                    helper.setImageResource(R.id.iv_rank, R.mipmap.three);
                    helper.setGone(R.id.iv_rank, true);//显示着
                    helper.setGone(R.id.tv_rank, false);
                    break;
                default:
                    helper.setGone(R.id.iv_rank, false);//隐藏着
                    helper.setGone(R.id.tv_rank, true);
                    helper.setText(R.id.tv_rank, item.getRank() + "");
                    break;
            }

            GlideHelper.loadRankHeadImage(context, item.getHeadImgUrl(), (ImageView) helper.itemView.findViewById(R.id.iv_guest));
            helper.setText(R.id.tv_name, item.getNickname());//姓名
            helper.setText(R.id.tv_dep, item.getOrgan());//部门
            helper.setText(R.id.tv_guest, item.getCustomers() + "");//获客数
        }
    }
}
