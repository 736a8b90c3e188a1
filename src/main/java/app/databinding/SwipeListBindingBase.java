/*
 * Holds the ImageView, RecyclerView and SwipeRefreshLayout of a refreshable list layout, each set
 * once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeListBindingBase extends ViewDataBinding {
  public final ImageView ivBack;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Arguments follow this parameter order, not the subclass's slot order; the subclass passes
   * slots 2, 1, 4 then 3.
   */
  public SwipeListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout llToolbar, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }
}
