/*
 * Carries no fields, so only the type itself marks this note-update event.
 */
package com.pribenix.taipinghuihui.ui.guest.customers;

/**
 * 修改备注事件
 *
 */

public class EventNoteUpdateBean {

    public EventNoteUpdateBean() {
    }
}
