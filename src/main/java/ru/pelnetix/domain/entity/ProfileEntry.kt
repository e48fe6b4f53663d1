/*
 * Defaults on every property give the JVM class a no-argument constructor.
 */
package ru.pelnetix.domain.entity

import java.io.Serializable

data class ProfileEntry(
		var name: String = "",
		var login: String = "",
		var password: String = ""
) : Serializable
