// Stand-in for Umeng push (com.umeng.message.common.inter.ITagManager): the answer to a tag call.
package com.umeng.message.common.inter;

public interface ITagManager {
    String FAIL = "fail";

    class Result {
        public final String status;
        public final String msg;

        public Result(String status, String msg) {
            this.status = status;
            this.msg = msg;
        }

        @Override
        public String toString() {
            return "Result{status=" + status + ", msg=" + msg + "}";
        }
    }
}
