package com.pribenix.taipinghuihui.ui.index.bean;

/**
 * A poster class (tab of the poster page).
 */
public class PosterClassBean {

    public String id;
    public String name;

    public PosterClassBean() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
