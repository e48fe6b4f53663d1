/*
 * Record of one emergency call: its mode, the phones called, a creation time and an optional
 * database id. with() builds one stamped with the current time.
 */
package ru.pelnetix.domain.entity;

import java.util.Date;

public class CallEntry {
    public Long _id;

    public String[] phones;

    public int mode;

    public long timestamp;

    public static CallEntry with(int mode, String... phones) {
        CallEntry entry = new CallEntry();
        // The time is in milliseconds since the epoch. _id is left null, and the varargs phones
        // array is stored as given, not copied.
        entry.timestamp = new Date().getTime();
        entry.phones = phones;
        entry.mode = mode;
        return entry;
    }
}
