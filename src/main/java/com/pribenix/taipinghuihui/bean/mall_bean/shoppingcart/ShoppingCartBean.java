package com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart;

import java.io.Serializable;

public class ShoppingCartBean implements Serializable {
}
