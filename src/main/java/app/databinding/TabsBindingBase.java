/*
 * Holds the ImageView, TabLayout and ViewPager of a tabbed layout, set once in the constructor
 * from views the subclass takes out of its mapped array.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBindingBase extends ViewDataBinding {
  public final ImageView ivBack;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  /**
   * Views are taken in alphabetical order by name, so the subclass must pass its array slots in
   * this order, not slot order.
   */
  public TabsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout llToolbar, RecyclerView recyclerView, TabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
