/*
 * Binds the login layout, whose root is a ConstraintLayout. It holds a logo, two sign-in buttons
 * typed as CardView, privacy and version labels, and a loader overlay with an animation.
 * mapBindings puts the seven mapped views in slots 1 to 7 and the root in slot 0. The private
 * constructor then passes the views to LoginBindingBase in that class's parameter order.
 * Construction marks a full rebind as pending and requests it, and executeBindings only clears
 * that mark.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.lanmedex.android.R;

public class LoginBinding extends LoginBindingBase {

    public final ConstraintLayout rootLayout;

    /**
     * Id-to-slot table read by mapBindings. Each number must match a cast in the private
     * constructor below.
     */
    public static final android.util.SparseIntArray viewIds;
    static
    {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.ivLogo, 1);
        viewIds.put(R.id.google_sign_in_button, 2);
        viewIds.put(R.id.fb_login_button, 3);
        viewIds.put(R.id.tvPrivacy, 4);
        viewIds.put(R.id.tvVersion, 5);
        viewIds.put(R.id.rlLoader, 6);
        viewIds.put(R.id.lottieLoader, 7);
    }

    public long dirtyFlags = -1L;

    public LoginBinding(DataBindingComponent bindingComponent, View root)
    {
        // Eight slots: slot 0 for the root and slots 1 to 7 from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The base takes slot 3 before slot 2, the reverse of their viewIds order, so swapping
        // these two casts would swap the two sign-in buttons.
        super(bindingComponent, root, 0,
                (CardView) bindings[3],
                (CardView) bindings[2],
                (ImageView) bindings[1],
                (LottieAnimationView) bindings[7],
                (RelativeLayout) bindings[6],
                (TextView) bindings[4],
                (TextView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this)
        {
            // Marks a full rebind as pending, which requestRebind then carries out.
            dirtyFlags = (long) (0x1L);
        }
        requestRebind();
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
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
        // Returns false only after executeBindings has cleared the flag.
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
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
