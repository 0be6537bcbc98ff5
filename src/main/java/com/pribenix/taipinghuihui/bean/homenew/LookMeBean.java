/*
 * Holds one shared item with title, image, remark, prices, category keys, lookNum, a list of head
 * image URLs, detail and share URLs, clue keys and one nested record in browser. Every String
 * getter returns an empty string for null, while the list and browser are returned as stored and
 * can be null. The class is Serializable, and browser's type LookerInsuranceBean is Serializable
 * too.
 */
package com.pribenix.taipinghuihui.bean.homenew;

import java.io.Serializable;
import java.util.List;

public class LookMeBean implements Serializable {


    /**
     * shareDate : 通用的时间格式：yyyy-MM-dd HH:mm:ss
     * shareTitle : string
     * shareImage : string
     * shareRemark : string
     * salePrice : string
     * rolePrice : string
     * categoryId : string
     * lookNum : int
     * headImageUrls : ["string"]
     * oneUserName : string
     * beginTimeQuery : 0
     * endTimeQuery : 0
     * h5DetailUrl : string
     * h5ShareUrl : string
     * categorySid : string
     * clueId : 0
     * clueSid : string
     * browser : {"fromUserSid":"string","toUserSid":"string","userId":0,"openId":"string","nickname":"string","avatarImage":"string","phone":"string","browseTime":"通用的时间格式：yyyy-MM-dd HH:mm:ss","registered":true,"winCustomer":true}
     * userClueTypeEnum : IMPORT_CLUES(导入线索),POSTER_IDENTIFICATION(海报标识)
     */

    public String shareDate;
    public String shareTitle;
    public String shareImage;
    public String shareRemark;
    /**
     * Prices are kept as text, so no numeric format or rounding is applied here; an absent price
     * reads back as an empty string.
     */
    public String salePrice;
    public String rolePrice;
    public String categoryId;
    /**
     * Primitive, so a missing count reads as 0 rather than null.
     */
    public int lookNum;
    public String oneUserName;
    /**
     * Both query bounds are long and default to 0; nothing in this class checks that the begin
     * value is not after the end value.
     */
    public long beginTimeQuery;
    public long endTimeQuery;
    public String h5DetailUrl;
    public String h5ShareUrl;
    public String categorySid;
    public int clueId;
    public String clueSid;
    /**
     * A single nested record; getBrowser returns it unchanged, so callers must handle null when
     * none was set.
     */
    public LookerInsuranceBean browser;
    /**
     * Kept as a plain String, not a Java enum, so values outside the listed constants are stored
     * as is and an absent value reads as an empty string.
     */
    public String userClueTypeEnum;
    public List<String> headImageUrls;

    
    /**
     * Returns the date text untouched; no parsing against the pattern in the block comment happens
     * here, so malformed dates pass through.
     */
    public String getShareDate() {
    	return shareDate==null?"":shareDate;
    }

    public void setShareDate(String shareDate) {
        this.shareDate = shareDate;
    }

    public String getShareTitle() {
        return shareTitle==null?"":shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareImage() {
        return shareImage==null?"":shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public String getShareRemark() {
        return shareRemark==null?"":shareRemark;
    }

    public void setShareRemark(String shareRemark) {
        this.shareRemark = shareRemark;
    }

    public String getSalePrice() {
        return salePrice==null?"":salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getRolePrice() {
        return rolePrice==null?"":rolePrice;
    }

    public void setRolePrice(String rolePrice) {
        this.rolePrice = rolePrice;
    }

    public String getCategoryId() {
        return categoryId==null?"":categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public int getLookNum() {
        return lookNum;
    }

    public void setLookNum(int lookNum) {
        this.lookNum = lookNum;
    }

    /**
     * Unlike the String getters this returns the stored list reference itself, possibly null, so
     * changes made through it affect this bean.
     */
    public List<String> getHeadImageUrls() {
        return headImageUrls;
    }

    public void setHeadImageUrls(List<String> headImageUrls) {
        this.headImageUrls = headImageUrls;
    }

    public String getOneUserName() {
        return oneUserName==null?"":oneUserName;
    }

    public void setOneUserName(String oneUserName) {
        this.oneUserName = oneUserName;
    }

    public long getBeginTimeQuery() {
        return beginTimeQuery;
    }

    public void setBeginTimeQuery(long beginTimeQuery) {
        this.beginTimeQuery = beginTimeQuery;
    }

    public long getEndTimeQuery() {
        return endTimeQuery;
    }

    public void setEndTimeQuery(long endTimeQuery) {
        this.endTimeQuery = endTimeQuery;
    }

    public String getH5DetailUrl() {
        return h5DetailUrl==null?"":h5DetailUrl;
    }

    public void setH5DetailUrl(String h5DetailUrl) {
        this.h5DetailUrl = h5DetailUrl;
    }

    public String getH5ShareUrl() {
        return h5ShareUrl==null?"":h5ShareUrl;
    }

    public void setH5ShareUrl(String h5ShareUrl) {
        this.h5ShareUrl = h5ShareUrl;
    }

    public String getCategorySid() {
        return categorySid==null?"":categorySid;
    }

    public void setCategorySid(String categorySid) {
        this.categorySid = categorySid;
    }

    public int getClueId() {
        return clueId;
    }

    public void setClueId(int clueId) {
        this.clueId = clueId;
    }

    public String getClueSid() {
        return clueSid==null?"":clueSid;
    }

    public void setClueSid(String clueSid) {
        this.clueSid = clueSid;
    }

    public LookerInsuranceBean getBrowser() {
        return browser;
    }

    public void setBrowser(LookerInsuranceBean browser) {
        this.browser = browser;
    }

    public String getUserClueTypeEnum() {
        return userClueTypeEnum==null?"":userClueTypeEnum;
    }

    public void setUserClueTypeEnum(String userClueTypeEnum) {
        this.userClueTypeEnum = userClueTypeEnum;
    }

}
