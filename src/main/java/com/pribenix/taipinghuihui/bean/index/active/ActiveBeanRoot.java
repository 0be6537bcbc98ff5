/*
 * Holds a parsed response: an int code, a message and a data block. The data block carries four
 * date-and-count pairs, each in its own small nested type.
 */
package com.pribenix.taipinghuihui.bean.index.active;

public class ActiveBeanRoot {
    public int code;
    public String message;
    public Data data;

    /**
     * Subscribe, TicketBean and MiscBean have the same two fields; misc and miscCheck share the
     * MiscBean type.
     */
    public static class Data {
        public Subscribe subscribe;
        public TicketBean ticket;
        public MiscBean misc;
        public MiscBean miscCheck;

        public static class Subscribe {
            public String date;
            public int num;
        }

        public static class TicketBean {
            public String date;
            public int num;
        }

        public static class MiscBean {
            public String date;
            public int num;
        }
    }
}
