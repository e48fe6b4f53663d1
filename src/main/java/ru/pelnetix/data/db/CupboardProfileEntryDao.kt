/*
 * Persists ProfileEntry rows through Cupboard on the SQLite database from CupboardDbHelper. Each
 * method gets a database from the helper, runs one Cupboard call and closes the database with use,
 * so nothing stays open between calls. Delete and update find rows by the name column, and the
 * login lookup uses the login column.
 */
package ru.pelnetix.data.db

import android.content.ContentValues
import nl.qbusict.cupboard.CupboardFactory.cupboard
import ru.pelnetix.domain.dao.ProfileEntryDao
import ru.pelnetix.domain.entity.ProfileEntry

class CupboardProfileEntryDao(val dbHelper: CupboardDbHelper) : ProfileEntryDao {

    override fun add(profile: ProfileEntry): Long {
        var id: Long
        // use is inline, so id is definitely assigned inside the lambda before it is returned.
        dbHelper.writableDatabase.use {
            id = cupboard().withDatabase(it).put(profile)
        }
        return id
    }

    override fun delete(profile: ProfileEntry): Boolean {
        var success = false
        dbHelper.writableDatabase.use {
            val count = cupboard().withDatabase(it)
                    .delete(ProfileEntry::class.java, "name = ?", profile.name)
            success = count > 0
        }
        return success
    }

    /**
     * The name argument selects the row and may differ from newProfile.name, which is how a rename
     * works; the result is the number of rows updated.
     */
    override fun change(name: String, newProfile: ProfileEntry): Int {
        val values = ContentValues()
        values.put("name", newProfile.name)
        values.put("login", newProfile.login)
        values.put("password", newProfile.password)
        var count: Int
        dbHelper.writableDatabase.use {
            count = cupboard().withDatabase(it)
                    .update(ProfileEntry::class.java, values, "name = ?", name)
        }
        return count
    }

    override fun getAllProfiles(): List<ProfileEntry> {
        dbHelper.readableDatabase.use {
            // Returning from inside use still closes the database first.
            return cupboard().withDatabase(it).query(ProfileEntry::class.java).list()!!
        }
    }

    override fun getProfileForName(name: String): ProfileEntry? {
        dbHelper.readableDatabase.use {
            return cupboard().withDatabase(it).query(ProfileEntry::class.java)
                    .withSelection("name = ?", name).get()
        }
    }

    override fun isContainWithName(name: String): Boolean {
        dbHelper.readableDatabase.use {
            return cupboard().withDatabase(it).query(ProfileEntry::class.java)
                    .withSelection("name = ?", name).get() != null
        }
    }

    override fun isContainWithLogin(login: String): ProfileEntry? {
        dbHelper.readableDatabase.use {
            return cupboard().withDatabase(it).query(ProfileEntry::class.java)
                    .withSelection("login = ?", login).get()
        }
    }
}
