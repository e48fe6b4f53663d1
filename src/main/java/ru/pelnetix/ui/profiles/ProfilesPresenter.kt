/*
 * Links the profile list UI to ProfileStore. The view's requests to ask, open or create are passed
 * back to the view. Deletion goes to the store: false from deleteProfile shows an error, and true
 * rebuilds the list.
 */
package ru.pelnetix.ui.profiles

import javax.inject.Inject
import ru.pelnetix.domain.ProfileStore
import ru.pelnetix.domain.entity.ProfileEntry
import ru.pelnetix.ui.base.BasePresenter

class ProfilesPresenter @Inject constructor(val profileStore: ProfileStore): BasePresenter<ProfilesView>() {

    fun deleteQuestion(profile : ProfileEntry){
        view.deleteProfileQuestion(profile)
    }

    fun deleteProfile(profile : ProfileEntry){
        val deleted = profileStore.deleteProfile(profile)
        if(!deleted){
            view.deleteProfileFailure()
            return
        }
        view.updateList()
    }

    fun openProfile(profile: ProfileEntry){
        view.openProfileEditor(profile)
    }

    /**
     * Passing null tells the view to open the editor for a new profile.
     */
    fun createProfile(){
        view.openProfileEditor(null)
    }

}
