/*
 * Holds one points entry: a business name, a creation time and a points value. Both String getters
 * turn null into "".
 */
package com.pribenix.taipinghuihui.bean.homenew;

public class MyPointTaskBean {

    public String bizName;
    public String createdTime;
    /**
     * Stored as double, so fractional points such as 0.5 are kept; an unset value reads 0.0.
     */
    public double points;

    public String getBizName() {
        return bizName == null ? "" : bizName;
    }

    public String getCreatedTime() {
        return createdTime == null ? "" : createdTime;
    }

    public double getPoints() {
        return points;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setPoints(double points) {
        this.points = points;
    }
}
