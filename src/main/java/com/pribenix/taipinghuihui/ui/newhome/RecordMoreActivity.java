/*
 * Shows a titled screen whose back button closes it and records the click, listing twelve rows of
 * the item_record_more_lay layout with no data bound into them.
 */
package com.pribenix.taipinghuihui.ui.newhome;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.qcloud.tim.uikit.R;
import com.pribenix.taipinghuihui.databinding.ActivityRecordMoreBinding;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.mallpage.adapter.CommAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecordMoreActivity extends BaseActivity{

    public ActivityRecordMoreBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecordMoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The first init applies defaults; the second, after the settings below, applies the white
        // status bar, dark icons and system-window fitting.
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        mImmersionBar.fitsSystemWindows(true);
        // This R is the imported UI kit resource class, while the row layout is named through the
        // app's own R.
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
        binding.titleContent.setText("保险机会");
        binding.titleBack.setOnClickListener(v -> {
            finish();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        // Twelve empty strings make twelve adapter items; because convert binds nothing, each row
        // appears exactly as its layout is inflated.
        List<String> list = new ArrayList<>();
        int num = 12;
        for (int i = 0; i < num; i++) {
            list.add("");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        BaseQuickAdapter<String, BaseViewHolder> mAdapter = new CommAdapter<String>(com.pribenix.taipinghuihui.R.layout.item_record_more_lay) {
            @Override
            public void convert(BaseViewHolder helper, String item) {

            }
        };
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(list);
    }
}
