package com.pribenix.taipinghuihui.ui.mall.bean;

import java.io.Serializable;

public class GoodsBottomCommentBean implements Serializable {
}
