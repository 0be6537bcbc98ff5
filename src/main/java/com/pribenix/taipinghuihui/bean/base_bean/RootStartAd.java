package com.pribenix.taipinghuihui.bean.base_bean;

import com.pribenix.taipinghuihui.bean.BaseBean;

/**
 * Reply to the start-ad request (advertControl/getStartAd).
 */
public class RootStartAd extends BaseBean {
}
