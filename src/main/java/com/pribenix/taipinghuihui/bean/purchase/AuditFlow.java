package com.pribenix.taipinghuihui.bean.purchase;

import java.io.Serializable;
import java.util.List;

/**
 * The audit trail (审核轨迹) of a purchase order: its state and the audit steps in order.
 */
public class AuditFlow implements Serializable {

    public String orderId;
    public int auditState;
    public String auditStateDesc;
    public List<NodeBean> nodes;

    public String getOrderId() {
        return orderId;
    }

    public int getAuditState() {
        return auditState;
    }

    public String getAuditStateDesc() {
        return auditStateDesc;
    }

    public List<NodeBean> getNodes() {
        return nodes;
    }

    /** One step of the audit: who, when, with what result and remark. */
    public static class NodeBean implements Serializable {
        public String auditorName;
        public int auditState;
        public String auditStateDesc;
        public String auditTime;
        public String remark;

        public String getAuditorName() {
            return auditorName;
        }

        public int getAuditState() {
            return auditState;
        }

        public String getAuditStateDesc() {
            return auditStateDesc;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public String getRemark() {
            return remark;
        }
    }
}
