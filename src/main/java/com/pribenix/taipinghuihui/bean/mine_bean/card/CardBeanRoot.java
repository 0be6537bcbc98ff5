/*
 * Holds one card response: three status fields at the top level and a DataBean carrying the card's
 * profile, counters, share text, ad and template references. Every field is public, and most also
 * have a getter and setter that read or write that same field directly, so field access and
 * accessors always see the same value. DataBean owns an optional Statistical object with further
 * long counters. Nothing here validates or computes anything; each value is exactly what was last
 * stored, and unset fields keep Java defaults of 0, false or null.
 */
package com.pribenix.taipinghuihui.bean.mine_bean.card;

import java.util.ArrayList;

/**
 * 名片信息bean
 */

public class CardBeanRoot {

    /**
     * Defaults to 0 when never set, so a missing code looks the same as an explicit 0.
     */
    public int code;
    public String message;
    /**
     * Top-level state, stored apart from DataBean.state; setting one never changes the other.
     */
    public String state;
    /**
     * Null until assigned, so callers of getData() must handle null before reading any DataBean
     * field.
     */
    public DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an enclosing CardBeanRoot; it keeps every
     * card attribute in flat public fields, and most of them also have a getter and setter.
     */
    public static class DataBean {

        public String sid;
        /**
         * Code-and-name pairs (type/typeName, state/stateName, and later
         * promotionRule/promotionRuleName) are independent fields. No method derives the name from
         * the code, so whoever fills the bean must set both for them to agree.
         */
        public String type;
        public String typeName;
        public String state;
        public String stateName;
        public String workLevel;
        public String organName;
        public String phone;
        /**
         * Images are described by a sid plus a path in separate fields (userImage, wxImage, image,
         * template). The class never keeps a pair consistent, so updating the sid leaves the old
         * path in place.
         */
        public String userImageSid;
        public String userImagePath;
        public String workNumber;
        /**
         * Read through isUnReadRecord(), following the is-prefix used for booleans here; false
         * unless set.
         */
        public boolean unReadRecord;
        public String advertiser;
        public String relevanceSid;
        public String relevanceType;
        public String relevanceName;
        public String relevanceLogo;
        /**
         * Kept as raw text; no parsing or format check is done, so any string is accepted.
         */
        public String runTime;
        /**
         * The fan and exposure totals are int, unlike the long counters in Statistical, so they
         * hold at most 2147483647. Each is 0 when not set, for example when a response leaves
         * totalFansOfWeek out.
         */
        public int totalFansOfWeek;
        public int totalFansOfMonth;
        public int totalFans;
        public int totalExposureOfWeek;
        public int totalExposureOfMonth;
        public int totalExposure;
        /**
         * Null unless assigned. Because Statistical is an inner, non-static class, a new one needs
         * an existing DataBean, as in dataBean.new Statistical().
         */
        public Statistical statistical;
        /**
         * Null when never set; setLabels and getLabels pass this same ArrayList object in and out.
         */
        public ArrayList<String> labels;
        //分享内容
        public String shareDesc;
        public String shareDesc1;
        /**
         * Unlike shareDesc and shareDesc1, shareInfo has no getter or setter and can only be
         * reached through the public field.
         */
        public String shareInfo;

        public String merchantName;
        public String serviceTime;
        /**
         * serviceTime and serviceYearTime are plain strings; nothing here converts or checks them.
         */
        public String serviceYearTime;
        public String wxNumber;
        public String wxImageSid;
        public String wxImagePath;
        /**
         * showEntryDate and showWorkLevel also have no accessors; both are false unless assigned
         * directly.
         */
        public boolean showEntryDate;
        public boolean showWorkLevel;

        public String unReadRecordImagePath;
        public String promotionRule;
        public String promotionRuleName;

        public String fansBindRule;


        public String title;
        public String imageSid;
        public String imagePath;

        public String adSid;
        public String adName;

        public String templateSid;
        public String templatePath;

        /**
         * Exposed through isFirstPerfect() and setFirstPerfect(), the same plain boolean pattern
         * as unReadRecord.
         */
        public boolean firstPerfect;

