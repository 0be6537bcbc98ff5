/*
 * Dialog fragment that shows a list of air protection entries, each with a title and content,
 * parsed from a JSON string passed in the arguments. newInstance stores the string under "air".
 * initView wires the close button, attaches an empty adapter, then hands the string to
 * loadSupportData, which replaces the rows.
 */
package com.pribenix.taipinghuihui.view.popupwindow;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mall_bean.AirInfoBean;
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment;

import app.util.GsonUtils;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class AirServiceSupportPop extends BaseDialogFragment {

    public RecyclerView recyclerView;
    public SupportAdapter adapter;

    /**
     * The JSON string is kept as is under "air" and parsed only when the view is built.
     */
    public static AirServiceSupportPop newInstance(String air) {
        AirServiceSupportPop fragment = new AirServiceSupportPop();
        Bundle bundle = new Bundle();
        bundle.putString("air",air);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getDisplayMode() {
        // Records a height ratio of 0.56 as a side effect before returning the display mode.
        setHeightRatio(0.56f);
        return 2;
    }

    @Override
    public void initView(View root) {
        // Closing dismisses the dialog and then reports the click.
        root.findViewById(R.id.close).setOnClickListener(v -> {
            dismiss();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        recyclerView = root.findViewById(R.id.support_recycler);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty, so the list is attached even when there are no arguments or
        // parsing fails.
        adapter = new SupportAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // Without arguments the list stays empty.
        if (getArguments()!=null) {
            String air = getArguments().getString("air");
            loadSupportData(air);
        }
    }

    /**
     * Replaces the adapter's rows with the parsed list. If parsing throws JsonSyntaxException, the error is only
     * logged and the rows are not changed.
     */
    public void loadSupportData(String json) {
        //设置数据
        try {
            List<AirInfoBean.AirProtectContent> airProtectContentList = GsonUtils.fromJsonList(
                    json,AirInfoBean.AirProtectContent.class);
            adapter.setNewData(airProtectContentList);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.air_service_support_fragment;
    }

    /**
     * Binds each entry's title to tvTitle and its protect content to tvContent in
     * item_air_support.
     */
    public class SupportAdapter extends BaseQuickAdapter<AirInfoBean.AirProtectContent, BaseViewHolder> {

        public SupportAdapter(@Nullable List<AirInfoBean.AirProtectContent> data) {
            super(R.layout.item_air_support, data);
        }

        @Override
        public void convert(BaseViewHolder helper, AirInfoBean.AirProtectContent item) {
            helper.setText(R.id.tvTitle, item.getTitle());
            helper.setText(R.id.tvContent, item.getProtectContent());
        }
    }
}
