package com.pribenix.taipinghuihui.bean.mall.address;

import java.io.Serializable;

public class AddressSingleBean implements Serializable {
}
