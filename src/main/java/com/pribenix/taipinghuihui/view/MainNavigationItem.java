/*
 * One bottom-navigation entry made of an icon, a label and a badge image. select and deselect swap
 * between selectedIcon and unselectedIcon and change the label colour. Each acts only when the
 * selected flag really changes. MainNavigationView compares entries by their tag.
 */
package com.pribenix.taipinghuihui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pribenix.taipinghuihui.R;

public class MainNavigationItem extends RelativeLayout {
    public int unselectedIcon;
    public int selectedIcon;
    public boolean selected = false;
    public ImageView icon;
    public TextView label;
    public ImageView badge;
    public Context context;
    public int tag = 0;

    public MainNavigationItem(Context context) {
        this(context, null);
    }


    public void select() {
        // The guard stops repeated calls from reloading the icon resource.
        if (!this.selected) {
            this.selected = true;
            this.icon.setImageResource(this.selectedIcon);
            this.label.setTextColor(ContextCompat.getColor(this.context, R.color.cl_main_color));
        }

    }


    public void deselect() {
        if (this.selected) {
            this.selected = false;
            this.icon.setImageResource(this.unselectedIcon);
            this.label.setTextColor(ContextCompat.getColor(this.context, R.color.colorPrimary));
        }
    }

    public MainNavigationItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_main_navigation_item, this);
        this.icon = findViewById(R.id.iv_icon);
        this.label = findViewById(R.id.tv_label);
        this.badge = findViewById(R.id.iv_badge);
        // selected starts false, so this call does nothing; the icon and label keep the layout's
        // look until the first select.
        deselect();
    }

    //获取角标的可见性，0 为显示
    public int getVisible() {
        return badge.getVisibility();
    }

    public int getmTag() {
        return tag;
    }

    /**
     * Reports this item's own flag rather than the View's selected state, which select never sets.
     */
    @Override
    public boolean isSelected() {
        return this.selected;
    }

    public void setVisible(int visible) {
        badge.setVisibility(visible);
    }
}
