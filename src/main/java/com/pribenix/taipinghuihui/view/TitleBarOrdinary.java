/*
 * A title bar that inflates its layout into itself and fills the title and a back glyph from
 * OrdinaryTitleBar attributes. Tapping the left text or the glyph closes the hosting Activity. The
 * constructor reads resultOk and clickEnabled once into fields, and onClick uses resultOk to
 * decide whether RESULT_OK is set before finishing. setLeftText, settitle and setRight change the
 * bar after inflation.
 */
package com.pribenix.taipinghuihui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

public class TitleBarOrdinary extends LinearLayout implements View.OnClickListener {

    public TextView leftText;
    public TextView titleView;
    public YanweiTextView titleImg;

    public LinearLayout rightContainer;

    /**
     * onClick casts this to Activity, so the bar has to be created with an Activity context or a
     * tap throws ClassCastException.
     */
    public Context context;
    public boolean resultOk;
    public boolean clickEnabled;

    public TitleBarOrdinary(Context context) {
        this(context, null);
    }

    public TitleBarOrdinary(Context context,  AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.widget_ordinarytitlebar, this);

        titleView = findViewById(R.id.titleView);
        leftText = findViewById(R.id.leftText);
        titleImg = findViewById(R.id.titleImg);
        rightContainer = findViewById(R.id.rightContainer);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OrdinaryTitleBar);
        String titleStr = a.getString(R.styleable.OrdinaryTitleBar_title);
        titleView.setText(titleStr);
        // Defaults: the back glyph is shown, no result is set and clicks are enabled. With
        // clickEnabled false no listener is attached, and taps do nothing.
        boolean backShow = a.getBoolean(R.styleable.OrdinaryTitleBar_backShow, true);
        resultOk = a.getBoolean(R.styleable.OrdinaryTitleBar_resultOk, false);
        clickEnabled = a.getBoolean(R.styleable.OrdinaryTitleBar_clickEnabled, true);
        titleImg.setText("\ue618");
        if (!backShow) {
            titleImg.setVisibility(GONE);
        }


        if (clickEnabled) {
            leftText.setOnClickListener(this);
            titleImg.setOnClickListener(this);
        }
    }

    public YanweiTextView getTitleImg() {
        return titleImg;
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        // When resultOk is true the Activity finishes with RESULT_OK; otherwise it finishes with
        // whatever result was already set.
        if (resultOk) {
            ((Activity)context).setResult(Activity.RESULT_OK);
            ((Activity)context).finish();
        } else {
            ((Activity)context).finish();
        }
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    public void setLeftText(String leftTextS) {
        leftText.setText(leftTextS);
    }

    /**
     * Each call appends another view, and earlier views stay in the container.
     */
    public void setRight(View rightView) {
        rightContainer.addView(rightView);
    }

    public void settitle(String value) {
        titleView.setText(value);
    }
}
