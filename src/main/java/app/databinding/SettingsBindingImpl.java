package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmedex.android.R;

/**
 * Concrete binding implementation for the settings screen.
 *
 * <p>The generated binding gives typed access to all settings rows and logout
 * controls.
 */
public class SettingsBindingImpl extends SettingsLayoutBinding  {

    /**
     * Slots 1 to 11 hold the views, and slot 0 is the root ConstraintLayout. Each id must map to a
     * distinct slot.
     */
    public static final SparseIntArray viewIdsMap;
    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.llToolbar, 1);
        viewIdsMap.put(R.id.ivBack, 2);
        viewIdsMap.put(R.id.llUserName, 3);
        viewIdsMap.put(R.id.llAccount, 4);
        viewIdsMap.put(R.id.llRate, 5);
        viewIdsMap.put(R.id.llFeedback, 6);
        viewIdsMap.put(R.id.llReport, 7);
        viewIdsMap.put(R.id.llPrivacy, 8);
        viewIdsMap.put(R.id.llTerms, 9);
        viewIdsMap.put(R.id.llLogout, 10);
        viewIdsMap.put(R.id.tvVersion, 11);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is the highest slot, 11, plus the root slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdsMap));
    }
    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten LinearLayout casts appear in a row, and only their order tells the rows apart. For
        // example, llLogout is slot 10 and llToolbar is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Overwrites the all-ones initial value before requestRebind() runs.
            // hasPendingBindings() reports true until executeBindings()
            // resets the flags to zero.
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
