/*
 * Holds a summary of one user's customer statistics: identity and head image, several int
 * counters, and ratio and share figures that arrive already as Strings. It is Serializable and
 * does no calculation; apart from one null guard, each getter returns its field as stored and each
 * setter overwrites it. Only getNewWinCustomerName replaces null with "", so every other String
 * getter can return null, and the int counters read 0 until set.
 */
package com.pribenix.taipinghuihui.ui.guest.customers;

import java.io.Serializable;

public class CustomerMainInfoBean implements Serializable {

    public String userSid;
    public String name;
    public String headImageUrl;
    public String levelName;
    /**
     * lastCounsel and thisCounsel are separate plain counts; no code here compares them or derives
     * a change between them.
     */
    public int lastCounsel;
    public int thisCounsel;
    public int newClue;
    public int dayNewClue;
    public int newWinCustomer;
    public String newWinCustomerName;
    public String lastWinCustomerImage;
    public int newShare;
    public int currentWinCounts;
    public int totalNewClue;
    public int totalNewWinCustomer;
    /**
     * Stored as a String even though totalNewClue and totalNewWinCustomer are ints, so any caller
     * doing arithmetic on it must parse it first and handle a null or non-numeric value.
     */
    public String totalNewShare;
    /**
     * The three ratio fields are never computed from the counters here; they hold whatever text
     * was set, so they can disagree with the counts.
     */
    public String newClueRatio;
    public String newShareRatio;
    public String winCustomerRatio;
    public int dayNewCustomer;

    public String getUserSid() {
        // Unlike CustomerBean.getUserSid, this returns null when the field was never set.
        return userSid;
    }

    public String getName() {
        return name;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getLastCounsel() {
        return lastCounsel;
    }

    public int getThisCounsel() {
        return thisCounsel;
    }

    //寻客数统计
    public int getNewClue() {
        return newClue;
    }

    //当日寻客数统计
    public int getDayNewClue() {
        return dayNewClue;
    }

    //新获客数
    public int getNewWinCustomer() {
        return newWinCustomer;
    }

    //最新获客
    public String getNewWinCustomerName() {
        // The only getter in this class that substitutes "" for null.
        return newWinCustomerName == null ? "" : newWinCustomerName;
    }

    public String getLastWinCustomerImage() {
        // Returns null if unset, so any image loading that uses this value must tolerate a missing
        // URL.
        return lastWinCustomerImage;
    }

    public int getNewShare() {
        return newShare;
    }

    public int getCurrentWinCounts() {
        return currentWinCounts;
    }

    public int getTotalNewClue() {
        return totalNewClue;
    }

    public int getTotalNewWinCustomer() {
        return totalNewWinCustomer;
    }

    public String getTotalNewShare() {
        return totalNewShare;
    }

    public String getNewClueRatio() {
        return newClueRatio;
    }

    public String getNewShareRatio() {
        return newShareRatio;
    }

    public String getWinCustomerRatio() {
        return winCustomerRatio;
    }

    public int getDayNewCustomer() {
        // Reads 0 when never set, which callers cannot tell apart from a real zero.
        return dayNewCustomer;
    }

    public void setUserSid(String userSid) {
        this.userSid = userSid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setLastCounsel(int lastCounsel) {
        this.lastCounsel = lastCounsel;
    }

    public void setThisCounsel(int thisCounsel) {
        this.thisCounsel = thisCounsel;
    }

    public void setNewClue(int newClue) {
        this.newClue = newClue;
    }

    public void setDayNewClue(int dayNewClue) {
        this.dayNewClue = dayNewClue;
    }

    public void setNewWinCustomer(int newWinCustomer) {
        this.newWinCustomer = newWinCustomer;
    }

    public void setNewWinCustomerName(String newWinCustomerName) {
        this.newWinCustomerName = newWinCustomerName;
    }

    public void setLastWinCustomerImage(String lastWinCustomerImage) {
        this.lastWinCustomerImage = lastWinCustomerImage;
    }

    public void setNewShare(int newShare) {
        this.newShare = newShare;
    }

    public void setCurrentWinCounts(int currentWinCounts) {
        this.currentWinCounts = currentWinCounts;
    }

    public void setTotalNewClue(int totalNewClue) {
        this.totalNewClue = totalNewClue;
    }

    public void setTotalNewWinCustomer(int totalNewWinCustomer) {
        this.totalNewWinCustomer = totalNewWinCustomer;
    }

    public void setTotalNewShare(String totalNewShare) {
        this.totalNewShare = totalNewShare;
    }

    public void setNewClueRatio(String newClueRatio) {
        this.newClueRatio = newClueRatio;
    }

    public void setNewShareRatio(String newShareRatio) {
        this.newShareRatio = newShareRatio;
    }

    public void setWinCustomerRatio(String winCustomerRatio) {
        this.winCustomerRatio = winCustomerRatio;
    }

    public void setDayNewCustomer(int dayNewCustomer) {
        this.dayNewCustomer = dayNewCustomer;
    }

}
