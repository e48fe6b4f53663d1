/*
 * Turns each ProfileEntry into a profile_list_item row and sends the row's button taps to
 * ProfilesPresenter. An entry with an empty login is treated as the add row: its delete button is
 * hidden and its select button calls createProfile. Any other entry shows delete, which calls
 * deleteQuestion, and select, which calls openProfile. Every bind sets both the visibility and the
 * listeners, so a recycled holder keeps nothing from the row it showed before.
 */
package ru.pelnetix.ui.profiles

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.pelnetix.R
import ru.pelnetix.domain.entity.ProfileEntry

class ProfilesAdapter(private val ctx: Context,
                      private val presenter: ProfilesPresenter,
                      private val objects: ArrayList<ProfileEntry>) : RecyclerView.Adapter<ProfilesAdapter.ProfileHolder>() {


    /**
     * Replaces the contents of the shared objects list in place and redraws every row.
     */
    fun update(profiles : List<ProfileEntry>){
        objects.clear()
        objects.addAll(profiles)
        notifyDataSetChanged()
    }

    class ProfileHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal var profileNameTV: TextView
        internal var deleteProfileBtn: Button
        internal var selectProfileBtn: Button

        init {
            profileNameTV = view.findViewById(R.id.profileNameTV)
            deleteProfileBtn = view.findViewById(R.id.deleteProfileBtn)
            selectProfileBtn = view.findViewById(R.id.selectedBtn)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileHolder {
        val inflater = LayoutInflater.from(ctx)
        val view = inflater.inflate(R.layout.profile_list_item, parent, false)
        return ProfileHolder(view)
    }

    override fun onBindViewHolder(holder: ProfileHolder, position: Int) {
        // Position indexes straight into objects, so the add entry stays last only while callers
        // append it last.
        val p = objects[position]
        holder.profileNameTV.text = p.name
        if(p.login.isEmpty()){
            holder.deleteProfileBtn.visibility = View.GONE
            holder.selectProfileBtn.setOnClickListener {
                presenter.createProfile()
            }
        }else{
            holder.deleteProfileBtn.visibility = View.VISIBLE
            holder.deleteProfileBtn.setOnClickListener { presenter.deleteQuestion(p)}
            holder.selectProfileBtn.setOnClickListener {
                presenter.openProfile(p)
            }
        }
    }

    override fun getItemCount(): Int {
        return objects.size
    }

    /**
     * The id equals the position, so ids shift when an earlier item is removed.
     */
    override fun getItemId(pos: Int): Long {
        return pos.toLong()
    }


}
