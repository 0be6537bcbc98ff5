/*
 * Shows customers as an avatar and nickname list and opens the shared customer detail screen on
 * tap. The adapter registers itself as its own item click listener in the constructor, so every
 * tap runs onItemClick. That method copies the tapped entry, field by field, into the record type
 * the detail screen takes, and launches it with the context given at construction.
 */
package com.pribenix.taipinghuihui.ui.minenew.adpter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.minenew.GuestManagerDetailActivity;
import com.pribenix.taipinghuihui.ui.minenew.adpter.viewHolder.GuestUserViewHolder;
import com.pribenix.taipinghuihui.ui.minenew.bean.GuestUserBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.BoughtCustomerBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import java.util.List;

public class GuestUserAdapter extends BaseQuickAdapter<GuestUserBean.DataBean,GuestUserViewHolder>  implements
        BaseQuickAdapter.OnItemClickListener{
    public Context context;
    public GuestUserAdapter(Context context, @Nullable List<GuestUserBean.DataBean> data) {
        super(R.layout.item_guest_user, data);
        this.context = context;
        setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // A tap whose position is past the current data, for example one that arrives after the
        // list has shrunk, is ignored.
        if(position < baseQuickAdapter.getData().size()){
            // The cast holds because this adapter's data list only holds the entries it was built
            // with.
            GuestUserBean.DataBean item = (GuestUserBean.DataBean) baseQuickAdapter.getData().get(position);

            BoughtCustomerBean boughtCustomerBean = new BoughtCustomerBean();
            boughtCustomerBean.setId(item.getId());
            boughtCustomerBean.setLinkId(item.getLinkId());
            boughtCustomerBean.setOpenId(item.getOpenId());
            boughtCustomerBean.setUnionId(item.getUnionId());
            boughtCustomerBean.setHeadImgUrl(item.getHeadImgUrl());
            boughtCustomerBean.setNickName(item.getNickName());
            boughtCustomerBean.setSex(item.getSex());
            boughtCustomerBean.setMobile(item.getMobile());
            boughtCustomerBean.setAddress(item.getAddress());
            boughtCustomerBean.setUserSid(item.getUserSid());
            boughtCustomerBean.setBoughtTime(item.getBoughtTime());
            boughtCustomerBean.setViewTime(item.getViewTime());

            // Concatenation with an empty string turns these two values into text, the form the
            // detail record's setters take here.
            boughtCustomerBean.setCustomerId(""+item.getCustomerId());
            boughtCustomerBean.setCustomerType(""+item.getCustomerType());

            // Fields not copied above, such as isRead or fragmentType, keep whatever a new record
            // starts with.
            GuestManagerDetailActivity.launch(context, boughtCustomerBean);
        }
    }

    @Override
    public void convert(GuestUserViewHolder helper, GuestUserBean.DataBean dataBean) {
        // The avatar view is looked up on the row itself and loaded with the context stored at
        // construction.
        ImageView itemView = helper.itemView.findViewById(R.id.user_icon);
        GlideHelper.loadWithFallback(context,dataBean.getHeadImgUrl(),itemView);
        helper.setText(R.id.username,dataBean.getNickName());
    }
}
