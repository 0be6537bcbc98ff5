/*
 * Shows a popup where the user enters a minimum and a maximum price, then passes the range to an
 * OnSureClickListener. Pressing sure reads both text fields, puts the range in ascending order
 * when both parse as numbers, reports it and closes the popup. Pressing cancel empties both fields
 * and leaves the popup open. The listener must be set with setOnSureClickListener before sure does
 * anything.
 */
package com.pribenix.taipinghuihui.view.popupwindow;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;

import java.math.BigDecimal;

/**
 * 价格过滤tab
 */

public class ClassPriceFilterPop extends PopupWindow implements View.OnClickListener {

    private View rootView;
    private TextView tvMinPrice;
    private TextView tvMaxPrice;
    private TextView tvCancel;
    private TextView tvSure;
    /**
     * When this is null, tapping sure does nothing: no callback is made and the popup stays open.
     */
    private ClassPriceFilterPop.OnSureClickListener mOnSureClickListener;

    public ClassPriceFilterPop(@NonNull Context context) {
        initUI(context);
    }

    public ClassPriceFilterPop(@NonNull Context context, int style) {
        initUI(context);
    }

    public void setOnSureClickListener(ClassPriceFilterPop.OnSureClickListener onSureClickListener) {
        mOnSureClickListener = onSureClickListener;
    }

    /**
     * The layout is inflated with no parent and becomes the content view. Only the cancel and sure
     * views get this class as their click listener.
     */
    private void initUI(Context context) {

        rootView = LayoutInflater.from(context).inflate(R.layout.pop_class_price_filter, null);
        tvMinPrice = rootView.findViewById(R.id.tv_min_price);
        tvMaxPrice = rootView.findViewById(R.id.tv_max_price);
        tvCancel = rootView.findViewById(R.id.tv_cancel);
        tvSure = rootView.findViewById(R.id.tv_sure);
        setContentView(rootView);

        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:

                if (mOnSureClickListener != null) {
                    String min = tvMinPrice.getText().toString();
                    String max = tvMaxPrice.getText().toString();

                    // Each text is parsed as a double and then wrapped in a BigDecimal so the two
                    // values can be compared. Any parse failure falls through to the catch block.
                    try {
                        BigDecimal bigDecimal_min = new BigDecimal(Double.parseDouble(min));
                        BigDecimal bigDecimal_max = new BigDecimal(Double.parseDouble(max));

                        // When the minimum is larger, the two values are swapped. For example, min
                        // "50" and max "20" are reported as ("20.0", "50.0"). Values are rebuilt
                        // with doubleValue, so whole numbers gain ".0".
                        if (bigDecimal_min.compareTo(bigDecimal_max) == 1) {
                            mOnSureClickListener.onSureClick("" + bigDecimal_max.doubleValue(), "" + bigDecimal_min.doubleValue());
                        } else if (bigDecimal_min.compareTo(bigDecimal_max) == -1) {
                            mOnSureClickListener.onSureClick("" + bigDecimal_min.doubleValue(), "" + bigDecimal_max.doubleValue());
                        } else {
                            // Equal values are passed on as the user typed them, with no ".0"
                            // added.
                            mOnSureClickListener.onSureClick(min, max);

                        }
                    } catch (Exception exception) {
                        // Reached when either field is not a number, for example an empty field.
                        // Both raw strings go out unchanged, so the listener must handle empty or
                        // non-numeric text.
                        mOnSureClickListener.onSureClick(min, max);

                    }
                    dismiss();

                }

                break;
            // Clears the fields but does not dismiss, so the user can type a new range at once.
            case R.id.tv_cancel:
                tvMinPrice.setText("");
                tvMaxPrice.setText("");
                break;

            default:
                break;
        }
    }

    public interface OnSureClickListener {

        void onSureClick(String minPrice, String maxPrice);
    }
}
