/*
 * The presenter sends pages to showData, which replaces the rows, and to showMore, which appends
 * them. The adapter draws each entry of rows by its item type. Title, ticket and amount rows of
 * one order point at the same TicketsOrderBean, and any other type gets a plain text view. hasMore
 * gates paging: the scroll listener clears it before calling loadMore, and the next showData,
 * showMore or showNoData sets it again. Tapping any order row calls openDetail, which passes the
 * order id and the first ticket's meetingSid to TicketsOrderDetailsActivity.
 */
package com.pribenix.taipinghuihui.ui.event.order;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.event_bean.order.DetailsOrderBeanRoot;
import com.pribenix.taipinghuihui.bean.event_bean.order.TicketsOrderBean;
import com.pribenix.taipinghuihui.bean.event_bean.order.TicketsOrderMultiItemBean;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;

import app.home.view.PagedListView;

import java.util.ArrayList;
import java.util.List;

/**
 * My event-ticket orders (活动订单): each order shows as a title row (shop, state), a row per
 * ticket kind and an amount row, the rows TicketsOrderPresenter builds. A row opens the order
 * detail; scrolling to the end loads the next page.
 */
public class TicketsOrderActivity extends BaseWithEmptyActivity implements PagedListView<List<TicketsOrderMultiItemBean>> {

    public TicketsOrderPresenter presenter;
    public RecyclerView recyclerView;
    /**
     * Shared by the adapter and the scroll check. It is changed only in showData and showMore, and
     * each is followed by notifyDataSetChanged.
     */
    public final List<TicketsOrderMultiItemBean> rows = new ArrayList<>();
    /**
     * Starts true, so the first scroll to the end can ask for a page.
     */
    public boolean hasMore = true;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TicketsOrderActivity.class));
    }

    /**
     * Another name for start, with the same effect.
     */
    public static void launch(Context context) {
        start(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tickets_order;
    }

    @Override
    public void initViews() {
        // tvTitle is inherited and may be null, so the title is set only when there is one.
        if (tvTitle != null) {
            tvTitle.setText("活动订单");
        }
        presenter = new TicketsOrderPresenter(this);
        recyclerView = findViewById(R.id.rv_tickets_order);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(new OrderAdapter());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Loads more only on a downward scroll whose last visible position reaches the
                // last row. With 10 rows that means position 9.
                if (hasMore && dy > 0 && manager.findLastVisibleItemPosition() >= rows.size() - 1) {
                    // Cleared before the call, so further scroll events during the request start
                    // no more loads. If no show method runs afterwards, paging stays off.
                    hasMore = false;
                    presenter.loadMore();
                }
            }
        });
    }

    @Override
    public void loadData(boolean isRefresh) {
        presenter.refresh(isRefresh);
    }

    @Override
    public void showData(List<TicketsOrderMultiItemBean> data) {
        // Replaces every row, so a refresh drops the pages appended earlier.
        rows.clear();
        rows.addAll(data);
        // An empty list, or one whose first row is ITEM_NO_DATA, turns paging off. For example,
        // [ITEM_NO_DATA] gives false and [ITEM_TOP, ITEM_MIDDLE, ITEM_BOTTOM] gives true.
        hasMore = !data.isEmpty() && data.get(0).getItemType() != TicketsOrderMultiItemBean.ITEM_NO_DATA;
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showMore(List<TicketsOrderMultiItemBean> data) {
        rows.addAll(data);
        // Only an empty page stops paging. A short non-empty page leaves it on, so reaching the
        // end costs one more request that returns empty.
        hasMore = !data.isEmpty();
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showNoData() {
        // Only paging stops. The rows already shown stay as they are.
        hasMore = false;
    }

    /**
     * Both loading methods are empty, so the presenter's loading calls have no visible effect on
     * this screen.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    public final void openDetail(TicketsOrderBean order) {
        // A row without an order or an order id does nothing when tapped.
        if (order == null || order.getOrderId() == null) {
            return;
        }
        Intent intent = new Intent(this, TicketsOrderDetailsActivity.class);
        intent.putExtra("order_id", order.getOrderId());
        List<DetailsOrderBeanRoot.DataBean.TicketsBean> tickets = order.getTickets();
        // meetting_id is added only when the order has tickets. Otherwise the detail screen gets
        // the order id alone.
        if (tickets != null && !tickets.isEmpty()) {
            intent.putExtra("meetting_id", tickets.get(0).getMeetingSid());
        }
        startActivity(intent);
    }

    public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // The row's item type doubles as the view type, so onCreateViewHolder receives it
            // unchanged.
            return rows.get(position).getItemType();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int layout;
            switch (viewType) {
                case TicketsOrderMultiItemBean.ITEM_TOP:
                    layout = R.layout.adapter_tickets_order_title;
                    break;
                case TicketsOrderMultiItemBean.ITEM_MIDDLE:
                    layout = R.layout.adapter_tickets_order_content;
                    break;
                case TicketsOrderMultiItemBean.ITEM_BOTTOM:
                    layout = R.layout.adapter_tickets_order_botoom;
                    break;
                // Any other type, ITEM_NO_DATA included, gets a centred text view built in code.
                // It shows the inherited emptyText with 120 px of top padding.
                default:
                    TextView empty = new TextView(parent.getContext());
                    empty.setText(emptyText);
                    empty.setPadding(0, 120, 0, 0);
                    empty.setGravity(android.view.Gravity.CENTER);
                    empty.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclasses
                    // here and below.
                    return new RecyclerView.ViewHolder(empty) {
                    };
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TicketsOrderMultiItemBean row = rows.get(position);
            // The three order row types of one order share this bean, and each reads only the part
            // its layout shows.
            TicketsOrderBean order = row.getNewsBean();
            View v = holder.itemView;
            switch (row.getItemType()) {
                case TicketsOrderMultiItemBean.ITEM_TOP:
                    ((TextView) v.findViewById(R.id.tv_ticket_shop_name)).setText(order.getShopName());
                    ((TextView) v.findViewById(R.id.tv_ticket_order_state)).setText(order.getOrderStateName());
                    break;
                case TicketsOrderMultiItemBean.ITEM_MIDDLE:
                    StringBuilder names = new StringBuilder();
                    // Lists the ticket names one per line and adds up their counts. Tickets of 2
                    // and 3 give "×5". With no ticket list the row shows no name and "×0".
                    int number = 0;
                    if (order.getTickets() != null) {
                        for (DetailsOrderBeanRoot.DataBean.TicketsBean t : order.getTickets()) {
                            if (names.length() > 0) names.append('\n');
                            names.append(t.getName());
                            number += t.getNumber();
                        }
                    }
                    ((TextView) v.findViewById(R.id.tv_ticket_name)).setText(names);
                    ((TextView) v.findViewById(R.id.tv_ticket_number)).setText("×" + number);
                    break;
                case TicketsOrderMultiItemBean.ITEM_BOTTOM:
                    ((TextView) v.findViewById(R.id.tv_ticket_amount)).setText("合计：¥" + order.getAmount());
                    break;
                // Other types return before the click listener is set, so the empty-state row is
                // not clickable.
                default:
                    return;
            }
            // The listener is set again on every bind because holders are reused for other orders.
            // Any row of an order opens the same detail screen.
            v.setOnClickListener(view -> openDetail(order));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
