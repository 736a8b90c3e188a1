/*
 * Shows one single_search_view row per Invite: the invited user's picture loaded through Glide
 * with a default placeholder, the full name, and the @username. Each bound row gets an
 * InviteItemClickListener tied to this adapter, and getItemCount follows the mutable items list.
 */
package app.ui.invite

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.invite.Invite
import com.bumptech.glide.Glide
import com.lanmedex.android.Activities.Invite.InviteActivity
import com.lanmedex.android.R
import de.hdodenhof.circleimageview.CircleImageView

class InviteSearchAdapter(activity: InviteActivity, val context: Context, var items: ArrayList<Invite>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }
    class InviteSearchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: CircleImageView = itemView.findViewById(R.id.ivProfilePic)!!
        val name: TextView = itemView.findViewById(R.id.tvName)!!
        val username: TextView = itemView.findViewById(R.id.tvUsername)!!
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates InviteSearchViewHolder.
        val myHolder = holder as InviteSearchViewHolder
        // Any exception while binding is printed and swallowed, leaving the row with whatever the
        // recycled holder showed before.
        try {
            val user = items[position].user
            Glide.with(context).load(user?.profilePic).placeholder(R.drawable.default_user_white).into(myHolder.avatar)
            // A null user renders as "null null" and "@null", because concatenating a null String?
            // yields "null".
            myHolder.name.text = user?.firstName + " " + user?.lastName
            myHolder.username.text = "@" + user?.username
            myHolder.itemView.setOnClickListener(InviteItemClickListener(this))

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.single_search_view, parent, false)
        return InviteSearchViewHolder(view)
    }
}
