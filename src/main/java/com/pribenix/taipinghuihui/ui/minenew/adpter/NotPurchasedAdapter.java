/*
 * Binds viewing customers to rows with the avatar, name, a sex icon, the phone, an optional
 * address and the time they viewed. Tapping the bottom part sets fragmentType 0 on the record and
 * opens the guest manager screen with it. Tapping the phone opens the dialer with the stored
 * number filled in. Both listeners are set again on every bind, so they capture the record the row
 * currently shows.
 */
package com.pribenix.taipinghuihui.ui.minenew.adpter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.minenew.GuestManagerActivity;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.BoughtCustomerBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import app.util.DateFormatter;
import app.util.StringUtils;

import java.text.SimpleDateFormat;

public class NotPurchasedAdapter extends BaseQuickAdapter<BoughtCustomerBean> {

    public NotPurchasedAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_notpurchased_manager_list;
    }


    @Override
    public void convert(BaseViewHolder helper, BoughtCustomerBean item) {
        GlideHelper.loadWithFallbackPlain(mContext,item.getHeadImgUrl(), helper.getView(R.id.avatar_img));
        helper.setText(R.id.tv_name, item.getNickName());
        // Only the exact text "male" picks the male icon; null, empty or other values show the
        // female icon.
        helper.setImageResource(R.id.iv_sex, "male".equals(item.getSex()) ? R.drawable.bg_sex_male : R.drawable.bg_sex_female);
        // The number is shown after a leading space, and no placeholder text is set for an empty
        // number.
        helper.setText(R.id.tv_phone, StringUtils.concat(" ", item.getMobile()));
        if(TextUtils.isEmpty(item.getAddress())){
            helper.setVisible(R.id.tv_address_label,false);
            helper.setVisible(R.id.tv_address,false);
            helper.setText(R.id.tv_address, item.getAddress());
        }else {
            helper.setVisible(R.id.tv_address_label,true);
            helper.setVisible(R.id.tv_address,true);
            helper.setText(R.id.tv_address, item.getAddress());
        }

        // An empty or null view time shows an unknown label and is not parsed.
        if (TextUtils.isEmpty(item.getViewTime())) {
            helper.setText(R.id.tv_view_time, "查看时间：未知");
        } else {
            // The view time is parsed as yyyy-MM-dd HH:mm and shown as yyyy.MM.dd HH:mm after the
            // label.
            String time = DateFormatter.format(DateFormatter.parse(item.getViewTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm")), new SimpleDateFormat("yyyy.MM.dd HH:mm"));
            helper.setText(R.id.tv_view_time, "查看时间：" + time);
        }

        helper.getView(R.id.ll_bottom_part).setOnClickListener(v->{
            // The record is changed in place, so fragmentType 0 travels with it into the guest
            // manager screen.
            item.setFragmentType(0);
            GuestManagerActivity.open(mContext,item);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        helper.getView(R.id.tv_phone).setOnClickListener(v -> {
            // Builds a tel: URI from the stored number; ACTION_DIAL only fills in the dialer, and
            // NEW_TASK lets a non-activity context start it.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getMobile()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
