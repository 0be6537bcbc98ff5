/*
 * Carries WeChat profile fields as a request body and implements Parcelable so it can be passed
 * between Android components. writeToParcel writes the nine fields in a fixed order, and the
 * Parcel constructor reads them back in that same order. CREATOR calls that constructor when a
 * parcel is unpacked. sex is the only int; the other eight fields are strings and may be null.
 */
package com.pribenix.taipinghuihui.bean.login_bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能: 第一次登录绑定微信时post提交的实体类
 */

public class BindWeixinPost implements Parcelable {
    //微信openid
    public String appOpenid;
    //用户昵称
    public String nickname;
    //性别
    public int sex;
    //语言
    public String language;
    //城市
    public String city;
    //省份
    public String province;
    //国家
    public String country;
    //头像地址
    public String headImageUrl;
    //unionId
    public String unionid;

    public BindWeixinPost(String appOpenid, String nickname, int sex, String language,
                          String city, String province, String country, String headImageUrl,
                          String unionid) {
        this.appOpenid = appOpenid;
        this.nickname = nickname;
        this.sex = sex;
        this.language = language;
        this.city = city;
        this.province = province;
        this.country = country;
        this.headImageUrl = headImageUrl;
        this.unionid = unionid;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel; newArray
     * only allocates an array of nulls of the given size.
     */
    public static final Creator<BindWeixinPost> CREATOR = new Creator<BindWeixinPost>() {
        @Override
        public BindWeixinPost createFromParcel(Parcel source) {
            return new BindWeixinPost(source);
        }

        @Override
        public BindWeixinPost[] newArray(int size) {
            return new BindWeixinPost[size];
        }
    };

    //-----------------------------------------------------Parcelable接口方法实现------------------------------------------------//

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in BindWeixinPost(Parcel). Adding or
        // moving a field in one place without the other shifts every later value, so sex would be
        // read from the wrong slot.
        dest.writeString(this.appOpenid);
        dest.writeString(this.nickname);
        dest.writeInt(this.sex);
        dest.writeString(this.language);
        dest.writeString(this.city);
        dest.writeString(this.province);
        dest.writeString(this.country);
        dest.writeString(this.headImageUrl);
        dest.writeString(this.unionid);
    }

    public BindWeixinPost(Parcel in) {
        this.appOpenid = in.readString();
        this.nickname = in.readString();
        this.sex = in.readInt();
        this.language = in.readString();
        this.city = in.readString();
        this.province = in.readString();
        this.country = in.readString();
        this.headImageUrl = in.readString();
        this.unionid = in.readString();
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