        public boolean isFirstPerfect() {
            return firstPerfect;
        }

        public void setFirstPerfect(boolean firstPerfect) {
            this.firstPerfect = firstPerfect;
        }

        public String getFansBindRule() {
            return fansBindRule;
        }

        public void setFansBindRule(String fansBindRule) {
            this.fansBindRule = fansBindRule;
        }

        public String getPromotionRule() {
            return promotionRule;
        }

        public void setPromotionRule(String promotionRule) {
            this.promotionRule = promotionRule;
        }

        public String getPromotionRuleName() {
            return promotionRuleName;
        }

        public void setPromotionRuleName(String promotionRuleName) {
            this.promotionRuleName = promotionRuleName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImageSid() {
            return imageSid;
        }

        public void setImageSid(String imageSid) {
            this.imageSid = imageSid;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getAdSid() {
            return adSid;
        }

        public void setAdSid(String adSid) {
            this.adSid = adSid;
        }

        public String getAdName() {
            return adName;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public String getTemplateSid() {
            return templateSid;
        }

        public void setTemplateSid(String templateSid) {
            this.templateSid = templateSid;
        }

        public String getTemplatePath() {
            return templatePath;
        }

        public void setTemplatePath(String templatePath) {
            this.templatePath = templatePath;
        }

        public String getUnReadRecordImagePath() {
            return unReadRecordImagePath;
        }

        public void setUnReadRecordImagePath(String unReadRecordImagePath) {
            this.unReadRecordImagePath = unReadRecordImagePath;
        }

        public String getWxNumber() {
            return wxNumber;
        }

        public void setWxNumber(String wxNumber) {
            this.wxNumber = wxNumber;
        }

        public String getWxImageSid() {
            return wxImageSid;
        }

        public void setWxImageSid(String wxImageSid) {
            this.wxImageSid = wxImageSid;
        }

        public String getWxImagePath() {
            return wxImagePath;
        }

        public void setWxImagePath(String wxImagePath) {
            this.wxImagePath = wxImagePath;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        public String getServiceYearTime() {
            return serviceYearTime;
        }

        public void setServiceYearTime(String serviceYearTime) {
            this.serviceYearTime = serviceYearTime;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getStateName() {
            return stateName;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public String getWorkLevel() {
            return workLevel;
        }

        public void setWorkLevel(String workLevel) {
            this.workLevel = workLevel;
        }

        public String getOrganName() {
            return organName;
        }

        public void setOrganName(String organName) {
            this.organName = organName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUserImageSid() {
            return userImageSid;
        }

        public void setUserImageSid(String userImageSid) {
            this.userImageSid = userImageSid;
        }

        public String getUserImagePath() {
            return userImagePath;
        }

        public void setUserImagePath(String userImagePath) {
            this.userImagePath = userImagePath;
        }

        public String getWorkNumber() {
            return workNumber;
        }

        public void setWorkNumber(String workNumber) {
            this.workNumber = workNumber;
        }

        public boolean isUnReadRecord() {
            return unReadRecord;
        }

        public void setUnReadRecord(boolean unReadRecord) {
            this.unReadRecord = unReadRecord;
        }

        public String getAdvertiser() {
            return advertiser;
        }

        public void setAdvertiser(String advertiser) {
            this.advertiser = advertiser;
        }

        public String getRelevanceSid() {
            return relevanceSid;
        }

        public void setRelevanceSid(String relevanceSid) {
            this.relevanceSid = relevanceSid;
        }

        public String getRelevanceType() {
            return relevanceType;
        }

        public void setRelevanceType(String relevanceType) {
            this.relevanceType = relevanceType;
        }

        public String getRelevanceName() {
            return relevanceName;
        }

        public void setRelevanceName(String relevanceName) {
            this.relevanceName = relevanceName;
        }

        public String getRelevanceLogo() {
            return relevanceLogo;
        }

        public void setRelevanceLogo(String relevanceLogo) {
            this.relevanceLogo = relevanceLogo;
        }

        public String getRunTime() {
            return runTime;
        }

        public void setRunTime(String runTime) {
            this.runTime = runTime;
        }

        public int getTotalFansOfWeek() {
            return totalFansOfWeek;
        }

        public void setTotalFansOfWeek(int totalFansOfWeek) {
            this.totalFansOfWeek = totalFansOfWeek;
        }

        public int getTotalFansOfMonth() {
            return totalFansOfMonth;
        }

        public void setTotalFansOfMonth(int totalFansOfMonth) {
            this.totalFansOfMonth = totalFansOfMonth;
        }

        public int getTotalFans() {
            return totalFans;
        }

        public void setTotalFans(int totalFans) {
            this.totalFans = totalFans;
        }

        public int getTotalExposureOfWeek() {
            return totalExposureOfWeek;
        }

        public void setTotalExposureOfWeek(int totalExposureOfWeek) {
            this.totalExposureOfWeek = totalExposureOfWeek;
        }

        public int getTotalExposureOfMonth() {
            return totalExposureOfMonth;
        }

        public void setTotalExposureOfMonth(int totalExposureOfMonth) {
            this.totalExposureOfMonth = totalExposureOfMonth;
        }

        public int getTotalExposure() {
            return totalExposure;
        }

        public void setTotalExposure(int totalExposure) {
            this.totalExposure = totalExposure;
        }

        /**
         * Returns the stored object or null. Callers must check for null before reading counters
         * such as getLookCard().
         */
        public Statistical getStatistical() {
            return statistical;
        }

        public void setStatistical(Statistical statistical) {
            this.statistical = statistical;
        }

        public ArrayList<String> getLabels() {
            return labels;
        }

        /**
         * Stores the list itself, not a copy, so later changes the caller makes to that list show
         * through getLabels().
         */
        public void setLabels(ArrayList<String> labels) {
            this.labels = labels;
        }

        public String getShareDesc() {
            return shareDesc;
        }

        public void setShareDesc(String shareDesc) {
            this.shareDesc = shareDesc;
        }

        public String getShareDesc1() {
            return shareDesc1;
        }

        public void setShareDesc1(String shareDesc1) {
            this.shareDesc1 = shareDesc1;
        }

        /**
         * Inner class, not static: each instance keeps a hidden reference to the DataBean that
         * created it, so code outside DataBean needs an enclosing instance to construct one.
         */
        public class Statistical {

            /**
             * Counters are long and default to 0, so an absent counter reads the same as a real
             * zero.
             */
            public long agree;
            public long lookCard;
            /**
             * Timestamps stay as text exactly as stored; no ordering, parsing or time-zone
             * handling is done here.
             */
            public String updatedTime;
            public long appClickToShare;
            public String createdTime;
            public long perfectCard;
            public long userAppraisal;
            public long userCreation;
            public long lookCardPersonalPage;

            public long getAgree() {
                return agree;
            }

            public void setAgree(long agree) {
                this.agree = agree;
            }

            public long getLookCard() {
                return lookCard;
            }

            public void setLookCard(long lookCard) {
                this.lookCard = lookCard;
            }

            public String getUpdatedTime() {
                return updatedTime;
            }

            public void setUpdatedTime(String updatedTime) {
                this.updatedTime = updatedTime;
            }

            public long getAppClickToShare() {
                return appClickToShare;
            }

            public void setAppClickToShare(long appClickToShare) {
                this.appClickToShare = appClickToShare;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public void setCreatedTime(String createdTime) {
                this.createdTime = createdTime;
            }

            public long getPerfectCard() {
                return perfectCard;
            }

            public void setPerfectCard(long perfectCard) {
                this.perfectCard = perfectCard;
            }

            public long getUserAppraisal() {
                return userAppraisal;
            }

            public void setUserAppraisal(long userAppraisal) {
                this.userAppraisal = userAppraisal;
            }

            public long getUserCreation() {
                return userCreation;
            }

            public void setUserCreation(long userCreation) {
                this.userCreation = userCreation;
            }

            public long getLookCardPersonalPage() {
                return lookCardPersonalPage;
            }

            public void setLookCardPersonalPage(long lookCardPersonalPage) {
                this.lookCardPersonalPage = lookCardPersonalPage;
            }
        }
    }
}
