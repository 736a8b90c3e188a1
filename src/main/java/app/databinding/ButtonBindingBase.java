/*
 * Exposes the root LinearLayout of a one-button layout as rootLayout, taken from the value the
 * subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBindingBase extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public ButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
