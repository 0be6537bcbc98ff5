// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.base.IBaseInfo): an item the chat or conversation list shows.
package com.tencent.qcloud.tim.uikit.base;

public interface IBaseInfo {
    int getMsgType();
}
