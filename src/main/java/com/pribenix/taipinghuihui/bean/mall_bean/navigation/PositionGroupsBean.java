/*
 * Groups navigation items into two lists: Bottom holds BottomBean items and Middle holds
 * MiddleBean items, and the two nested types have identical field sets. The nested types are
 * inner, not static, so each instance is bound to an enclosing PositionGroupsBean.
 * NavigationDataBean's own nested grouping class types its lists with these.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.navigation;

import java.util.List;

public class PositionGroupsBean {

        public List<BottomBean> Bottom;
        public List<MiddleBean> Middle;

        /**
         * Carries the same fields as NavigationDataBean minus positionJson and positionGroups, so
         * an entry's scalar data fits here without its grouping.
         */
        public class BottomBean {
            public String sid;
            public String channelSid;
            public String title;
            public String subTitle;
            public String type;
            public String typeName;
            public String logoSid;
            public String logoPath;
            public String state;
            public String stateName;
            public String position;
            public String positionName;
            public int rank;
            public String template;
            public String templateName;
            public String parentName;
            public String parentSid;
            public boolean displayable;
            public boolean editable;
        }

        public class MiddleBean {
            public String sid;
            public String channelSid;
            public String title;
            public String subTitle;
            public String type;
            public String typeName;
            public String logoSid;
            public String logoPath;
            public String state;
            public String stateName;
            public String position;
            public String positionName;
            public int rank;
            public String template;
            public String templateName;
            public String parentName;
            public String parentSid;
            public boolean displayable;
            public boolean editable;
        }

}
