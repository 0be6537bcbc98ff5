// Stand-in for the app's TUIKit copy (com.tencent.qcloud.tim.uikit.modules.message.ChangeSystemMessage):
// the new text of a system reply that was changed, as MessageListAdapter keeps it, keyed by the reply's message key.
package com.tencent.qcloud.tim.uikit.modules.message;

public class ChangeSystemMessage {
    private final String msg;

    public ChangeSystemMessage(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
