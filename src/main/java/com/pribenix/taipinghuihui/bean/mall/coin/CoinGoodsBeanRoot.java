package com.pribenix.taipinghuihui.bean.mall.coin;

import java.io.Serializable;

public class CoinGoodsBeanRoot implements Serializable {
}
