package com.pribenix.taipinghuihui.ui.mall.bean;

import java.io.Serializable;

public class NavigationGoodsBean implements Serializable {
}
