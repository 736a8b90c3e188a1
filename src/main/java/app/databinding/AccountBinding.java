/*
 * Binds an account form layout to typed view references. A static table assigns each view id a
 * slot, and the public constructor has ViewDataBinding.mapBindings fill a 16-slot array from the
 * view tree, with the root at slot 0. The private constructor passes the slots to the base class,
 * which keeps the form views, and keeps the root itself. The layout has no variables or observed
 * fields, so the binding cycle only sets a dirty flag to 1 when work is requested and back to 0
 * when bindings run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmedex.android.R;

public class AccountBinding extends AccountBindingBase {
  /**
   * Ids take slots 1 to 15 because mapBindings places the root in slot 0. The array size passed
   * below must be one more than the highest slot, here 16.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.llToolbar, 1);
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.llUserName, 3);
    sViewsWithIds.put(R.id.etUserName, 4);
    sViewsWithIds.put(R.id.svAccount, 5);
    sViewsWithIds.put(R.id.llAccount, 6);
    sViewsWithIds.put(R.id.etFirstName, 7);
    sViewsWithIds.put(R.id.etLastName, 8);
    sViewsWithIds.put(R.id.etAddress, 9);
    sViewsWithIds.put(R.id.etLandmark, 10);
    sViewsWithIds.put(R.id.etCity, 11);
    sViewsWithIds.put(R.id.etState, 12);
    sViewsWithIds.put(R.id.etPincode, 13);
    sViewsWithIds.put(R.id.etPhone, 14);
    sViewsWithIds.put(R.id.cvSave, 15);
  }

  public final ConstraintLayout rootLayout;

  /**
   * The -1 is overwritten with 1 in the constructor before any rebind is scheduled. Any non-zero
   * value counts as pending.
   */
  public long mDirtyFlags = -1;

  public AccountBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }

  private AccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order, so cvSave comes
    // first from slot 15. Each cast must match the view's real type or construction fails with
    // ClassCastException. The 0 is the count of observed fields, which fits onFieldChange never
    // handling one.
    super(bindingComponent, root, 0
        , (CardView) bindings[15]
        , (EditText) bindings[9]
        , (EditText) bindings[11]
        , (EditText) bindings[7]
        , (EditText) bindings[10]
        , (EditText) bindings[8]
        , (EditText) bindings[14]
        , (EditText) bindings[13]
        , (EditText) bindings[12]
        , (EditText) bindings[4]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[3]
        , (ScrollView) bindings[5]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's tag is cleared first. The next line then stores this binding under
    // R.id.dataBinding, where DataBindingUtil.getBinding finds it from the view.
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // mark dirty and schedule the first rebind
    synchronized(this) {
        mDirtyFlags = 1;
    }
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
      // Reports true from construction or invalidateAll until executeBindings next sets the flag
      // to 0.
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
