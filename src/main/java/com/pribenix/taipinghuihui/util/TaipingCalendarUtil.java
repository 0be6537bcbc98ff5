/*
 * Calendar reminders are written through the system calendar provider. addCalendarEvent first asks
 * calendarId for the app's local calendar, which is created through addCalendarAccount if the
 * lookup finds no row; it then inserts the event followed by a popup reminder at zero minutes, and
 * reports the new event's uri, or null, to the listener. hasCalendarEvent and deleteCalendarEvent
 * match on the exact title in every calendar, not only the app's own. Every provider error is
 * caught and becomes -1, false, a null uri or nothing at all.
 */
package com.pribenix.taipinghuihui.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * Reminders in the system calendar for group-buy openings: one event a title, kept in an app
 * calendar account that is made on first use; each event has a popup reminder at its start.
 */
public class TaipingCalendarUtil {

    /**
     * The lookup matches this name together with the local account type, so changing it makes the
     * app create and use a second calendar.
     */
    private static final String ACCOUNT_NAME = "taipinghuihui";
    private static final String CALENDAR_NAME = "taipinghuihui";

    public interface CalendarListener {
        /**
         * The new event's uri, or null when it could not be inserted.
         */
        void addResult(Uri uri);
    }

    private static long calendarId(Context context) {
        ContentResolver resolver = context.getContentResolver();
        // A query that throws, for example when the calendar permission has not been granted,
        // gives -1 and no calendar is created.
        try (Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID},
                CalendarContract.Calendars.ACCOUNT_NAME + "=? AND " + CalendarContract.Calendars.ACCOUNT_TYPE + "=?",
                new String[]{ACCOUNT_NAME, CalendarContract.ACCOUNT_TYPE_LOCAL}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } catch (Exception e) {
            return -1;
        }
        // Reached when the cursor is null or empty; try-with-resources has already closed it by
        // this point.
        return addCalendarAccount(context);
    }

    private static long addCalendarAccount(Context context) {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // The provider accepts a new calendar only from a sync adapter, so the uri carries the
        // caller-is-sync-adapter flag plus the account name and type it is inserted under.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        try {
            Uri result = context.getContentResolver().insert(uri, values);
            // The new calendar's id is the last segment of the returned uri.
            return result == null ? -1 : Long.parseLong(result.getLastPathSegment());
        } catch (Exception e) {
            return -1;
        }
    }

    public static boolean hasCalendarEvent(Context context, String title) {
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events._ID}, CalendarContract.Events.TITLE + "=?",
                new String[]{title}, null)) {
            // True as soon as one event with this exact title exists in any calendar.
            return cursor != null && cursor.getCount() > 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static void deleteCalendarEvent(Context context, String title) {
        try {
            // Removes every event with this title in any calendar; a failure is ignored, so
            // callers cannot tell whether anything was deleted.
            context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                    CalendarContract.Events.TITLE + "=?", new String[]{title});
        } catch (Exception ignored) {
        }
    }

    public static void addCalendarEvent(Context context, String title, String description, long start, long end,
                                        CalendarListener listener) {
        Uri eventUri = null;
        // A negative id means there is no usable calendar; nothing is inserted and the listener
        // gets null.
        long calId = calendarId(context);
        if (calId >= 0) {
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.CALENDAR_ID, calId);
            event.put(CalendarContract.Events.DTSTART, start);
            event.put(CalendarContract.Events.DTEND, end);
            // Marks the event as having reminders, which fits the reminder row added below.
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            try {
                eventUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
                if (eventUri != null) {
                    ContentValues reminder = new ContentValues();
                    // The reminder refers to the event by the id at the end of its uri; MINUTES 0
                    // fires it at DTSTART, and METHOD_ALERT makes it a popup.
                    reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventUri.getLastPathSegment()));
                    reminder.put(CalendarContract.Reminders.MINUTES, 0);
                    reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                    context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
                }
            } catch (Exception e) {
                // An exception from either insert reports null, even when the event row had
                // already been written before the reminder insert threw.
                eventUri = null;
            }
        }
        // The result is delivered synchronously on the calling thread; a null listener simply
        // drops it.
        if (listener != null) {
            listener.addResult(eventUri);
        }
    }
}
