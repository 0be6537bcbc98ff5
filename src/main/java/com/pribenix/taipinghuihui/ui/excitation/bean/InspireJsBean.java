/*
 * Serializable holder for a cart of InspireJsEntity rows plus a sid string and two flags.
 */
package com.pribenix.taipinghuihui.ui.excitation.bean;

import java.io.Serializable;
import java.util.List;

public class InspireJsBean implements Serializable{
    public List<InspireJsEntity> cart;
    public String sid;
    public boolean isExitEntity;
    public boolean waive;

    /**
     * The field and this getter share the name isExitEntity, which Java allows because fields and
     * methods have separate namespaces; the setter drops the is prefix.
     */
    public boolean isExitEntity() {
        return isExitEntity;
    }

    public List<InspireJsEntity> getCart() {
        return cart;
    }

    public String getSid() {
        return sid;
    }

    public boolean isWaive() {
        return waive;
    }

    public void setCart(List<InspireJsEntity> cart) {
        this.cart = cart;
    }

    public void setExitEntity(boolean exitEntity) {
        isExitEntity = exitEntity;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setWaive(boolean waive) {
        this.waive = waive;
    }
}
