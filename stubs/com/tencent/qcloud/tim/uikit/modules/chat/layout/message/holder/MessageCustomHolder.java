// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder): a
// custom message no controller draws, shown as its description text; app holders extend it with their own layout.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public class MessageCustomHolder extends MessageTextHolder {
    public MessageCustomHolder(View itemView) {
        super(itemView);
    }
}
