/*
 * Holds one coin-record row (description, score, date, operation text) and passes its item type to
 * the superclass.
 */
package com.pribenix.taipinghuihui.bean.mine_bean.coin;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

public class CoinListBean extends MultiItemEntity {
    public String desc;
    public int infoScore;
    public String infoDate;
    public String operate;

    public CoinListBean(int expandItemType) {
        super(expandItemType);
    }

}
