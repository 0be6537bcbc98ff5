/*
 * Shows the list of HuoKeAddrBean entries for one openId, taken from the launch intent. initViews
 * reads openId, sets up the adapter and list, and then builds the presenter with that id. loadData
 * delegates to the presenter, which reports back through the LoadCallback methods: onLoadStart and
 * then onData.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.bean.HuoKeAddrBean;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.ui.minenew.adpter.ShareAddressAdapter;
import com.pribenix.taipinghuihui.ui.minenew.presenter.ShareAddressPresenter;

import app.ui.callback.rx.LoadCallback;

import java.util.Arrays;

public class ShareAddressActivity extends BaseWithEmptyActivity implements LoadCallback<HuoKeAddrBean.data[]> {
    public static void launch(Context context, String openId) {
        Intent intent = new Intent(context, ShareAddressActivity.class);
        intent.putExtra("openId", openId);
        context.startActivity(intent);
    }

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    public String openId;
    public ShareAddressPresenter presenter;
    public ShareAddressAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_address;
    }

    @Override
    public void initViews() {
        setTitle("收货地址");
        // If the activity is started without the extra, openId is null and is passed on to the
        // presenter as is.
        openId = getIntent().getStringExtra("openId");
        adapter = new ShareAddressAdapter(this);
        RecyclerViewHelper.setup(this, mRecyclerView, adapter);
        // The presenter is created last, after the adapter it will fill is already attached to the
        // list.
        presenter = new ShareAddressPresenter(this, openId);
    }

    @Override
    public void loadData(boolean showTips) {
        presenter.loadData(showTips);
    }

    @Override
    public void onLoadStart() {
        // The no-data state is shown at the start of every load; onData only replaces the
        // adapter's items.
        showNoData();
    }

    @Override
    public void onData(HuoKeAddrBean.data[] data) {
        // Arrays.asList wraps the array without copying it, giving a fixed-size list backed by the
        // presenter's array.
        adapter.setItems(Arrays.asList(data));
    }
}
