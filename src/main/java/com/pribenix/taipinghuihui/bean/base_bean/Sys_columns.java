/*
 * System column with an id, title and parent_id, plus its own nested list of Category children.
 */
package com.pribenix.taipinghuihui.bean.base_bean;

import java.util.List;

public class Sys_columns {

    /**
     * id : 20
     * title : 本地
     * category : [{"id":"23","title":"秦皇岛","parent_id":"20"},{"id":"24","title":"石家庄","parent_id":"20"},{"id":"25","title":"张家口","parent_id":"20"},{"id":"26","title":"承德","parent_id":"20"},{"id":"27","title":"廊坊","parent_id":"20"},{"id":"28","title":"唐山","parent_id":"20"}]
     * parent_id : 0
     */

    public String id;
    public String title;
    public String parent_id;
    /**
     * In the sample above, each child's parent_id equals this column's id.
     */
    public List<Category> category;


}
