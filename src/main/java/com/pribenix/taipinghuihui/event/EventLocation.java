/*
 * Holds one boolean, set by the constructor and changeable later through setClearLocation.
 */
package com.pribenix.taipinghuihui.event;

public class EventLocation {

    private boolean isClearLocation;

    public EventLocation(boolean isClearLocation) {
        this.isClearLocation = isClearLocation;
    }

    public boolean isClearLocation() {
        return isClearLocation;
    }

    public void setClearLocation(boolean clearLocation) {
        isClearLocation = clearLocation;
    }
}
