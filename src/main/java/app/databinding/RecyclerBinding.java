package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmedex.android.R;

public class RecyclerBinding extends RecyclerBindingBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the list is listed here; the root ConstraintLayout fills slot 0.
    sViewsWithIds.put(R.id.recyclerView, 1);
  }

  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1;

  public RecyclerBinding(DataBindingComponent bindingComponent, View root) {
    // 2 = the root at slot 0 plus recyclerView at 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private RecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        );
    // Slot 0 is the root; it is kept here because the base class holds only the list.
    this.rootLayout = (ConstraintLayout) bindings[0];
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
