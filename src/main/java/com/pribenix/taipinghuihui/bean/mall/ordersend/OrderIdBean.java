package com.pribenix.taipinghuihui.bean.mall.ordersend;

import java.io.Serializable;

public class OrderIdBean implements Serializable {
}
