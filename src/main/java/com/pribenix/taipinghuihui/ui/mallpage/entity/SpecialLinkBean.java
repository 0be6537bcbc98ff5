/*
 * Plain serializable holder for a link's numeric type, its name and an sid string, each read
 * through a getter.
 */
package com.pribenix.taipinghuihui.ui.mallpage.entity;

import java.io.Serializable;

public class SpecialLinkBean implements Serializable {
    public int type;
    public String name;
    public String sid;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getSid() {
        return sid;
    }

}
