/*
 * Shows a list of AfterSaleSetBean entries in a dialog fragment, with an optional title row and a
 * close button. newInstance packs the list and the bindBoxSpu flag into the arguments, and
 * setTitles fills plain fields. initView reads all of them back when the view is built and then
 * hands the list to the adapter. setTitles has to be called before initView runs, because the
 * title texts are only applied there.
 */
package com.pribenix.taipinghuihui.ui.mall.detailnew.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment;
import com.pribenix.taipinghuihui.ui.mall.detailnew.adapter.AfterSaleSetAdapter;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.AfterSaleSetBean;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleSetDialog extends BaseDialogFragment {
    /**
     * Replaced in initView by the list read from the arguments, so this empty list only holds
     * until then.
     */
    public List<AfterSaleSetBean> addressList = new ArrayList<>();
    public AfterSaleSetAdapter adapter;
    public RecyclerView recyclerView;
    public String title;
    public String subtitle;
    public boolean bindBoxSpu = false;
    /**
     * The keys "address" and "bindBoxSpu" must match the ones initView reads. A dialog built
     * without this method has no arguments, and initView would then throw on getArguments().
     */
    public static AfterSaleSetDialog newInstance(ArrayList<AfterSaleSetBean> list,boolean bindBoxSpu){
        AfterSaleSetDialog afterSaleSetDialog=new AfterSaleSetDialog();
        Bundle bundle=new Bundle();
        bundle.putParcelableArrayList("address",list);
        bundle.putBoolean("bindBoxSpu",bindBoxSpu);
        afterSaleSetDialog.setArguments(bundle);
        return afterSaleSetDialog;
    }
    public void setTitles(String title,String subtitle) {
        this.title=title;
        this.subtitle=subtitle;
    }
    @Override
    public int getLayoutId() {
        return R.layout.layout_pop_data;
    }

    @Override
    public int getDisplayMode() {
        return 2;
    }

    @Override
    public void initView(View view) {
        addressList =getArguments().getParcelableArrayList("address");
        bindBoxSpu =getArguments().getBoolean("bindBoxSpu",false);
        adapter=new AfterSaleSetAdapter();
        recyclerView=view.findViewById(R.id.recycler_view);
        LinearLayout linTile=view.findViewById(R.id.lin_title);
        TextView tvTitle=view.findViewById(R.id.tv_title);
        TextView tvSubTitle=view.findViewById(R.id.tv_sub_title);
        // An empty or null title or subtitle leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        };
        if (!TextUtils.isEmpty(subtitle)){
            tvSubTitle.setText(subtitle);
        };
        // When the flag is true the whole title row is hidden, so titles given through setTitles
        // are not seen.
        if (bindBoxSpu){
            linTile.setVisibility(View.GONE);
        }else {
            linTile.setVisibility(View.VISIBLE);
        }
        // Vertical scrolling is turned off in the layout manager, so the list does not scroll by
        // itself inside the dialog.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setNewData(addressList);
        view.findViewById(R.id.img_close).setOnClickListener(v->{
            dismiss();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

    }
}
