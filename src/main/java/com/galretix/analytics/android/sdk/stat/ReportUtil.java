/*
 * Attaches reporting values to Android views as keyed tags, with resource ids as the keys, so
 * other code can read them back from the view later. Every setter first stores a fixed marker
 * string under the mark id and then stores its own value. One shared instance is handed out
 * through a nested holder class.
 */
package com.galretix.analytics.android.sdk.stat;

import android.view.View;

import com.galretix.analytics.android.sdk.R;

public class ReportUtil {
    /**
     * The JVM initializes this holder class on first access, so the single instance is created
     * lazily and without explicit locking.
     */
    public static class HelperHolder {
        public final static ReportUtil util = new ReportUtil();
    }

    public static ReportUtil getInstance() {
        return HelperHolder.util;
    }

    public int getMarkTag() {
        return R.id.beidou_mark;
    }

    public int getItemNameTag() {
        return R.id.beidou_item_name;
    }

    public int getItemTypeTag() {
        return R.id.beidou_item_type;
    }

    public int getListNumber() {
        return R.id.beidou_list_number;
    }

    public int getMaterialType() {
        return R.id.beidou_material_type;
    }

    public int getFilter() {
        return R.id.beidou_filter;
    }

    /**
     * Other setters call this first, so any view given report data also carries the marker tag.
     */
    public void setMarkTag(View view) {
        view.setTag(getMarkTag(), "msg");
    }

    public void setItemNameTag(View view, String itemName) {
        setMarkTag(view);
        view.setTag(getItemNameTag(), itemName);
    }

    public void setItemTypeTag(View view, Object itemType) {
        setMarkTag(view);
        view.setTag(getItemTypeTag(), itemType);
    }

    /**
     * The int is autoboxed to an Integer when stored as a tag.
     */
    public void setListNumber(View view, int listNumber) {
        setMarkTag(view);
        view.setTag(getListNumber(), listNumber);
    }

    public void setMaterialType(View view, String materialType) {
        setMarkTag(view);
        view.setTag(getMaterialType(), materialType);
    }

    public void setFilter(View view, String filter) {
        setMarkTag(view);
        view.setTag(getFilter(), filter);
    }

    /**
     * This leaves the filter tag untouched, so a filter value set earlier stays on the view.
     */
    public void setReportData(View view, String itemName, Object itemType, int listNumber, String materialType) {
        setMarkTag(view);
        view.setTag(getItemNameTag(), itemName);
        view.setTag(getItemTypeTag(), itemType);
        view.setTag(getListNumber(), listNumber);
        view.setTag(getMaterialType(), materialType);
    }
}
