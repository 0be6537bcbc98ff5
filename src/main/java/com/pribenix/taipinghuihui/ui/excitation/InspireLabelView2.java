/*
 * Shows colored labels in a wrapping TagFlowLayout. setLabelListInspire wraps the list in a new
 * TagAdapter that inflates one label view per item, sets its text from the item's name and tints
 * it with the item's color string.
 */
package com.pribenix.taipinghuihui.ui.excitation;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.excitation.bean.InspireBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.blankj.utilcode.util.ColorUtils;
import app.util.DensityUtils;

import java.util.List;

/**
 * 带颜色的标签
 */
public class InspireLabelView2 extends TagFlowLayout {


    public Context context;
    /**
     * Shared by every label; the 5dp right margin and 2dp bottom margin set the gaps between chips
     * in a row and between rows.
     */
    public LinearLayout.LayoutParams layoutParams;


    public InspireLabelView2(Context context) {
        this(context, null);
    }

    public InspireLabelView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InspireLabelView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = DensityUtils.dpToPx(5);
        layoutParams.bottomMargin = DensityUtils.dpToPx(2);

    }


    public void setLabelListInspire(List<InspireBean.Labelbean> labelList) {
        TagAdapter adapter = new TagAdapter(labelList) {


            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                View inflate = LayoutInflater.from(context).inflate(R.layout.layout_tab_label, null);
                TextView textView = inflate.findViewById(R.id.tv_label);
                textView.setLayoutParams(layoutParams);
                if (o instanceof InspireBean.Labelbean) {
                    // The empty-string prefix turns a null name into the text null rather than
                    // throwing.
                    textView.setText("" + ((InspireBean.Labelbean) o).getName());
                    try {
                        // First tries to recolor the background shape so its outline is kept. If
                        // the background is not a GradientDrawable or the color string cannot be
                        // parsed, the catch falls back to a flat background color.
                        GradientDrawable drawableShape = (GradientDrawable) textView.getBackground();

                        drawableShape.setColor(ColorUtils.string2Int(((InspireBean.Labelbean) o).getColor()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            // This replaces the background entirely; if the color is still
                            // unparsable, the label keeps the layout's default background.
                            textView.setBackgroundColor(ColorUtils.string2Int(((InspireBean.Labelbean) o).getColor()));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }


                }
                // Items that are not a Labelbean come back as the inflated layout unchanged.
                return inflate;
            }
        };

        setAdapter(adapter);
    }


}
