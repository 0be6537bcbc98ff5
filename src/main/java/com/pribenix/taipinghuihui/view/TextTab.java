/*
 * Inflates a row layout holding an icon view and a text view and installs it as the Tab's content.
 * Attributes from the tabtext set decide whether the icon stays visible and which hint the text
 * view shows. Callers then read and write the text through getDesS, setDesS and getDesV.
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
import com.pribenix.taipinghuihui.widget.YanweiTextView;

/**
 * Tab with a text field and an optional trailing icon; views are set up by both
 * constructors.
 */
public class TextTab extends Tab {


    public YanweiTextView iconView;
    public TextView desView;

    public String getDesS() {
        return desView.getText().toString();
    }

    public TextView getDesV() {
        return desView;
    }

    /**
     * A null text is ignored and the previous text stays; an empty string still clears the field.
     */
    public void setDesS(String text) {
        if (text == null) return;
        desView.setText(text);
    }

    public void setHint(String hint) {

        desView.setHint(hint);
    }

    /**
     * This only hides the icon: passing true does not make an icon visible again once it is gone.
     */
    public void setIcGo(boolean isgo) {
        if (!isgo) iconView.setVisibility(GONE);
    }

    public TextTab(Context context) {
        this(context, null);
    }

    public TextTab(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout is inflated with a null parent, so the layout_* attributes on its root are
        // not applied here.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_tab_textview, null);
        iconView = view.findViewById(R.id.iconView);
        desView = view.findViewById(R.id.desView);

        iconView.setText("\ue637");


        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.tabtext);
        // isgo controls the icon and defaults to shown; des supplies the hint text.
        boolean isgo = a.getBoolean(R.styleable.tabtext_isgo, true);
        setIcGo(isgo);
        String des = a.getString(R.styleable.tabtext_des);
        setHint(des);

        setView(view);


        // The TypedArray is recycled only after both attributes have been read.
        a.recycle();
    }
}
