package com.pribenix.taipinghuihui.bean.mall.store;

import java.io.Serializable;
import java.util.List;

/** Sent by the goods detail page's JS when an image is tapped: all image urls and the tapped one. */
public class MallDetailImageBean implements Serializable {

    private List<String> data;
    private int index;

    public List<String> getData() {
        return data;
    }

    public int getIndex() {
        return index;
    }
}
