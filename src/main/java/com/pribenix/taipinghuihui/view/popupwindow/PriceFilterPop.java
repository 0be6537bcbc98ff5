/*
 * Bottom sheet for entering a price range. initView inflates the layout and routes the cancel and
 * sure buttons to onClick. Confirming passes the two fields to the OnSureClickListener in
 * ascending order when both parse as numbers, then closes the sheet.
 */
package com.pribenix.taipinghuihui.view.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pribenix.taipinghuihui.R;

import java.math.BigDecimal;

/**
 * 价格筛选
 */
public class PriceFilterPop extends BottomSheetDialog
        implements View.OnClickListener {


    public TextView minPriceEdit;
    public TextView maxPriceEdit;
    public TextView cancelButton;
    public TextView sureButton;

    public View contentView;

    public OnSureClickListener listener;

    public PriceFilterPop(@NonNull Context context) {
        super(context, R.style.BottomSheetDialog);
        initView(context);
    }

    public void setOnSureClickListener(OnSureClickListener listener) {
        this.listener = listener;
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.sure:
                // With no listener the sheet stays open, and the click is still tracked below.
                if (listener == null)
                    break;

                String minPriceString = minPriceEdit.getText().toString();
                String maxPriceString = maxPriceEdit.getText().toString();

                //在过滤好金额后合理填充指定的值
                try {
                    // Swapped values are reported through doubleValue, so min "200" and max "50"
                    // give onSureClick("50.0", "200.0"); equal values pass the original text
                    // unchanged.
                    BigDecimal minValue = new BigDecimal(Double.parseDouble(minPriceString));
                    BigDecimal maxValue = new BigDecimal(Double.parseDouble(maxPriceString));
                    if (minValue.compareTo(maxValue) == 1) {
                        listener.onSureClick("" + maxValue.doubleValue(), "" + minValue.doubleValue());
                    } else if (minValue.compareTo(maxValue) == -1) {
                        listener.onSureClick("" + minValue.doubleValue(), "" + maxValue.doubleValue());
                    } else {
                        listener.onSureClick(minPriceString, maxPriceString);
                    }
                } catch (Exception e) {
                    listener.onSureClick(minPriceString, maxPriceString);
                }
                dismiss();
                break;
        }
        // Runs for every click, including sure with no listener.
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    public final void initView(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_price_filter, null);
        minPriceEdit = contentView.findViewById(R.id.min_price);
        maxPriceEdit = contentView.findViewById(R.id.max_price);

        cancelButton = contentView.findViewById(R.id.cancel);
        sureButton = contentView.findViewById(R.id.sure);
        // Touching outside the sheet dismisses it without calling the listener.
        this.setCanceledOnTouchOutside(true);
        setContentView(contentView);

        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);

    }


    /**
     * 筛选确认后的价格回调接口
     */
    public interface OnSureClickListener {

        /**
         * Receives the lower bound first whenever both inputs parse; otherwise it receives the
         * field texts as typed.
         */
        void onSureClick(String minPrice, String maxPrice);

    }
}
