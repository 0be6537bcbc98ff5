/*
 * Shows a titled screen whose back button closes it and records the click, listing twelve rows of
 * the item_recently_shared_lay layout with no data bound into them.
 */
package com.pribenix.taipinghuihui.ui.newhome;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.qcloud.tim.uikit.R;
import com.pribenix.taipinghuihui.databinding.ActivityRecentlySharedBinding;
import com.pribenix.taipinghuihui.ui.mallpage.adapter.CommAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends AppCompatActivity directly, so it gets none of the BaseActivity behaviour that
 * RecordMoreActivity inherits.
 */
public class RecentlySharedActivity extends AppCompatActivity {

    public ActivityRecentlySharedBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecentlySharedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // init runs once with defaults and again after the settings below, so the white status
        // bar, dark icons and system-window fitting take effect through the second call.
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        mImmersionBar.fitsSystemWindows(true);
        // R here is the imported UI kit resource class, while the row layout below is named
        // through the app's own R.
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();

        binding.titleContent.setText("最近分享");
        binding.titleBack.setOnClickListener(v -> {
            finish();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        // Twelve empty strings give the adapter twelve items; convert binds nothing, so every row
        // shows its layout exactly as inflated.
        List<String> list = new ArrayList<>();
        int num = 12;
        for (int i = 0; i < num; i++) {
            list.add("");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        BaseQuickAdapter<String, BaseViewHolder> mAdapter = new CommAdapter<String>(com.pribenix.taipinghuihui.R.layout.item_recently_shared_lay) {
            @Override
            public void convert(BaseViewHolder helper, String item) {

            }
        };
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(list);
    }
}
