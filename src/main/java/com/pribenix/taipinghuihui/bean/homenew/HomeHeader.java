/*
 * Pairs an icon image string with a name on a HomeBaseBean subtype; the constructor sets both, and
 * getters return them as stored, null included.
 */
package com.pribenix.taipinghuihui.bean.homenew;

public class HomeHeader extends HomeBaseBean {
    public String icImg;
    public String name;

    public HomeHeader(String icImg, String name) {
        this.icImg = icImg;
        this.name = name;
    }

    public String getIcImg() {
        return icImg;
    }

    public String getName() {
        return name;
    }

    public void setIcImg(String icImg) {
        this.icImg = icImg;
    }

    public void setName(String name) {
        this.name = name;
    }
}
