package com.pribenix.taipinghuihui.bean.mall.goodsdetails;

import java.io.Serializable;

public class AuthorGoodsDetailsBean implements Serializable {
}
