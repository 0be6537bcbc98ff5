/*
 * A dialog fragment that shows an address in an editable field and asks the user to confirm using
 * it. The caller sets the address, the CopyAddrBean and a CopyCallBack. initView fills the field
 * only when the address is non-empty. Confirm clears the clipboard if the checkbox is ticked,
 * hands the stored bean (not the edited text) to the callback, then dismisses. Cancel only
 * dismisses, and tapping the checkbox row toggles the box.
 */
package com.pribenix.taipinghuihui.view.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.CopyAddrBean;
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment;
import com.pribenix.taipinghuihui.ui.mall.AddressAddActivity;

public class CopyAddrDialog extends BaseDialogFragment implements View.OnClickListener {
    public EditText addressEdit;
    public CheckBox checkBox;
    public TextView cancelButton;
    public TextView confirmButton;
    public LinearLayout toggleLayout;
    public AddressAddActivity.CopyCallBack callback;

    public String address;
    public CopyAddrBean addrBean;
    public void setAddrBean(CopyAddrBean addrBean){
        this.addrBean = addrBean;
    }

    @Override
    public void initView(View view) {

        addressEdit = view.findViewById(R.id.address_edit);
        checkBox = view.findViewById(R.id.checkBox);
        cancelButton = view.findViewById(R.id.tv_copy_cancel);
        confirmButton = view.findViewById(R.id.tv_copy_confirm);
        toggleLayout = view.findViewById(R.id.ck_layout);
        // setAddress has to run before the view is built for the text to show; later calls only
        // change the field.
        if(!TextUtils.isEmpty(address))addressEdit.setText(address);
        init();
    }

    @Override
    public int getDisplayMode() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_copy_address;
    }

    public final void init(){
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        toggleLayout.setOnClickListener(this);
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ck_layout:
                // Toggling from the row's listener lets a tap anywhere in the row flip the box.
                if(checkBox.isChecked()){
                    checkBox.setChecked(false);
                }else{
                    checkBox.setChecked(true);
                }
                break;
            case R.id.tv_copy_confirm:
                // The bean is delivered whether or not the clipboard was cleared, and the dialog
                // closes either way.
                if(checkBox.isChecked())clearClipboard();
                if(callback!=null)callback.getCopyAddr(addrBean);
                dismiss();
                break;
            case R.id.tv_copy_cancel:
                dismiss();
                break;
        }

        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sets the current primary clip back and then overwrites it with setText(null), so the copied
     * text no longer sits on the clipboard. It uses the application instance rather than the
     * dialog, so it can be static, and any exception is dropped so confirm carries on.
     */
    public static void clearClipboard() {
        ClipboardManager cmb = (ClipboardManager) TaipingApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            try {
                ClipData clipdata = cmb.getPrimaryClip();
                cmb.setPrimaryClip(clipdata);
                cmb.setText(null);
            } catch (Exception e) {
            }
        }
    }
    public void setCallback(AddressAddActivity.CopyCallBack callback){
        this.callback = callback;
    }

    public void setAddress(String address){
        this.address = address;
    }

}
