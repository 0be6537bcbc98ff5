/*
 * Holds one sort option's state: whether it is selected, its direction string and its position.
 */
package com.pribenix.taipinghuihui.ui.mallpage.entity;

public class SortStoreyBean {

    public boolean isSelected;
    public String sortDir;
    public int sortPosition;

    public String getSortDir() {
        // An unset direction reads as "DESC" until setSortDir supplies another value; the stored
        // field itself stays null.
        return sortDir == null ? "DESC" : sortDir;
    }

    public int getSortPosition() {
        return sortPosition;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSortDir(String sortDir) {
        this.sortDir = sortDir;
    }

    public void setSortPosition(int sortPosition) {
        this.sortPosition = sortPosition;
    }
}
