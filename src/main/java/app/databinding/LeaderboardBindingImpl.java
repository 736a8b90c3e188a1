package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmedex.android.R;

/**
 * Concrete binding implementation for the leaderboard screen.
 *
 * <p>The binding provides typed access to all leaderboard cards, recycler views, and the ad
 * container.
 */
public class LeaderboardBindingImpl extends LeaderboardLayoutBinding  {

    /**
     * Slots 1 to 16 hold the views, and slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray viewIdsMap;
    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.etSearch, 1);
        viewIdsMap.put(R.id.llLeader, 2);
        viewIdsMap.put(R.id.swipeRefresh, 3);
        viewIdsMap.put(R.id.recyclerViewLeader, 4);
        viewIdsMap.put(R.id.recyclerView, 5);
        viewIdsMap.put(R.id.cvNoResults, 6);
        viewIdsMap.put(R.id.rlPopup, 7);
        viewIdsMap.put(R.id.cardView, 8);
        viewIdsMap.put(R.id.ivProfilePic, 9);
        viewIdsMap.put(R.id.tvUsername, 10);
        viewIdsMap.put(R.id.tvTotalEarned, 11);
        viewIdsMap.put(R.id.tvTotalCorrect, 12);
        viewIdsMap.put(R.id.tvTotalAttempt, 13);
        viewIdsMap.put(R.id.rlPopupClose, 14);
        viewIdsMap.put(R.id.progress_bar, 15);
        viewIdsMap.put(R.id.rlAdContainer, 16);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LeaderboardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 is the highest slot, 16, plus the root slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIdsMap));
    }
    private LeaderboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 15 is cast to LottieAnimationView. Whatever view carries progress_bar in the layout
        // must be of that type, or inflation throws here.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Overwrites the all-ones field initializer. From here until executeBindings() runs,
        // hasPendingBindings() returns true.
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
