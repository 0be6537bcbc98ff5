/*
 * Shows a ranked list of users, each row with an avatar, a nickname, a customer count and a badge
 * for the top three ranks. initView finds the progress bar, the empty text and the RecyclerView in
 * the inflated root, then binds a private adapter to an empty list kept as a field.
 * updateGuestSort later refills that list, redraws it, toggles the empty text and hides the
 * progress bar, so initView must have run before any update.
 */
package com.pribenix.taipinghuihui.inflater;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.BaseInflateView;
import com.pribenix.taipinghuihui.ui.home.adapter.bean.GuestSortBean;
import com.pribenix.taipinghuihui.ui.home.adapter.viewHolder.GuestSortViewHolder;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 获客排行
 */

public class IndexGuestSortView extends BaseInflateView {

    private GuestSortAdapter adapter;
    private RecyclerView guestRecycler;
    /**
     * This is the list object the adapter was created with; updateGuestSort changes its contents
     * but never reassigns it.
     */
    private List<GuestSortBean.DataBean> sortBeans;
    private ProgressBar progressBar;
    private TextView emptyView;

    public IndexGuestSortView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void initView() {
        sortBeans = new ArrayList<>();
        progressBar = getRootView().findViewById(R.id.progress_bar);
        emptyView = getRootView().findViewById(R.id.tv_empty);
        guestRecycler = getRootView().findViewById(R.id.guest_recycler);
        // Uses a vertical, single-column list, the LinearLayoutManager default.
        guestRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GuestSortAdapter(sortBeans);
        guestRecycler.setAdapter(adapter);
    }

    /**
     * Copies the given rows into the held list and tells the adapter that all data changed. The
     * argument must not be null, because addAll throws on null. Example: an empty list leaves no
     * rows, shows the empty text and hides the progress bar; three rows hide the empty text.
     */
    public void updateGuestSort(List<GuestSortBean.DataBean> sortBeans) {
        this.sortBeans.clear();
        this.sortBeans.addAll(sortBeans);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        if (sortBeans.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        // Hidden on every update, whether the list is empty or not.
        progressBar.setVisibility(View.GONE);

    }

    @Override
    public int getLayout() {
        return R.layout.index_guest_sort_view;
    }


    /**
     * Binds GuestSortBean.DataBean rows to item_index_guest_sort_layout through
     * GuestSortViewHolder; it is inner, not static, so convert can reach the outer view's context.
     */
    private class GuestSortAdapter extends BaseQuickAdapter<GuestSortBean.DataBean, GuestSortViewHolder> {

        public GuestSortAdapter(@Nullable List<GuestSortBean.DataBean> data) {
            super(R.layout.item_index_guest_sort_layout, data);
        }

        @Override
        protected void convert(GuestSortViewHolder helper, GuestSortBean.DataBean item) {
            ImageView userIcon = helper.itemView.findViewById(R.id.iv_user_icon);
            //头像
            GlideHelper.loadMallAvator(IndexGuestSortView.this.getContext(), item.getHeadImgUrl(), userIcon);

            //名字
            helper.setText(R.id.tv_user_name, item.getNickname());

            //展示数量
            helper.setText(R.id.tv_guest_count, item.getCustomers() + "");

            // Only ranks 1 to 3 set an image; other ranks clear the view, so a recycled
            // row does not keep a badge from an earlier item.
            switch (item.getRank()) {
                case 1:
                    helper.setImageResource(R.id.iv_sort, R.drawable.ic_guest_sort_one);
                    break;
                case 2:
                    helper.setImageResource(R.id.iv_sort, R.drawable.ic_guest_sort_two);
                    break;

                case 3:
                    helper.setImageResource(R.id.iv_sort, R.drawable.ic_guest_sort_three);
                    break;

                default:
                    ((ImageView) helper.itemView.findViewById(R.id.iv_sort)).setImageDrawable(null);
                    break;
            }

        }
    }
}
