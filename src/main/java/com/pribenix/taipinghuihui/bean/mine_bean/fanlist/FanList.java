/*
 * Groups a fan total with the list of individual fan entries.
 */
package com.pribenix.taipinghuihui.bean.mine_bean.fanlist;

import java.util.List;

public class FanList {
    public int fansSum;
    public List<FanListBean> fanList;
}
