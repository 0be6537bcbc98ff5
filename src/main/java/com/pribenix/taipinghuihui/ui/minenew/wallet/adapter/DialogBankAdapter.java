/*
 * List adapter for choosing a bank in a dialog, where each row shows a bank logo and name from one
 * item layout. OnBankListener declares a callback carrying the chosen row position; this adapter
 * never calls it.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet.adapter;

import android.content.Context;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.DialogBankBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

public class DialogBankAdapter extends BaseQuickAdapter<DialogBankBean> {
    public DialogBankAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.minenew_item_bank_name;
    }

    @Override
    public void convert(BaseViewHolder holder, DialogBankBean item) {
        GlideHelper.loadNullSafe(context, item.getLogoPath(), holder.getView(R.id.iv_bank_logo));
        holder.setText(R.id.tv_bank_name, item.getBankName());

    }

    public interface OnBankListener{

        void onBack(int position);

    }

}
