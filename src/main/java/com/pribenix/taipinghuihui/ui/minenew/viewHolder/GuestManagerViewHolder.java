package com.pribenix.taipinghuihui.ui.minenew.viewHolder;

import android.view.View;

import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;

/**
 * Row holder of the bought-customer list; the adapter creates it from the row view.
 */
public class GuestManagerViewHolder extends BaseViewHolder {
    public GuestManagerViewHolder(View view) {
        super(view);
    }
}
