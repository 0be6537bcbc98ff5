/*
 * Offers a choice of installed map apps for navigating to a destination given by a name and
 * latitude/longitude strings. initView checks for two map apps by package name and reveals the
 * button for each one present; the divider is revealed together with baiduButton. Each map button
 * passes the stored destination to MapNavigationUtils.openMapApp with a type code, 1 for
 * amapButton and 2 for baiduButton, then dismisses. Cancel only dismisses.
 */
package com.pribenix.taipinghuihui.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;

import app.util.MapNavigationUtils;
import app.util.ScreenMetrics;
import widget.dialog.BaseDialog;

public class DialogChoseMapType extends BaseDialog {
    public Context context;


    // 目标点
    public String destinationName;
    /**
     * Coordinates are kept as strings and handed to openMapApp without parsing.
     */
    public String destinationLat;
    public String destinationLng;


    public DialogChoseMapType(Context context, String destinationName, String destinationLat, String destinationLng) {
        super(context, R.style.UsbTipDialog);
        this.context = context;
        this.destinationName = destinationName;
        this.destinationLat = destinationLat;
        this.destinationLng = destinationLng;
        initView();
    }

    public final void initView() {
        View content = LayoutInflater.from(context).inflate(R.layout.dialog_chose_time, null);
        setContentView(content);
        TextView cancelButton = findViewById(R.id.map_type_cancel_button);
        TextView amapButton = findViewById(R.id.amap_button);
        View divider = findViewById(R.id.divider);
        TextView baiduButton = findViewById(R.id.baidu_button);

        // Buttons start with whatever visibility the layout gives them; these checks only make
        // them visible and never hide them.
        boolean isAmap = MapNavigationUtils.isAppInstalled(context,"com.autonavi.minimap");
        boolean isBaidu = MapNavigationUtils.isAppInstalled(context,"com.baidu.BaiduMap");

        if (isAmap) {
            amapButton.setVisibility(View.VISIBLE);
        }
        if (isBaidu) {
            divider.setVisibility(View.VISIBLE);
            baiduButton.setVisibility(View.VISIBLE);
        }

        // Every listener here dismisses first and then reports the click to the tracking helper.
        cancelButton.setOnClickListener(view -> {
            dismiss();
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });

        amapButton.setOnClickListener(view -> {
            // 高德
            MapNavigationUtils.openMapApp(context, destinationName, destinationLat, destinationLng, 1);
            dismiss();
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
        baiduButton.setOnClickListener(view -> {
            // 百度
            MapNavigationUtils.openMapApp(context, destinationName, destinationLat, destinationLng, 2);
            dismiss();
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });

    }


    @Override
    public void show() {
        super.show();
        setGravity(Gravity.CENTER);
        // Four fifths of the screen width; for example 720 px gives 576.
        setWidth(ScreenMetrics.getInstance().screenWidth * 4 / 5, 0);
    }

    public interface TimeSureListener {
        void choseTime(String time);

    }

}
