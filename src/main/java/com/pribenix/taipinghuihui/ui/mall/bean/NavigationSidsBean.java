/*
 * Carries a list of goods ids, spuSids, together with how they are sorted: sortField, typed as
 * CharSequence, and sortDir name the sort.
 */
package com.pribenix.taipinghuihui.ui.mall.bean;

import java.io.Serializable;
import java.util.List;

public class NavigationSidsBean implements Serializable {
    public CharSequence sortField;
    public String sortDir;
    public List<String> spuSids;

    public CharSequence getSortField() {
        return sortField;
    }

    public String getSortDir() {
        return sortDir;
    }

    public List<String> getSpuSids() {
        return spuSids;
    }

}
