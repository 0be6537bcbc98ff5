/*
 * Lists wallet funding records under a fixed header. Item type 0 maps to the header layout and
 * type 1 to the detail layout, and convert dispatches on getItemType. Detail rows show the
 * trade-type name, the creation time, a signed and colored amount from bindAmount, and the
 * remaining balance.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.FundingBean;

public class WalletDetailAdapter extends BaseMultiItemQuickAdapter<FundingBean> {
    public WalletDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public void initItemTypes() {
        // 0 为头部，其余为明细
        this.addItemType(0, R.layout.wallet_list_head_layout);
        // No other item type has a layout registered here.
        this.addItemType(1, R.layout.wallet_detail_layout);
    }


    @Override
    public void convert(BaseViewHolder helper, FundingBean item) {

        if (item.getItemType() == 0) {
            // Header rows get no data; the header layout is shown as inflated.
            bindHeader();
        } else {
            bindNormalItem(helper, item);
        }
    }

    /**
     * 绑定正常item数据
     */
    public final void bindNormalItem(BaseViewHolder helper, FundingBean item) {

        // The trade-type name goes into the view with id tv_time, and the creation time below goes
        // into tv_tradeType. Null values become empty text.
        helper.setText(R.id.tv_time, TextUtils.isEmpty(item.getTradeTypeName()) ? "" : item.getTradeTypeName());

        bindAmount(helper.getView(R.id.tv_amount), item);

        helper.setText(R.id.tv_tradeType, !TextUtils.isEmpty(item.getCrTime()) ? item.getCrTime() : "");

        // getAmount is shown as the balance, while bindAmount shows getAmt as the change.
        helper.setText(R.id.tv_surplus, !TextUtils.isEmpty(item.getAmount()) ? "余额：" + item.getAmount() : "余额：");
    }

    /**
     * 头部无需绑定数据
     */
    public final void bindHeader() {

    }


    /**
     * Only payStatus 2 gets a sign and a strong color. payType 1 is blue with "+", and any other
     * payType is dark with "-", so an amt of "10.00" shows as "+10.00" or "-10.00". Any other
     * status shows the bare amount in light gray.
     */
    public final void bindAmount(TextView textView, FundingBean item) {

        String prefix = "";
        if (item.getPayStatus() == 2) {
            textView.setTextColor(item.getPayType() == 1 ? context.getResources().getColor(R.color.color_27a6ff) : context.getResources().getColor(R.color.color_33));
            prefix = item.getPayType() == 1 ? "+" : "-";
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.color_ddd));
        }
        textView.setText(prefix + item.getAmt());
    }
}
