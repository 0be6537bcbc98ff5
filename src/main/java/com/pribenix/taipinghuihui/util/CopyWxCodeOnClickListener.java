/*
 * Click listener that passes the wxCode given at construction to SignUtils.copyTextWithContext,
 * shows a "已复制" toast, and then reports the click to the analytics helper.
 */
package com.pribenix.taipinghuihui.util;

import android.content.Context;
import android.view.View;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;

import app.util.SignUtils;

public class CopyWxCodeOnClickListener implements View.OnClickListener {

    private final Context context;
    private final String wxCode;

    public CopyWxCodeOnClickListener(Context context, String wxCode) {
        this.context = context;
        this.wxCode = wxCode;
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        // 复制微信code
        SignUtils.copyTextWithContext(context, wxCode);
        // The toast is shown straight after the copy call returns, with no check of that call's
        // result.
        ToastShow.show("已复制");
        // Tracking runs last, after the copy and toast, just as in the other listeners in this
        // package.
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }
}
