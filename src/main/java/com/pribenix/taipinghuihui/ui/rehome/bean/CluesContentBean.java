/*
 * Holds one clue row as six public String fields with getters; an optional item type goes to the
 * MultiItemEntity superclass.
 */
package com.pribenix.taipinghuihui.ui.rehome.bean;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

/**
 * One action of a visitor (a clue) in the my-clues list.
 */
public class CluesContentBean extends MultiItemEntity {

    public String id;
    public String actionDateDesc;
    public String avatar;
    public String userName;
    public String actionTime;
    public String actionDesc;

    public CluesContentBean() {
    }

    /**
     * Use this constructor to give the row an item type; the no-argument one leaves the type to
     * the superclass.
     */
    public CluesContentBean(int itemType) {
        super(itemType);
    }

    public String getId() {
        return id;
    }

    public String getActionDateDesc() {
        return actionDateDesc;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getActionTime() {
        return actionTime;
    }

    public String getActionDesc() {
        return actionDesc;
    }
}
