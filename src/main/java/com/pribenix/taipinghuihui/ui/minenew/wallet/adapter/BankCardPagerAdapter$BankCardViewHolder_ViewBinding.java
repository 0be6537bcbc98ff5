/*
 * Binds the bank-card view holder's five views from its item view by ID when constructed, and
 * nulls them again on unbind. Butter Knife's findRequiredViewAsType throws if a view is missing or
 * has the wrong type, so the layout must contain all five IDs.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.RoundImageView;

public class BankCardPagerAdapter$BankCardViewHolder_ViewBinding implements Unbinder {
    public BankCardPagerAdapter.BankCardViewHolder target;

    @UiThread
    public BankCardPagerAdapter$BankCardViewHolder_ViewBinding(BankCardPagerAdapter.BankCardViewHolder target, View source) {
        this.target = target;

        target.roundBg = Utils.findRequiredViewAsType(source, R.id.rl_round_bg, "field 'roundBg'", LinearLayout.class);
        target.rivBankIcon = Utils.findRequiredViewAsType(source, R.id.riv_bank_icon, "field 'rivBankIcon'", RoundImageView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.tvBankType = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tvBankType'", TextView.class);
        target.tvBankCode = Utils.findRequiredViewAsType(source, R.id.tv_bank_code, "field 'tvBankCode'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankCardPagerAdapter.BankCardViewHolder target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.roundBg = null;
        target.rivBankIcon = null;
        target.tvBankName = null;
        target.tvBankType = null;
        target.tvBankCode = null;
    }
}
