/*
 * Holds a cached list of StoreyImgTxtBean items, the CommAdapter that shows them, and three
 * integer positions. Every field is public and also reachable through plain getters and setters,
 * which store and return values without checks.
 */
package com.pribenix.taipinghuihui.ui.mallpage.adapter;

import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyImgTxtBean;

import java.util.List;

public class CacheElevatorBean {
    public int index;
    public int position;
    public int sortIndex;
    /**
     * The list and the adapter are stored separately, and setting one does not pass it to the
     * other, so callers must keep the two consistent themselves.
     */
    public List<StoreyImgTxtBean> cacheList;
    public CommAdapter<StoreyImgTxtBean> cacheAdapter;

    public CommAdapter<StoreyImgTxtBean> getCacheAdapter() {
        return cacheAdapter;
    }

    public List<StoreyImgTxtBean> getCacheList() {
        return cacheList;
    }

    public int getIndex() {
        return index;
    }

    public int getPosition() {
        return position;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setCacheAdapter(CommAdapter<StoreyImgTxtBean> cacheAdapter) {
        this.cacheAdapter = cacheAdapter;
    }

    public void setCacheList(List<StoreyImgTxtBean> cacheList) {
        this.cacheList = cacheList;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }
}
