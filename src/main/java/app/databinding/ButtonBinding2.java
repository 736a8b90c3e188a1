package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.login.R;

public class ButtonBinding2 extends ButtonBaseBinding {
    public static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        // This R is the imported library's R, so R.id.button is looked up there, while the tag key
        // below uses the app's R.
        viewIds.put(R.id.button, 1);
    }

    public long dirtyFlags = -1L;

    public ButtonBinding2(g.l.c bindingComponent, View root) {
        // 2 slots: the root LinearLayout at 0 and the button at 1.
        this(bindingComponent, root, f(bindingComponent, root, 2, viewIds));
    }

    private ButtonBinding2(g.l.c bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[0],
                (Button) bindings[1]);
        this.contentLayout.setTag(null);
        root.setTag(com.lanmedex.android.R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = (long) (0x1L);
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = (long) (0x0L);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
