/*
 * Binds an invite-code screen layout to typed view references. The static table gives ten ids
 * slots 1 to 10, and mapBindings fills an 11-slot array from the view tree with the root at slot
 * 0. The private constructor hands the slots to the base class in its parameter order and keeps
 * slot 0 as rootLayout. With no variables or observed fields, rebinding only moves the dirty flag
 * from 1 to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lanmedex.android.R;

public class InviteBinding extends InviteBindingBase {
  /**
   * Slots run from 1 to 10; slot 0 is the root ConstraintLayout. Slot 9 is keyed by progress_bar.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.llToolbar, 1);
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.tvInviteCode, 3);
    sViewsWithIds.put(R.id.cvInvite, 4);
    sViewsWithIds.put(R.id.etInvite, 5);
    sViewsWithIds.put(R.id.cvSave, 6);
    sViewsWithIds.put(R.id.tvEmpty, 7);
    sViewsWithIds.put(R.id.rlLoader, 8);
    sViewsWithIds.put(R.id.progress_bar, 9);
    sViewsWithIds.put(R.id.rlAdContainer, 10);
  }

  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1;

  public InviteBinding(DataBindingComponent bindingComponent, View root) {
    // The 11 covers slots 0 to 10: the root plus the ten ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private InviteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 9 is cast to LottieAnimationView, so the view with the progress_bar id must be one.
    // Slots 4 and 6 are both CardView and go in as the first two arguments, so swapping them would
    // compile but attach the wrong card.
    super(bindingComponent, root, 0
        , (CardView) bindings[4]
        , (CardView) bindings[6]
        , (EditText) bindings[5]
        , (ImageView) bindings[2]
        , (RelativeLayout) bindings[1]
        , (LottieAnimationView) bindings[9]
        , (RelativeLayout) bindings[10]
        , (RelativeLayout) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root under R.id.dataBinding so it can be looked up again from the
    // view.
    root.setTag(R.id.dataBinding, this);
    // mark dirty and schedule the first rebind
    synchronized(this) {
        mDirtyFlags = 1;
    }
    // Until the scheduled executeBindings runs, hasPendingBindings reports true because the flag
    // is 1.
    requestRebind();
  }

  // no variables are bound; only clears the dirty flags
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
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
