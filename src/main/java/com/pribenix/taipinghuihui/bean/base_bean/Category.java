/*
 * Category entry whose id, title and parent_id are all kept as strings.
 */
package com.pribenix.taipinghuihui.bean.base_bean;

public class Category {


    /**
     * id : 1
     * title : 新闻资讯
     * parent_id : 0
     */

    public String id;
    public String title;
    public String parent_id;
}
