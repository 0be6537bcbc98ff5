package com.pribenix.taipinghuihui.bean.cms.ad;

/**
 * One advertisement record from a JSON response; most fields stay strings, even numeric ids, as
 * the server sends them.
 */
public class AdBean {


    /**
     * id : 1
     * adImage : ad/1/2017-10/20/2a9f7fa1-139f-4543-8d8c-5ebc7b676730_1000x300.png
     * adSort : 1
     * adSpace : 1
     * adSummary : 广告描述信息
     * adTitle : 广告描述标题
     * advType : 资讯
     * authorId : 1
     * linkType : 1
     * putPeriod : 7天
     * showAdLabel : 0
     */

    public String id;
    public String adImage;
    public String adSort;
    public String adSpace;
    public String adSummary;
    public String adTitle;
    public String advName;
    public String advType;
    public String authorId;
    public String endDate;
    public String linkAddress;
    /**
     * Numeric link kind; the sample carries 1, and other values are defined by the server.
     */
    public int linkType;
    public String phoneNumber;
    public String putPeriod;
    /**
     * Kept as an int flag; the sample carries 0.
     */
    public int showAdLabel;


}
