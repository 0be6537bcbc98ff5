/*
 * Binds invited-person rows into a list, each showing an avatar loaded by Glide, a nickname and an
 * accept-invite time. Each row has two actions: one copies the nickname to the clipboard, and the
 * other places a phone call once the CALL_PHONE permission is held. The call action casts the
 * adapter's Context to Activity so that it can request the permission, so the adapter has to be
 * built with an Activity.
 */
package com.pribenix.taipinghuihui.ui.approval.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mall.ordersend.InvitationPeople;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.ToastUtil2;

import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;

public class InvitationPeopleAdapter extends BaseQuickAdapter<InvitationPeople, BaseViewHolder> {

    public Context mContext;
    public OnItemClickListener mOnItemClickListener;
    public boolean mClickable;

    public InvitationPeopleAdapter(Context mContext, List<InvitationPeople> dataList) {
        super(R.layout.adapter_invitation_people, dataList);
        this.mContext = mContext;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, boolean mSelectState);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnItemClickable(boolean mClickable) {
        this.mClickable = mClickable;
    }

    @Override
    public void convert(BaseViewHolder holder, InvitationPeople data) {
        // A null item binds nothing and leaves any earlier handlers on the recycled row in place.
        if (data != null) {
            //设置头像
            Glide.with(mContext).load(data.getImagePath()).into((CircleImageView) holder.getView(R.id.iv_post_header));
            //设置姓名
            holder.setText(R.id.tv_name, data.getNickName());
            //设置被邀请时间
            holder.setText(R.id.tv_invited_time, data.getAcceptInviteTime());
            //点击复制姓名
            holder.getView(R.id.iv_icon).setOnClickListener(v -> {
                // Copies only the nickname, not the phone, under the fixed clip label "Label",
                // then confirms with a toast.
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", data.getNickName());
                cm.setPrimaryClip(mClipData);
                ToastUtil2.showToastText("复制成功");
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
            //点击拨打电话
            holder.getView(R.id.tv_call_phone).setOnClickListener(v -> {
                // When permission is missing, this tap only starts the request, with code 115, and
                // places no call. The (Activity) cast throws ClassCastException if mContext is not
                // an Activity.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    PermissionGen permissionRequest = PermissionGen.with((Activity) mContext);
                    permissionRequest.addRequestCode(115);
                    permissionRequest.permissions(new String[]{Manifest.permission.CALL_PHONE});
                    permissionRequest.request();
                } else {
                    // ACTION_CALL dials at once without showing the dialer, which is why the
                    // CALL_PHONE check comes first.
                    mContext.startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + data.getPhone())));
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
