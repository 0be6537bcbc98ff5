// Stand-in for material-calendarview's CalendarMode (served version drags in the old support library): show a month or
// the week of the selection.
package com.prolificinteractive.materialcalendarview;

public enum CalendarMode {
    MONTHS, WEEKS
}
