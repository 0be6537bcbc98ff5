/*
 * Shows a list of shipping addresses passed in through the arguments and lets the user pick one.
 * It reports the pick, or a request to manage addresses, through onItemSelectListener. initView
 * reads the list and marks one entry as chosen when it can, then wires the row, close and manage
 * clicks. selectAddress and hasChosenAddress keep the chosen flags on the beans and the
 * selectedSid field in step. Row and manage taps do nothing until setOnItemSelectListener has been
 * called.
 */
package com.pribenix.taipinghuihui.ui.mall.detailnew;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mall.address.AddressSingleBean;
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment;
import com.pribenix.taipinghuihui.ui.mall.AddressAddActivity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.adapter.GoodsDetailNewAddressAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailNewAddressDialog extends BaseDialogFragment {

    public RecyclerView recyclerView;
    public TextView emptyTip;
    public TextView manageButton;

    public List<AddressSingleBean> addresses = new ArrayList<>();
    public GoodsDetailNewAddressAdapter adapter;
    /**
     * Sid of the address marked as chosen, and the value the manage callback receives; it stays
     * null when the list is empty.
     */
    public String selectedSid;
    public onItemSelectListener selectListener;

    public interface onItemSelectListener {
        void onItemSelected(AddressSingleBean addressSingleBean);

        void onMangerClickListener(String id);
    }

    /**
     * Use this factory, because initView reads the "address" argument and calls size on it.
     */
    public static GoodsDetailNewAddressDialog newInstance(ArrayList<AddressSingleBean> singleBeans) {
        GoodsDetailNewAddressDialog addressDialog = new GoodsDetailNewAddressDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("address", singleBeans);
        addressDialog.setArguments(bundle);
        return addressDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_detail_address_new;
    }

    @Override
    public int getDisplayMode() {
        return 2;
    }

    @Override
    public void initView(View view) {
        addresses = getArguments().getParcelableArrayList("address");

        adapter = new GoodsDetailNewAddressAdapter();
        recyclerView = view.findViewById(R.id.recyclerView);
        emptyTip = view.findViewById(R.id.tipTxt);
        manageButton = view.findViewById(R.id.manage);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // With no addresses the empty tip shows and the manage button gets the add label; the
        // manage click handler below branches on the same size check.
        if (addresses.size() > 0) {
            // hasChosenAddress copies the first chosen sid into selectedSid, so a choice already
            // on the beans wins over the default address. Otherwise selectedSid is cleared and the
            // first default entry becomes the chosen one.
            if (!hasChosenAddress()) {
                selectedSid = "";
                for (AddressSingleBean addressSingleBean:addresses) {
                    if (addressSingleBean.isAddressDefault()) {
                        addressSingleBean.setChoice(true);
                        selectedSid = addressSingleBean.getSid();
                        break;
                    }
                }
            }
            adapter.setNewData(addresses);
            emptyTip.setVisibility(View.GONE);
            manageButton.setText("管理收货地址");
        } else {
            emptyTip.setVisibility(View.VISIBLE);
            manageButton.setText("添加地址");
        }

        adapter.setOnItemClickListener((adapter, view1, position) -> {
            if (selectListener != null) {
                //默认地址不可以点击
                AddressSingleBean item = addresses.get(position);
                // A tap is ignored only when the row is both chosen and the default. Any other tap
                // makes the row the sole choice, refreshes the rows, reports the bean and closes
                // the dialog.
                if (!item.isChoice() || !item.isAddressDefault()) {
                    selectAddress(position);
                    adapter.notifyDataSetChanged();
                    selectListener.onItemSelected(addresses.get(position));
                    dismiss();
                }
            }
        });

        view.findViewById(R.id.close).setOnClickListener(v -> {
            dismiss();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        view.findViewById(R.id.manage).setOnClickListener(v -> {
            if (selectListener != null) {
                if (addresses.size() > 0) {
                    selectListener.onMangerClickListener(selectedSid);
                    dismiss();
                } else {
                    // With no addresses the dialog stays open and starts the add screen for a
                    // result under request code 1003.
                    startActivityForResult(new Intent(getContext(), AddressAddActivity.class), 1003);
                }
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Returns whether any address is flagged as chosen, and sets selectedSid to the first such
     * sid; with an empty list it returns false and leaves selectedSid unchanged.
     */
    public final boolean hasChosenAddress() {
        for (AddressSingleBean addressSingleBean:addresses) {
            if (addressSingleBean.isChoice()) {
                selectedSid = addressSingleBean.getSid();
                return true;
            }
        }
        return false;
    }

    public void setOnItemSelectListener(onItemSelectListener selectListener){
        this.selectListener = selectListener;
    }

    /**
     * Makes the chosen flag exclusive. For example, with three addresses and position 1, only
     * index 1 ends up chosen and selectedSid becomes its sid; a position outside the list clears
     * every flag and leaves selectedSid unchanged.
     */
    public final void selectAddress(int position){
        for (int i = 0; i < addresses.size(); i++) {
            if (i == position) {
                selectedSid = addresses.get(i).getSid();
                addresses.get(i).setChoice(true);
            } else {
                addresses.get(i).setChoice(false);
            }
        }
    }
}
