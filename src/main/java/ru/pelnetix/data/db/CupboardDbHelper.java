/*
 * Opens the app's SQLite database and lets Cupboard create or upgrade the tables for ProfileEntry
 * and CallEntry. A static block runs once when the class loads. It installs a Cupboard instance
 * that knows how to store String[] fields and registers both entities, so later cupboard() calls
 * see them.
 */
package ru.pelnetix.data.db;

import static nl.qbusict.cupboard.CupboardFactory.cupboard;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.Arrays;

import nl.qbusict.cupboard.CupboardBuilder;
import nl.qbusict.cupboard.CupboardFactory;
import nl.qbusict.cupboard.convert.EntityConverter;
import nl.qbusict.cupboard.convert.FieldConverter;

import ru.pelnetix.domain.entity.CallEntry;
import ru.pelnetix.domain.entity.ProfileEntry;

/**
 * The app's database: cupboard's tables for profiles and the call log.
 */
public class CupboardDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "pelnetix.db";
    private static final int DATABASE_VERSION = 1;

    static {
        // setCupboard must come before the register calls, since cupboard() returns whichever
        // instance is installed and registrations made on a replaced instance would not carry
        // over.
        CupboardFactory.setCupboard(new CupboardBuilder()
                .registerFieldConverter(String[].class, new StringArrayConverter())
                .build());
        cupboard().register(ProfileEntry.class);
        cupboard().register(CallEntry.class);
    }

    public CupboardDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        cupboard().withDatabase(db).createTables();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs only when DATABASE_VERSION is raised above a device's stored version; upgradeTables
        // then adjusts the registered tables.
        cupboard().withDatabase(db).upgradeTables();
    }

    /**
     * Stores a String[] as a JSON array in one text column, so the items keep their order.
     */
    private static class StringArrayConverter implements FieldConverter<String[]> {

        @Override
        public String[] fromCursorValue(Cursor cursor, int columnIndex) {
            // A NULL column maps back to a null array, mirroring toContentValue.
            if (cursor.isNull(columnIndex)) {
                return null;
            }
            try {
                JSONArray array = new JSONArray(cursor.getString(columnIndex));
                String[] result = new String[array.length()];
                for (int i = 0; i < result.length; i++) {
                    result[i] = array.getString(i);
                }
                return result;
            } catch (JSONException e) {
                // Text that is not a JSON array surfaces as an unchecked IllegalStateException.
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void toContentValue(String[] value, String key, ContentValues values) {
            // For example, {"a", "b"} is stored as the text ["a","b"]; a null array stores NULL.
            values.put(key, value == null ? null : new JSONArray(Arrays.asList(value)).toString());
        }

        @Override
        public EntityConverter.ColumnType getColumnType() {
            return EntityConverter.ColumnType.TEXT;
        }
    }
}
