package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmedex.android.R;

/**
 * Concrete binding implementation for the web page screen.
 *
 * <p>Slot 0 is the root ConstraintLayout and slot 1 the WebView.
 */
public class ActivityWebBindingImpl extends ActivityWebBinding  {

    public static final SparseIntArray viewIdsMap;
    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.webView, 1);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWebBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 is the highest slot, 1, plus the root slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdsMap));
    }
    private ActivityWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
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
