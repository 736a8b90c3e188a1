/*
 * Binds the bottom navigation layout. The public constructor runs mapBindings over the inflated
 * root to gather its views into an array indexed through viewIds. The private constructor casts
 * those slots into the base class fields, stores this binding on the root view, marks a full
 * rebind as pending in dirtyFlags and requests it. The layout has no variables or observed fields,
 * so executeBindings only clears the flag, and only invalidateAll sets it again.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.lanmedex.android.R;

public class BottomNavBinding extends BottomNavBaseBinding {

    public final ConstraintLayout rootLayout;

    /**
     * Maps each view id to its slot in the bindings array, from 1 to 17. Slot 0 has no entry here
     * and is read as the root layout.
     */
    public static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.container, 1);
        viewIds.put(R.id.llHome, 2);
        viewIds.put(R.id.ivHome, 3);
        viewIds.put(R.id.tvHome, 4);
        viewIds.put(R.id.llSearch, 5);
        viewIds.put(R.id.ivSearch, 6);
        viewIds.put(R.id.tvSearch, 7);
        viewIds.put(R.id.llSpin, 8);
        viewIds.put(R.id.ivSpin, 9);
        viewIds.put(R.id.lottieView, 10);
        viewIds.put(R.id.tvSpin, 11);
        viewIds.put(R.id.llMarket, 12);
        viewIds.put(R.id.ivMarket, 13);
        viewIds.put(R.id.tvMarket, 14);
        viewIds.put(R.id.llProfile, 15);
        viewIds.put(R.id.ivProfile, 16);
        viewIds.put(R.id.tvProfile, 17);
    }

    /**
     * Starts with every bit set, but the constructor body runs after this initializer and narrows
     * it to 0x1, the one bit used here to mark a pending full rebind.
     */
    public long dirtyFlags = -1L;

    public BottomNavBinding(DataBindingComponent bindingComponent, View root) {
        // The size 18 is the 17 ids in viewIds plus slot 0 for the root. A new entry in viewIds
        // needs a larger count, or its index will not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, viewIds));
    }

    private BottomNavBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the base constructor's type-grouped order, not in slot order. For
        // example, the home icon is slot 3 and the market icon is slot 13.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[1],
                (ImageView) bindings[3],
                (ImageView) bindings[13],
                (ImageView) bindings[16],
                (ImageView) bindings[6],
                (ImageView) bindings[9],
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[12],
                (LinearLayout) bindings[15],
                (LinearLayout) bindings[5],
                (RelativeLayout) bindings[8],
                (LottieAnimationView) bindings[10],
                (TextView) bindings[4],
                (TextView) bindings[14],
                (TextView) bindings[17],
                (TextView) bindings[7],
                (TextView) bindings[11]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The keyed tag lets DataBindingUtil.getBinding find this binding again from the root
        // view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = (long) (0x1L);
        }
        // Schedules a pass that runs executeBindings, which clears the flag set just above.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = (long) (0x0L);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings next runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
