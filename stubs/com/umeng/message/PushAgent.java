// Stand-in for Umeng push (com.umeng.message.PushAgent), whose real SDK needs native libraries and Umeng's push
// servers: nothing is registered, and alias and tag calls report failure through their callbacks.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.tag.TagManager;

public class PushAgent {
    private static final String UNREACHABLE = "push service cannot be reached";
    private static final PushAgent INSTANCE = new PushAgent();

    private final TagManager tagManager = new TagManager();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void register(IUmengRegisterCallback callback) {
        if (callback != null) {
            callback.onFailure("-1", UNREACHABLE);
        }
    }

    public void onAppStart() {
    }

    public TagManager getTagManager() {
        return tagManager;
    }

    public void setAlias(String alias, String type, UTrack.ICallBack callBack) {
        callBack.onMessage(false, UNREACHABLE);
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callBack) {
        callBack.onMessage(false, UNREACHABLE);
    }
}
