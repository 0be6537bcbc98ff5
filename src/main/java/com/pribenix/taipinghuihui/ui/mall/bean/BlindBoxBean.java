/*
 * A Serializable holder of two public strings, name and prizeName, with getters and no setters.
 */
package com.pribenix.taipinghuihui.ui.mall.bean;

import java.io.Serializable;

public class BlindBoxBean implements Serializable {
    public String name;
    public String prizeName;

    public String getName() {
        return name;
    }

    public String getPrizeName() {
        return prizeName;
    }

}
