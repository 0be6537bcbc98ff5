package com.pribenix.taipinghuihui.bean.area;

import com.pribenix.taipinghuihui.bean.BaseBean;

/**
 * Reply to looking up an area by its province, city and district names.
 */
public class ProvinceAreaBean extends BaseBean {
}
