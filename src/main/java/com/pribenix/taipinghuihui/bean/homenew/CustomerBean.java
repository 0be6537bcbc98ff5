/*
 * Serializable customer record whose String getters turn null into "", so display code can use
 * them without null checks. The int fields read 0 until set.
 */
package com.pribenix.taipinghuihui.bean.homenew;

import java.io.Serializable;

public class CustomerBean implements Serializable {

    /**
     * Fields are public, so direct reads bypass the getters: with name null, getName() gives ""
     * but name itself is still null.
     */
    public String name;
    public String sid;
    public String organName;
    public int prizeCount;
    public String deadline;
    public int rankNum;
    /**
     * counselNum is a String, so it is neither checked nor converted as a number here.
     */
    public String counselNum;
    public String imagePath;

    public String getCounselNum() {
        return counselNum == null ? "" : counselNum;
    }

    public String getDeadline() {
        return deadline == null ? "" : deadline;
    }

    public String getImagePath() {
        return imagePath == null ? "" : imagePath;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getOrganName() {
        return organName == null ? "" : organName;
    }

    public int getPrizeCount() {
        return prizeCount;
    }

    public int getRankNum() {
        return rankNum;
    }

    public String getSid() {
        return sid == null ? "" : sid;
    }

    /**
     * Setters store null as given; the change to "" happens only on read.
     */
    public void setCounselNum(String counselNum) {
        this.counselNum = counselNum;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public void setPrizeCount(int prizeCount) {
        this.prizeCount = prizeCount;
    }

    public void setRankNum(int rankNum) {
        this.rankNum = rankNum;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
