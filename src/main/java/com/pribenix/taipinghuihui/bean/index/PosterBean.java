/*
 * One poster row with a numeric type, title, path, id and the text used when sharing it;
 * Serializable, so a row can be passed on whole.
 */
package com.pribenix.taipinghuihui.bean.index;

import java.io.Serializable;

/**
 * Posters answer: code, message and poster rows.
 */
public class PosterBean implements Serializable {

    public int type;
    public String title;
    public String path;
    public String id;
    public String shareDesc;

    public PosterBean() {
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public String getId() {
        return id;
    }

    public String getShareDesc() {
        return shareDesc;
    }
}
