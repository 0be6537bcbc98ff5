// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.base.IBaseViewHolder): a holder a chat controller builds.
package com.tencent.qcloud.tim.uikit.base;

public interface IBaseViewHolder {
}
