/*
 * Describes one named order option: dictSid, optionName, optionValue and a required flag.
 * MakeSpusBean parcels a list of these with writeTypedList and reads them back through this
 * CREATOR. The three strings and the flag are written and read in the same order.
 */
package com.pribenix.taipinghuihui.bean.mall.ordersend;

import android.os.Parcel;
import android.os.Parcelable;

public class SpuOrderOptions implements Parcelable {

    public String dictSid;
    public String optionName;
    public String optionValue;
    public boolean required;

    public SpuOrderOptions() {
    }

    public String getDictSid() {
        return dictSid;
    }

    public void setDictSid(String dictSid) {
        this.dictSid = dictSid;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dictSid);
        dest.writeString(this.optionName);
        dest.writeString(this.optionValue);
        // Stores the flag as byte 1 or 0, because this code writes booleans as single bytes.
        dest.writeByte(this.required ? (byte) 1 : (byte) 0);
    }

    public SpuOrderOptions(Parcel in) {
        this.dictSid = in.readString();
        this.optionName = in.readString();
        this.optionValue = in.readString();
        // Must stay the fourth read, matching writeToParcel. Any nonzero byte reads as true.
        this.required = in.readByte() != 0;
    }

    /**
     * MakeSpusBean calls createTypedArrayList with this CREATOR, so every element it reads is
     * built through the Parcel constructor.
     */
    public static final Creator<SpuOrderOptions> CREATOR = new Creator<SpuOrderOptions>() {
        @Override
        public SpuOrderOptions createFromParcel(Parcel source) {
            return new SpuOrderOptions(source);
        }

        @Override
        public SpuOrderOptions[] newArray(int size) {
            return new SpuOrderOptions[size];
        }
    };
}
