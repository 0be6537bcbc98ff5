/*
 * Carries three text fields of one after-sale configuration entry and lets Android pass it between
 * components inside a Parcel. writeToParcel writes configName, configNameDesc and configNameDetail
 * in that order, and CREATOR rebuilds the object through the Parcel constructor, which reads them
 * back in the same order. The getters turn a null field into an empty string, but the public
 * fields themselves can still hold null.
 */
package com.pribenix.taipinghuihui.ui.mall.detailnew.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AfterSaleSetBean implements Parcelable {
    public static final String NOT_SUPPORT_SEVEN = "NOT_SUPPORT_SEVEN";
    public static final String SEVEN_REFUND = "SEVEN_REFUND";
    public static final String FORTY_EIGHT_SEND = "FORTY_EIGHT_SEND";
    public static final String FORTY_EIGHT_REFUND = "FORTY_EIGHT_REFUND";

    public String configName;
    public String configNameDesc;
    public String configNameDetail;

    /**
     * Reads must follow the exact order of writeToParcel; swapping two reads would put, for
     * example, the description into configName.
     */
    public AfterSaleSetBean(Parcel in) {
        configName = in.readString();
        configNameDesc = in.readString();
        configNameDetail = in.readString();
    }

    /**
     * Returns "" instead of null so callers can skip a null check; reading the public field
     * directly does not get this default.
     */
    public String getConfigName() {
        return configName == null ? "" : configName;
    }

    public String getConfigNameDesc() {
        return configNameDesc == null ? "" : configNameDesc;
    }

    public String getConfigNameDetail() {
        return configNameDetail == null ? "" : configNameDetail;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public void setConfigNameDesc(String configNameDesc) {
        this.configNameDesc = configNameDesc;
    }

    public void setConfigNameDetail(String configNameDetail) {
        this.configNameDetail = configNameDetail;
    }

    /**
     * The Parcel framework calls createFromParcel to rebuild an instance; newArray only allocates
     * an array of nulls of the given size.
     */
    public static final Creator<AfterSaleSetBean> CREATOR = new Creator<AfterSaleSetBean>() {

        @Override
        public AfterSaleSetBean createFromParcel(Parcel source) {
            return new AfterSaleSetBean(source);
        }

        @Override
        public AfterSaleSetBean[] newArray(int size) {
            return new AfterSaleSetBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(configName);
        dest.writeString(configNameDesc);
        dest.writeString(configNameDetail);
    }
}
