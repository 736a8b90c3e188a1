package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Strongly-typed binding wrapper for the profile tab layout.
 *
 * <p>It exposes the stats, the five daily reward stars, the links to transactions and purchases,
 * the coin animations and the ad container.
 */
public abstract class ProfileLayoutBinding extends ViewDataBinding {
    public final TextView allPurchases;
    public final TextView allTransactions;
    public final CircleImageView ivProfilePic;
    public final ImageView ivSetting;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    public final LottieAnimationView lottieCoin;
    public final LottieAnimationView lottieView;
    public final RelativeLayout rlAdContainer;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView tvBalance;
    public final TextView tvRewarded;
    public final TextView tvSpentTillDate;
    public final TextView tvTotalAttempt;
    public final TextView tvTotalCorrect;
    public final TextView tvTotalEarned;
    public final TextView tvUsername;

    /**
     * Positional order that mirrors the casts in ProfileBindingImpl, alphabetical by id. Several
     * TextView and ImageView parameters sit next to each other, so a swap compiles silently.
     */
    public ProfileLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView allPurchases, TextView allTransactions, CircleImageView ivProfilePic, ImageView ivSetting, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, LottieAnimationView lottieCoin, LottieAnimationView lottieView, RelativeLayout rlAdContainer, SwipeRefreshLayout swipeRefresh, TextView tvBalance, TextView tvRewarded, TextView tvSpentTillDate, TextView tvTotalAttempt, TextView tvTotalCorrect, TextView tvTotalEarned, TextView tvUsername) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allPurchases = allPurchases;
        this.allTransactions = allTransactions;
        this.ivProfilePic = ivProfilePic;
        this.ivSetting = ivSetting;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.lottieCoin = lottieCoin;
        this.lottieView = lottieView;
        this.rlAdContainer = rlAdContainer;
        this.swipeRefresh = swipeRefresh;
        this.tvBalance = tvBalance;
        this.tvRewarded = tvRewarded;
        this.tvSpentTillDate = tvSpentTillDate;
        this.tvTotalAttempt = tvTotalAttempt;
        this.tvTotalCorrect = tvTotalCorrect;
        this.tvTotalEarned = tvTotalEarned;
        this.tvUsername = tvUsername;
    }
}
