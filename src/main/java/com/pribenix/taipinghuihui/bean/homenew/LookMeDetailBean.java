/*
 * Holds a shared item's detail view: the same item fields as LookMeBean plus paging counters and a
 * list of per-row browse entries in the nested ShareBrowseDetailVOSBean. String getters in both
 * classes return an empty string for null, except getHeadImageUrl in the nested class, which
 * returns the field as stored. Lists, browser and the int counters come back unchanged, with unset
 * ints reading as 0. Unlike LookMeBean, neither class here implements Serializable.
 */
package com.pribenix.taipinghuihui.bean.homenew;

import java.util.List;

public class LookMeDetailBean {


    /**
     * shareDate : 通用的时间格式：yyyy-MM-dd HH:mm:ss
     * shareTitle : string
     * shareImage : string
     * shareRemark : string
     * salePrice : string
     * rolePrice : string
     * categoryId : string
     * lookNum : 0
     * headImageUrls : ["string"]
     * oneUserName : string
     * h5DetailUrl : string
     * h5ShareUrl : string
     * categorySid : string
     * clueId : 0
     * clueSid : string
     * browser : {}
     * userClueTypeEnum : IMPORT_CLUES(导入线索),POSTER_IDENTIFICATION(海报标识)
     * detailPageIndex : 0
     * detailPageSize : 0
     * detailCount : 0
     * detailPage : 0
     * shareBrowseDetailVOS : [{"headImageUrl":"string","userName":"string","browsingDuration":"string","createdTime":"通用的时间格式：yyyy-MM-dd HH:mm:ss"}]
     */

    public String shareDate;
    public String shareTitle;
    public String shareImage;
    public String shareRemark;
    public String salePrice;
    public String rolePrice;
    public String categoryId;
    public int lookNum;
    public String oneUserName;
    public String h5DetailUrl;
    public String h5ShareUrl;
    public String categorySid;
    public int clueId;
    public String clueSid;
    /**
     * Typed as Object, so no fields of the nested record are exposed; callers must cast or inspect
     * it themselves, and the block comment's sample shows it as an empty object.
     */
    public Object browser;
    public String userClueTypeEnum;
    /**
     * The four paging ints are independent fields; this class does not derive the page count from
     * the total and page size or check the index against it, so a detailCount of 25 with a size of
     * 10 leaves detailPage at whatever value was set.
     */
    public int detailPageIndex;
    public int detailPageSize;
    public int detailCount;
    public int detailPage;
    public List<String> headImageUrls;
    /**
     * Holds the rows for the current detail page; its getter returns it as stored, so it can be
     * null when no rows were set.
     */
    public List<ShareBrowseDetailVOSBean> shareBrowseDetailVOS;

    /**
     * Same null-to-empty rule as in LookMeBean; the text is not parsed against the date pattern.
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

    public String getOneUserName() {
        return oneUserName==null?"":oneUserName;
    }

    public void setOneUserName(String oneUserName) {
        this.oneUserName = oneUserName;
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

    /**
     * Returns the raw Object with no default, so null stays null.
     */
    public Object getBrowser() {
        return browser;
    }

    public void setBrowser(Object browser) {
        this.browser = browser;
    }

    public String getUserClueTypeEnum() {
        return userClueTypeEnum==null?"":userClueTypeEnum;
    }

    public void setUserClueTypeEnum(String userClueTypeEnum) {
        this.userClueTypeEnum = userClueTypeEnum;
    }

    public int getDetailPageIndex() {
        return detailPageIndex;
    }

    public void setDetailPageIndex(int detailPageIndex) {
        this.detailPageIndex = detailPageIndex;
    }

    public int getDetailPageSize() {
        return detailPageSize;
    }

    public void setDetailPageSize(int detailPageSize) {
        this.detailPageSize = detailPageSize;
    }

    public int getDetailCount() {
        return detailCount;
    }

    public void setDetailCount(int detailCount) {
        this.detailCount = detailCount;
    }

    public int getDetailPage() {
        return detailPage;
    }

    public void setDetailPage(int detailPage) {
        this.detailPage = detailPage;
    }

    public List<String> getHeadImageUrls() {
        return headImageUrls;
    }

    public void setHeadImageUrls(List<String> headImageUrls) {
        this.headImageUrls = headImageUrls;
    }

    public List<ShareBrowseDetailVOSBean> getShareBrowseDetailVOS() {
        return shareBrowseDetailVOS;
    }

    /**
     * Replaces the whole row list by reference; no merge with rows from earlier pages happens
     * here.
     */
    public void setShareBrowseDetailVOS(List<ShareBrowseDetailVOSBean> shareBrowseDetailVOS) {
        this.shareBrowseDetailVOS = shareBrowseDetailVOS;
    }

    /**
     * One row of the detail list with an image URL, a user name, a browsing duration and a
     * creation time. It is static, so rows can be created without an outer LookMeDetailBean
     * instance.
     */
    public static class ShareBrowseDetailVOSBean {
        /**
         * headImageUrl : string
         * userName : string
         * browsingDuration : string
         * createdTime : 通用的时间格式：yyyy-MM-dd HH:mm:ss
         */

        public String headImageUrl;
        public String userName;
        /**
         * Duration is text, so no unit or numeric parsing is applied; the getter yields an empty
         * string when unset.
         */
        public String browsingDuration;
        /**
         * Creation time is kept as text in the date pattern from the block comment and is not
         * parsed here.
         */
        public String createdTime;

        /**
         * The only getter in this nested class without a null default, so a missing URL comes back
         * as null rather than an empty string.
         */
        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public String getUserName() {
            return userName==null?"":userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getBrowsingDuration() {
            return browsingDuration==null?"":browsingDuration;
        }

        public void setBrowsingDuration(String browsingDuration) {
            this.browsingDuration = browsingDuration;
        }

        public String getCreatedTime() {
            return createdTime==null?"":createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }
    }
}
