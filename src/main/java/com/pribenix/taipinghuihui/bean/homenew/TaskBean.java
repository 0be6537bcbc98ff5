/*
 * Models one row of a task list, either a title row or a task row, picked by the itemType passed
 * to MultiItemEntity. A task row carries a sid, a type, a title, a subtitle, required and
 * completed counts, gift points and a state. String getters return "" for null, while int getters
 * return the raw value.
 */
package com.pribenix.taipinghuihui.bean.homenew;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

public class TaskBean extends MultiItemEntity {

    /**
     * Item-type values for this class. The values 2 and 3 differ from TaskExchangeBean's 4 and 5.
     */
    public final static int TASK_TITLE = 2;
    public final static int TASK = 3;
    public String type;
    public String sid;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String title;

    public String getSubTitle() {
        return subTitle == null ? "" : subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String subTitle;

    /**
     * The item type is fixed here and has no setter in this class, so a caller should pass
     * TASK_TITLE or TASK when creating a row.
     */
    public TaskBean(int itemType) {
        super(itemType);
    }

    /**
     * Returns the raw count. Nothing here makes sure it is at least completedTimes.
     */
    public int getRequiredTimes() {
        return requiredTimes;
    }

    public void setRequiredTimes(int requiredTimes) {
        this.requiredTimes = requiredTimes;
    }

    /**
     * 所需次数
     */
    public int requiredTimes;

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSid() {
        return sid == null ? "" : sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * Raw completed count that is 0 when unset. A caller such as a progress display would compare
     * it against getRequiredTimes.
     */
    public int getCompletedTimes() {
        return completedTimes;
    }

    public void setCompletedTimes(int completedTimes) {
        this.completedTimes = completedTimes;
    }

    /**
     * 完成次数
     */
    public int completedTimes;

    public int getGiftPoints() {
        return giftPoints;
    }

    public void setGiftPoints(int giftPoints) {
        this.giftPoints = giftPoints;
    }

    /**
     * 赠送积分
     */
    public int giftPoints;

    public String getState() {
        return state == null ? "" : state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * 任务状态
     */
    public String state;

    @Override
    public String toString() {
        // Reads the fields directly, so nulls appear as text. For example, with title unset,
        // getTitle() returns "" but this prints title='null'.
        return "TaskBean{" +
                "sid='" + sid + '\'' +
                ", type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", requiredTimes=" + requiredTimes +
                ", completedTimes=" + completedTimes +
                ", giftPoints=" + giftPoints +
                ", state='" + state + '\'' +
                '}';
    }
}
