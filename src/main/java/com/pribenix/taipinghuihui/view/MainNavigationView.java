/*
 * A vertical container of MainNavigationItem entries that acts as a single-choice tab bar.
 * Clicking an item selects every item whose tag matches, deselects the rest, stores that tag as
 * curTab and reports it through the IntCallback. This class never fills items, sets callback or
 * registers itself as a click listener, so all three must be set up from outside before clicks do
 * anything.
 */
package com.pribenix.taipinghuihui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;

import j.m0.b.callback.IntCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MainNavigationView extends LinearLayout implements View.OnClickListener {
    public List<MainNavigationItem> items = new ArrayList<>();
    public IntCallback callback;
    public int curTab = 0;

    public MainNavigationView(Context context) {
        this(context, null);
    }

    public int getCurTab() {
        return this.curTab;
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        Iterator<MainNavigationItem> iterator = this.items.iterator();

        while (iterator.hasNext()) {
            MainNavigationItem item = iterator.next();
            // v is cast to MainNavigationItem, so this listener may only be attached to items; two
            // items sharing a tag are both selected.
            if (((MainNavigationItem) v).getmTag() == item.getmTag())
                item.select();
            else
                item.deselect();
        }
        this.curTab = ((MainNavigationItem) v).getmTag();
        // Called with no null check, so callback must be set before the first click.
        this.callback.callback(this.curTab);
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * This only stores the value; no item's look changes.
     */
    public void setCurTab(int curTab) {
        this.curTab = curTab;
    }

    public MainNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_main_navigation_view, this);
        LinearLayout linearLayout = findViewById(R.id.item_holder);
    }

    /**
     * Holds a tab name and two drawable ids.
     */
    public static class HolderView {
        @DrawableRes
        public int ic1;
        @DrawableRes
        public int ic2;
        public String name;

        public HolderView(String name, @DrawableRes int ic1, @DrawableRes int ic2) {
            this.ic1 = ic1;
            this.ic2 = ic2;
            this.name=name;
        }

        public void setDrawableSrc(@DrawableRes int ic1, @DrawableRes int ic2) {
            this.ic1 = ic1;
            this.ic2 = ic2;
        }
    }

}
