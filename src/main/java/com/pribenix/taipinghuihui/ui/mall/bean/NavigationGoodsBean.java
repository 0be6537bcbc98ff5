/*
 * Carries one page of navigation goods: totalPages gives the page count and content holds
 * StoreyImgTxtBean items from the mallpage entity package.
 */
package com.pribenix.taipinghuihui.ui.mall.bean;

import java.io.Serializable;
import java.util.List;

public class NavigationGoodsBean implements Serializable {
    public int totalPages;
    public List<com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyImgTxtBean> content;

    public int getTotalPages() {
        return totalPages;
    }

    public List<com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyImgTxtBean> getContent() {
        return content;
    }

    public static class StoreyImgTxtBean implements Serializable {
    }
}
