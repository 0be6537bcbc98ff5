/*
 * Lays out a horizontal row of small white-on-blue text labels, one per string given to
 * setLabelList, replacing whatever row was shown before.
 */
package com.pribenix.taipinghuihui.ui.excitation;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tim.uikit.R;

import app.util.DensityUtils;

import java.util.List;

public class InspireLabelView extends LinearLayout {
    public Context context;
    /**
     * One LayoutParams instance with a 5dp right margin is shared by every label, so changing it
     * changes the spacing of all of them.
     */
    public LayoutParams layoutParams;

    public InspireLabelView(Context context) {
        this(context, null);
    }

    public InspireLabelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InspireLabelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(HORIZONTAL);
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = DensityUtils.dpToPx(5);
    }

    public final TextView createLabelView(String text) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(layoutParams);
        // Null or empty text becomes an empty string, so the label still appears as a blank chip.
        text = TextUtils.isEmpty(text) ? "" : text;
        textView.setText(text);
        // The color and background come from the R class imported above, not the app's own R.
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setPadding(DensityUtils.dpToPx(2), DensityUtils.dpToPx(1), DensityUtils.dpToPx(2), DensityUtils.dpToPx(1));
        textView.setBackground(getResources().getDrawable(R.drawable.shape_top_round_blue));
        textView.setTextSize(10);
        return textView;
    }

    public void setLabelList(List<String> labelList) {
        // Old labels are removed first, so a null or empty list leaves the row empty.
        removeAllViews();
        if (labelList != null && labelList.size() > 0) {
            for (String text : labelList) {
                View child = createLabelView(text);
                addView(child);
            }
        }
    }
}
