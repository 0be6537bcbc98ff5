/*
 * Response with a code, a message and a list of type/value text pairs; getData returns the list
 * itself, null when never set.
 */
package com.pribenix.taipinghuihui.ui.index.bean;

import java.util.List;

/**
 * Card-share configuration answer: code, message and texts.
 */
public class ShareTextBean {

    public int code;
    public List<DataBean> data;
    public String message;

    public ShareTextBean() {
    }

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

  /**
   * One entry: a type key and its value, both Strings.
   */
  public static class DataBean {
        public String type;
        public String value;

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

    }
}
