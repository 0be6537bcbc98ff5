/*
 * Wraps the list of grouped members.
 */
package com.pribenix.taipinghuihui.ui.mall.detailnew.bean;

import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageMemberEntity;

import java.util.ArrayList;
import java.util.List;

public class MemberGroupingBean {
    public List<CollageMemberEntity.Member> memberGrouping;

    /**
     * Returns a new empty ArrayList when nothing was set, so callers can loop without a null
     * check; items added to that empty list are not stored back into this bean.
     */
    public List<CollageMemberEntity.Member> getMemberGrouping() {
        return memberGrouping==null?new ArrayList<>():memberGrouping;
    }

    public void setMemberGrouping(List<CollageMemberEntity.Member> memberGrouping) {
        this.memberGrouping = memberGrouping;
    }

}
