package com.pribenix.taipinghuihui.ui.event.bean;

import java.io.Serializable;

/**
 * A short link resolved to the long URL it stands for.
 */
public class ShortUrlBean implements Serializable {

    public String url;

    public String getUrl() {
        return url;
    }
}
