/*
 * Holds one row of a task list as four optional payloads (exchange, coin status head, task base,
 * task) next to an int dataType; nothing in this class links dataType to which payload is filled,
 * and all four may be null at once.
 */
package com.pribenix.taipinghuihui.bean.homenew;

import com.pribenix.taipinghuihui.ui.mine.bean.CoinStatusBean;

public class TaskListAllBean {

    public TaskExchangeBean exchangeBean;
    /**
     * dataType reads 0 when it was never set, so an unset row cannot be told apart from one set to
     * 0.
     */
    public int dataType;
    public CoinStatusBean headData;
    public TaskBaseBean taskBaseBean;
    public TaskBean taskBean;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public CoinStatusBean getHeadData() {
        return headData;
    }

    public void setHeadData(CoinStatusBean headData) {
        this.headData = headData;
    }

    public TaskBaseBean getTaskBaseBean() {
        return taskBaseBean;
    }

    public void setTaskBaseBean(TaskBaseBean taskBaseBean) {
        this.taskBaseBean = taskBaseBean;
    }

    public TaskBean getTaskBean() {
        return taskBean;
    }

    public void setTaskBean(TaskBean taskBean) {
        this.taskBean = taskBean;
    }

    public TaskExchangeBean getExchangeBean() {
        return exchangeBean;
    }

    public void setExchangeBean(TaskExchangeBean exchangeBean) {
        this.exchangeBean = exchangeBean;
    }
}
