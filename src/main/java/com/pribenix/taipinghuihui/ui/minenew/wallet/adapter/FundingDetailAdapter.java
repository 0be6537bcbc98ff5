/*
 * Adapter for wallet funding rows, combining an end-of-list placeholder (type 0) with transaction
 * rows. The type field chooses how a transaction row renders its amount and second line. Mode 2
 * shows a plus-signed amount with a status name, mode 4 shows the raw amount in red with a status
 * name, and every other mode signs the amount from the pay status and type and shows the running
 * balance.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.FundingBean;

public class FundingDetailAdapter extends BaseMultiItemQuickAdapter<FundingBean>
{


    /**
     * Display mode for transaction rows; 2 and 4 have their own formats and every other value uses
     * the default. Changing it affects only rows bound afterwards.
     */
    public int type = 0;

    public FundingDetailAdapter(Context context)
    {
        super(context);
    }

    @Override
    public void initItemTypes()
    {
        // Type 0 renders the fixed "- 没有更多数据 -" placeholder instead of a transaction.
        addItemType(0, R.layout.minenew_item_funding_empty_view);
        addItemType(1, R.layout.minenew_item_funding_detail);
    }

    public void setType(int type)
    {
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder holder, FundingBean obj)
    {
        if (obj.getItemType() == 0)
        {
            bindEmptyView(holder);
        }
        else
        {
            bindFundingItem(holder, obj);
        }
    }

    public final void bindEmptyView(BaseViewHolder holder)
    {
        holder.setText(R.id.tv_empty_msg, "- 没有更多数据 -");
    }

    public final void bindFundingItem(BaseViewHolder holder, FundingBean bean)
    {

        TextView amountView = holder.getView(R.id.funding_amt);
        holder.setText(R.id.time, TextUtils.isEmpty(bean.getCrTime()) ? "" : bean.getCrTime());
        holder.setText(R.id.title, TextUtils.isEmpty(bean.getTradeTypeName()) ? "" : bean.getTradeTypeName());
        bean.getTradeType();
        if (type == 2)
        {
            amountView.setTextColor(context.getResources().getColor(R.color.share_color));
            amountView.setText(TextUtils.isEmpty(bean.getAmt()) ? "" : "+" + bean.getAmt());
            holder.setText(R.id.funding_balnace, TextUtils.isEmpty(bean.getPayStatusName()) ? "" : bean.getPayStatusName());
        }
        else if (type == 4)
        {
            amountView.setTextColor(context.getResources().getColor(R.color.text_red_v2));
            amountView.setText(bean.getAmt());
            holder.setText(R.id.funding_balnace, TextUtils.isEmpty(bean.getPayStatusName()) ? "" : bean.getPayStatusName());
        }
        else
        {
            setAmountText(amountView, bean);
            // The label 余额： is always shown; an empty amount leaves the label alone, while "88.00"
            // gives "余额：88.00".
            holder.setText(R.id.funding_balnace, TextUtils.isEmpty(bean.getAmount()) ? "余额：" : "余额：" + bean.getAmount());
        }
    }

    /**
     * The sign and colour come only from the pay status and type: status 2 with type 1 gives "+"
     * and share_color, status 2 with any other type gives "-" and text_red_v2, and any other
     * status gives no sign and text_black. For example, status 2, type 1 and amount "10.00" give
     * "+10.00".
     */
    public final void setAmountText(TextView amountView, FundingBean bean)
    {
        int payStatus = bean.getPayStatus();
        int payType;
        String symbol = "";
        if (payStatus == 2)
        {
            payType = bean.getPayType();
            if (payType == 1)
            {
                symbol = "+";
                amountView.setTextColor(context.getResources().getColor(R.color.share_color));
            }
            else
            {
                symbol = "-";
                amountView.setTextColor(context.getResources().getColor(R.color.text_red_v2));
            }
        }
        else
        {
            amountView.setTextColor(context.getResources().getColor(R.color.text_black));
        }
        amountView.setText(symbol + bean.getAmt());
    }
}
