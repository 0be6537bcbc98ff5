package com.pribenix.taipinghuihui.bean.homenew;

/**
 * One floor of the staff home page: its style and detail rows.
 */
public class HomeNewBean {

    public String styleEnum;
    public String detailVos;

    public HomeNewBean() {
    }

    public String getStyleEnum() {
        return styleEnum;
    }

    public String getDetailVos() {
        return detailVos;
    }

  public static class DetailVosBean {
    }
}
