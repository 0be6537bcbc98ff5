package com.pribenix.taipinghuihui.bean;

/**
 * Delivery addresses a shared customer left (获客地址): one entry per address.
 */
public class HuoKeAddrBean {

    public int code;
    public String message;
    public data[] data;

    public static class data {

        public String name;
        public String phone;
        public String mergedName;
        public String address;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        /** Region names joined by commas. */
        public String getMergedName() {
            return mergedName;
        }

        public String getAddress() {
            return address;
        }
    }
}
