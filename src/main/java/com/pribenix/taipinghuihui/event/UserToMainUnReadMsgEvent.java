/*
 * Carries an unread-message count set by the one-argument constructor; the no-argument constructor
 * leaves count at zero.
 */
package com.pribenix.taipinghuihui.event;

import androidx.lifecycle.ViewModel;

public class UserToMainUnReadMsgEvent extends ViewModel {

    /**
     * 消息数量
     */
    public int count;

    public UserToMainUnReadMsgEvent() {
    }

    public int getCount() {
        return count;
    }

    public UserToMainUnReadMsgEvent(int count) {
        this.count = count;
    }
}
