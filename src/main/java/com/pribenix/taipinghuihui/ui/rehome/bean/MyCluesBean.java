/*
 * Holds one row of the outer clue list: a date label, the clues for that date, and whether the
 * group is open. The item type passed to the parent picks the layout, 1 for a group and 0 for the
 * empty row. The adapter flips the open flag in place on a click, and the presenter sets it for
 * the first two groups.
 */
package com.pribenix.taipinghuihui.ui.rehome.bean;

import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.DoubleItemEntity;

import java.util.List;

public class MyCluesBean extends DoubleItemEntity {
    public String actionDateDesc;
    public List<CluesContentBean> cluesBeans;
    public boolean isExpanded;

    /**
     * Leaves cluesBeans null, so this constructor fits only rows whose clue list is never read,
     * such as the type 0 empty row.
     */
    public MyCluesBean(int itemType) {
        super(itemType);
    }

    public MyCluesBean(int itemType, String actionDateDesc) {
        super(itemType);
        this.actionDateDesc = actionDateDesc;
    }

    public MyCluesBean(int itemType, String actionDateDesc, List<CluesContentBean> cluesBeans) {
        super(itemType);
        this.actionDateDesc = actionDateDesc;
        this.cluesBeans = cluesBeans;
    }

    public MyCluesBean(int itemType, String actionDateDesc, List<CluesContentBean> cluesBeans, boolean isExpanded) {
        super(itemType);
        this.actionDateDesc = actionDateDesc;
        this.cluesBeans = cluesBeans;
        this.isExpanded = isExpanded;
    }

    public String getActionDateDesc() {
        return actionDateDesc;
    }

    public List<CluesContentBean> getCluesBeans() {
        return cluesBeans;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setActionDateDesc(String actionDateDesc) {
        this.actionDateDesc = actionDateDesc;
    }

    /**
     * Replaces the list reference. The nested adapter and the activity's clue count read whichever
     * list is here when they run.
     */
    public void setCluesBeans(List<CluesContentBean> cluesBeans) {
        this.cluesBeans = cluesBeans;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }
}
