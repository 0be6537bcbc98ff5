// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit): group chats are not kept
// by the in-process IM stand-in, so this only exists to be fetched.
package com.tencent.qcloud.tim.uikit.modules.chat;

public class GroupChatManagerKit {
    private static final GroupChatManagerKit INSTANCE = new GroupChatManagerKit();

    public static GroupChatManagerKit getInstance() {
        return INSTANCE;
    }
}
