/*
 * Shows the saved profiles in a RecyclerView and carries out the screen actions that
 * ProfilesPresenter asks for through ProfilesView. onCreate and updateList build the same list:
 * the store's profiles, then an "add profile" entry with an empty login and password. Each of them
 * installs a new ProfilesAdapter over a copy of that list. A tap on a row goes from the adapter to
 * the presenter and comes back here as a view callback. Deleting a profile first asks for
 * confirmation in a dialog, then the presenter deletes it and calls updateList.
 */
package ru.pelnetix.ui.profiles

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import ru.pelnetix.R
import ru.pelnetix.domain.entity.ProfileEntry
import ru.pelnetix.injection.component.ActivityComponent
import ru.pelnetix.ui.base.BaseActivity
import ru.pelnetix.ui.login.LoginActivity

class ProfilesActivity : BaseActivity<ProfilesPresenter>(), ProfilesView {

    private lateinit var profilesList: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter and its profileStore are read only after super.onCreate, which runs the
        // BaseActivity setup.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_list)
        val profileList = mutableListOf<ProfileEntry>()
        profileList.addAll(presenter.profileStore.profiles)
        // Trailing entry with an empty login serves as the "add profile" item
        profileList.add(ProfileEntry(
            "Добавить профиль",
            "",
            ""))

        profilesList = findViewById(R.id.profilesList)
        // The adapter gets its own ArrayList copy, so its update() can clear and refill that list
        // without changing the store's profiles.
        profilesList.adapter = ProfilesAdapter(this, presenter, ArrayList(profileList))
    }

    private fun fillList(): MutableList<String> {
        val list: MutableList<String> = mutableListOf()
        for (p in 0..30) {
            list.add(p.toString() + " element")
        }
        return list
    }

    override fun attachView() {
        presenter.attachView(this)
    }

    override fun inject(component: ActivityComponent?) {
        component?.inject(this)
    }

    override fun deleteProfileFailure() {
        showError(getText(R.string.err_delete_failure))
    }

    /**
     * A null entry shows no dialog and deletes nothing.
     */
    override fun deleteProfileQuestion(profileEntry: ProfileEntry?) {
        if(profileEntry == null){
            return
        }
        val dialog = AlertDialog.Builder(this)
        // The message joins the question text and the profile name with a space and adds a
        // question mark, for example "<delete_question> Work?".
        dialog.setMessage(String.format("%s %s?", getString(R.string.delete_question), profileEntry.name))
        // OK closes the dialog before deleting. The presenter then either shows
        // deleteProfileFailure or calls updateList.
        dialog.setPositiveButton(android.R.string.ok) { dialogInterface, _ ->
            dialogInterface?.dismiss()
            presenter.deleteProfile(profileEntry)
        }
        dialog.setNegativeButton(android.R.string.no) { dialogInterface, _ -> dialogInterface?.dismiss() }
        dialog.show()
    }

    /**
     * Rebuilds the list from the store after a delete and puts the add entry back at the end.
     */
    override fun updateList() {
        val profileList = mutableListOf<ProfileEntry>()
        profileList.addAll(presenter.profileStore.profiles)
        profileList.add(ProfileEntry("Добавить профиль", "", ""))
        // A new adapter replaces the old one instead of calling update(), so the removed profile
        // is gone on the next draw.
        profilesList.adapter = ProfilesAdapter(this, presenter, ArrayList(profileList))
    }

    override fun openProfileEditor(profile: ProfileEntry?) {
        // If the extra is missing, it counts as true and the edit path is taken.
        val openForEdit = intent.getBooleanExtra("open_for_edit",true)
        if(openForEdit) {
            val loginIntent = Intent(this, LoginActivity::class.java)
            // A stored profile opens LoginActivity in editor mode with that profile. A null
            // profile, from the add row, opens an empty login screen.
            if (profile != null) {
                loginIntent.putExtra(LoginActivity.USER_PROFILE, profile)
                loginIntent.putExtra(LoginActivity.PROFILE_EDITOR, true)
            }
            startActivity(loginIntent)
            finish()
        }else{
            // When the screen was not opened for editing, selecting a stored profile opens a link
            // through openLink instead of LoginActivity. Every branch finishes this activity.
            if(profile != null){
                // Uri.encode escapes reserved characters in the login and password so they cannot
                // break the query string.
                openLink(String.format("https://app.example/m/auth/?AUTH_FORM=Y&TYPE=AUTH&USER_LOGIN=%s&USER_PASSWORD=%s", Uri.encode(profile.login), Uri.encode(profile.password)))
                finish()
            }else{
                val loginIntent = Intent(this, LoginActivity::class.java)
                startActivity(loginIntent)
                finish()
            }
        }
    }


}
