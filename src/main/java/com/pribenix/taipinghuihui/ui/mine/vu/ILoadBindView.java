/*
 * Extends the generic load-view callbacks with unBind, which reports a success flag.
 */
package com.pribenix.taipinghuihui.ui.mine.vu;

import com.pribenix.taipinghuihui.ui.minenew.coins.vu.base.ILoadView;

public interface ILoadBindView<T> extends ILoadView<T> {
    void unBind(boolean isSuccess);
}
