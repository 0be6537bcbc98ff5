/*
 * Custom RelativeLayout that, when inflated from XML, loads an ad layout and labels its call
 * button, plus two click listeners that act through the view's stored context. AdClickListener
 * opens the ad's external address in AdvertActivity only for type 104. CallClickListener dials the
 * given phone number or, without the CALL_PHONE permission, asks the hosting Activity for it. Both
 * listeners report the click to the analytics helper after their own action.
 */
package com.pribenix.taipinghuihui.view.news;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.home.newsdetail.AdvertActivity;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import kr.co.namee.permissiongen.PermissionGen;

import app.util.ScreenMetrics;

public class NewsAdShowGroupEnd extends RelativeLayout {


    /**
     * Set only by the two-argument constructor; the listeners read it through contextOf.
     */
    public Context context;
    /**
     * 拨打电话
     */
    public YanweiTextView callButton;

    /**
     * Only calls super: the layout is not inflated, and context and callButton stay null.
     */
    public NewsAdShowGroupEnd(Context context) {
        super(context);
    }

    //供点击事件类读取上下文
    public static Context contextOf(NewsAdShowGroupEnd end) {
        return end.context;
    }

    public NewsAdShowGroupEnd(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.news_ad2_groupend, this, true);
        callButton = (YanweiTextView) findViewById(R.id.call_button);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        ImageView img = (ImageView) findViewById(R.id.img);
        callButton.setText("\ue683 一键拨号");

        RelativeLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ScreenMetrics.getInstance().screenWidth * 10 / 23);


    }

    //类型为104时打开外部广告地址
    public static class AdClickListener implements View.OnClickListener {
        public final NewsAdShowGroupEnd groupEnd;
        public final int type;
        public final String outAddress;

        public AdClickListener(NewsAdShowGroupEnd groupEnd, int type, String outAddress) {
            this.groupEnd = groupEnd;
            this.type = type;
            this.outAddress = outAddress;
        }

        @Override
        @BeidouInstrumented
        public void onClick(View v) {
            // Any other type does nothing beyond the tracking call below.
            if (type == 104) {
                AdvertActivity.start(NewsAdShowGroupEnd.contextOf(groupEnd), outAddress);
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        }
    }

    //拨打电话绑定事件
    public static class CallClickListener implements View.OnClickListener {
        public final NewsAdShowGroupEnd groupEnd;
        public final String phone;

        public CallClickListener(NewsAdShowGroupEnd groupEnd, String phone) {
            this.groupEnd = groupEnd;
            this.phone = phone;
        }

        @Override
        @BeidouInstrumented
        public void onClick(View v) {
            if (ContextCompat.checkSelfPermission(NewsAdShowGroupEnd.contextOf(groupEnd), Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                // The cast requires the view's context to be an Activity. Request code 115
                // identifies this request when the Activity receives the permission result, and
                // the call itself is not placed on this click.
                PermissionGen permissionRequest = PermissionGen.with((Activity) NewsAdShowGroupEnd.contextOf(groupEnd));
                permissionRequest.addRequestCode(115);
                permissionRequest.permissions(new String[]{Manifest.permission.CALL_PHONE});
                permissionRequest.request();
            } else {
                // The tel: URI is built by plain concatenation, so phone reaches the dialer
                // exactly as given.
                NewsAdShowGroupEnd.contextOf(groupEnd)
                        .startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
            }
            // Runs in both branches, whether the permission was requested or the call was started.
            BeidouAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
