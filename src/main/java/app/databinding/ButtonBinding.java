package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmedex.android.R;

public class ButtonBinding extends ButtonBindingBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The app's R: aapt puts every library's ids in its one id space, so the button id is there.
    sViewsWithIds.put(R.id.button, 1);
  }

  public long mDirtyFlags = -1;

  public ButtonBinding(DataBindingComponent bindingComponent, View root) {
    // 2 slots: the root LinearLayout at 0 and the button at 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (Button) bindings[1]
        );
    // rootLayout is assigned by the base constructor from bindings[0], so it is usable only after
    // super returns.
    this.rootLayout.setTag(null);
    root.setTag(com.lanmedex.android.R.id.dataBinding, this);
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
