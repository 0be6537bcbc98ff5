/*
 * A method-less holder describing one share: sharer, topic, target, group and parent link ids.
 * shareContent nests a ShareContentBean with the goods details.
 */
package com.pribenix.taipinghuihui.bean.share_bean;

public class GoodsLinkBeanPost {

    public int sharerType;
    public String  sharerId;
    public String   contentType;
    public int   topicType;
    public String   topicId;
    public String   shareTo;
    public String   parentShareId;
    public String   parentLinkId;
    public String   linkId;
    public String   groupId;

    public String wxPlatform;

    public ShareContentBean shareContent;

    public String shareContentTitle;
    public int shareGroup;
}
