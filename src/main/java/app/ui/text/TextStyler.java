/*
 * Colors and signs a bill amount: "Enter" gives a plus prefix in one color, and "Exit" gives a
 * minus in another. Both pass the amount through NumberFormatUtils.format with 2.
 */
package app.ui.text;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pribenix.taipinghuihui.R;

import app.util.NumberFormatUtils;

public class TextStyler {

    public static void applyAmountStyle(Context ctx, TextView amountText, String billInOut, String billAmount) {
        // 进账
        if ("Enter".equals(billInOut)) {
            amountText.setTextColor(ContextCompat.getColor(ctx, R.color.cash_text_titlte));
            amountText.setText("+" + NumberFormatUtils.format(billAmount, 2));
        }else
        // 出账
        if ("Exit".equals(billInOut)) {
            amountText.setTextColor(ContextCompat.getColor(ctx, R.color.cash_text_desc2));
            amountText.setText("-" + NumberFormatUtils.format(billAmount, 2));
        }

    }
}
