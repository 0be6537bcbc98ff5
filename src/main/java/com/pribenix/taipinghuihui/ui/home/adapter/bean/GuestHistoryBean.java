package com.pribenix.taipinghuihui.ui.home.adapter.bean;

/**
 * History of guest-acquisition rankings, one row a month.
 */
public class GuestHistoryBean {

    public GuestHistoryBean() {
    }

  public static class DataBean {
        public List<com.pribenix.taipinghuihui.ui.home.adapter.bean.GuestSortBean.DataBean> sortDetail;

        public List<com.pribenix.taipinghuihui.ui.home.adapter.bean.GuestSortBean.DataBean> getSortDetail() {
            return sortDetail;
        }

        public void setSortDetail(List<com.pribenix.taipinghuihui.ui.home.adapter.bean.GuestSortBean.DataBean> sortDetail) {
            this.sortDetail = sortDetail;
        }

    }
}
