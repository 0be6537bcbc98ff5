/*
 * Wraps a list of CollectBean entries in clArticle, which is null until assigned.
 */
package com.pribenix.taipinghuihui.bean.mine_bean;

import java.util.List;

public class CollectBeanRoot {

    public List<CollectBean> clArticle;

}
