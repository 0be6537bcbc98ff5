package com.pribenix.taipinghuihui.view.news;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;

import kr.co.namee.permissiongen.PermissionGen;

//拨打电话绑定事件
public class NewsAdShowGroupEnd$2 implements View.OnClickListener {
    public final NewsAdShowGroupEnd groupEnd;
    public final String phone;

    /**
     * Holds the phone number taken at bind time; no check is made that it is non-empty.
     */
    public NewsAdShowGroupEnd$2(NewsAdShowGroupEnd groupEnd, String phone) {
        this.groupEnd = groupEnd;
        this.phone = phone;
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        // Without the permission it only asks for it with request code 115 and does not dial. The
        // user has to tap again after granting.
        if (ContextCompat.checkSelfPermission(NewsAdShowGroupEnd.contextOf(groupEnd), Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // The cast throws if the view was inflated with a context that is not an Activity.
            PermissionGen permissionRequest = PermissionGen.with((Activity) NewsAdShowGroupEnd.contextOf(groupEnd));
            permissionRequest.addRequestCode(115);
            permissionRequest.permissions(new String[]{Manifest.permission.CALL_PHONE});
            permissionRequest.request();
        } else {
            NewsAdShowGroupEnd.contextOf(groupEnd)
                    .startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
        }
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }
}
