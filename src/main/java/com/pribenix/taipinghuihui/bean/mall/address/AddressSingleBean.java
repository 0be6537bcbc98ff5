/*
 * Carries one address as public fields and moves it between Android components through Parcelable.
 * The Parcel constructor reads the fields in the exact order writeToParcel writes them, and
 * CREATOR gives that constructor to the framework. The only setters are for the two flags,
 * addressDefault and choice.
 */
package com.pribenix.taipinghuihui.bean.mall.address;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One shipping address of the user (crm/address). choice marks the address picked in a list; it
 * is not sent by the server.
 */
public class AddressSingleBean implements Parcelable {

    public String sid;
    public String name;
    public String phone;
    public String areaSid;
    public String areaName;
    public String address;
    public boolean addressDefault;
    public boolean choice;
    /** The search word the address list highlights (set on the client). */
    public String matchWord;

    public AddressSingleBean() {
    }

    /**
     * Reads must mirror writeToParcel field for field. Adding or moving a field on one side only
     * would shift every later value into the wrong field.
     */
    protected AddressSingleBean(Parcel in) {
        sid = in.readString();
        name = in.readString();
        phone = in.readString();
        areaSid = in.readString();
        areaName = in.readString();
        address = in.readString();
        // Each boolean travels as one byte, and any non-zero byte reads as true, matching the 1 or
        // 0 written below.
        addressDefault = in.readByte() != 0;
        choice = in.readByte() != 0;
        matchWord = in.readString();
    }

    /**
     * Writes six strings, then the two flag bytes, then matchWord, which is the order the Parcel
     * constructor reads them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sid);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(areaSid);
        dest.writeString(areaName);
        dest.writeString(address);
        dest.writeByte((byte) (addressDefault ? 1 : 0));
        dest.writeByte((byte) (choice ? 1 : 0));
        dest.writeString(matchWord);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework looks up this field by name to unparcel the class, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<AddressSingleBean> CREATOR = new Creator<AddressSingleBean>() {
        @Override
        public AddressSingleBean createFromParcel(Parcel in) {
            return new AddressSingleBean(in);
        }

        @Override
        public AddressSingleBean[] newArray(int size) {
            return new AddressSingleBean[size];
        }
    };

    public String getSid() {
        return sid;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAreaSid() {
        return areaSid;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }

    public boolean isAddressDefault() {
        return addressDefault;
    }

    public void setAddressDefault(boolean addressDefault) {
        this.addressDefault = addressDefault;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}
