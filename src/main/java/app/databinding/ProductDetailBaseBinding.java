/*
 * Holds typed references to a product detail screen. The views are a swipe-to-refresh container, a
 * product image and back icon, and name, short description and amount labels. There are also a
 * recent purchasers card and list, description and terms sections, and a claim card. Three overlay
 * popups complete it (a confirm dialogue, a coupon result and a delivery result) along with a
 * loader overlay. A subclass maps the views and passes them by position, and the constructor
 * initializes the base binding before assigning the public final fields from its arguments.
 */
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

public abstract class ProductDetailBaseBinding extends ViewDataBinding
{
    public final CardView cvClaim, popupCancelCard, popupConfirmCard;
    /**
     * Cancel cards of the coupon and delivery popups, kept apart from the confirm popup's cards
     * declared above.
     */
    public final CardView couponCancelCard, deliveryCancelCard;
    public final ImageView backIcon, productImage;
    public final LinearLayout purchasersLayout;
    public final CardView recentPurchasersCard;
    /**
     * Containers for the description and terms sections, the loader overlay and the three popups.
     */
    public final RelativeLayout rlDescription, rlLoader, rlPopup, rlPopupCoupon, rlPopupDelivery, rlTerms;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView amountLabel, tvClaim, descriptionLabel, tvInfo;
    public final TextView productNameLabel, shortDescriptLabel, termsLabel;

    /**
     * Parameters are positional and mostly grouped by type. The exception is recentPurchasersCard:
     * it is a CardView that comes after the LinearLayout rather than with the other cards, so a
     * caller matching by type alone would misplace it.
     */
    public ProductDetailBaseBinding(Object bindingComponent, View root, int localFieldCount, CardView cvClaim, CardView congratsCouponCard, CardView congratsDeliveryCard, CardView dialogueCard, CardView popupCancelCard, CardView popupConfirmCard, CardView couponCancelCard, CardView deliveryCancelCard, ImageView backIcon, ImageView productImage, LinearLayout purchasersLayout, CardView recentPurchasersCard, LottieAnimationView lottieLoader, LottieAnimationView lottieCoupon, LottieAnimationView lottieDelivery, RelativeLayout rlDescription, RelativeLayout rlLoader, RelativeLayout rlPopup, RelativeLayout rlPopupCoupon, RelativeLayout rlPopupDelivery, RelativeLayout rlTerms, SwipeRefreshLayout swipeRefresh, TextView amountLabel, TextView tvClaim, TextView descriptionLabel, TextView tvInfo, TextView productNameLabel, TextView shortDescriptLabel, TextView termsLabel)
    {
        // The base binding is initialized before any field is set, as Java requires super first.
        super(bindingComponent, root, localFieldCount);
        this.cvClaim = cvClaim;
        this.popupCancelCard = popupCancelCard;
        this.popupConfirmCard = popupConfirmCard;
        this.couponCancelCard = couponCancelCard;
        this.deliveryCancelCard = deliveryCancelCard;
        this.backIcon = backIcon;
        this.productImage = productImage;
        this.purchasersLayout = purchasersLayout;
        this.recentPurchasersCard = recentPurchasersCard;
        this.rlDescription = rlDescription;
        this.rlLoader = rlLoader;
        this.rlPopup = rlPopup;
        this.rlPopupCoupon = rlPopupCoupon;
        this.rlPopupDelivery = rlPopupDelivery;
        this.rlTerms = rlTerms;
        this.swipeRefresh = swipeRefresh;
        this.amountLabel = amountLabel;
        this.tvClaim = tvClaim;
        this.descriptionLabel = descriptionLabel;
        this.tvInfo = tvInfo;
        this.productNameLabel = productNameLabel;
        this.shortDescriptLabel = shortDescriptLabel;
        this.termsLabel = termsLabel;
    }
}
