package com.pribenix.taipinghuihui.ui.mall.bean;

import java.io.Serializable;

public class GoodsCommentBean implements Serializable {
}
