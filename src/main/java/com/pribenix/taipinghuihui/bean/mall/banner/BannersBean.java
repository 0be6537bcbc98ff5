/*
 * Holds one banner's navigation, channel, type, title, link, business, ranking, image and state
 * values, and passes them between Android components as a Parcelable. writeToParcel writes
 * thirteen strings and one int in a fixed order. CREATOR rebuilds an instance by handing the
 * Parcel to the constructor that reads them back in that same order. The no-argument constructor
 * and plain accessors serve ordinary creation and field access.
 */
package com.pribenix.taipinghuihui.bean.mall.banner;

import android.os.Parcel;
import android.os.Parcelable;

public class BannersBean implements Parcelable {
   public String sid;
   public String navigationSid; //导航栏标识
    public String navigationName; //	导航栏名称
    public String channelSid; //	渠道标识
    public String channelName; //	渠道名称
    public String type;   //	业务类型
    public String typeName; //	业务类型名称
    public String title; //	标题
    public String url; //	URL地址
    public String businessSid;//	业务项id
    /**
     * rank is the only int field, so it defaults to 0 when unset and is parcelled with writeInt
     * and readInt instead of the string calls.
     */
    public int rank;   //排序
    public String imageSid; //	图片id
    public String imagePath; //	图片地址
    /**
     * state is kept as a string rather than a boolean and is carried through the parcel exactly as
     * given.
     */
    public String state;  //	是否有效


    public BannersBean(){}

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getNavigationSid() {
        return navigationSid;
    }

    public void setNavigationSid(String navigationSid) {
        this.navigationSid = navigationSid;
    }

    public String getNavigationName() {
        return navigationName;
    }

    public void setNavigationName(String navigationName) {
        this.navigationName = navigationName;
    }

    public String getChannelSid() {
        return channelSid;
    }

    public void setChannelSid(String channelSid) {
        this.channelSid = channelSid;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBusinessSid() {
        return businessSid;
    }

    public void setBusinessSid(String businessSid) {
        this.businessSid = businessSid;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }



    /**
     * Returning 0 declares that the parcelled content holds no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel stores no field names, so this write order must match the Parcel constructor's
     * read order exactly. Inserting a field on one side only shifts every later read; for example,
     * reading rank right after url would read from the position where businessSid was written.
     * Null strings round-trip as null through writeString and readString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sid);
        dest.writeString(navigationSid);
        dest.writeString(navigationName);
        dest.writeString(channelSid);
        dest.writeString(channelName);
        dest.writeString(type);
        dest.writeString(typeName);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(businessSid);
        // rank sits between businessSid and imageSid, and it must keep that same slot in the
        // reading constructor.
        dest.writeInt(rank);
        dest.writeString(imageSid);
        dest.writeString(imagePath);
        dest.writeString(state);
    }

    /**
     * Android finds this factory by the exact field name CREATOR, so it has to stay public, static
     * and final.
     */
    public static final Creator<BannersBean> CREATOR = new Creator<BannersBean>() {
        @Override
        public BannersBean createFromParcel(Parcel source) {
            return new BannersBean(source);
        }

        @Override
        public BannersBean[] newArray(int size) {
            return new BannersBean[size];
        }
    };

    /**
     * Each read advances the parcel's position, so this sequence must mirror writeToParcel field
     * for field. With fourteen values, any mismatch misassigns every value after it.
     */
    public BannersBean(Parcel in) {
        sid = in.readString();
        navigationSid = in.readString();
        navigationName = in.readString();
        channelSid = in.readString();
        channelName = in.readString();
        type = in.readString();
        typeName = in.readString();
        title = in.readString();
        url = in.readString();
        businessSid = in.readString();
        // readInt here pairs with writeInt at the same position in writeToParcel, between
        // businessSid and imageSid.
        rank = in.readInt();
        imageSid = in.readString();
        imagePath = in.readString();
        state = in.readString();
    }
}
