/*
 * Inflates a layout that holds one marker text into this FrameLayout and offers two styles for it,
 * a group marker and a limit marker. Each style sets the text, a text colour and a background
 * drawable together. Both constructors inflate the same layout, so markerView is ready once
 * construction ends.
 */
package com.pribenix.taipinghuihui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pribenix.taipinghuihui.R;

public class CornerMarkerView extends FrameLayout {

    public TextView markerView;

    public CornerMarkerView(@NonNull Context context) {
        super(context);
        initView();
    }

    public CornerMarkerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView(){
        // Passing this as the parent attaches the inflated layout to this view, and the returned
        // view is this view itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_corner_marker_view, this);
        markerView = view.findViewById(R.id.tv_marker);
    }

    public void setGroupMarker(String text){
        markerView.setText(text);
        markerView.setTextColor(ContextCompat.getColor(getContext(),R.color.group_marker_text));
        markerView.setBackgroundResource(R.drawable.mark_tag);
    }

    /**
     * Same three steps as setGroupMarker but with the red colour and the limit drawable; each call
     * overwrites the whole style.
     */
    public void setLmitMarker(String text){
        markerView.setText(text);
        markerView.setTextColor(ContextCompat.getColor(getContext(),R.color.red));
        markerView.setBackgroundResource(R.drawable.limit_tag);
    }
}
