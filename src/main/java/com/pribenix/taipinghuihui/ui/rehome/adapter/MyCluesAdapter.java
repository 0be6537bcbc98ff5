/*
 * Renders the outer clue list. Type 1 rows are date groups, each holding a nested list of its
 * clues, and type 0 is the empty-state row. A group's open state lives in its MyCluesBean, so
 * binding reads that flag and the header click flips it. The open state therefore survives view
 * recycling. After a toggle, the optional OnScrollListener receives the row's adapter position so
 * the host can scroll to it.
 */
package com.pribenix.taipinghuihui.ui.rehome.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.rehome.bean.MyCluesBean;

public class MyCluesAdapter extends BaseMultiItemQuickAdapter<MyCluesBean> {

    /**
     * Set by the activity; while it is null, toggles simply do not scroll.
     */
    public OnScrollListener scrollListener;

    public MyCluesAdapter(Context context) {
        super(context);
    }

    @Override
    public void initItemTypes() {
        addItemType(1, R.layout.item_inviter_leads);
        addItemType(0, R.layout.item_leads_no_data);
    }

    public void setScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }


    @Override
    public void convert(BaseViewHolder holder, MyCluesBean item) {
        if (item.getItemType() == 1) {
            renderGroup(holder, item);
        } else {
            renderEmpty(holder, item);
        }
    }

    public final void renderEmpty(BaseViewHolder holder, MyCluesBean item) {
        holder.setText(R.id.tv_clue_empty, "\ue6c6");
        holder.setText(R.id.tv_no_clue_hint, "暂时没有线索哦");
    }

    public final void renderGroup(BaseViewHolder holder, MyCluesBean item) {
        holder.setText(R.id.tv_action_time, item.getActionDateDesc());
        RecyclerView rv = holder.getView(R.id.rv_clues);
        // Every row takes its visibility from the stored expanded flag, so recycled views are reset.
        boolean expanded = item.isExpanded();
        rv.setVisibility(expanded ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_expand_icon, expanded ? "\ue67c" : "\ue67b");
        // A new inner adapter and layout manager are made on every bind, so the nested list always
        // shows this bean's clues rather than whatever a recycled view held.
        CluesContentAdapter adapter = new CluesContentAdapter(mContext);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // With nested scrolling off, the inner list moves with the outer list instead of scrolling
        // on its own.
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(adapter);
        adapter.addData(item.getCluesBeans());
        // The listener is replaced on each bind and captures this item, holder and rv, so a click
        // always toggles the bean currently bound to the row.
        holder.getView(R.id.ll_expand).setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                // Toggles MyCluesBean.isExpanded and applies the new state to the view.
                boolean shouldCollapse = item.isExpanded();
                item.setExpanded(!shouldCollapse);
                rv.setVisibility(shouldCollapse ? View.GONE : View.VISIBLE);
                holder.setText(R.id.tv_expand_icon, shouldCollapse ? "\ue67b" : "\ue67c");
                if (scrollListener != null) {
                    // The position is read at click time, so it reflects any moves since the row
                    // was bound.
                    scrollListener.onScroll(holder.getAdapterPosition());
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Callback that lets the host scroll to a row after its group is toggled.
     */
    public interface OnScrollListener {
        void onScroll(int adapterPos);
    }
}
