package com.pribenix.taipinghuihui.ui.mall.bean;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One goods category of the mall, with its sub-categories. isSelected, isBold and textSize are
 * only the list's display state (the selected row is bold at 15sp, the others 14sp).
 */
public class CategoriesBean extends MultiItemEntity implements Serializable {

    public String sid;
    public String name;
    public String logoPath;
    public String imgPath;
    public String categoryType;
    public List<CategoriesBean> children;

    public boolean isSelected;
    public boolean isBold;
    public int textSize = 14;

    public CategoriesBean() {
    }

    public CategoriesBean(int itemType) {
        super(itemType);
    }

    public String getSid() {
        return sid;
    }

    public String getName() {
        return name;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public List<CategoriesBean> getChildren() {
        return children;
    }
}
