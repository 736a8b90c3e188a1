/*
 * Binds the product detail layout to ProductDetailBaseBinding. The public constructor calls
 * mapBindings with viewIds, which gathers the 29 mapped views into slots 1 to 29 of a 30-slot
 * array, with the root ConstraintLayout in slot 0. The private constructor casts each slot to its
 * view type and passes them in the base constructor's order. Binding state lives in dirtyFlags:
 * construction and invalidateAll set it to 0x1 and request a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.lanmedex.android.R;

public class ProductDetailBinding extends ProductDetailBaseBinding {

    public final ConstraintLayout rootLayout;

    /**
     * Id-to-slot table read by mapBindings. Each slot number from 1 to 29 must match one cast in
     * the private constructor, and slot 0 stays free for the root.
     */
    public static final android.util.SparseIntArray viewIds;
    static
    {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.swipeRefresh, 1);
        viewIds.put(R.id.ivProduct, 2);
        viewIds.put(R.id.ivBack, 3);
        viewIds.put(R.id.tvProductName, 4);
        viewIds.put(R.id.tvShortDescript, 5);
        viewIds.put(R.id.tvAmount, 6);
        viewIds.put(R.id.llRecentPurchasers, 7);
        viewIds.put(R.id.llPurchasers, 8);
        viewIds.put(R.id.rlDescription, 9);
        viewIds.put(R.id.tvDescription, 10);
        viewIds.put(R.id.rlTerms, 11);
        viewIds.put(R.id.tvTerms, 12);
        viewIds.put(R.id.tvInfo, 13);
        viewIds.put(R.id.cvClaim, 14);
        viewIds.put(R.id.tvClaim, 15);
        viewIds.put(R.id.rlPopup, 16);
        viewIds.put(R.id.cvDialogue, 17);
        viewIds.put(R.id.cvPopupConfirm, 18);
        viewIds.put(R.id.cvPopupCancel, 19);
        viewIds.put(R.id.rlPopupCoupon, 20);
        viewIds.put(R.id.cvCongratsCoupon, 21);
        viewIds.put(R.id.lottieViewCoupon, 22);
        viewIds.put(R.id.cvPopupCouponCancel, 23);
        viewIds.put(R.id.rlPopupDelivery, 24);
        viewIds.put(R.id.cvCongratsDelivery, 25);
        viewIds.put(R.id.lottieViewDelivery, 26);
        viewIds.put(R.id.cvPopupDeliveryCancel, 27);
        viewIds.put(R.id.rlLoader, 28);
        viewIds.put(R.id.lottieLoader, 29);
    }

    /**
     * Every bit is set at first, then the constructor body narrows the value to 0x1.
     */
    public long dirtyFlags = -1L;

    public ProductDetailBinding(DataBindingComponent bindingComponent, View root)
    {
        // The size 30 is the 29 mapped ids plus slot 0 for the root. Adding an id to viewIds means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, viewIds));
    }

    private ProductDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Slots are read out of order to fit the base parameters. For example, the claim card at
        // slot 14 is passed first, and the loader animation at slot 29 comes before the coupon
        // animation at slot 22.
        super(bindingComponent, root, 0,
                (CardView) bindings[14],
                (CardView) bindings[21],
                (CardView) bindings[25],
                (CardView) bindings[17],
                (CardView) bindings[19],
                (CardView) bindings[18],
                (CardView) bindings[23],
                (CardView) bindings[27],
                (ImageView) bindings[3],
                (ImageView) bindings[2],
                (LinearLayout) bindings[8],
                (CardView) bindings[7],
                (LottieAnimationView) bindings[29],
                (LottieAnimationView) bindings[22],
                (LottieAnimationView) bindings[26],
                (RelativeLayout) bindings[9],
                (RelativeLayout) bindings[28],
                (RelativeLayout) bindings[16],
                (RelativeLayout) bindings[20],
                (RelativeLayout) bindings[24],
                (RelativeLayout) bindings[11],
                (SwipeRefreshLayout) bindings[1],
                (TextView) bindings[6],
                (TextView) bindings[15],
                (TextView) bindings[10],
                (TextView) bindings[13],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[12]);
        // Slot 0 has no viewIds entry and is cast as the root layout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under the dataBinding key, so it can be looked up
        // from that view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this)
        {
            dirtyFlags = (long) (0x1L);
        }
        // The first executeBindings runs because of this request, and hasPendingBindings stays
        // true until then.
        requestRebind();
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            // Nothing is bound to view properties, so clearing the flag is the whole update.
            dirtyFlags = (long) (0x0L);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Marks everything for rebinding again. For this layout the only effect is that
            // hasPendingBindings returns true until the requested pass runs.
            dirtyFlags = (long) (0x1L);
        }
        requestRebind();
    }

    // The layout declares no variables, so none is set here.
    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        return false;
    }

    // No observable field is bound, so no change is handled here.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }
}
