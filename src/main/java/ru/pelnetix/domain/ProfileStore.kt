package ru.pelnetix.domain

import ru.pelnetix.domain.entity.ProfileEntry

/*
* Store of user profiles with their credentials
* */
interface ProfileStore {

    /*
    * Profiles saved in system
    * */
    val profiles: List<ProfileEntry>

    /*
    *Add new profile in system
    *
    * @return true if the profile was added or the existing entry with this login was updated
    * */
    fun addNewProfile(name: String, login: String, password: String): Boolean

    /*
    * Try remove this profile from system
    *
    * @return true if credentials removed
    * */
    fun deleteProfile(profile: ProfileEntry): Boolean

    /*
    * Try remove profile from system by name
    *
    * @param name unique name of profile
    *
    * @return true if credentials removed
    * */
    fun deleteProfileWithName(name: String): Boolean

    /*
    * Try return profile with specify name
    *
    * @param name unique name of profile
    *
    * @return ProfileEntry or null
    * */
    fun getProfileForName(name: String): ProfileEntry?
}
