/*
 * Binds UserGoodListBean rows that use one of two layouts, chosen by the bean's item type: 0 is a
 * placeholder row and 1 is a prize row. A prize row shows the goods image and title and a line of
 * three highlighted counts: claimed directly, converted to cash and abandoned. It also decides
 * whether the claim button is shown and sets two click targets. The button opens the claim-code
 * screen for that user good, and the rest of the row opens the material detail for the good. Both
 * listeners are set again on every bind, so a recycled row always acts on its current bean.
 */
package com.pribenix.taipinghuihui.ui.excitation.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.excitation.CollarCodeActivity;
import com.pribenix.taipinghuihui.ui.excitation.MaterialDetailActivity;
import com.pribenix.taipinghuihui.ui.excitation.bean.UserGoodListBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

public class ExcitationDetailAdapter extends BaseMultiItemQuickAdapter<UserGoodListBean> {

    public ExcitationDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public void registerItemTypes() {
        // The type numbers registered here must match the cases in convert; a bean with any other
        // type gets no registered layout.
        addItemType(0, R.layout.item_empty);
        addItemType(1, R.layout.item_prize);
    }


    @Override
    public void convert(BaseViewHolder holder, UserGoodListBean bean) {
        int itemViewType = bean.getItemType();
        switch (itemViewType) {
            case 0:
                bindEmptyItem(holder);
                break;
            case 1:
                bindGoodItem(holder, bean);
                break;
            default:
                // Unknown item types fall back to the empty binding instead of the prize binding.
                bindEmptyItem(holder);
                break;
        }
    }


  public final void bindEmptyItem(BaseViewHolder holder) {


  }

    /**
     * Any other exception while binding is caught and printed, leaving the row partly bound.
     */
    public final void bindGoodItem(BaseViewHolder holder, UserGoodListBean bean) {
        // The view lookups below need the item_prize layout, which convert guarantees by calling
        // this method only for type 1.
        try {
            GlideHelper.loadGoodsImage(mContext, bean.getLogoPath(), holder.getView(R.id.iv_prize));
            holder.setText(R.id.tv_prize_name, bean.getGoodsTitle());

            TextView tvMount = holder.getView(R.id.tv_mount);
            Button button = holder.getView(R.id.btn_collar);
            // Each count falls back to "0" when the bean's string is empty, so the line never
            // shows a blank slot. Tabs separate the three parts, and the font tags colour only the
            // numbers.
            tvMount.setText(Html.fromHtml(
                    "直接领取 <font color='#008FF3'>" + (TextUtils.isEmpty(bean.getGetAmount()) ? "0" : bean.getGetAmount())
                            + "</font> 份"
                            + "\t\t折成现金 <font color='#008FF3'>" + (TextUtils.isEmpty(bean.getCashAmount()) ? "0" : bean.getCashAmount())
                            + "</font> 份\t\t放弃 <font color='#008FF3'>"
                            + (TextUtils.isEmpty(bean.getAbandonAmount()) ? "0" : bean.getAbandonAmount())
                            + "</font> 份"));

            // For "Entity" goods the button is shown only when the directly claimed amount is a
            // positive integer. For any other goods type, the bean's showQrCode flag alone
            // decides.
            if ("Entity".equals(bean.getGoodsType())) {
                if (!isPositiveAmount(bean.getGetAmount())) {
                    button.setVisibility(View.GONE);
                } else {
                    button.setVisibility(View.VISIBLE);
                }
            } else {
                //显示领取二维码
                if (bean.isShowQrCode()) {
                    button.setVisibility(View.VISIBLE);
                } else {
                    button.setVisibility(View.GONE);
                }
            }

            button.setOnClickListener(v -> {
                CollarCodeActivity.start(mContext, bean.getInspireUserGoodSid(), bean.getTicketCode());
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });

            holder.getConvertView().setOnClickListener(v -> {
                MaterialDetailActivity.start(mContext, bean.getInspireGoodSid());
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Treats null, empty, zero, negative and non-numeric text as not positive. For example, "3"
     * gives true, "0" gives false and "abc" gives false because the NumberFormatException is
     * caught.
     */
    private static boolean isPositiveAmount(String amount) {
        try {
            return !TextUtils.isEmpty(amount) && Integer.parseInt(amount) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }


}
