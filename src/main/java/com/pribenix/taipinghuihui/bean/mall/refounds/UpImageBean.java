package com.pribenix.taipinghuihui.bean.mall.refounds;

import com.pribenix.taipinghuihui.bean.BaseBean;
import java.io.Serializable;
import java.util.List;

/**
 * Response whose data lists image entries, each with a path and a sid, both read through getters.
 */
public class UpImageBean extends BaseBean implements Serializable {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String path;

        public String getPath() {
            return path;
        }

        /**
         * sid is an ordinary public field like path; declaring it below getPath has no effect.
         */
        public String sid;

        public String getSid() {
            return sid;
        }

    }
}
