/*
 * Carries one message string in a ViewModel subclass; the value is set through the constructor or
 * setMessage and read back with getMessage.
 */
package com.pribenix.taipinghuihui.event;

import androidx.lifecycle.ViewModel;

public class PersonEvent extends ViewModel {
    public String message;

    public PersonEvent() {
    }

    public PersonEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
