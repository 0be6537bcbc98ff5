package com.pribenix.taipinghuihui.ui.minenew.adpter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.ui.minenew.bean.UserContainerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Outer list of sections. Each row builds its own UserAdapter inside a 4-column nested grid.
 */
public class UserContainerAdapter extends BaseQuickAdapter<UserContainerBean> {
    public UserContainerAdapter(Context context) {
        super(context);
    }
    public List<UserAdapter> adapters = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.adapter_user_container;
    }

    /**
     * The position indexes the adapters list, which grows on every bind. After rows are rebound,
     * that index may no longer match the row at that position.
     */
    public void refreshAdapter(int position){
        if(adapters!=null && adapters.size()>0){
            UserAdapter userAdapter = adapters.get(position);
            userAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void convert(BaseViewHolder helper, UserContainerBean item) {
        helper.setText(R.id.containerName,item.getContainerName());
        RecyclerView mRecyclerView = helper.getView(R.id.torch_list);
        mRecyclerView.setNestedScrollingEnabled(false);
        UserAdapter adpter = new UserAdapter(mContext);
        adpter.setContainerName(item.getContainerName());
        // A new inner adapter is appended on every bind, including rebinds, so the list only grows
        // and can hold several adapters for one row.
        adapters.add(adpter);
        RecyclerViewHelper.initRecyclerView(mContext, mRecyclerView, adpter, 4);
        adpter.setData(item.getUserBeans());
    }


    /**
     * Only the adapter at index 0 receives permission results. It has to be the one that asked for
     * them.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(adapters!=null && adapters.size()>0) {
            UserAdapter userAdapter = adapters.get(0);
            userAdapter.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
