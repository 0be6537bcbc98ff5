/*
 * Shows a coupon label whose text is chosen from data a caller supplies through OnCouponListener.
 * setText and setListener only store values and return this for chaining, and nothing on screen
 * changes until updateView is called. An empty text hides the whole label. When the count from the
 * listener is four or more and the item is in a limited state or has group type 5, the single
 * character 券 replaces the full text.
 */
package com.pribenix.taipinghuihui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribenix.taipinghuihui.R;

public class CouponLabel extends FrameLayout {
    public String text;
    public TextView textView;
    public OnCouponListener listener;

    public CouponLabel(@NonNull Context context) {
        this(context, null);
    }

    public CouponLabel(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CouponLabel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the inflated layout to this view, so findViewById below searches the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.layout_coupon_label, this, true);
        textView = findViewById(R.id.textLabel);
    }

    /**
     * 设置显示内容
     * @param text
     * @return
     */
    public CouponLabel setText(String text){
        this.text = text;
        return this;
    }

    /**
     * 设置的重要监听
     * @param listener
     * @return
     */
    public CouponLabel setListener(OnCouponListener listener){
        this.listener = listener;
        return this;
    }

    public void updateView(){
        if(this.textView == null)return;
        // Null and empty text both hide the label and end the update here.
        if(TextUtils.isEmpty(text)){
            this.setVisibility(GONE);
            return;
        }
        this.setVisibility(VISIBLE);
        // Without a listener the label is shown but keeps whatever text it had before.
        if(this.listener == null)return;
        int provideCount = this.listener.provideCount();
        this.listener.provideSaveMoney();
        this.listener.provideMakeMoney();
        // groupType is checked for null before the comparison, since comparing a null Integer with
        // 5 would throw while unboxing.
        boolean groupIsFive = this.listener.groupType() != null && this.listener.groupType() == 5;
        boolean limited = "Advance".equals(this.listener.limitState()) || "Process".equals(this.listener.limitState());

        // Example: a count of 3 shows the full text whatever the state; a count of 5 with
        // limitState "Process" shows 券; a count of 5 with a null state and group type 2 shows the
        // full text.
        if(provideCount < 4){
            textView.setText(text);
        } else {
            if(limited || groupIsFive){
                textView.setText("券");
            } else {
                textView.setText(text);
            }
        }
    }

    public interface OnCouponListener{
        String provideSaveMoney();
        String provideMakeMoney();
        int provideCount();
        String limitState();
        Integer groupType();
    }
}
