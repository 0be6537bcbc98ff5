package com.pribenix.taipinghuihui.bean.homenew;

import java.util.List;

/**
 * One floor of the staff home page: its style and detail rows.
 */
public class HomeNewBean {

    public String styleEnum;
    public List<DetailVosBean> detailVos;

    public HomeNewBean() {
    }

    public String getStyleEnum() {
        return styleEnum;
    }

    public List<DetailVosBean> getDetailVos() {
        return detailVos;
    }

  public static class DetailVosBean {
    }
}
