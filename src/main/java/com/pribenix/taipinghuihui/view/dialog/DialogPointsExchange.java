/*
 * Shows the outcome of a points exchange in a centered dialog and reports confirmation back with
 * the type it was created with. For type 0 with a response, a prize type of "COIN" shows the coin
 * amount. A prize type of "Coupon" shows the coupon name and relabels the confirm button as a use
 * button. Other types or prize values leave the layout as inflated.
 */
package com.pribenix.taipinghuihui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.homenew.ExchangeResponseBean;

import app.util.ScreenMetrics;
import widget.dialog.BaseDialog;

public class DialogPointsExchange extends BaseDialog implements View.OnClickListener {

    public Context context;

    public TextView confirmButton;

    /**
     * Passed back unchanged to the confirm listener; only 0 fills in the prize details.
     */
    public int type;

    public OnConfirmListener confirmListener;

    public ExchangeResponseBean exchangeResponse;

    public DialogPointsExchange(Context context, int type,
        ExchangeResponseBean exchangeResponseBean,
        OnConfirmListener listener) {
        super(context, R.style.CustomDialogStyle);
        this.confirmListener = listener;
        this.context = context;
        this.type = type;
        this.exchangeResponse = exchangeResponseBean;
        initViews();
    }

    public final void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_points_exchange, null);
        setContentView(view);
        confirmButton = view.findViewById(R.id.confirm);

        TextView titleView = view.findViewById(butterknife.R.id.title);
        LinearLayout coinLayout = view.findViewById(R.id.icon_layout);
        TextView coinNum = view.findViewById(R.id.coin_num);
        TextView couponName = view.findViewById(R.id.coupon_name);

        confirmButton.setOnClickListener(this);
        if(type == 0 && exchangeResponse != null){
            // Prize types are matched case-sensitively against these two exact strings.
            if(exchangeResponse.getPrizeType().equals("COIN")){
                titleView.setText(context.getResources().getString(R.string.point_red_packet));
                coinLayout.setVisibility(View.VISIBLE);
                couponName.setVisibility(View.GONE);
                // The coin amount gets a leading plus sign, e.g. 5 is shown as "+5".
                coinNum.setText("+" + exchangeResponse.getCouponAmount());
            }else if(exchangeResponse.getPrizeType().equals("Coupon")){
                titleView.setText(context.getResources().getString(R.string.coupons));
                confirmButton.setText(context.getResources().getString(R.string.to_use));
                coinLayout.setVisibility(View.GONE);
                couponName.setVisibility(View.VISIBLE);
                couponName.setText(exchangeResponse.getPrizeName());
            }
        }
    }

    @Override
    public void show() {
        super.show();
        setGravity(Gravity.CENTER);
        // Four fifths of the screen width, e.g. 864 pixels on a 1080-pixel-wide screen.
        setWidth(ScreenMetrics.getInstance().screenWidth * 4 / 5, 0);
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        // The listener runs before dismiss, and the dialog closes even when no listener is set;
        // every click is tracked afterwards.
        if (v.getId() == R.id.confirm) {
            if (confirmListener != null) {
                confirmListener.onClick(this, type);
            }
            dismiss();
        }
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnConfirmListener {
        void onClick(Dialog dialog, int type);
    }

}
