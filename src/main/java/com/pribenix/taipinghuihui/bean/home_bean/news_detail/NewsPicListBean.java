/*
 * Carries a picture gallery between Android components through a Parcel: the constructor reads and
 * writeToParcel writes the fields in one fixed order, and CREATOR rebuilds instances from a
 * Parcel. The only constructor takes a Parcel.
 */
package com.pribenix.taipinghuihui.bean.home_bean.news_detail;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewsPicListBean implements Parcelable{

    public String activeSrc;
    public int subControl;
    public int authorId;
    public String name;
    public String pic;
    public String intro;
    public List<String> imgSrcSet;

    /**
     * Reads must mirror writeToParcel exactly: activeSrc, the image list, two ints, then three
     * strings; reordering or adding a field on one side misreads everything after it.
     */
    public NewsPicListBean(Parcel in) {
        activeSrc = in.readString();
        imgSrcSet = in.createStringArrayList();
        subControl = in.readInt();
        authorId = in.readInt();
        name = in.readString();
        pic = in.readString();
        intro = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(activeSrc);
        dest.writeStringList(imgSrcSet);
        dest.writeInt(subControl);
        dest.writeInt(authorId);
        dest.writeString(name);
        dest.writeString(pic);
        dest.writeString(intro);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewsPicListBean> CREATOR = new Creator<NewsPicListBean>() {
        @Override
        public NewsPicListBean createFromParcel(Parcel in) {
            return new NewsPicListBean(in);
        }

        @Override
        public NewsPicListBean[] newArray(int size) {
            return new NewsPicListBean[size];
        }
    };
}
