// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener): lets app code turn IM
// messages into its own chat items and holders (the custom message types in helper/chat).
package com.tencent.qcloud.tim.uikit.base;

import android.view.ViewGroup;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

public interface TUIChatControllerListener {
    /** null when the message is not of this controller's kind. */
    IBaseInfo createCommonInfoFromTimMessage(V2TIMMessage timMessage);

    /** null when the view type is not this controller's. */
    IBaseViewHolder createCommonViewHolder(ViewGroup parent, int viewType);

    /** true when the controller bound the holder itself. */
    boolean bindCommonViewHolder(IBaseViewHolder baseViewHolder, IBaseInfo baseInfo, int position);

    List<IBaseAction> onRegisterMoreActions();
}
