/*
 * Response with code, message and a Data object whose single flag, addPersonalPage, is returned by
 * isAddPersonalPage. The flag reads false when it was never set.
 */
package com.pribenix.taipinghuihui.bean.mine_bean;

/**
 * Whether a product is on the user's personal page.
 */
public class MinePageBean {

    public int code;
    public String message;
    public Data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        public boolean addPersonalPage;

        public boolean isAddPersonalPage() {
            return addPersonalPage;
        }

    }

}
