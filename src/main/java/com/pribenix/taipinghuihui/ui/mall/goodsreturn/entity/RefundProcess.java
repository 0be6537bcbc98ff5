package com.pribenix.taipinghuihui.ui.mall.goodsreturn.entity;

import java.io.Serializable;

public class RefundProcess implements Serializable {
}
