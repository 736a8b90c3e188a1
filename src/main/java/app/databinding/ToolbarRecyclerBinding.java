/*
 * Binds a toolbar-and-list layout to ToolbarRecyclerBaseBinding. The public constructor runs
 * mapBindings with viewIds, which places the ten mapped views in slots 1 to 10 and the root
 * ConstraintLayout in slot 0. The private constructor casts the slots in the base constructor's
 * order and registers this binding on the root view. Construction and invalidateAll set dirtyFlags
 * to 0x1 and request a rebind, and executeBindings only clears it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanmedex.android.R;

public class ToolbarRecyclerBinding extends ToolbarRecyclerBaseBinding {

    public final ConstraintLayout rootLayout;

    /**
     * Id-to-slot table read by mapBindings. Each slot from 1 to 10 matches one cast in the private
     * constructor.
     */
    public static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.llToolbar, 1);
        viewIds.put(R.id.ivBack, 2);
        viewIds.put(R.id.swipeRefresh, 3);
        viewIds.put(R.id.recyclerView, 4);
        viewIds.put(R.id.tvEmpty, 5);
        viewIds.put(R.id.rlPopup, 6);
        viewIds.put(R.id.cvDialogue, 7);
        viewIds.put(R.id.tvPopup, 8);
        viewIds.put(R.id.cvPopupConfirm, 9);
        viewIds.put(R.id.rlAdContainer, 10);
    }

    /**
     * Every bit is set until the constructor body sets the value to 0x1.
     */
    public long dirtyFlags = -1L;

    public ToolbarRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // The size 11 is the ten ids in viewIds plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIds));
    }

    private ToolbarRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the base parameter order. For example, the dialogue card at slot 7
        // comes first, then the confirm card at slot 9, and the ad container at slot 10 comes
        // before the popup at slot 6.
        super(bindingComponent, root, 0,
                (CardView) bindings[7],
                (CardView) bindings[9],
                (ImageView) bindings[2],
                (LinearLayout) bindings[1],
                (RecyclerView) bindings[4],
                (RelativeLayout) bindings[10],
                (RelativeLayout) bindings[6],
                (SwipeRefreshLayout) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[8]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The keyed tag lets DataBindingUtil.getBinding return this binding for the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = (long) (0x1L);
        }
        // Queues the first binding pass, and hasPendingBindings returns true until it runs.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view property is bound, so clearing the flag completes the pass.
            dirtyFlags = (long) (0x0L);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the pending bit again, so hasPendingBindings reports true until the requested
            // pass clears it.
            dirtyFlags = (long) (0x1L);
        }
        requestRebind();
    }

    // The layout declares no variables, so none is set here.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    // No observable field is bound, so no change is handled here.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
