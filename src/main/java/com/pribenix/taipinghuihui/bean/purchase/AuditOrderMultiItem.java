/*
 * Pairs one AuditOrderListBean with an item-type code, one of the four constants below, which the
 * constructor hands to MultiItemEntity. The bean sits in a public field that its getter and setter
 * also expose.
 */
package com.pribenix.taipinghuihui.bean.purchase;

import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;

public class AuditOrderMultiItem extends MultiItemEntity {

    public static final int ITEM_TOP = 0;
    public static final int ITEM_MIDDLE = 1;
    public static final int ITEM_BOTTOM = 2;
    public static final int ITEM_NO_DATA = 3;


    /**
     * Only delegates to the superclass, so a row's type can still be changed after it is built.
     */
    @Override
    public void setItemType(int itemType) {
        super.setItemType(itemType);
    }

    public AuditOrderListBean auditOrderListBean;

    public AuditOrderMultiItem(int itemType,AuditOrderListBean bean){
        super(itemType);
        auditOrderListBean=bean;
    }

    public AuditOrderListBean getAuditOrderListBean() {
        return auditOrderListBean;
    }

    public void setAuditOrderListBean(AuditOrderListBean auditOrderListBean) {
        this.auditOrderListBean = auditOrderListBean;
    }
}
