/*
 * Carries an unread-message count set by the one-argument constructor; otherwise count stays at
 * zero.
 */
package com.pribenix.taipinghuihui.event;

import androidx.lifecycle.ViewModel;

public class UserUnReadMsgEvent extends ViewModel {

    /**
     * 消息数量
     */
    public int count;

    public UserUnReadMsgEvent() {
    }


    public int getCount() {
        return count;
    }

    public UserUnReadMsgEvent(int count) {
        this.count = count;
    }
}
