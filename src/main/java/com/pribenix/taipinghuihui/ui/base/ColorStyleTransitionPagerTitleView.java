/*
 * Pager tab title that adds typeface switching to the library's color transition. On select,
 * selectedTypeface is applied after the superclass has updated the color; on deselect,
 * normalTypeface is applied. A null typeface leaves the current one, so setting only
 * selectedTypeface keeps that face after deselection.
 */
package com.pribenix.taipinghuihui.ui.base;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ColorStyleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    public Typeface normalTypeface;
    public Typeface selectedTypeface;

    public ColorStyleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        if (normalTypeface != null) {
            setTypeface(normalTypeface);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);

        if (selectedTypeface != null) {
            setTypeface(selectedTypeface);
        }
    }

    public void setNormalTypeface(Typeface normalTypeface) {
        this.normalTypeface = normalTypeface;
    }

    public void setSelectedTypeface(Typeface selectedTypeface) {
        this.selectedTypeface = selectedTypeface;
    }
}
