package com.pribenix.taipinghuihui.ui.mall.goodsreturn.entity;

import java.io.Serializable;

public class Tracks implements Serializable {
}
