/*
 * Renders saved real-name identity records in a list. Each row marks the default record, shows
 * whether an ID photo has been uploaded, and routes its actions to one OnItemClickListener. The
 * owner sets the listener and the edit-mode flag, and convert reads both while binding. A change
 * to editMode therefore reaches only rows bound after the change. Every click handler checks the
 * listener for null; with none set, a click does nothing except get reported to click tracking.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.RealName;

public class RealNameListAdapter extends BaseQuickAdapter<RealName> {

    /**
     * Read in convert: true hides each row's delete button, false shows it.
     */
    public boolean editMode;

    public void setEditMode(boolean bool) {
        editMode = bool;
    }

    public RealNameListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.real_name_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, RealName item) {

        // The default record shows the default badge and every other record shows the
        // set-as-default action, so exactly one of the two is visible per row.
        if (item.isAuthDefault()) { // 默认查看
            helper.setVisible(R.id.tv_default, true);
            helper.setVisible(R.id.tv_set_default, false);
        } else {
            helper.setVisible(R.id.tv_default, false);
            helper.setVisible(R.id.tv_set_default, true);
        }
        // A null or empty main picture counts as not uploaded and gets the divider image plus the
        // not-uploaded text.
        if (TextUtils.isEmpty(item.getMainPicture())) {
            helper.setImageResource(R.id.tv_image_state, R.drawable.horiz_divider);
            helper.setText(R.id.tv_img_state, "未上传身份证照片");
        } else {
            helper.setImageResource(R.id.tv_image_state, R.drawable.icon_already_auth);
            helper.setText(R.id.tv_img_state, "已上传身份证照片");
        }

        helper.setText(R.id.tv_name, item.getRealName());
        helper.setText(R.id.tv_idCard, item.getCardId());

        if (editMode) {
            helper.setVisible(R.id.tv_delete, false);
        } else {
            helper.setVisible(R.id.tv_delete, true);
        }

        // Handlers are re-attached on every bind, so each captures the item currently bound to
        // that row.
        helper.setOnClickListener(R.id.txt_edit, v -> {
            if (listener != null) {
                listener.onEditClicklistener(item);
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        helper.setOnClickListener(R.id.tv_set_default, v -> {
            if (listener != null) {
                listener.onSetDefaultClickListener(item);
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        helper.setOnClickListener(R.id.tv_delete, v -> {
            if (listener != null) {
                // Delete passes only the record id, while the other three callbacks receive the
                // whole record.
                listener.onDeleteClickListener(item.getId());
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        helper.setOnClickListener(R.id.ll_container, v -> {
            if (listener != null) {
                listener.onSelectListener(item);
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }


    /**
     * Set through setOnItemClickListener and may stay null.
     */
    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onDeleteClickListener(int id);

        void onEditClicklistener(RealName item);

        void onSetDefaultClickListener(RealName item);

        void onSelectListener(RealName item);
    }
}
