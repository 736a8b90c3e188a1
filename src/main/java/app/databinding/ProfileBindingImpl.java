package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmedex.android.R;

/**
 * Concrete binding implementation for the profile screen.
 *
 * <p>It binds the profile views, star images, transaction and purchase links, and the ad container.
 */
public class ProfileBindingImpl extends ProfileLayoutBinding  {

    /**
     * Slots 1 to 20 hold the views, and slot 0 is the root ConstraintLayout. The five star images
     * take consecutive slots 11 to 15.
     */
    public static final SparseIntArray viewIdsMap;
    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.swipeRefresh, 1);
        viewIdsMap.put(R.id.ivProfilePic, 2);
        viewIdsMap.put(R.id.tvUsername, 3);
        viewIdsMap.put(R.id.tvBalance, 4);
        viewIdsMap.put(R.id.tvTotalEarned, 5);
        viewIdsMap.put(R.id.tvSpentTillDate, 6);
        viewIdsMap.put(R.id.tvTotalCorrect, 7);
        viewIdsMap.put(R.id.tvTotalAttempt, 8);
        viewIdsMap.put(R.id.allTransactions, 9);
        viewIdsMap.put(R.id.allPurchases, 10);
        viewIdsMap.put(R.id.ivStar1, 11);
        viewIdsMap.put(R.id.ivStar2, 12);
        viewIdsMap.put(R.id.ivStar3, 13);
        viewIdsMap.put(R.id.ivStar4, 14);
        viewIdsMap.put(R.id.ivStar5, 15);
        viewIdsMap.put(R.id.tvRewarded, 16);
        viewIdsMap.put(R.id.lottieCoin, 17);
        viewIdsMap.put(R.id.lottieView, 18);
        viewIdsMap.put(R.id.rlAdContainer, 19);
        viewIdsMap.put(R.id.ivSetting, 20);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 21 is the highest slot, 20, plus the root slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, viewIdsMap));
    }
    private ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional against ProfileLayoutBinding's constructor. Slot 2 must be a
        // CircleImageView and slots 11 to 15 must be ImageViews, or the cast throws on inflation.
        // The TextView slots are not in numeric order, so keep each index paired with its
        // parameter.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stored under a key, so the plain tag cleared just above stays null.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Overwrites the all-ones initializer, which has already run after super(...)
            // returned. hasPendingBindings() is true until executeBindings() clears the flags.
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
