package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmedex.android.R;

/**
 * Concrete binding implementation for the store screen.
 *
 * <p>The binding links the root coordinator layout, list views, refresh layout, and ad container.
 */
public class StoreBindingImpl extends StoreLayoutBinding  {

    /**
     * Slots 1 to 8 hold the views, and slot 0 is the root CoordinatorLayout.
     */
    public static final SparseIntArray viewIdsMap;
    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.swipeRefresh, 1);
        viewIdsMap.put(R.id.recyclerView, 2);
        viewIdsMap.put(R.id.rlAdContainer, 3);
        viewIdsMap.put(R.id.bottom_sheet_layout, 4);
        viewIdsMap.put(R.id.ivSheetProduct, 5);
        viewIdsMap.put(R.id.tvSheetPrName, 6);
        viewIdsMap.put(R.id.tvSheetDescription, 7);
        viewIdsMap.put(R.id.btnCoins, 8);
    }
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public StoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is the highest slot, 8, plus the root slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdsMap));
    }
    private StoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // The root here is a CoordinatorLayout, not a ConstraintLayout. Changing the layout's root
        // type makes this cast throw.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Overwrites the all-ones field initializer, which has already run by this point.
            // hasPendingBindings() stays true until executeBindings() clears the flags.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

        // The layout has no bound variables, so only the dirty flags are cleared.
        @Override
        public void executeBindings() {
            synchronized(this) {
                    mDirtyFlags = 0x0L;
            }
        }

        // Reports whether any dirty flag is still set.
        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                mDirtyFlags = 0x1L;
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
