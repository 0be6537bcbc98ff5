/*
 * Response payload whose int cluesCount is stored as the spu view count on row 1 of the show page.
 */
package com.pribenix.taipinghuihui.ui.index.bean;

/**
 * 描述：商品浏览数
 */
public class SpuViewBean {

    public int cluesCount;

}
