/*
 * Describes one organization entry for a user: parentId and organId identifiers, an int level, and
 * a full and an abbreviated name, all set once in the constructor.
 */
package com.pribenix.taipinghuihui.bean.login_bean;

public class TpUserOrgan {

    public String parentId;
    public String organId;
    public int level;
    public String companyName;
    public String abbrName;

    public TpUserOrgan(String parentId, String organId, int level, String companyName, String abbrName) {
        this.parentId = parentId;
        this.organId = organId;
        this.level = level;
        this.companyName = companyName;
        this.abbrName = abbrName;
    }
}
