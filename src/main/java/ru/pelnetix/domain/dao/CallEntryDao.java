/*
 * Storage access for call entries: add stores one entry and returns a long, and get lists entries
 * between two times.
 */
package ru.pelnetix.domain.dao;

import java.util.List;

import ru.pelnetix.domain.entity.CallEntry;

public interface CallEntryDao {
    long add(CallEntry callEntry);

    List<CallEntry> get(long timeFrom, long timeTo);
}
