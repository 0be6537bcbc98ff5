package com.pribenix.taipinghuihui.ui.guest.customers;

import java.util.List;

/**
 * Search hints of the customer search: goods titles matching the typed text.
 */
public class CustomerSearchHintBean {

    public List<ContentBean> content;

    public CustomerSearchHintBean() {
    }

    public List<ContentBean> getContent() {
        return content;
    }

  public static class ContentBean {
        public String sid;
        public String title;

        public String getSid() {
            return sid;
        }

        public String getTitle() {
            return title;
        }

    }
}
