package com.pribenix.taipinghuihui.ui.index.bean;

/**
 * A poster class (tab of the poster page).
 */
public class PosterClassBean {

    public PosterClassBean() {
    }
}
