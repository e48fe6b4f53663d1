/*
 * Storage contract for ProfileEntry rows: add returns an id, change returns a row count, and
 * isContainWithLogin returns the matching entry or null.
 */
package ru.pelnetix.domain.dao

import ru.pelnetix.domain.entity.ProfileEntry

interface ProfileEntryDao {
	fun add(profile: ProfileEntry): Long
	
	fun delete(profile: ProfileEntry): Boolean
	
	fun change(name: String, newProfile: ProfileEntry): Int
	
	fun getAllProfiles(): List<ProfileEntry>
	
	fun getProfileForName(name: String): ProfileEntry?
	
	fun isContainWithName(name: String): Boolean
	
	fun isContainWithLogin(login: String): ProfileEntry?
}
