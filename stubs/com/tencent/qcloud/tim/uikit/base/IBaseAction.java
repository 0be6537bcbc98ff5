// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.base.IBaseAction): an extra input action a chat controller offers.
package com.tencent.qcloud.tim.uikit.base;

public interface IBaseAction {
}
