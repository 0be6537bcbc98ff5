/*
 * Holds one entry of a list with a name, an int icon, a red flag and a selection id, plus counters
 * and flags that callers fill in afterwards through setters or the public fields. Every field is
 * public, and every accessor just reads or writes its field with no checks.
 */
package com.pribenix.taipinghuihui.ui.minenew.bean;

public class UserBean {

    /**
     * Leaves sort, walletStatus and unReadCount at 0 and bindBank false, so new UserBean(name, 1,
     * false, 0) ends up equal to the five-argument form called with sort 0.
     */
    public UserBean(String name, int icon, boolean isRed, int selectedId) {
        this.icon = icon;
        this.isRed = isRed;
        this.selectedId = selectedId;
        this.name = name;
    }

    public UserBean(String name, int icon, boolean isRed, int selectedId, int sort) {
        this.icon = icon;
        this.isRed = isRed;
        this.selectedId = selectedId;
        this.name = name;
        this.sort = sort;
    }

    /**
     * selectedId : 0
     * walletStatus : 0
     * unReadCount : 0
     * name : 我 的 订 单
     * icon : 1
     * isRed : false
     */
    public int selectedId;
    public int walletStatus;
    public int unReadCount;
    public String name;
    public int icon;
    public boolean isRed;
    public int sort;
    public boolean bindBank;

    public boolean isBindBank() {
        return bindBank;
    }

    public void setBindBank(boolean bindBank) {
        this.bindBank = bindBank;
    }

    public int getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    public int getWalletStatus() {
        return walletStatus;
    }

    public void setWalletStatus(int walletStatus) {
        this.walletStatus = walletStatus;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public boolean isRed() {
        return isRed;
    }

    /**
     * The accessors drop the "is" prefix of the isRed field: isRed() reads it and setRed(true)
     * writes it.
     */
    public void setRed(boolean red) {
        isRed = red;
    }

    /**
     * Every field keeps its default here: name is null, the ints are 0 and the booleans are false.
     */
    public UserBean() {
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
