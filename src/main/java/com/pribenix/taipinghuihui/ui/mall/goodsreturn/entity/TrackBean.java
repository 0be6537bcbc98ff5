/*
 * Wraps the list of Tracks entries; the list is null when unset.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsreturn.entity;

import java.io.Serializable;
import java.util.List;

public class TrackBean implements Serializable {
    public List<Tracks> tracks;

    public List<Tracks> getTracks() {
        return tracks;
    }

}
