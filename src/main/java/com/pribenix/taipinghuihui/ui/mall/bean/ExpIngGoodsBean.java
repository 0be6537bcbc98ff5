package com.pribenix.taipinghuihui.ui.mall.bean;

import java.io.Serializable;

public class ExpIngGoodsBean implements Serializable {
}
