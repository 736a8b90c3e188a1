/*
 * Binds UserAccount search results to rows from single_search_view, showing an avatar, full name
 * and @username. Each bind attaches a new SearchClickListener carrying the row position, which
 * leads to the same submitSearch path as a leaderboard tap.
 */
package app.leaderboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanmedex.android.R
import api.user.UserAccount
import de.hdodenhof.circleimageview.CircleImageView

class SearchAdapter(val fragment: Fragment?, val context: Context?, var items: ArrayList<UserAccount>) : RecyclerView.Adapter<SearchAdapter.SearchViewHolder>() {

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        // A null profile or picture loads nothing and keeps the default_user_white placeholder;
        // the context must not be null.
        Glide.with(context!!).load(items[position].profile?.profilePic).placeholder(R.drawable.default_user_white).into(holder.avatar)
        holder.nameView.text = items[position].firstName + " " + items[position].lastName
        holder.usernameView.text = "@" + items[position].username
        holder.itemView.setOnClickListener(SearchClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.single_search_view, parent, false)
        return SearchViewHolder(view)
    }

    /**
     * Each lookup throws when the inflated layout lacks that id, so the layout and these ids must
     * change together.
     */
    class SearchViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
        val avatar: CircleImageView = view!!.findViewById(R.id.ivProfilePic)!!
        val nameView: TextView = view!!.findViewById(R.id.tvName)!!
        val usernameView: TextView = view!!.findViewById(R.id.tvUsername)!!
    }

}
