/*
 * Binds customers who bought through a share: avatar, nickname, sex icon, formatted phone, an
 * optional address and the purchase time. Tapping the operate area opens the guest manager for
 * that customer. Tapping the phone number opens the dialer with the unformatted mobile number.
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

import app.util.StringUtils;
import app.util.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PurchasedAdapter extends BaseQuickAdapter<BoughtCustomerBean> {
    public PurchasedAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_share_mall_clue_purchased;
    }

    @Override
    public void convert(BaseViewHolder helper, BoughtCustomerBean item) {
        GlideHelper.loadHeadImage(context, item.getHeadImgUrl(), helper.getView(R.id.iv_ShareMallCluePurchased_rectHead));
        helper.setText(R.id.tv_ShareMallCluePurchased_name, item.getNickName());
        // Only the exact string "male" gets the male icon; null, empty or any other value shows
        // the female icon.
        helper.setImageResource(R.id.iv_ShareMallCluePurchased_sex, "male".equals(item.getSex()) ? R.mipmap.ic_male : R.mipmap.ic_female);

        helper.setText(R.id.tv_ShareMallCluePurchased_phoneNum, StringUtils.formatPhone(" ", item.getMobile()));

        // An empty or null address hides both the label and the value, so no bare title is left on
        // the row.
        boolean isHideTitle = TextUtils.isEmpty(item.getAddress());
        helper.setVisible(R.id.tv_ShareMallCluePurchased_addressTitle, !isHideTitle);
        helper.setVisible(R.id.tv_ShareMallCluePurchased_address, !isHideTitle);

        helper.setText(R.id.tv_ShareMallCluePurchased_address, item.getAddress());

        // formatTo holds the pattern the stored time is parsed with, and formatFrom the pattern it
        // is shown with, so the dashes in the date become dots before the label prefix is added.
        SimpleDateFormat formatTo = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat formatFrom = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        Date date = DateFormatter.parse(item.getBoughtTime(), formatTo);
        String formatDate = DateFormatter.format(date, formatFrom);
        helper.setText(R.id.tv_ShareMallCluePurchased_time, "购买时间：" + formatDate);

        helper.getView(R.id.ll_ShareMallCluePurchased_operate).setOnClickListener(v -> {
            // fragmentType is set to 1 on the item itself before it is handed over, so the value
            // stays on that bean afterwards.
            item.setFragmentType(1);
            GuestManagerActivity.open(context, item);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        helper.getView(R.id.tv_ShareMallCluePurchased_phoneNum).setOnClickListener(v -> {
            // ACTION_DIAL only fills in the dialer and places no call. FLAG_ACTIVITY_NEW_TASK lets
            // startActivity work when context is not an Activity.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getMobile()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
