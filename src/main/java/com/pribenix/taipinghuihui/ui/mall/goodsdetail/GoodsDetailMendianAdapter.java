/*
 * Lists the shops where a goods item can be used, showing each shop's name and address, with a
 * phone icon that calls the shop and an address icon that offers map navigation. Calling first
 * checks the call permission and requests it when it is missing. Navigation needs one of two map
 * apps and opens DialogChoseMapType with the shop's coordinates and address.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsdetail;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.bean.CheckSpuInfo;
import com.pribenix.taipinghuihui.view.dialog.DialogChoseMapType;

import app.util.MapNavigationUtils;

import kr.co.namee.permissiongen.PermissionGen;

/**
 * @Description:商品适用门店
 */
public class GoodsDetailMendianAdapter extends BaseQuickAdapter<CheckSpuInfo.ShopsBean, BaseViewHolder> {

    /**
     * A callback taking a position and a selection flag; setOnItemClickListener stores it.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, boolean isSelect);
    }

    public GoodsDetailMendianAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * Must be an Activity, since the permission request casts it. It is also used to start the
     * call.
     */
    public Context context;

    public GoodsDetailMendianAdapter(Context context) {
        super(R.layout.cart_store_item);
        this.context = context;
    }

    public void setOnItemClickListener(GoodsDetailMendianAdapter.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, final CheckSpuInfo.ShopsBean item) {
        // The view tv_store_address shows the shop name, and tv_store_phone shows the shop
        // address.
        helper.setText(R.id.tv_store_address, item.getShopName());
        helper.setText(R.id.tv_store_phone, item.getShopAddress());
        helper.getView(R.id.iv_store_phone_x).setOnClickListener(v -> {
            // Without CALL_PHONE, the tap only requests the permission under code 115 and places
            // no call.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                PermissionGen requestHelper = PermissionGen.with((Activity) context);
                requestHelper.addRequestCode(115);
                requestHelper.permissions(new String[]{Manifest.permission.CALL_PHONE});
                requestHelper.request();
            } else {
                // ACTION_CALL dials at once, which is why the permission is required; the number
                // comes from getShopPhone.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + item.getShopPhone()));
                context.startActivity(intent);

            }
            // The click is tracked after either branch.
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        helper.getView(R.id.iv_store_address_x).setOnClickListener(v -> {
            // Checks the two map apps by package name. If neither is installed, a long toast asks
            // the user to install one.
            if (!MapNavigationUtils.isAppInstalled(mContext, "com.autonavi.minimap") && !MapNavigationUtils.isAppInstalled(mContext, "com.baidu.BaiduMap")) {
                Toast.makeText(mContext, "您尚未安装地图软件,请先安装高德或百度地图", Toast.LENGTH_LONG).show();
            } else {
                // Latitude and longitude are passed to the dialog as strings, without being
                // parsed.
                String latX = item.getLatitude();
                String lngY = item.getLongitude();
                String address = item.getShopAddress();
                new DialogChoseMapType(mContext, latX, lngY, address).show();
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

    }
}
