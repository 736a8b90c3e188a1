/*
 * Binds a layout whose root is a SwipeRefreshLayout wrapping a RecyclerView. mapBindings fills a
 * two-slot array, with the list in slot 1 from viewIds and the refresh root in slot 0, and both
 * views are handed to SwipeRefreshRecyclerBindingBase. No separate root field is declared here. As
 * with the other bindings, construction and invalidateAll set dirtyFlags to 0x1 and request a
 * rebind, and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanmedex.android.R;

public class RecyclerSwipeBinding extends SwipeRefreshRecyclerBindingBase {

    /**
     * Only the RecyclerView has an entry, so it takes slot 1 and the root is left in slot 0.
     */
    public static final android.util.SparseIntArray viewIds;
    static
    {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.recyclerView, 1);
    }

    public long dirtyFlags = -1L;

    public RecyclerSwipeBinding(DataBindingComponent bindingComponent, View root)
    {
        // Two slots: slot 0 for the root and slot 1 for the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private RecyclerSwipeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The list is passed first and the refresh root second, in the base constructor's order.
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[1],
                (SwipeRefreshLayout) bindings[0]);
        this.swipeRefresh.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this)
        {
            dirtyFlags = (long) (0x1L);
        }
        requestRebind();
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            // The layout has no bound expressions, so clearing the pending flag is all this pass
            // does.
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
