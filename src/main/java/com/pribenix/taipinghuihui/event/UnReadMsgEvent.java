/*
 * Holds an unread-message count and a has-new flag, both set together by the two-argument
 * constructor; the no-argument constructor leaves them at zero and false.
 */
package com.pribenix.taipinghuihui.event;

import androidx.lifecycle.ViewModel;

public class UnReadMsgEvent extends ViewModel {

    /**
     * 消息数量
     */
    public int count;

    /**
     * 是否有消息
     */
    public boolean hasNew;

    public UnReadMsgEvent() {
    }

    public int getCount() {
        return count;
    }

    public boolean isHasNew() {
        return hasNew;
    }

    public UnReadMsgEvent(int count, boolean hasNew) {
        this.count = count;
        this.hasNew = hasNew;
    }
}
