/*
 * Shows the tickets passed in as arguments in a list, lets the user toggle each ticket's choice
 * flag by tapping rows, and on confirm passes the codes of the chosen tickets to the registered
 * listener and closes. The list that initView reads from the arguments is the same object the
 * adapter displays and the click handler changes, so getSelectedCodes sees the current taps. Taps
 * and confirm do nothing until setOnItemSelectListener has been called.
 */
package com.pribenix.taipinghuihui.view.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment;
import com.pribenix.taipinghuihui.ui.event.adapter.InviteMemberAdapter;
import com.pribenix.taipinghuihui.ui.event.bean.TicketListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请成员
 */
public class InviteMemberDialog extends BaseDialogFragment {


    public RecyclerView recyclerView;

    public InviteMemberAdapter adapter;
    /**
     * Starts empty, so getSelectedCodes returns an empty list until initView replaces this with
     * the argument list.
     */
    public List<TicketListBean> ticketBeans = new ArrayList<>();

    /**
     * Stores the list under the key that initView reads back, so the dialog has to be created here
     * for that read to find it.
     */
    public static InviteMemberDialog newInstance(ArrayList<TicketListBean> list) {

        InviteMemberDialog fragment = new InviteMemberDialog();
        Bundle args = new Bundle();
        args.putSerializable("ticketBeans", list);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keeps list order. For example, tickets A (chosen), B and C (chosen) give A's code then C's
     * code, and no chosen ticket gives an empty list.
     */
    public final List<String> getSelectedCodes() {
        List<String> selects = new ArrayList<>();
        for (TicketListBean bean : ticketBeans) {
            if (bean.isChoice()) {
                selects.add(bean.getCode());
            }
        }
        return selects;
    }


    public interface onItemSelectListener {
        void onSureClickListener(List<String> list);
    }

    public onItemSelectListener listener;

    public void setOnItemSelectListener(onItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_invite_member_layout;
    }

    @Override
    public void initView(View rootView) {
        ticketBeans = (ArrayList<TicketListBean>) getArguments().getSerializable("ticketBeans");
        adapter = new InviteMemberAdapter();
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap changes nothing unless a listener is set. Otherwise the tapped ticket's flag
            // flips and the whole list is redrawn to show the new state.
            if (listener != null) {
                TicketListBean ticketListBean = ticketBeans.get(position);

                if (ticketListBean.isChoice()) {
                    ticketListBean.setChoice(false);
                }else{
                    ticketListBean.setChoice(true);
                }
                this.adapter.notifyDataSetChanged();
            }
        });
        // The adapter gets the same list reference the click handler changes, so flag changes
        // appear after notifyDataSetChanged.
        adapter.setNewData(ticketBeans);
        rootView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        rootView.findViewById(R.id.btn_sure_share).setOnClickListener(v -> {
            // With no listener, confirm leaves the dialog open and only the click is tracked.
            if (listener != null) {
                listener.onSureClickListener(getSelectedCodes());
                dismiss();
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getDisplayMode() {
        return 2;
    }
}
