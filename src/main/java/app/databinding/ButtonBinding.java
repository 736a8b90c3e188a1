package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.facebook.login.R;

public class ButtonBinding extends ButtonBindingBase {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The imported R is the login library's, so the button id comes from it. The dataBinding tag
    // key below is named through the app's R in full.
    sViewsWithIds.put(R.id.button, 1);
  }

  public long mDirtyFlags = -1;

  public ButtonBinding(g.l.c bindingComponent, View root) {
    // 2 slots: the root LinearLayout at 0 and the button at 1.
    this(bindingComponent, root, ViewDataBinding.f(bindingComponent, root, 2, sViewsWithIds));
  }

  private ButtonBinding(g.l.c bindingComponent, View root, Object[] bindings) {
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
