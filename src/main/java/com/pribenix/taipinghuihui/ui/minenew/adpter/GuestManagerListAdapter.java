/*
 * Binds each customer record to a list row showing the avatar, name, a sex icon, the phone, an
 * optional address, an unread dot and the last active time. Tapping the bottom part of a row marks
 * the record read and opens the detail screen with it. Tapping the phone opens the dialer with the
 * number filled in. Both listeners are set again on every bind, so a recycled row always acts on
 * the record it currently shows.
 */
package com.pribenix.taipinghuihui.ui.minenew.adpter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.minenew.GuestManagerDetailActivity;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.BoughtCustomerBean;
import com.pribenix.taipinghuihui.ui.minenew.viewHolder.GuestManagerViewHolder;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import app.util.StringUtils;

import java.util.List;

public class GuestManagerListAdapter extends BaseQuickAdapter<BoughtCustomerBean,GuestManagerViewHolder> {
    public Context context;
    public GuestManagerListAdapter(Context context, @Nullable List<BoughtCustomerBean> data) {
        super(R.layout.item_guest_manager_list, data);
        this.context =context;
    }

    @Override
    public void convert(GuestManagerViewHolder helper, BoughtCustomerBean item) {
        GlideHelper.loadWithFallbackPlain(mContext,item.getHeadImgUrl(),helper.getView(R.id.avatar_img));
        helper.setText(R.id.tv_name,item.getNickName());
        // Only the exact lowercase text "male" picks the male icon; null, empty or any other value
        // shows the female icon.
        helper.setImageResource(R.id.iv_sex,"male".equals(item.getSex()) ?R.drawable.bg_sex_male : R.drawable.bg_sex_female);

        // An empty or null mobile shows a placeholder, and the dial listener below then does
        // nothing.
        if(TextUtils.isEmpty(item.getMobile())){
            helper.setText(R.id.tv_phone, " 暂无");
        }else {
            helper.setText(R.id.tv_phone,StringUtils.concat(" ", item.getMobile()));
        }

        if(TextUtils.isEmpty(item.getAddress())){
            helper.setVisible(R.id.tv_address_label,false);
            helper.setVisible(R.id.tv_address,false);
            helper.setText(R.id.tv_address, item.getAddress());
        }else {
            helper.setVisible(R.id.tv_address_label,true);
            helper.setVisible(R.id.tv_address,true);
            helper.setText(R.id.tv_address, item.getAddress());
        }
        // The dot shows only while isRead is 0, and any other value hides it, so the check also
        // resets a recycled row.
        helper.setVisible(R.id.iv_dot_top,item.getIsRead() == 0);
        // An empty time clears the text so a recycled row does not keep the previous item's text.
        // Dashes become dots, e.g. 2020-01-02 shows as 2020.01.02.
        if(!TextUtils.isEmpty(item.getUpdatedTime()))
            helper.setText(R.id.tv_points_time,"活跃时间："+item.getUpdatedTime().replace("-","."));
        else
            helper.setText(R.id.tv_points_time,"");

        helper.getView(R.id.ll_bottom_part).setOnClickListener(v->{

            // The record is changed in place before the launch, so if the same record is bound
            // again its dot stays hidden without reloading the list; fragmentType 1 travels to the
            // detail screen with it.
            item.setIsRead(1);
            item.setFragmentType(1);

            GuestManagerDetailActivity.launch(mContext,item);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        helper.getView(R.id.tv_phone).setOnClickListener(v->{
            if(TextUtils.isEmpty(item.getMobile())) return;
            // ACTION_DIAL only fills in the dialer and waits for the user, so no call permission
            // is needed; NEW_TASK lets the start work when the context is not an activity.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getMobile()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

    }
}
