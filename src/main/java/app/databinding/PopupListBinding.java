/*
 * Binds a list screen to typed view references; it has pull-to-refresh, an empty-state text and a
 * confirmation popup. Ten ids map to slots 1 to 10, and mapBindings fills an 11-slot array with
 * the root at slot 0. The constructor passes the slots to the base class in its parameter order
 * before keeping the root as rootLayout. The binding cycle only moves a dirty flag: 1 after
 * construction or invalidateAll, 0 after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanmedex.android.R;

public class PopupListBinding extends PopupListBindingBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.llToolbar, 1);
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.swipeRefresh, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
    sViewsWithIds.put(R.id.tvEmpty, 5);
    sViewsWithIds.put(R.id.rlPopup, 6);
    sViewsWithIds.put(R.id.cvDialogue, 7);
    sViewsWithIds.put(R.id.tvPopup, 8);
    sViewsWithIds.put(R.id.cvPopupConfirm, 9);
    sViewsWithIds.put(R.id.rlAdContainer, 10);
  }

  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1;

  public PopupListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private PopupListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from argument order. cvDialogue is slot 7 and comes first, cvPopupConfirm
    // is slot 9, and the two RelativeLayout arguments are slot 10 then slot 6. A swap among
    // same-typed views compiles but attaches the wrong view.
    super(bindingComponent, root, 0
        , (CardView) bindings[7]
        , (CardView) bindings[9]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[1]
        , (RecyclerView) bindings[4]
        , (RelativeLayout) bindings[10]
        , (RelativeLayout) bindings[6]
        , (SwipeRefreshLayout) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[8]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding return it for
    // this root view.
    root.setTag(R.id.dataBinding, this);
    // mark dirty and schedule the first rebind
    synchronized(this) {
        mDirtyFlags = 1;
    }
    // Because the flag was set to 1 first, hasPendingBindings reports true until the scheduled
    // executeBindings clears it.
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
