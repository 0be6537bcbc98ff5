/*
 * Holds a store information result as plain mutable data: an outer object with an integer code,
 * message and state strings, and one nested DataBean with the store's descriptive and contact
 * fields. Nothing is computed or checked here. Every getter returns its field as stored and every
 * setter overwrites it. Because the fields are public, direct assignment and the setters write the
 * same storage.
 */
package com.pribenix.taipinghuihui.bean.mall.store;

/**
 * Until assigned, code reads 0 and data, message and state read null, so callers must null-check
 * getData() before reading any store field.
 */
public class StoreInfoBean {


    public int code;
    /**
     * A single DataBean rather than a list; setData swaps the whole object and does not merge
     * fields into the previous one.
     */
    public DataBean data;
    public String message;
    public String state;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getState() {
        return state;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Static nested class, so it can be created without an outer StoreInfoBean; its state field is
     * separate from the outer state field.
     */
    public static class DataBean {

        public String description;
        /**
         * Primitive boolean, so an unset value reads false and cannot be told apart from an
         * explicit false; its getter is isExemption, not getExemption.
         */
        public boolean exemption;
        public String exemptionName;
        public String logoPath;
        public String logoSid;
        /**
         * Typed as Object, unlike the other name fields, so it accepts any value; readers must
         * check the runtime type before casting, or a wrong cast throws ClassCastException.
         */
        public Object mainCategoryName;
        public String mainCategorySid;
        public String merchantSid;
        public String nameAbbr;
        public String nameEn;
        public String nameFull;
        public String serviceMail;
        public String servicePhone;
        public String serviceQQ;
        /**
         * This state and stateName pair belongs to the store data and is independent of
         * StoreInfoBean.state; setting one never changes the other.
         */
        public String state;
        public String stateName;

        public String getDescription() {
            return description;
        }

        public String getExemptionName() {
            return exemptionName;
        }

        public String getLogoPath() {
            return logoPath;
        }

        public String getLogoSid() {
            return logoSid;
        }

        public Object getMainCategoryName() {
            return mainCategoryName;
        }

        public String getMainCategorySid() {
            return mainCategorySid;
        }

        public String getMerchantSid() {
            return merchantSid;
        }

        public String getNameAbbr() {
            return nameAbbr;
        }

        public String getNameEn() {
            return nameEn;
        }

        public String getNameFull() {
            return nameFull;
        }

        public String getServiceMail() {
            return serviceMail;
        }

        public String getServicePhone() {
            return servicePhone;
        }

        public String getServiceQQ() {
            return serviceQQ;
        }

        public String getState() {
            return state;
        }

        public String getStateName() {
            return stateName;
        }

        public boolean isExemption() {
            return exemption;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setExemption(boolean exemption) {
            this.exemption = exemption;
        }

        public void setExemptionName(String exemptionName) {
            this.exemptionName = exemptionName;
        }

        public void setLogoPath(String logoPath) {
            this.logoPath = logoPath;
        }

        public void setLogoSid(String logoSid) {
            this.logoSid = logoSid;
        }

        public void setMainCategoryName(Object mainCategoryName) {
            this.mainCategoryName = mainCategoryName;
        }

        public void setMainCategorySid(String mainCategorySid) {
            this.mainCategorySid = mainCategorySid;
        }

        public void setMerchantSid(String merchantSid) {
            this.merchantSid = merchantSid;
        }

        public void setNameAbbr(String nameAbbr) {
            this.nameAbbr = nameAbbr;
        }

        public void setNameEn(String nameEn) {
            this.nameEn = nameEn;
        }

        public void setNameFull(String nameFull) {
            this.nameFull = nameFull;
        }

        public void setServiceMail(String serviceMail) {
            this.serviceMail = serviceMail;
        }

        public void setServicePhone(String servicePhone) {
            this.servicePhone = servicePhone;
        }

        public void setServiceQQ(String serviceQQ) {
            this.serviceQQ = serviceQQ;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }
    }
}
