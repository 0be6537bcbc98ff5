/*
 * A screen listing the shops where a goods item can be used. start packs a CheckSpuInfo into the
 * intent. initView reads it back, fills a vertical list through GoodsDetailMendianAdapter, and
 * sets the page title to the number of shops. onClick does nothing but record the click for
 * analytics.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsdetail;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.divider.SpacesItemDecoration;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.pribenix.taipinghuihui.ui.mall.bean.CheckSpuInfo;
import com.pribenix.taipinghuihui.util.system.DensityUtil;

/**
 * 商品详情-适用门店
 */
public class CheckSpuMendianActivity extends BaseCommActivity implements View.OnClickListener {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    public GoodsDetailMendianAdapter adapter;

    /**
     * The CheckSpuInfo travels as a Serializable extra under the key "param". initView reads it
     * with the same key.
     */
    public static void start(Context context, CheckSpuInfo param) {
        Intent intent = new Intent(context, CheckSpuMendianActivity.class);
        intent.putExtra("param", param);
        context.startActivity(intent);
    }

    @Override
    public void onCreateExtra() {
        DensityUtil.adaptDensity(this, getApplication());
    }

    @Override
    public Object getLayout() {
        return R.layout.activity_check_spu_mendian;
    }

    @Override
    public void initView() {
        // The activity must be opened through start: without the extra, checkSpuInfo is null and
        // the calls below fail.
        CheckSpuInfo checkSpuInfo=(CheckSpuInfo)getIntent().getSerializableExtra("param");
        adapter=new GoodsDetailMendianAdapter(CheckSpuMendianActivity.this);
        // Adds spacing of 0 and 5 between rows, after the layout manager and adapter are set.
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(0, 5);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(spacesItemDecoration);
        adapter.setNewData(checkSpuInfo.getShops());
        // The title embeds the shop count; for example, a list of three shops puts 3 in the text.
        setPageTitle("共"+checkSpuInfo.getShops().size()+"家门店适用");
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        // Only records the click with the analytics tracker; no other action follows.
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }
}
