package com.pribenix.taipinghuihui.bean.mall.banner;

import java.io.Serializable;

public class MallBannerBean implements Serializable {
}
