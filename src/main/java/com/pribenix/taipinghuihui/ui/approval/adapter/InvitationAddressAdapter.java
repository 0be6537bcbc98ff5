/*
 * Binds shop rows, each with a name, an address and a selection icon, into a list, and lets the
 * user either select a row or open a navigation choice for that shop. convert reads a ShopsBean
 * and attaches two click handlers. A row tap reports the position and the current checked flag to
 * the registered listener, but only while mClickable is true. A tap on the check view opens
 * DialogChoseMapType with the shop's coordinates, or shows a toast when neither supported map app
 * is installed.
 */
package com.pribenix.taipinghuihui.ui.approval.adapter;

import android.content.Context;
import android.widget.Toast;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.approval.address.bean.InvitationAddressBean;
import com.pribenix.taipinghuihui.view.dialog.DialogChoseMapType;

import app.util.MapNavigationUtils;

import java.util.List;

public class InvitationAddressAdapter extends BaseQuickAdapter<InvitationAddressBean.ShopsBean, BaseViewHolder> {

    public Context mContext;
    public OnItemClickListener mOnItemClickListener;
    /**
     * Starts as true, so row taps reach the listener until setOnItemClickable(false) is called.
     */
    public boolean mClickable = true;

    public InvitationAddressAdapter(Context mContext, List<InvitationAddressBean.ShopsBean> dataList) {
        super(R.layout.adapter_invitation_address, dataList);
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
    public void convert(BaseViewHolder holder, InvitationAddressBean.ShopsBean data) {
        // A null item leaves the recycled views as they were and binds no new click handlers.
        if (data != null) {
            if (data.isChecked()) {
                holder.setImageDrawable(R.id.iv_choose_icon, mContext.getResources().getDrawable(R.drawable.jiaoliu_checkedimg_delete));
            } else {
                holder.setImageDrawable(R.id.iv_choose_icon, mContext.getResources().getDrawable(R.drawable.jiaoliu_checkedimg));
            }
            holder.setText(R.id.tv_shop_name, data.getShopName());
            holder.setText(R.id.tv_shop_address, data.getShopAddress());
            // The adapter never flips isChecked itself. The caller gets the position and the old
            // state, and must update the bean and refresh the row to change the icon. Click
            // tracking runs even when the listener is skipped.
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null && mClickable)
                    mOnItemClickListener.onItemClickListener(holder.getLayoutPosition(), data.isChecked());
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
            holder.getView(R.id.tv_check).setOnClickListener(v -> {
                // Either of the two map packages is enough to open the dialog. The dialog works
                // out which one to launch.
                if (MapNavigationUtils.isAppInstalled(mContext, "com.autonavi.minimap") ||
                        MapNavigationUtils.isAppInstalled(mContext, "com.baidu.BaiduMap")) {
                    // The ShopsBean getters turn null into "", so the dialog gets empty strings
                    // rather than null.
                    String latitude = data.getLatitude(); // 地址的纬度
                    String longitude = data.getLongitude(); // 地址的经度
                    String addressName = data.getShopAddress(); // 地址的名称
                    DialogChoseMapType dialogChoseMapType = new DialogChoseMapType(mContext, latitude, longitude, addressName);
                    dialogChoseMapType.show();
                } else {
                    Toast.makeText(mContext, "您尚未安装地图软件,请先安装高德或百度地图", Toast.LENGTH_LONG).show();
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
