/*
 * One filter tag: an integer type, a label, a long count and a selected flag. The constructor sets
 * all four.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.bean;

/**
 * A comment filter tag (all, good, with pictures ...) with its count.
 */
public class CommentInnerTopBean {

    public CommentInnerTopBean(int type, String name, long count, boolean select) {
        this.type = type;
        this.name = name;
        this.count = count;
        this.select = select;
    }

    public int type;
    public String name;
    public long count;
    public boolean select;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public long getCount() {
        return count;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * select is the only mutable value. Nothing here keeps just one tag selected, so code that
     * changes the selection must reset the other tags itself.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

}
