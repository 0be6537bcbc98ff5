/*
 * Binds each payment-channel row of a cashier list from a PayChannelBean. The base adapter
 * inflates the layout from getLayoutId and calls convert for each row. convert first decides
 * whether the bind-card hint row appears. It then fills the name and icon one way for the wallet
 * channel (payType "4") and another way for card-style channels. Last, it sets the selection glyph
 * and its color from isCheck. Every value it draws comes from the bean; the adapter keeps no state
 * of its own beyond the inherited context.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.PayChannelBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

public class PayChannelAdapter extends BaseQuickAdapter<PayChannelBean> {

    public PayChannelAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cashier_paychannel_item_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, PayChannelBean item) {
        YanweiTextView pay_arrow = helper.getView(R.id.pay_arrow);
        TextView pay_name_tx = helper.getView(R.id.pay_name_tx);
        ImageView pay_icon = helper.getView(R.id.pay_icon);

        // Only payType "1" rows show the hint. Its text depends on isOpenWallet: it asks the user
        // either to bind a card, or to open the wallet first and then bind a card.
        if (TextUtils.equals("1", item.getPayType())) {
            helper.setVisible(R.id.tv_bind_to_help, true);
            helper.setVisible(R.id.rl_bind_to_help, true);
            if (item.isOpenWallet()) {
                helper.setText(R.id.tv_bind_to_help, "您还未绑定银行卡，前往绑定");
            } else {
                helper.setText(R.id.tv_bind_to_help, "您还未绑定银行卡，前往开通钱包并绑定银行卡");
            }
        } else {
            helper.setVisible(R.id.tv_bind_to_help, false);
            helper.setVisible(R.id.rl_bind_to_help, false);
        }

        // The limit notice shows only when openStatus is exactly "2"; a null or other status hides
        // it.
        helper.setVisible(R.id.bank_limit_close_tx, TextUtils.equals("2", item.getOpenStatus()));

        // isClick sets the arrow's enabled state for every channel, not just the wallet.
        pay_arrow.setEnabled(item.isClick());
        if (TextUtils.equals("4", item.getPayType())) { // wallet
            if (item.isClick()) {
                // An affordable wallet row shows the name in dark text, the balance in red and the
                // currency unit in dark text. For example, a balance of "12.50" appears in red
                // between the name and the unit.
                pay_name_tx.setText(Html.fromHtml("<font color='#333333'>" + item.getBankName() + "</font>"
                        + " " + "<font color='#B4282D'>" + item.getBalance() + "</font>" + "<font color='#333333'>" + "元" + "</font>"));
                pay_icon.setImageResource(R.mipmap.icon_wallet);
            } else {
                // When isClick is false the whole label is gray and ends with an
                // insufficient-balance note, and the disabled wallet icon is used.
                pay_name_tx.setText(Html.fromHtml("<font color='#afafaf'>" + item.getBankName() + " " + item.getBalance() + "元（余额不足）" + "</font>"));
                pay_icon.setImageResource(R.mipmap.icon_wallet_dis);
            }

            pay_name_tx.setTextColor(item.isCheck() ? ContextCompat.getColor(context, R.color.color_33) : ContextCompat.getColor(context, R.color.text_lightGray));
        } else {
            // Card-style rows always use the dark text color, whatever isCheck is.
            pay_name_tx.setTextColor(ContextCompat.getColor(context, R.color.color_33));
            String bankno = "";
            // Only the last four digits are shown, so "6222021234" becomes " (1234)". A number of
            // four or fewer characters is shown whole in parentheses. A null or empty number adds
            // nothing.
            if (!TextUtils.isEmpty(item.getBankNo()) && item.getBankNo().length() > 4) {
                bankno = " (" + item.getBankNo().substring(item.getBankNo().length() - 4, item.getBankNo().length()) + ")";
            } else if (TextUtils.isEmpty(item.getBankNo())) {
                bankno = "";
            } else {
                bankno = " (" + item.getBankNo() + ")";
            }

            pay_name_tx.setText(item.getBankName() + bankno);

            // The logo is loaded from the bean's path with the null-placeholder variant of the
            // image helper.
            GlideHelper.loadWithNullPlaceholder(context, item.getLogoPath(), pay_icon);

        }

        // Picks one of two icon-font glyphs by isCheck; the next line sets the glyph's color from
        // the same flag.
        pay_arrow.setText(item.isCheck() ? "\ue61e" : "\ue61f");
        helper.setTextColor(R.id.pay_arrow, item.isCheck() ? context.getResources().getColor(R.color.color_27a6ff) : context.getResources().getColor(R.color.color_ddd));
    }

}
