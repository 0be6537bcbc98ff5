/*
 * Progress of a refund: a current state code plus a list of Time entries, each pairing a state
 * code with a createdTime string. Public fields with getters, Serializable, no logic.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsreturn.entity;

import java.io.Serializable;
import java.util.List;

public class RefundProcess implements Serializable {
    public int state;
    public List<RefundProcess.Time> time;

    public int getState() {
        return state;
    }

    public List<RefundProcess.Time> getTime() {
        return time;
    }

    public static class Time implements Serializable {
        public int state;
        public String createdTime;

        public int getState() {
            return state;
        }

        public String getCreatedTime() {
            return createdTime;
        }

    }
}
