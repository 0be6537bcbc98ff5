package com.pribenix.taipinghuihui.bean.mall.ordersend;

import java.io.Serializable;

public class OrderCountBean implements Serializable {
}
