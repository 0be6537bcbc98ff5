/*
 * Dialog that lists recent addresses. Tapping one makes it the only selected entry, passes its
 * address text to the owning AddressAddActivity through onTextPasted if one is set, reports the
 * area and the combined detail-and-address to callBack, and then closes. The caller must set
 * addressList, callBack and addressActivity before the view is built, because initView hands
 * addressList straight to the adapter and the tap handler calls callBack directly.
 */
package com.pribenix.taipinghuihui.view.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.RecentAddressAdapter;
import com.pribenix.taipinghuihui.bean.RecentAddressBean;
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment;
import com.pribenix.taipinghuihui.ui.mall.AddressAddActivity;

import java.util.List;

public class RecentAddressFragment extends BaseDialogFragment implements View.OnClickListener{

    public LinearLayout closeLayout;
    public RecyclerView recyclerView;
    public RecentAddressAdapter adapter;
    /**
     * The adapter holds this same list, so selection flags set in the tap handler show after
     * notifyDataSetChanged.
     */
    public List<RecentAddressBean> addressList;
    public AddressAddActivity.AddrCallBack callBack;
    public AddressAddActivity addressActivity;

    /**
     * Must run after the view lookups in initView, since closeLayout is null until then.
     */
    public final void init(){
        closeLayout.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recent_address;
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.close_layout:
                dismiss();
                break;
        }
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void initView(View rootView) {
        closeLayout = rootView.findViewById(R.id.close_layout);
        recyclerView = rootView.findViewById(R.id.recycler_recent_address);
        adapter = new RecentAddressAdapter(R.layout.address_sug_item_layout,addressList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps when the list is unset or the position is out of range. For
                // example, with 3 items a position of 3 returns without any change.
                if(addressList ==null || addressList.size() <= position){
                    return;
                }else {
                    // Clears every flag first, so exactly one entry is selected afterwards.
                    for (RecentAddressBean addressBean:addressList){
                        addressBean.isSelected = false;
                    }
                    if(addressActivity!=null){
                        addressActivity.onTextPasted(addressList.get(position).address);
                    }
                    addressList.get(position).isSelected = true;
                    RecentAddressFragment.this.adapter.notifyDataSetChanged();
                    // Sends areaStr, then addressDetail and address joined by a space. For
                    // example, detail "Building 2" and address "Main Road 5" give "Building 2 Main
                    // Road 5".
                    callBack.getAddr(addressList.get(position).areaStr,addressList.get(position).addressDetail + " "+addressList.get(position).address);
                    dismiss();
                }
            }
        });
        init();
    }

    @Override
    public int getDisplayMode() {
        return 2;
    }

}
