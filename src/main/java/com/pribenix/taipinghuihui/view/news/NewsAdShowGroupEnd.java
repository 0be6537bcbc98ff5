package com.pribenix.taipinghuihui.view.news;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import app.util.ScreenMetrics;

public class NewsAdShowGroupEnd extends RelativeLayout {


    public Context context;
    /**
     * 拨打电话
     */
    public YanweiTextView callButton;

    /**
     * This constructor sets no context and inflates no layout, so contextOf returns null and the
     * click handlers would fail.
     */
    public NewsAdShowGroupEnd(Context context) {
        super(context);
    }

    //供点击事件类读取上下文
    public static Context contextOf(NewsAdShowGroupEnd end) {
        return end.context;
    }

    public NewsAdShowGroupEnd(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Kept so the click listener classes can reach it through contextOf.
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.news_ad2_groupend, this, true);
        callButton = (YanweiTextView) findViewById(R.id.call_button);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        ImageView img = (ImageView) findViewById(R.id.img);
        callButton.setText("\ue683 一键拨号");

        // The height is 10/23 of the screen width, so a 1080 px wide screen gives 469 px. These
        // params are built but never applied to a view.
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ScreenMetrics.getInstance().screenWidth * 10 / 23);


    }
}
