/*
 * Holds typed references to a profile screen. The views are a swipe-to-refresh container, a
 * profile picture, username, wallet and question count labels, a question card, invite and lucky
 * labels, and an ad container. Three overlay popups, each with its own cards and text, cover a
 * confirm dialogue, a question limit notice and a rating prompt. A subclass looks up the views and
 * passes them by position, and the constructor assigns the public final fields after initializing
 * the base binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileBaseBinding extends ViewDataBinding
{
    /**
     * Cards of the three popups plus the question card. The Rate variants belong to the rating
     * popup, and popupQueConfirmCard belongs to the question limit popup.
     */
    public final CardView popupCancelCard, popupCancelRateCard, popupConfirmCard, popupConfirmRateCard, popupQueConfirmCard, questionCard;

    public final CircleImageView profileImage;
    /**
     * Ad container and the root containers of the three popups.
     */
    public final RelativeLayout adContainer, rlPopup, rlPopupQueLimit, rlPopupRate;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView inviteLabel, inviteTextLabel, invitedLabel, popupLabel, queLimitLabel, rateLabel, tvQuestCount, seeLuckyLabel, tvUsername, tvWallet;

    /**
     * The profile picture parameter is a CircleImageView, so the view mapped to it must be that
     * class or the subclass's cast fails. All parameters are positional, grouped by type.
     */
    public ProfileBaseBinding(Object bindingComponent, View root, int localFieldCount, CardView dialogueCard, CardView dialogueRateCard, CardView popupCancelCard, CardView popupCancelRateCard, CardView popupConfirmCard, CardView popupConfirmRateCard, CardView popupQueConfirmCard, CardView questionCard, ImageView logoImage, CircleImageView profileImage, LottieAnimationView coinLottie, LottieAnimationView lottieView, RelativeLayout adContainer, RelativeLayout rlPopup, RelativeLayout rlPopupQueLimit, RelativeLayout rlPopupRate, SwipeRefreshLayout swipeRefresh, TextView inviteLabel, TextView inviteTextLabel, TextView invitedLabel, TextView popupLabel, TextView queLimitLabel, TextView rateLabel, TextView tvQuestCount, TextView seeLuckyLabel, TextView startQuestLabel, TextView tvUsername, TextView tvWallet)
    {
        super(bindingComponent, root, localFieldCount);
        this.popupCancelCard = popupCancelCard;
        this.popupCancelRateCard = popupCancelRateCard;
        this.popupConfirmCard = popupConfirmCard;
        this.popupConfirmRateCard = popupConfirmRateCard;
        this.popupQueConfirmCard = popupQueConfirmCard;
        this.questionCard = questionCard;
        this.profileImage = profileImage;
        this.adContainer = adContainer;
        this.rlPopup = rlPopup;
        this.rlPopupQueLimit = rlPopupQueLimit;
        this.rlPopupRate = rlPopupRate;
        this.swipeRefresh = swipeRefresh;
        this.inviteLabel = inviteLabel;
        this.inviteTextLabel = inviteTextLabel;
        this.invitedLabel = invitedLabel;
        this.popupLabel = popupLabel;
        this.queLimitLabel = queLimitLabel;
        this.rateLabel = rateLabel;
        this.tvQuestCount = tvQuestCount;
        this.seeLuckyLabel = seeLuckyLabel;
        this.tvUsername = tvUsername;
        this.tvWallet = tvWallet;
    }
}
