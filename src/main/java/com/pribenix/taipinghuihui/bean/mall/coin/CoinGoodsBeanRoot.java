/*
 * Serializable holder of a list of HuiCoinMallBean items, read directly through the public data
 * field.
 */
package com.pribenix.taipinghuihui.bean.mall.coin;

import com.pribenix.taipinghuihui.ui.minenew.coins.bean.HuiCoinMallBean;

import java.io.Serializable;
import java.util.List;

public class CoinGoodsBeanRoot implements Serializable {

    public List<HuiCoinMallBean> data;
}
