/*
 * Binds the profile layout to ProfileBaseBinding. The public constructor calls mapBindings with
 * viewIds, which places the 28 mapped views in slots 1 to 28 and the root ConstraintLayout in slot
 * 0. The private constructor casts each slot into the base constructor's parameter order. The
 * layout has no variables, so dirtyFlags is the only binding state: set to 0x1 by construction and
 * invalidateAll, and cleared by executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.lanmedex.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileBinding extends ProfileBaseBinding {

    public final ConstraintLayout rootLayout;

    /**
     * Id-to-slot table for mapBindings. Every number here must appear in exactly one cast below,
     * and slot 0 is not listed because it is the root.
     */
    public static final android.util.SparseIntArray viewIds;
    static
    {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.swipeRefresh, 1);
        viewIds.put(R.id.ivLogo, 2);
        viewIds.put(R.id.ivProfilePic, 3);
        viewIds.put(R.id.tvUsername, 4);
        viewIds.put(R.id.tvWallet, 5);
        viewIds.put(R.id.tvQuestCount, 6);
        viewIds.put(R.id.cvQuestion, 7);
        viewIds.put(R.id.tvStartQuest, 8);
        viewIds.put(R.id.tvSeeLucky, 9);
        viewIds.put(R.id.tvInviteText, 10);
        viewIds.put(R.id.tvInvited, 11);
        viewIds.put(R.id.tvInvite, 12);
        viewIds.put(R.id.lottieCoin, 13);
        viewIds.put(R.id.lottieView, 14);
        viewIds.put(R.id.rlAdContainer, 15);
        viewIds.put(R.id.rlPopup, 16);
        viewIds.put(R.id.cvDialogue, 17);
        viewIds.put(R.id.tvPopup, 18);
        viewIds.put(R.id.cvPopupCancel, 19);
        viewIds.put(R.id.cvPopupConfirm, 20);
        viewIds.put(R.id.rlPopupQueLimit, 21);
        viewIds.put(R.id.tvPopupQueLimit, 22);
        viewIds.put(R.id.cvPopupQueConfirm, 23);
        viewIds.put(R.id.rlPopupRate, 24);
        viewIds.put(R.id.cvDialogueRate, 25);
        viewIds.put(R.id.tvPopupRate, 26);
        viewIds.put(R.id.cvPopupCancelRate, 27);
        viewIds.put(R.id.cvPopupConfirmRate, 28);
    }

    /**
     * All bits are set until the constructor body, which runs after this initializer, sets the
     * value to 0x1.
     */
    public long dirtyFlags = -1L;

    public ProfileBinding(DataBindingComponent bindingComponent, View root)
    {
        // The size 29 is the 28 ids in viewIds plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, viewIds));
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The order follows the base parameters, not the slots. For example, the dialogue card at
        // slot 17 is passed first and the rating dialogue card at slot 25 second, and the text
        // views end with slot 4 for the username and slot 5 for the wallet.
        super(bindingComponent, root, 0,
                (CardView) bindings[17],
                (CardView) bindings[25],
                (CardView) bindings[19],
                (CardView) bindings[27],
                (CardView) bindings[20],
                (CardView) bindings[28],
                (CardView) bindings[23],
                (CardView) bindings[7],
                (ImageView) bindings[2],
                (CircleImageView) bindings[3],
                (LottieAnimationView) bindings[13],
                (LottieAnimationView) bindings[14],
                (RelativeLayout) bindings[15],
                (RelativeLayout) bindings[16],
                (RelativeLayout) bindings[21],
                (RelativeLayout) bindings[24],
                (SwipeRefreshLayout) bindings[1],
                (TextView) bindings[12],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[18],
                (TextView) bindings[22],
                (TextView) bindings[26],
                (TextView) bindings[6],
                (TextView) bindings[9],
                (TextView) bindings[8],
                (TextView) bindings[4],
                (TextView) bindings[5]);
        // Slot 0 holds the root layout, which mapBindings fills without a viewIds entry.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The dataBinding key on the root view ties this binding to the view so it can be fetched
        // from it later.
        root.setTag(R.id.dataBinding, this);
        synchronized (this)
        {
            dirtyFlags = (long) (0x1L);
        }
        // Queues the first binding pass, which runs executeBindings and so clears the 0x1 set
        // above.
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
            // Any nonzero value means a rebind has been asked for and executeBindings has not yet
            // run.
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
