/*
 * Holds the popup-list screen's view references, each set once in the constructor from views the
 * subclass takes out of its mapped array.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class PopupListBindingBase extends ViewDataBinding {
  public final CardView cvPopupConfirm;

  public final ImageView ivBack;

  public final RecyclerView recyclerView;

  public final RelativeLayout rlAdContainer;

  public final RelativeLayout rlPopup;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView tvEmpty;

  /**
   * Views are taken in alphabetical order by name, two CardView and two TextView among them.
   * Same-typed arguments passed in swapped order compile but attach the wrong view.
   */
  public PopupListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvDialogue, CardView cvPopupConfirm, ImageView ivBack, LinearLayout llToolbar,
      RecyclerView recyclerView, RelativeLayout rlAdContainer, RelativeLayout rlPopup,
      SwipeRefreshLayout swipeRefresh, TextView tvEmpty, TextView tvPopup) {
    // The root, binding component and observed-field count go to ViewDataBinding before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvPopupConfirm = cvPopupConfirm;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.rlAdContainer = rlAdContainer;
    this.rlPopup = rlPopup;
    this.swipeRefresh = swipeRefresh;
    this.tvEmpty = tvEmpty;
  }
}
