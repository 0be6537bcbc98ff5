/*
 * Shows one row per bound WeChat account with its nickname, and passes taps on each row's unbind
 * button to the OnBindListener set through setBindListener, along with that row's adapter
 * position.
 */
package com.pribenix.taipinghuihui.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.mine.bindphone.BindWeChatBean;

public class AccountManagerAdapter extends BaseQuickAdapter<BindWeChatBean> {

    public AccountManagerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_account_manager;
    }

    public interface OnBindListener {

        /**
         * button click
         *
         * @param position item position
         */
        void unBind(int position);
    }

    /**
     * Null until setBindListener is called. Until then, a tap on unbind is only reported to
     * analytics.
     */
    public OnBindListener bindListener;

    public void setBindListener(OnBindListener bindListener) {
        this.bindListener = bindListener;
    }

    @Override
    public void convert(BaseViewHolder holder, BindWeChatBean bindWeChatBean) {
        holder.setText(R.id.nick_name, bindWeChatBean.getNickname());
        holder.getView(R.id.un_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != bindListener) {
                    // The position is read from the holder when the tap happens, not captured when
                    // the row was bound.
                    bindListener.unBind(holder.getAdapterPosition());
                }
                BeidouAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
