/*
 * Binds a list of Leader records to rows inflated from single_leader_view, showing a Glide-loaded
 * avatar, full name, @username, correct count and a rank. Each bind attaches a new
 * LeaderClickListener that holds that row's position. The holder looks up its five views once, so
 * binding only sets their contents.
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
import api.leaderboard.Leader
import de.hdodenhof.circleimageview.CircleImageView

class LeaderAdapter(val fragment: Fragment?, val context: Context?, var items: ArrayList<Leader>) : RecyclerView.Adapter<LeaderAdapter.LeaderViewHolder>() {

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onBindViewHolder(holder: LeaderViewHolder, position: Int) {
        // Glide needs a non-null context here, and a null profile or picture keeps the
        // default_user_white placeholder.
        Glide.with(context!!).load(items[position].profile?.profilePic).placeholder(R.drawable.default_user_white).into(holder.avatar)
        holder.nameView.text = items[position].firstName + " " + items[position].lastName
        holder.usernameView.text = "@" + items[position].username
        holder.correctView.text = items[position].correct.toString() + ""
        // The rank comes from list order, not from the data: items[0] shows 1 and items[4] shows
        // 5, so the list's order is the ranking shown.
        holder.countView.text = (position + 1).toString()
        holder.itemView.setOnClickListener(LeaderClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.single_leader_view, parent, false)
        return LeaderViewHolder(view)
    }

    /**
     * Each lookup throws if the layout lacks that id, so the layout and these ids must change
     * together.
     */
    class LeaderViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
        val avatar: CircleImageView = view!!.findViewById(R.id.ivProfilePic)!!
        val nameView: TextView = view!!.findViewById(R.id.tvName)!!
        val usernameView: TextView = view!!.findViewById(R.id.tvUsername)!!
        val correctView: TextView = view!!.findViewById(R.id.tvCorrect)!!
        val countView: TextView = view!!.findViewById(R.id.tvCount)!!
    }

}
