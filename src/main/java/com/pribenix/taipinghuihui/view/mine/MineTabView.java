package com.pribenix.taipinghuihui.view.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

/**
 * Tab item for the mine page: an icon-font glyph (a fixed default until setIc) and a label.
 */
public class MineTabView extends RelativeLayout {

    public YanweiTextView iconView;

    /**
     * This constructor inflates the layout through the two-argument constructor when the view is
     * built from code.
     */
    public MineTabView(Context context) {
        this(context,null);
    }

    public MineTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_mine_tab,this);
        iconView = findViewById(R.id.iconView); YanweiTextView labelTv = findViewById(R.id.labelTv); TextView countView = findViewById(R.id.countView);
        iconView.setText("\ue637");



    }

    /**
     * 设置图标字体字形和标签文字
     */
    public void setIc(String icon, String label) {
        iconView.setText(icon);
        ((YanweiTextView) findViewById(R.id.labelTv)).setText(label);
    }
}
