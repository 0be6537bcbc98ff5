// Stand-in for Umeng push (com.umeng.message.tag.TagManager): device tags on the push server. The push server
// cannot be reached from here and no device is registered, so every call reports failure and no tags.
package com.umeng.message.tag;

import com.umeng.message.common.inter.ITagManager;

import java.util.ArrayList;
import java.util.List;

public class TagManager {
    static final String UNREACHABLE = "push service cannot be reached";

    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    public interface TagListCallBack {
        void onMessage(boolean isSuccess, List<String> result);
    }

    public void addTags(TCallBack callBack, String... tags) {
        callBack.onMessage(false, new ITagManager.Result(ITagManager.FAIL, UNREACHABLE));
    }

    public void deleteTags(TCallBack callBack, String... tags) {
        callBack.onMessage(false, new ITagManager.Result(ITagManager.FAIL, UNREACHABLE));
    }

    public void getTags(TagListCallBack callBack) {
        callBack.onMessage(false, new ArrayList<String>());
    }
}
