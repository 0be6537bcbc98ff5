/*
 * Holds a code, message and list of shop entries, each with sid, name, author id and image path.
 */
package com.pribenix.taipinghuihui.bean.mall.authorshop;

import java.util.List;

public class AuthorShopList {
    public int code;
    public String message;
    public List<Data> data;

    public static class Data{

    public String authorShopSid;
    public String shopName;
    public int authorId;
    public String imgPath;
    }
}
