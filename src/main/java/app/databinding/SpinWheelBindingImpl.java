package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmedex.android.R;

/**
 * Concrete binding implementation for the spin wheel screen.
 *
 * <p>It connects the wheel image, animation views, result text, and loader views.
 */
public class SpinWheelBindingImpl extends SpinWheelLayoutBinding  {

    /**
     * Slots 1 to 12 hold the views, and slot 0 is the root ConstraintLayout. Slot order follows
     * the map, not the constructor's parameter order.
     */
    public static final SparseIntArray viewIdsMap;
    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.tvCount, 1);
        viewIdsMap.put(R.id.ivBack, 2);
        viewIdsMap.put(R.id.rlAdContainer, 3);
        viewIdsMap.put(R.id.tvResult, 4);
        viewIdsMap.put(R.id.wheel, 5);
        viewIdsMap.put(R.id.triangle, 6);
        viewIdsMap.put(R.id.spinBtn, 7);
        viewIdsMap.put(R.id.tvSpin, 8);
        viewIdsMap.put(R.id.lottieCoin, 9);
        viewIdsMap.put(R.id.lottieView, 10);
        viewIdsMap.put(R.id.rlLoader, 11);
        viewIdsMap.put(R.id.lottieLoader, 12);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SpinWheelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is the highest slot, 12, plus the root slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdsMap));
    }
    private SpinWheelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three Lottie casts in a row: slot 9 is lottieCoin, slot 12 is lottieLoader and
        // slot 10 is lottieView. Only this order keeps them apart.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Overwrites the all-ones initial value before requestRebind() runs.
            // hasPendingBindings() reports true until executeBindings()
            // clears it.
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
