/*
 * Renders each section of the profile menu as a titled row that holds a nested list driven by its
 * own UserAdapter. The inner adapters are cached in adapters by data position. That cache lets
 * refreshAdapter redraw one section and lets permission results reach an inner adapter.
 */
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

public class UserContainerAdapter extends BaseQuickAdapter<UserContainerBean> {
    public UserContainerAdapter(Context context) {
        super(context);
    }
    /**
     * Indexed by data position, which is the adapter position minus the headers. Entries stay null
     * until that row is bound.
     */
    public List<UserAdapter> adapters = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.adapter_user_container;
    }

    /**
     * The position indexes the adapters list, which holds one inner adapter per data position
     * (header rows not counted). Rows that have not been bound yet have no adapter.
     */
    public void refreshAdapter(int position){
        if(adapters!=null && position>=0 && position<adapters.size() && adapters.get(position)!=null){
            UserAdapter userAdapter = adapters.get(position);
            userAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void convert(BaseViewHolder helper, UserContainerBean item) {
        helper.setText(R.id.containerName,item.getContainerName());
        RecyclerView mRecyclerView = helper.getView(R.id.torch_list);
        // The inner list does not take part in nested scrolling with the outer list.
        mRecyclerView.setNestedScrollingEnabled(false);
        // With one header, adapter position 3 gives data position 2, and the loop below pads
        // adapters with nulls up to size 3 so the set call works. A negative position gets a fresh
        // adapter that is not cached.
        int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        while (adapters.size() <= position) {
            adapters.add(null);
        }
        UserAdapter adpter = position >= 0 && adapters.get(position) != null
                ? adapters.get(position) : new UserAdapter(mContext);
        adpter.setContainerName(item.getContainerName());
        // One inner adapter is kept per row position and reused when that row is rebound.
        if (position >= 0) {
            adapters.set(position, adpter);
        }
        RecyclerViewHelper.initRecyclerView(mContext, mRecyclerView, adpter, 4);
        adpter.setData(item.getUserBeans());
    }


    /**
     * Only the adapter cached at index 0 receives the result. Nothing happens if that row has not
     * been bound.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(adapters!=null && adapters.size()>0 && adapters.get(0)!=null) {
            UserAdapter userAdapter = adapters.get(0);
            userAdapter.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
