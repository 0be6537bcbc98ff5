/*
 * One selectable goods type with an id, a title and a list of SelectTypeName entries, held in
 * public fields with no logic.
 */
package com.pribenix.taipinghuihui.bean.mall_bean;

import java.util.List;

public class GoodsSelectType {
    //类型ID
    public String id;
    //团购的时候使用
    public String title;
    //保存规格名字
    public List<SelectTypeName> listName;
}
