/*
 * Read-only data holder for the goods a bidding asks for, with nested shipping addresses. It is
 * Serializable, so it can be passed whole inside the bidder and result beans that hold it.
 */
package com.pribenix.taipinghuihui.ui.approval.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The goods a bidding asks for: brand, model, spec, category, service requirements, deadline, quantity and shipping addresses.
 */
public class ApprovalGoodsInfoBean implements Serializable {

    public String brand;
    public String spuModel;
    public String skuName;
    public String categoryName;
    /**
     * Each requirement is one free-text string; the list is null unless assigned.
     */
    public List<String> serviceRequirements;
    public String dliveryDeadline;
    /**
     * Quantity is kept as text, not a number, so callers must parse it before doing any
     * arithmetic.
     */
    public String quantity;
    /**
     * One entry per destination; null unless assigned, so iterate with a null check.
     */
    public List<ShippingAddress> shippingAddresses;

    public String getBrand() {
        return brand;
    }

    public String getSpuModel() {
        return spuModel;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<String> getServiceRequirements() {
        return serviceRequirements;
    }

    public String getDliveryDeadline() {
        return dliveryDeadline;
    }

    public String getQuantity() {
        return quantity;
    }

    public List<ShippingAddress> getShippingAddresses() {
        return shippingAddresses;
    }

    /** Where part of the goods go. */
    public static class ShippingAddress implements Serializable {
        /**
         * Area and address are separate strings, and nothing here joins them.
         */
        public String area;
        public String address;

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }
    }
}
