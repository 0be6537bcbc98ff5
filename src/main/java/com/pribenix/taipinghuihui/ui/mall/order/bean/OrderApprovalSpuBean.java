package com.pribenix.taipinghuihui.ui.mall.order.bean;

import java.io.Serializable;

public class OrderApprovalSpuBean implements Serializable {
}
