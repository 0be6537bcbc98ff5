/*
 * Makes a tab title of the page indicator bold while its page is selected and normal again when
 * deselected, each time after the base class has applied its own selected or deselected styling.
 */
package com.pribenix.taipinghuihui.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class BoldPagerTitleView extends SimplePagerTitleView {


    public BoldPagerTitleView(Context context) {
        super(context);
    }



    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

}
