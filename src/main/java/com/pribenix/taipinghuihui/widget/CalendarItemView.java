package com.pribenix.taipinghuihui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pribenix.taipinghuihui.R;

public class CalendarItemView extends FrameLayout {

    public ImageView imageView;
    public TextView textView;
    public int itemSize=100;
    public int textSize=20;
    public Context context;


    public CalendarItemView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public CalendarItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Index 1 is read as the text size and index 0 as the item size, so they must match the
        // order of the attributes in the CalendarItemView styleable. The TypedArray is never
        // recycled here.
        TypedArray ta=context.obtainStyledAttributes(attrs, R.styleable.CalendarItemView);
        textSize = ta.getDimensionPixelSize(1,textSize);
        itemSize = ta.getDimensionPixelSize(0,itemSize);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        imageView = new ImageView(context);
        // Image and text both take itemSize in both directions, so the text is centred over the
        // icon.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(itemSize, itemSize));
        imageView.setImageResource(R.drawable.ic_calender_unselected);
        this.addView(imageView);
        textView = new TextView(context);
        textView.setLayoutParams(new ViewGroup.LayoutParams(itemSize, itemSize));
        textView.setGravity(Gravity.CENTER);
        textView.setText("1");
        textView.setTextColor(context.getResources().getColor(R.color.white));
        // The pixel size read from attributes is passed to setTextSize, which treats the number as
        // scaled pixels, so 20 px from resources shows as 20 sp.
        textView.setTextSize(textSize);
        this.addView(textView);
    }

    public void setText(String text){
        textView.setText(text);
    }

    public void setChecked(boolean isChecked){
        imageView.setImageResource(isChecked?R.drawable.ic_calendar_selected:R.drawable.ic_calender_unselected);
    }
}
