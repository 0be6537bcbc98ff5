/*
 * Holds one ConsLogBean record. Each field of the nested class has a plain getter and setter that
 * pass the value through without conversion.
 */
package com.pribenix.taipinghuihui.bean.home_bean.share;

public class ShareBean {
    /**
     * Public, so the accessors and direct field access reach the same object.
     */
    public ConsLogBean consLog;

    public ConsLogBean getConsLog() {
        return consLog;
    }

    public void setConsLog(ConsLogBean consLogBean) {
        this.consLog = consLogBean;
    }

    /**
     * Unlike the homenew beans, these getters return null for unset Strings rather than an empty
     * string.
     */
    public static class ConsLogBean {

        public String action;
        /**
         * The accessor names getCarete_time and setCarete_time follow this spelling, so renaming
         * the field means renaming all three together.
         */
        public int carete_time;
        public int cons_id;
        public int log_id;
        public int num;
        public String remark;
        public int type;

        public String getAction() {
            return action;
        }

        public int getCarete_time() {
            return carete_time;
        }

        public int getCons_id() {
            return cons_id;
        }

        public int getLog_id() {
            return log_id;
        }

        public int getNum() {
            return num;
        }

        public String getRemark() {
            return remark;
        }

        public int getType() {
            return type;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setCarete_time(int carete_time) {
            this.carete_time = carete_time;
        }

        public void setCons_id(int cons_id) {
            this.cons_id = cons_id;
        }

        public void setLog_id(int log_id) {
            this.log_id = log_id;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
