/*
 * Lists weekly lucky users in single_search_view rows, reading each user's extras for picture,
 * name and username. The picture loads through Glide with a default placeholder, and getItemCount
 * follows the mutable items list.
 */
package app.ui.lucky

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.user.model.User
import com.bumptech.glide.Glide
import com.lanmedex.android.Activities.Lucky.WeeklyLuckyActivity
import com.lanmedex.android.R
import de.hdodenhof.circleimageview.CircleImageView

class WeeklyLuckyAdapter(activity: WeeklyLuckyActivity, val context: Context, var items: ArrayList<User>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    class WeeklyLuckyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: CircleImageView = itemView.findViewById(R.id.ivProfilePic)!!
        val name: TextView = itemView.findViewById(R.id.tvName)!!
        val username: TextView = itemView.findViewById(R.id.tvUsername)!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only builds WeeklyLuckyViewHolder.
        val myHolder = holder as WeeklyLuckyViewHolder
        // Binding errors are printed and swallowed, so a failing row keeps its recycled content.
        try {
            val user = items[position].extras
            Glide.with(context).load(user?.profilePic).placeholder(R.drawable.default_user_white)
                    .into(myHolder.avatar)
            myHolder.name.text = user?.firstName + " " + user?.lastName

            // Falls back to the username when both name parts are null or empty; for example, two
            // empty names would otherwise show as a single space.
            if (user?.firstName.isNullOrEmpty() && user?.lastName.isNullOrEmpty()) {
                myHolder.name.text = user?.userName
            }

            myHolder.username.text = "@" + user?.userName

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.single_search_view, parent, false)
        return WeeklyLuckyViewHolder(view)

    }
}
