/*
 * Holds a coded response with a list of DataBean records. Each record has a name, a user name and
 * mobile, a type name, a state value with its label, and a creation time, all as strings. The
 * classes only store fields and expose getters.
 */
package com.pribenix.taipinghuihui.bean.mine_bean.tuijian_shangjia;

import java.util.List;

/**
 * The dealers / manufacturers the user recommended and their review state.
 */
public class TuijianShangjiaBean {

    public int code;
    public String message;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public String name;
        public String userName;
        public String mobile;
        public String typeName;
        /**
         * state holds the raw value and stateName its label. Both are strings, so tests on state
         * need equals, not ==.
         */
        public String state;
        public String stateName;
        /**
         * Kept as the received string and not parsed here.
         */
        public String createdTime;

        public String getName() {
            return name;
        }

        public String getUserName() {
            return userName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getState() {
            return state;
        }

        public String getStateName() {
            return stateName;
        }

        public String getCreatedTime() {
            return createdTime;
        }

    }

}
