/*
 * Builds the quiz screen's binding from an inflated root. A static table gives each view id a slot
 * number, mapBindings walks the view tree and fills a 37-entry array from that table, and the
 * private constructor casts each slot to its view type and hands the views to QuizLayoutBinding in
 * parameter order. The constructor then tags the root with this binding and asks for a first
 * rebind. executeBindings, hasPendingBindings and invalidateAll share mDirtyFlags and touch it
 * only while holding this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmedex.android.R;

/**
 * Concrete binding implementation for the quiz screen.
 *
 * <p>This class maps each quiz view id to its index in the bindings array.
 */
public class QuizBindingImpl extends QuizLayoutBinding  {

    /**
     * Slot 0 is left out of the table because it holds the root ConstraintLayout, so the slots run
     * from 0 to 36. That is why the count given to mapBindings is 37. Adding a view id here means
     * raising that count and adding a cast in the constructor.
     */
    public static final SparseIntArray viewIdsMap;
    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.llTop, 1);
        viewIdsMap.put(R.id.tvCount, 2);
        viewIdsMap.put(R.id.progressBar, 3);
        viewIdsMap.put(R.id.tvCountdown, 4);
        viewIdsMap.put(R.id.tvQuestion, 5);
        viewIdsMap.put(R.id.llOptions, 6);
        viewIdsMap.put(R.id.cvA, 7);
        viewIdsMap.put(R.id.tvA, 8);
        viewIdsMap.put(R.id.cvB, 9);
        viewIdsMap.put(R.id.tvB, 10);
        viewIdsMap.put(R.id.cvC, 11);
        viewIdsMap.put(R.id.tvC, 12);
        viewIdsMap.put(R.id.cvD, 13);
        viewIdsMap.put(R.id.tvD, 14);
        viewIdsMap.put(R.id.bt5050, 15);
        viewIdsMap.put(R.id.llFiftyInfo, 16);
        viewIdsMap.put(R.id.tvFiftyCount, 17);
        viewIdsMap.put(R.id.tvRewardCount, 18);
        viewIdsMap.put(R.id.ivInfo, 19);
        viewIdsMap.put(R.id.llWatchFifty, 20);
        viewIdsMap.put(R.id.lottieCoin, 21);
        viewIdsMap.put(R.id.lottieView, 22);
        viewIdsMap.put(R.id.cvBack, 23);
        viewIdsMap.put(R.id.cvNext, 24);
        viewIdsMap.put(R.id.rlAdContainer, 25);
        viewIdsMap.put(R.id.rlPopup, 26);
        viewIdsMap.put(R.id.cvDialogue, 27);
        viewIdsMap.put(R.id.tvPopup, 28);
        viewIdsMap.put(R.id.cvPopupCancel, 29);
        viewIdsMap.put(R.id.cvPopupConfirm, 30);
        viewIdsMap.put(R.id.rlPopupFifty, 31);
        viewIdsMap.put(R.id.cvDialogueF, 32);
        viewIdsMap.put(R.id.tvPopupFifty, 33);
        viewIdsMap.put(R.id.cvPopupConfirmFifty, 34);
        viewIdsMap.put(R.id.rlLoader, 35);
        viewIdsMap.put(R.id.lottieLoader, 36);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public QuizBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The null argument means this layout has no included layouts, so mapBindings fills slots
        // only from the root and viewIdsMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, null, viewIdsMap));
    }
    private QuizBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real type of the view in that slot, or construction throws
        // ClassCastException. The order follows the parent's parameters, not the slot numbers. For
        // example, slot 15 (bt5050) goes first as a RelativeLayout, and slots 7, 9 and 23 follow
        // as cvA, cvB and cvBack.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[34]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[21]
            , (com.airbnb.lottie.LottieAnimationView) bindings[36]
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets DataBindingUtil.getBinding
        // find this binding from the view later.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Overwrites the all-ones initial value. Field initializers run after super(...)
            // returns, so this write always happens before requestRebind() is called. From here
            // until executeBindings() clears the flags, hasPendingBindings() returns true.
            mDirtyFlags = 0x1L;
        }
        // Hands off to ViewDataBinding to schedule executeBindings. With no variables bound, that
        // pass only resets the flags to zero.
        requestRebind();
    }

        // The layout has no bound variables, so only the dirty flags are cleared.
        @Override
        public void executeBindings() {
            synchronized(this) {
                    // Once this runs, hasPendingBindings returns false until invalidateAll sets
                    // the flag again.
                    mDirtyFlags = 0x0L;
            }
        }

        // Reports whether any dirty flag is still set.
        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                // Any nonzero value counts as pending. So the 0x1 written by the constructor or
                // invalidateAll reads as pending, and so does the all-ones initial value.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                // Only the single bit 0x1 is set; the code uses no other bit because there are no
                // variables to track.
                mDirtyFlags = 0x1L;
            }
            requestRebind();
        }

        // The layout declares no variables, so none is set here.
        @Override
        public boolean setVariable(int variableId, Object variable) {
            // Returning false tells the caller that variableId is not a variable of this layout,
            // whatever id is passed.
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
