/*
 * Holds final, typed references to the leaderboard layout's views so screen code can reach them
 * directly. The concrete subclass casts each view out of its slot in the array that
 * ViewDataBinding.mapBindings fills, then passes them in. This constructor hands the component,
 * root and local field count to ViewDataBinding before it stores the views. Each field is final
 * and set exactly once, so adding or removing a view means changing the parameter list, the fields
 * and the subclass's cast list together.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Strongly-typed binding wrapper for the leaderboard screen layout.
 *
 * <p>This generated class exposes the leaderboard cards, lists, popup layout, and ad container.
 */
public abstract class LeaderboardLayoutBinding extends ViewDataBinding {
    public final CardView cardView;
    public final CardView cvNoResults;
    public final EditText etSearch;
    public final CircleImageView ivProfilePic;
    public final LinearLayout llLeader;
    /**
     * A LottieAnimationView despite its name (slot 15).
     */
    public final LottieAnimationView progressBar;
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerViewLeader;
    public final RelativeLayout rlAdContainer;
    public final RelativeLayout rlPopup;
    public final RelativeLayout rlPopupClose;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView tvTotalAttempt;
    public final TextView tvTotalCorrect;
    public final TextView tvTotalEarned;
    public final TextView tvUsername;

    /**
     * Parameters are positional, and the subclass passes them in exactly this order. Same-type
     * neighbours, such as the two CardViews, the two RecyclerViews or the four TextViews, swap
     * silently if they are reordered here but not in the casts. _localFieldCount arrives as 0
     * because no observable field is bound.
     */
    public LeaderboardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, CardView cvNoResults, EditText etSearch, CircleImageView ivProfilePic, LinearLayout llLeader, LottieAnimationView progress_bar, RecyclerView recyclerView, RecyclerView recyclerViewLeader, RelativeLayout rlAdContainer, RelativeLayout rlPopup, RelativeLayout rlPopupClose, SwipeRefreshLayout swipeRefresh, TextView tvTotalAttempt, TextView tvTotalCorrect, TextView tvTotalEarned, TextView tvUsername) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.cvNoResults = cvNoResults;
        this.etSearch = etSearch;
        this.ivProfilePic = ivProfilePic;
        this.llLeader = llLeader;
        this.progressBar = progress_bar;
        this.recyclerView = recyclerView;
        this.recyclerViewLeader = recyclerViewLeader;
        this.rlAdContainer = rlAdContainer;
        this.rlPopup = rlPopup;
        this.rlPopupClose = rlPopupClose;
        this.swipeRefresh = swipeRefresh;
        this.tvTotalAttempt = tvTotalAttempt;
        this.tvTotalCorrect = tvTotalCorrect;
        this.tvTotalEarned = tvTotalEarned;
        this.tvUsername = tvUsername;
    }
}
