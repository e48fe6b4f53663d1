/*
 * Callbacks the presenter invokes on the profiles screen. A null profile means there is no
 * existing entry.
 */
package ru.pelnetix.ui.profiles

import ru.pelnetix.domain.entity.ProfileEntry
import ru.pelnetix.ui.base.BaseView

interface ProfilesView: BaseView {

    fun deleteProfileFailure()

    fun deleteProfileQuestion(profileEntry : ProfileEntry?)

    fun openProfileEditor(profile: ProfileEntry?)

    fun updateList()

}
