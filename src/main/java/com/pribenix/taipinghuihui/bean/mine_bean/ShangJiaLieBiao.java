/*
 * Wraps a list of ShangJiaRemark entries in busList, which is null until set.
 */
package com.pribenix.taipinghuihui.bean.mine_bean;

import java.util.List;

public class ShangJiaLieBiao {
    public List<ShangJiaRemark> busList;

}
