/*
 * Implements ProfileStore on top of the DAO, where a profile's name is its key and a login should
 * belong to one profile. On construction it moves the credentials cached in dataStore into a
 * profile named default and then clears them.
 */
package ru.pelnetix.data

import android.content.Context
import ru.pelnetix.data.db.CupboardProfileEntryDao
import ru.pelnetix.domain.DataStore
import ru.pelnetix.domain.ProfileStore
import ru.pelnetix.domain.entity.ProfileEntry

class UserProfilesStore(
        val context: Context,
        val dataStore: DataStore,
        val profileEntryDao: CupboardProfileEntryDao
) : ProfileStore {

    init {
        // Migration needs both values, and if either is null the cached credentials stay in
        // dataStore; serial() becomes the login and number() the password.
        dataStore.credentials?.apply {
            val cachedSerial = serial()
            val cachedNumber = number()
            if (cachedNumber != null && cachedSerial != null) {
                addNewProfile("default", cachedSerial, cachedNumber)
                dataStore.credentials = null
            }
        }
    }

    override fun addNewProfile(name: String, login: String, password: String): Boolean {
        val cachedProfile = profileEntryDao.isContainWithLogin(login)
        val containWithName = profileEntryDao.isContainWithName(name)
        // Unknown login: insert only if no profile already uses this name, and accept any row id
        // that add returns from zero up.
        if (cachedProfile == null) {
            return !containWithName && profileEntryDao.add(ProfileEntry(name, login, password)) >= 0
        }
        // Same login under the same name: the row is rewritten in place, so only the password can
        // change.
        if (cachedProfile.name == name) {
            return profileEntryDao.change(cachedProfile.name, ProfileEntry(name, login, password)) > 0
        }
        // Login already stored under another name: rename only if the new name is free
        return !containWithName
                && profileEntryDao.change(cachedProfile.name, ProfileEntry(name, login, password)) > 0
    }

    override fun deleteProfile(profile: ProfileEntry): Boolean {
        return profileEntryDao.delete(profile)
    }

    override fun deleteProfileWithName(name: String): Boolean {
        // A name with no profile returns false without calling delete.
        val userProfile = getProfileForName(name)
        if(userProfile!= null){
            return deleteProfile(userProfile)
        }
        return false
    }

    override fun getProfileForName(name: String) = profileEntryDao.getProfileForName(name)

    override val profiles: List<ProfileEntry>
        get() = profileEntryDao.getAllProfiles()
}
