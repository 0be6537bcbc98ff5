package com.pribenix.taipinghuihui.bean.mall.refounds;

import java.io.Serializable;

public class UpInfoBean implements Serializable {
}
