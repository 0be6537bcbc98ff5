/*
 * One tracking entry: a context text and its time, both plain strings.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsreturn.entity;

import java.io.Serializable;

public class Tracks implements Serializable {
    public String context;
    public String time;

    public String getContext() {
        return context;
    }

    public String getTime() {
        return time;
    }

}
