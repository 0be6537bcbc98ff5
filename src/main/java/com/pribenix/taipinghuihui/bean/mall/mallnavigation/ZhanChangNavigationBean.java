package com.pribenix.taipinghuihui.bean.mall.mallnavigation;

import java.io.Serializable;

public class ZhanChangNavigationBean implements Serializable {
}
