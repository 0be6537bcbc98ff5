/*
 * Wraps a single optional String, airVipCardMobile, so that it can travel through a Parcel.
 * writeToParcel writes that String and the Parcel constructor reads it back. CREATOR connects the
 * constructor to the platform.
 */
package com.pribenix.taipinghuihui.bean.mall.ordersend;

import android.os.Parcel;
import android.os.Parcelable;

public class SpuOrderExtends implements Parcelable {

    public String airVipCardMobile;

    public String getAirVipCardMobile() {
        return airVipCardMobile;
    }

    public void setAirVipCardMobile(String airVipCardMobile) {
        this.airVipCardMobile = airVipCardMobile;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null value is written as a null marker and comes back as null.
        dest.writeString(this.airVipCardMobile);
    }

    public SpuOrderExtends() {
    }

    public SpuOrderExtends(Parcel in) {
        this.airVipCardMobile = in.readString();
    }

    /**
     * The platform looks up this static field by name when it unparcels an instance.
     */
    public static final Creator<SpuOrderExtends> CREATOR = new Creator<SpuOrderExtends>() {
        @Override
        public SpuOrderExtends createFromParcel(Parcel source) {
            return new SpuOrderExtends(source);
        }

        @Override
        public SpuOrderExtends[] newArray(int size) {
            return new SpuOrderExtends[size];
        }
    };
}
