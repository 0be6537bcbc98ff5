/*
 * Lists the addresses passed through newInstance and marks one as chosen. It reports the tapped
 * address, or a request to manage addresses, to a listener. On start, the first address already
 * flagged as chosen wins; otherwise the first default address is marked. selectedSid always
 * follows the marked address. Both listener callbacks close the dialog, and with no listener set,
 * taps on items and on the manage button leave it open.
 */
package com.pribenix.taipinghuihui.view.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mall.address.AddressSingleBean;
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.GoodsDetailAddressAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailAddressDialog extends BaseDialogFragment {

    /**
     * Replaced by the argument list in initView; the choice flags of its items are changed in
     * place.
     */
    public List<AddressSingleBean> addressList = new ArrayList<>();

    public onItemSelectListener listener;
    public GoodsDetailAddressAdapter adapter;
    public RecyclerView recyclerView;
    public TextView emptyView;

    /**
     * sid of the marked address: null while the list is empty, and "" when no address is chosen or
     * default.
     */
    public String selectedSid;

    /**
     * The list is stored in the arguments under the "address" key, which initView reads back.
     */
    public static GoodsDetailAddressDialog newInstance(ArrayList<AddressSingleBean> addressList) {
        GoodsDetailAddressDialog instance = new GoodsDetailAddressDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("address", addressList);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Stops at the first chosen address, so with several flagged the earliest one sets
     * selectedSid; false when none is flagged.
     */
    public final boolean selectChosenAddress() {
        for (AddressSingleBean bean : addressList) {
            if (bean.isChoice()) {
                selectedSid = bean.getSid();
                return true;
            }
        }
        return false;
    }

    @Override
    public int getDisplayMode() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_goods_detail_address;
    }

    public void setOnItemSelectListener(onItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Leaves exactly one address chosen when position is in range; an out-of-range position clears
     * every flag and keeps the old selectedSid.
     */
    public final void chooseAddress(int position) {
        for (int i = 0; i < addressList.size(); i++) {
            if (i == position) {
                this.selectedSid = addressList.get(i).getSid();
                addressList.get(i).setChoice(true);
            } else {
                addressList.get(i).setChoice(false);
            }
        }
    }

    @Override
    public void initView(View view) {
        addressList = getArguments().getParcelableArrayList("address");
        adapter = new GoodsDetailAddressAdapter();
        recyclerView = view.findViewById(R.id.address_list);
        emptyView = view.findViewById(R.id.empty_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        if (addressList.size() > 0) {
            // without a chosen address, preselect the default one
            if (!selectChosenAddress()) {
                // Stays "" when no address is default.
                selectedSid = "";
                for (AddressSingleBean bean : addressList) {
                    if (bean.isAddressDefault()) {
                        bean.setChoice(true);
                        selectedSid = bean.getSid();
                        break;
                    }
                }
            }
            // The list is handed to the adapter only when there is at least one address; otherwise
            // the empty view is shown instead.
            adapter.setNewData(addressList);
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        adapter.setOnItemClickListener(
            (temp, v, position) -> {
                if (listener != null) {
                    AddressSingleBean bean = addressList.get(position);
                    // Tapping the address that is both chosen and default does nothing and keeps
                    // the dialog open.
                    if (bean.isChoice() && bean.isAddressDefault()) {
                        return;
                    }
                    chooseAddress(position);
                    // The list is redrawn with the new mark before the callback runs and the
                    // dialog closes.
                    adapter.notifyDataSetChanged();
                    listener.onItemSelected(addressList.get(position));
                    dismiss();
                }
            }
        );

        view.findViewById(R.id.ll_close).setOnClickListener(
            v -> {
                dismiss();
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        );

        view.findViewById(R.id.tv_manager).setOnClickListener(
            v -> {
                if(listener != null){
                    // selectedSid may be null or "" here, as noted on the field.
                    listener.onMangerClickListener(selectedSid);
                    dismiss();
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        );
    }

    /**
     * onItemSelected gets the tapped address after it has been marked chosen;
     * onMangerClickListener gets the currently marked sid.
     */
    public interface onItemSelectListener {
        void onItemSelected(AddressSingleBean addressSingleBean);

        void onMangerClickListener(String selectedSid);
    }
}
