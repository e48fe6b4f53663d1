/*
 * Stores and queries CallEntry rows through Cupboard, opening a database from the helper for each
 * call and closing it when the call ends.
 */
package ru.pelnetix.data.db;

import static nl.qbusict.cupboard.CupboardFactory.cupboard;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import ru.pelnetix.domain.dao.CallEntryDao;
import ru.pelnetix.domain.entity.CallEntry;

public class CupboardCallEntryDao implements CallEntryDao {

    private final CupboardDbHelper dbHelper;

    public CupboardCallEntryDao(CupboardDbHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    @Override
    public long add(CallEntry callEntry) {
        try (SQLiteDatabase db = dbHelper.getWritableDatabase()) {
            // put returns the row id of the stored entry.
            return cupboard().withDatabase(db).put(callEntry);
        }
    }

    @Override
    public List<CallEntry> get(long timeFrom, long timeTo) {
        try (SQLiteDatabase db = dbHelper.getReadableDatabase()) {
            // Both bounds are inclusive: with timeFrom 100 and timeTo 200, entries stamped 100 and
            // 200 are both returned; list() reads every row before the database is closed.
            return cupboard().withDatabase(db).query(CallEntry.class)
                    .withSelection("timestamp >= ? AND timestamp <= ?",
                            String.valueOf(timeFrom), String.valueOf(timeTo))
                    .list();
        }
    }
}
