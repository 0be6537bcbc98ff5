package com.pribenix.taipinghuihui.bean.mall_bean.order_list;

import java.io.Serializable;

public class OrderWuliu implements Serializable {
}
