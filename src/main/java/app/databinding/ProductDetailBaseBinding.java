package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Product screen with a claim card, a loader overlay, a swipe-refresh layout and three popups
 * (confirm, coupon, delivery), each with its own cancel card.
 */
public abstract class ProductDetailBaseBinding extends ViewDataBinding
{
    public final CardView cvClaim, popupCancelCard, popupConfirmCard;
    public final CardView couponCancelCard, deliveryCancelCard;
    public final ImageView backIcon, productImage;
    public final LinearLayout purchasersLayout;
    /**
     * Typed CardView even though it sits among the layouts; the subclass cast for its slot must
     * match.
     */
    public final CardView recentPurchasersCard;
    public final RelativeLayout rlDescription, rlLoader, rlPopup, rlPopupCoupon, rlPopupDelivery, rlTerms;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView amountLabel, tvClaim, descriptionLabel, tvInfo;
    public final TextView productNameLabel, shortDescriptLabel, termsLabel;

    /**
     * Arguments are matched by position only. Two swapped arguments of the same type compile but
     * bind the wrong views. A slot cast to the wrong type throws ClassCastException in the
     * subclass constructor.
     */
    public ProductDetailBaseBinding(Object bindingComponent, View root, int localFieldCount, CardView claimCard, CardView congratsCouponCard, CardView congratsDeliveryCard, CardView dialogueCard, CardView popupCancelCard, CardView popupConfirmCard, CardView couponCancelCard, CardView deliveryCancelCard, ImageView backIcon, ImageView productImage, LinearLayout purchasersLayout, CardView recentPurchasersCard, LottieAnimationView lottieLoader, LottieAnimationView lottieCoupon, LottieAnimationView lottieDelivery, RelativeLayout descriptionLayout, RelativeLayout loaderLayout, RelativeLayout popupLayout, RelativeLayout couponPopupLayout, RelativeLayout deliveryPopupLayout, RelativeLayout termsLayout, SwipeRefreshLayout swipeRefresh, TextView amountLabel, TextView claimLabel, TextView descriptionLabel, TextView infoLabel, TextView productNameLabel, TextView shortDescriptLabel, TextView termsLabel)
    {
        super(bindingComponent, root, localFieldCount);
        this.cvClaim = claimCard;
        this.popupCancelCard = popupCancelCard;
        this.popupConfirmCard = popupConfirmCard;
        this.couponCancelCard = couponCancelCard;
        this.deliveryCancelCard = deliveryCancelCard;
        this.backIcon = backIcon;
        this.productImage = productImage;
        this.purchasersLayout = purchasersLayout;
        this.recentPurchasersCard = recentPurchasersCard;
        this.rlDescription = descriptionLayout;
        this.rlLoader = loaderLayout;
        this.rlPopup = popupLayout;
        this.rlPopupCoupon = couponPopupLayout;
        this.rlPopupDelivery = deliveryPopupLayout;
        this.rlTerms = termsLayout;
        this.swipeRefresh = swipeRefresh;
        this.amountLabel = amountLabel;
        this.tvClaim = claimLabel;
        this.descriptionLabel = descriptionLabel;
        this.tvInfo = infoLabel;
        this.productNameLabel = productNameLabel;
        this.shortDescriptLabel = shortDescriptLabel;
        this.termsLabel = termsLabel;
    }
}
