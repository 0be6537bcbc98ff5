/*
 * Inflates a text-only row layout and installs it as the Tab's content. Its hint comes from the
 * des attribute of the tabtext set. The text is read and written through getDesS, setDesS and
 * getDesV, and setDesS skips null so the old text is kept.
 */
package com.pribenix.taipinghuihui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.view.base.Tab;

/**
 * Text-only version of TextTab without the trailing icon; desView is set by both constructors.
 */
public class TextTabNoRight extends Tab {

    public TextView desView;

    public String getDesS() {
        return desView.getText().toString();
    }

    public TextView getDesV() {
        return desView;
    }

    public void setDesS(String text) {
        if (text == null) return;
        desView.setText(text);
    }

    public void setHint(String hint) {

        desView.setHint(hint);
    }

    public TextTabNoRight(Context context) {
        this(context, null);
    }

    public TextTabNoRight(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with a null parent means the layout_* attributes on the layout's root are not
        // applied at this step.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_table_textviewonly, null);
        desView = view.findViewById(R.id.desView);

        // des becomes the hint; a missing attribute gives a null hint.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.tabtext);
        String des = a.getString(R.styleable.tabtext_des);
        setHint(des);

        setView(view);

        a.recycle();
    }
}
