package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanmedex.android.R;

public class RecyclerRefreshBinding extends RecyclerRefreshBindingBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the list has a listed slot; the SwipeRefreshLayout root fills slot 0.
    sViewsWithIds.put(R.id.recyclerView, 1);
  }

  public long mDirtyFlags = -1;

  public RecyclerRefreshBinding(g.l.c bindingComponent, View root) {
    // 2 slots: the root at 0 and recyclerView at 1.
    this(bindingComponent, root, ViewDataBinding.f(bindingComponent, root, 2, sViewsWithIds));
  }

  private RecyclerRefreshBinding(g.l.c bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (SwipeRefreshLayout) bindings[0]
        );
    // The root is swipeRefresh itself, assigned by the base constructor, so its plain tag is
    // cleared through that field.
    this.swipeRefresh.setTag(null);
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
