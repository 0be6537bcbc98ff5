package com.pribenix.taipinghuihui.bean.mall.store;

import java.io.Serializable;

public class StoreGoodsClassBean implements Serializable {
}
