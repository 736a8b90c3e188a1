/*
 * Binds a layout whose root is a FrameLayout holding a RecyclerView. mapBindings fills a two-slot
 * array: the RecyclerView goes in slot 1 through viewIds, and the root frame goes in slot 0. The
 * RecyclerView is handed to RecyclerBaseBinding and the frame is kept here. The layout has no
 * variables, so the whole binding cycle is dirtyFlags: set to 0x1 at construction and by
 * invalidateAll, and cleared by executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmedex.android.R;

public class FrameRecyclerBinding extends RecyclerBaseBinding {
    public final FrameLayout container;

    public static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.recyclerView, 1);
    }

    public long dirtyFlags = -1L;

    public FrameRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // The size 2 covers slot 0 for the root plus the single id in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private FrameRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[1]);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        // Stores this binding on the root view under the dataBinding key, so it can be recovered
        // from the view later.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = (long) (0x1L);
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = (long) (0x0L);
        }
    }

    /**
     * Reports true until the rebind requested by the constructor or by invalidateAll has run
     * executeBindings.
     */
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
