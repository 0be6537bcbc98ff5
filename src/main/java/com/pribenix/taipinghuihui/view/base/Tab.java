/*
 * A RelativeLayout that inflates the tab layout into itself and shows a title from the tabTitle
 * XML attribute or from setTitle. Callers add child views to an inner LinearLayout container with
 * setView. The two-argument constructor does all the setup, and the one-argument one passes null
 * attributes to it, so titleView and container exist before any setter can run.
 */
package com.pribenix.taipinghuihui.view.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

public class Tab extends RelativeLayout {

    public LinearLayout container;

    public Context context;
    public YanweiTextView titleView;


    public Tab(Context context) {
        this(context, null);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Each call appends after the views already in the container; no code here removes them.
     */
    public void setView(View v){
        container.addView(v);
    }
    public Tab(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflating with this as the root attaches the layout's children to the tab itself, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.tab, this);
        titleView = findViewById(R.id.tab_title);

        container = findViewById(R.id.tab_award_container);

        //取出自定义属性并赋值
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.tab);
        // When the attribute is absent getString returns null and the title is left empty.
        setTitle(mTypedArray.getString(R.styleable.tab_tabTitle));
        mTypedArray.recycle();
    }
}
