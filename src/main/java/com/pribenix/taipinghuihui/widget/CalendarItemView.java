/*
 * Stacks an image and a centred text of the same square size in a FrameLayout to show one calendar
 * day, and setChecked swaps the image between the selected and unselected drawables. Sizes come
 * from XML attributes when given, and otherwise from the field defaults of 100 pixels for the
 * square and 20 for the text. Both constructors must set the size fields and context before
 * calling initViews, which reads them.
 */
package com.pribenix.taipinghuihui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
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
    /**
     * Width and height in pixels of both child views.
     */
    public int itemSize=100;
    public int textSize=20;
    public Context context;
    /**
     * True only when the text size came from an attribute; the one-argument constructor leaves it
     * false.
     */
    private boolean textSizeInPx;


    public CalendarItemView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public CalendarItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The TypedArray is recycled once both values are read.
        TypedArray ta=context.obtainStyledAttributes(attrs, R.styleable.CalendarItemView);
        textSizeInPx = ta.hasValue(R.styleable.CalendarItemView_textSize);
        textSize = ta.getDimensionPixelSize(R.styleable.CalendarItemView_textSize,textSize);
        itemSize = ta.getDimensionPixelSize(R.styleable.CalendarItemView_itemSize,itemSize);
        ta.recycle();
        // Assigned before initViews, which builds the children from this field.
        this.context = context;
        initViews();
    }

    public final void initViews() {
        // The image is added first, so the text added afterwards draws on top of it.
        imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(itemSize, itemSize));
        imageView.setImageResource(R.drawable.ic_calender_unselected);
        this.addView(imageView);
        textView = new TextView(context);
        textView.setLayoutParams(new ViewGroup.LayoutParams(itemSize, itemSize));
        textView.setGravity(Gravity.CENTER);
        // Placeholder shown until setText is called.
        textView.setText("1");
        textView.setTextColor(context.getResources().getColor(R.color.white));
        // A size read from attributes is already in pixels; the default is treated as scaled pixels.
        if (textSizeInPx) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        } else {
            textView.setTextSize(textSize);
        }
        this.addView(textView);
    }

    public void setText(String text){
        textView.setText(text);
    }

    public void setChecked(boolean isChecked){
        // Only the background image changes; the text stays white in both states.
        imageView.setImageResource(isChecked?R.drawable.ic_calendar_selected:R.drawable.ic_calender_unselected);
    }
}
