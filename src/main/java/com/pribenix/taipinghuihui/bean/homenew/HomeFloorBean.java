/*
 * Describes one home-screen floor: its id, name, style and add-type strings, extra text and a
 * count, plus the item type inherited from HomeBaseBean. Its own String getters turn null into an
 * empty string. The inherited getItemType has no such guard, so itemType can still come back null.
 */
package com.pribenix.taipinghuihui.bean.homenew;

public class HomeFloorBean extends HomeBaseBean {

    /**
     * storeyId and count are primitive ints and read as 0 when never set.
     */
    public int storeyId;
    public String storeyName;
    public String styleEnum;
    public String addTypeEnum;
    public String addMoreContent;
    public int count;

    public String getAddMoreContent() {
        return addMoreContent==null?"":addMoreContent;
    }

    public String getAddTypeEnum() {
        return addTypeEnum==null?"":addTypeEnum;
    }

    public int getCount() {
        return count;
    }

    public int getStoreyId() {
        return storeyId;
    }

    public String getStoreyName() {
        return storeyName==null?"":storeyName;
    }

    public String getStyleEnum() {
        return styleEnum ==null?"":styleEnum;
    }

    public void setAddMoreContent(String addMoreContent) {
        this.addMoreContent = addMoreContent;
    }

    public void setAddTypeEnum(String addTypeEnum) {
        this.addTypeEnum = addTypeEnum;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setStoreyId(int storeyId) {
        this.storeyId = storeyId;
    }

    public void setStoreyName(String storeyName) {
        this.storeyName = storeyName;
    }

    public void setStyleEnum(String styleEnum) {
        this.styleEnum = styleEnum;
    }
}
