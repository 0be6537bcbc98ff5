/*
 * Fragment that pages through one customer's dynamics into a list it owns. The adapter is given
 * that same list, and load more asks for pageIndex + 1. Each answer either replaces the list (page
 * 1) or extends it, and then every row is marked again as first or last for the item layout. A
 * text view shows when the whole list is empty.
 */
package com.pribenix.taipinghuihui.ui.guest.customers.detail.dynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mallpage.adapter.CommAdapter;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import java.util.ArrayList;
import java.util.List;

import app.net.observer.ToastErrorObserver;

/**
 * The customer detail's "dynamics" page: what the customer (argument "id") viewed of the shares,
 * newest first, one page of explosion/v2/share/winCustomer/dynamic at a time.
 */
public class CustomerDynamicFragment extends Fragment {

    public RecyclerView recycler;
    public TextView tvEmpty;
    public CommAdapter<CustomerDynamicBean> adapter;
    /**
     * Handed to the adapter through setNewData, so changes here show after notifyDataSetChanged.
     * Being final, the list the adapter holds is never swapped out.
     */
    public final List<CustomerDynamicBean> dynamics = new ArrayList<>();
    /**
     * Last page that loaded. It stays put when a request fails, so the next load more asks for the
     * same page again.
     */
    public int pageIndex = 1;

    /**
     * Puts the customer id into the arguments; load does nothing when that id is missing.
     */
    public static CustomerDynamicFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        CustomerDynamicFragment fragment = new CustomerDynamicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_customer_dynamic, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycler = view.findViewById(R.id.customer_dynamic_recycler);
        tvEmpty = view.findViewById(R.id.tv_customer_dynamic_empty);
        adapter = new CommAdapter<CustomerDynamicBean>(R.layout.item_customer_dynamic_layout) {
            @Override
            public void convert(BaseViewHolder helper, CustomerDynamicBean item) {
                helper.setText(R.id.tv_dynamic_title, item.getClueTitle());
                helper.setText(R.id.tv_dynamic_time, item.getCreatedTime());
                helper.setText(R.id.tv_dynamic_duration, item.getBrowsingDuration());
            }
        };
        adapter.setNewData(dynamics);
        // Requests the page after the last loaded one; for example, after page 2 it asks for page
        // 3.
        adapter.setOnLoadMoreListener(() -> load(pageIndex + 1), recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
        load(1);
    }

    public void load(int page) {
        String id = getArguments() == null ? null : getArguments().getString("id");
        if (id == null) {
            return;
        }
        HttpUtil.getInstance().createMallApi().getWinCustomerDynamic(id, page)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<CustomerDynamicBean>>>() {
                    @Override
                    public void onNext(ResponseBean<List<CustomerDynamicBean>> bean) {
                        // Skips the answer when onViewCreated has not yet set up the adapter.
                        if (adapter == null) {
                            return;
                        }
                        // A non-200 answer or null data counts as an empty page, so it ends load
                        // more instead of failing it.
                        List<CustomerDynamicBean> list = bean.getCode() == 200 && bean.getData() != null ? bean.getData() : new ArrayList<>();
                        if (page == 1) {
                            dynamics.clear();
                        }
                        dynamics.addAll(list);
                        // Recorded only when an answer arrives, so a load more whose request
                        // errors keeps pageIndex and asks for the same page next time.
                        pageIndex = page;
                        // Flags are reset across the whole list, not just the new rows, because
                        // the old last row stops being last once a page is appended. With 10 rows
                        // and 5 new ones, row 9 loses inLast and row 14 gets it.
                        for (int i = 0; i < dynamics.size(); i++) {
                            dynamics.get(i).setInFirst(i == 0);
                            dynamics.get(i).setInLast(i == dynamics.size() - 1);
                        }
                        adapter.notifyDataSetChanged();
                        // An empty page is the only end signal. A non-empty page always keeps load
                        // more open, so one more request is made, and its empty page ends it.
                        if (list.isEmpty()) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                        tvEmpty.setVisibility(dynamics.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Keeps ToastErrorObserver's own handling, then marks load more as failed
                        // so it can be tried again.
                        super.onError(e);
                        if (adapter != null) {
                            adapter.loadMoreFail();
                        }
                    }
                });
    }
}
