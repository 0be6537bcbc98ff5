/*
 * Wraps one AuthenticationBean so it can pass between Android components as a Parcelable.
 * AuthorBean writes its single field with writeParcelable and reads it back with readParcelable,
 * which rebuilds the nested object through AuthenticationBean.CREATOR. AuthenticationBean flattens
 * its eight fields in a fixed order in writeToParcel, and its Parcel constructor reads them back
 * in that same order, so the two must change together.
 */
package com.pribenix.taipinghuihui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 授权人信息
 */
public class AuthorBean implements Parcelable{
    /**
     * authentication : {"avatar":"","authentication":"专业中介","status_code":1,"status_name":"审核通过","path":["左副","访问"]}
     */

    public AuthenticationBean authentication;

    /**
     * Empty constructor for building the object in code; authentication stays null until it is
     * set.
     */
    public AuthorBean() {
    }

    public AuthenticationBean getAuthentication() {
        return authentication;
    }

    public void setAuthentication(AuthenticationBean authentication) {
        this.authentication = authentication;
    }

    public static class AuthenticationBean implements Parcelable{
        /**
         * avatar :
         * authentication : 专业中介
         * status_code : 1
         * status_name : 审核通过
         * path : ["左副","访问"]
         */

        public String nick_name;
        public String avatar;
        public String authentication;
        public String company;
        /**
         * Absent from the sample payload above; it is written and read as an int, so an unset
         * value travels as 0.
         */
        public int author_apply_id;

        public int getAuthor_apply_id() {
            return author_apply_id;
        }

        public void setAuthor_apply_id(int author_apply_id) {
            this.author_apply_id = author_apply_id;
        }

        public int status_code;
        public String status_name;
        public List<String> path;

        /**
         * Reads fields in exactly the order writeToParcel writes them: nick_name, avatar,
         * authentication, company, author_apply_id, status_code, status_name, path. Adding or
         * moving a field on one side only shifts every later read onto the wrong value.
         */
        public AuthenticationBean(Parcel parcel) {
            this.nick_name = parcel.readString();
            this.avatar = parcel.readString();
            this.authentication = parcel.readString();
            this.company = parcel.readString();
            this.author_apply_id = parcel.readInt();
            this.status_code = parcel.readInt();
            this.status_name = parcel.readString();
            // Returns null when a null list was written, so path can be null after unparceling.
            this.path = parcel.createStringArrayList();
        }

        /**
         * Used by readParcelable in the outer class and by Android to rebuild single instances and
         * arrays.
         */
        public static final Creator<AuthenticationBean> CREATOR = new Creator<AuthenticationBean>() {
            @Override
            public AuthenticationBean createFromParcel(Parcel in) {
                return new AuthenticationBean(in);
            }

            @Override
            public AuthenticationBean[] newArray(int size) {
                return new AuthenticationBean[size];
            }
        };

        public String getAuthentication() {
            return authentication;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCompany() {
            return company;
        }

        public String getNick_name() {
            return nick_name;
        }

        public List<String> getPath() {
            return path;
        }

        public int getStatus_code() {
            return status_code;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setAuthentication(String authentication) {
            this.authentication = authentication;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setPath(List<String> path) {
            this.path = path;
        }

        public void setStatus_code(int status_code) {
            this.status_code = status_code;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.nick_name);
            parcel.writeString(this.avatar);
            parcel.writeString(this.authentication);
            parcel.writeString(this.company);
            parcel.writeInt(this.author_apply_id);
            parcel.writeInt(this.status_code);
            parcel.writeString(this.status_name);
            parcel.writeStringList(this.path);
        }
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeParcelable records the class name ahead of the data. When authentication is null it
        // writes a null marker instead, and the reading constructor turns that back into null.
        parcel.writeParcelable(this.authentication, i);
    }

    public AuthorBean(Parcel parcel) {
        // The class loader of AuthenticationBean is passed so the recorded class name can be
        // resolved when reading.
        this.authentication = parcel.readParcelable(AuthenticationBean.class.getClassLoader());
    }

    /**
     * Rebuilds an AuthorBean from a Parcel through the reading constructor.
     */
    public static final Parcelable.Creator<AuthorBean> CREATOR = new Parcelable.Creator<AuthorBean>() {
        @Override
        public AuthorBean createFromParcel(Parcel in) {
            return new AuthorBean(in);
        }

        @Override
        public AuthorBean[] newArray(int size) {
            return new AuthorBean[size];
        }
    };
}
