package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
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

  public RecyclerBinding(g.l.c bindingComponent, View root) {
    // 2 = the root at slot 0 plus recyclerView at 1.
    this(bindingComponent, root, ViewDataBinding.f(bindingComponent, root, 2, sViewsWithIds));
  }

  private RecyclerBinding(g.l.c bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        );
    // Slot 0 is the root; it is kept here because the base class declares no fields.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // mark dirty and schedule the first rebind
    synchronized(this) {
        mDirtyFlags = 1;
    }
    h();
  }

  // no variables are bound; only clears the dirty flags
  @Override
  public void a() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean c() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
}
