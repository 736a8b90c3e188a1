/*
 * Maps layout resource ids and root-view tags to the data-binding classes that bind those layouts,
 * as a DataBinderMapper the data binding runtime can query. Three tables work together:
 * INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a small internal id that drives the switch in
 * getDataBinder, InnerLayoutIdLookup turns a root tag such as "layout/activity_login_0" back into
 * a resource id, and InnerBrLookup names BR ids. Adding or removing a layout means changing the
 * constants, both lookup tables and the switch together, or lookups return null or 0 for that
 * layout. The view-array overload and collectDependencies complete the mapper contract.
 */
package com.lanmedex.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ButtonBinding;
import app.databinding.ButtonBinding2;
import app.databinding.FrameRecyclerBinding;
import app.databinding.LeaderboardBindingImpl;
import app.databinding.ProfileBinding;
import app.databinding.ProfileBindingImpl;
import app.databinding.ProductDetailBinding;
import app.databinding.QuizBindingImpl;
import app.databinding.RecyclerRefreshBinding;
import app.databinding.RecyclerSwipeBinding;
import app.databinding.RecyclerBinding;
import app.databinding.SettingsBindingImpl;
import app.databinding.SpinWheelBindingImpl;
import app.databinding.StoreBindingImpl;
import app.databinding.SwipeListBinding;
import app.databinding.TabsBinding;
import app.databinding.AccountBinding;
import app.databinding.ActivitySplashBinding;
import app.databinding.ActivityWebBindingImpl;
import app.databinding.BottomNavBinding;
import app.databinding.InviteBinding;
import app.databinding.LoginBinding;
import app.databinding.PopupListBinding;
import app.databinding.ToolbarRecyclerBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every table is static, so one mapper serves any number of binding
 * requests.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 stays
   * free to mean a layout this mapper does not handle. Each id must be unique and must match
   * exactly one case label in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYADDINVITE = 1;

  private static final int LAYOUT_ACTIVITYALLTRANSACTIONS = 2;

  private static final int LAYOUT_ACTIVITYCHANGE = 3;

  private static final int LAYOUT_ACTIVITYINVITE = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYORDERS = 7;

  private static final int LAYOUT_ACTIVITYPRODUCT = 8;

  private static final int LAYOUT_ACTIVITYQUESTION = 9;

  private static final int LAYOUT_ACTIVITYSETTING = 10;

  private static final int LAYOUT_ACTIVITYSPIN = 11;

  private static final int LAYOUT_ACTIVITYSPLASH = 12;

  private static final int LAYOUT_ACTIVITYWEB = 13;

  private static final int LAYOUT_ACTIVITYWEEKLYLUCKY = 14;

  private static final int LAYOUT_BOTTOMSHEETPRODUCTDETAILS = 15;

  private static final int LAYOUT_FRAGMENTALLTRANS = 16;

  private static final int LAYOUT_FRAGMENTALLTRANSACTIONS = 17;

  private static final int LAYOUT_FRAGMENTCREDITTRANS = 18;

  private static final int LAYOUT_FRAGMENTDEBITTRANS = 19;

  private static final int LAYOUT_FRAGMENTDETAILSHEET = 20;

  private static final int LAYOUT_FRAGMENTHOME = 21;

  private static final int LAYOUT_FRAGMENTMARKET = 22;

  private static final int LAYOUT_FRAGMENTPROFILE = 23;

  private static final int LAYOUT_FRAGMENTSEARCH = 24;

  /**
   * Keyed by R.layout id and valued by the internal constants above; the capacity 24 matches the
   * number of entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Filled once during class initialization, so the table is complete before any getDataBinder
    // call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_invite, LAYOUT_ACTIVITYADDINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_transactions, LAYOUT_ACTIVITYALLTRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change, LAYOUT_ACTIVITYCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_orders, LAYOUT_ACTIVITYORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product, LAYOUT_ACTIVITYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question, LAYOUT_ACTIVITYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spin, LAYOUT_ACTIVITYSPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weekly_lucky, LAYOUT_ACTIVITYWEEKLYLUCKY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_product_details, LAYOUT_BOTTOMSHEETPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_trans, LAYOUT_FRAGMENTALLTRANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_transactions, LAYOUT_FRAGMENTALLTRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_credit_trans, LAYOUT_FRAGMENTCREDITTRANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_debit_trans, LAYOUT_FRAGMENTDEBITTRANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_sheet, LAYOUT_FRAGMENTDETAILSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_market, LAYOUT_FRAGMENTMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
  }

  /**
   * Creates the binding for a single-root layout, or returns null for ids this mapper does not
   * know. For example, R.layout.activity_login maps to 5, and a root tagged
   * "layout/activity_login_0" yields a LoginBinding, while any other tag on that root makes the
   * case throw IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id yields 0 here, which skips the whole block and reaches the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, and a missing tag is reported as a
      // RuntimeException before any case is chosen, since no case could match null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals against a string literal, so the tag must be a
      // String with exactly that text. The binding class chosen for a layout is fixed by its case
      // and does not follow from the layout's name.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDINVITE: {
          if("layout/activity_add_invite_0".equals(tag)) {
            return new InviteBinding(component, view);
          }
          // A known layout whose root carries any other tag fails here rather than falling through
          // to the null return.
          throw new IllegalArgumentException("The tag for activity_add_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLTRANSACTIONS: {
          if("layout/activity_all_transactions_0".equals(tag)) {
            return new TabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_transactions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGE: {
          if("layout/activity_change_0".equals(tag)) {
            return new AccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITE: {
          if("layout/activity_invite_0".equals(tag)) {
            return new PopupListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new BottomNavBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERS: {
          if("layout/activity_orders_0".equals(tag)) {
            return new ToolbarRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCT: {
          if("layout/activity_product_0".equals(tag)) {
            return new ProductDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTION: {
          if("layout/activity_question_0".equals(tag)) {
            return new QuizBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            return new SettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPIN: {
          if("layout/activity_spin_0".equals(tag)) {
            return new SpinWheelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEEKLYLUCKY: {
          if("layout/activity_weekly_lucky_0".equals(tag)) {
            return new SwipeListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weekly_lucky is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETPRODUCTDETAILS: {
          if("layout/bottom_sheet_product_details_0".equals(tag)) {
            // bottom_sheet_product_details gets ButtonBinding, while fragment_detail_sheet below
            // gets the separate class ButtonBinding2, so changing one of these layouts' bindings
            // does not affect the other.
            return new ButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_product_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLTRANS: {
          if("layout/fragment_all_trans_0".equals(tag)) {
            return new RecyclerRefreshBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_trans is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLTRANSACTIONS: {
          if("layout/fragment_all_transactions_0".equals(tag)) {
            return new RecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_transactions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREDITTRANS: {
          if("layout/fragment_credit_trans_0".equals(tag)) {
            return new RecyclerSwipeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credit_trans is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEBITTRANS: {
          if("layout/fragment_debit_trans_0".equals(tag)) {
            return new FrameRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_debit_trans is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILSHEET: {
          if("layout/fragment_detail_sheet_0".equals(tag)) {
            return new ButtonBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            // fragment_home is bound by ProfileBinding, while fragment_profile below uses
            // ProfileBindingImpl; the two cases construct different classes.
            return new ProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKET: {
          if("layout/fragment_market_0".equals(tag)) {
            return new StoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if("layout/fragment_profile_0".equals(tag)) {
            return new ProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if("layout/fragment_search_0".equals(tag)) {
            // Last case: every internal id from 1 to 24 has a case that either returns or throws,
            // so no known id reaches the final return.
            return new LeaderboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for resource ids absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Form with several root views. It returns null for a null or empty array and for unknown
   * layouts. For a known layout it requires a tag on the first view and then also returns null,
   * since no case here builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so the views[0] access below cannot fail on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and a missing tag throws just as in the single-view
      // form.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns the layout id for a root tag of the form "layout/<layout name>_0", or 0 for a tag
   * this mapper does not know.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // Tags are matched by exact string equality, so "layout/fragment_home_0" gives
    // R.layout.fragment_home, while the same name with another suffix finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives 0 instead of a NullPointerException from unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The layouts declare no variables, so the only BR id is 0, "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so any id other than 0 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

    /**
     * Reports a single dependency, the base adapters mapper from the androidx data binding
     * library, in a new list on every call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

  /**
   * Holder class: the JVM initializes its table on the first call to convertBrIdToString, not when
   * the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Uses the same lazy holder pattern for tag lookups. Its 24 keys mirror
   * INTERNAL_LAYOUT_ID_LOOKUP, each being "layout/" plus the layout name plus "_0", which is the
   * form getDataBinder checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      sKeys.put("layout/activity_add_invite_0", R.layout.activity_add_invite);
      sKeys.put("layout/activity_all_transactions_0", R.layout.activity_all_transactions);
      sKeys.put("layout/activity_change_0", R.layout.activity_change);
      sKeys.put("layout/activity_invite_0", R.layout.activity_invite);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_orders_0", R.layout.activity_orders);
      sKeys.put("layout/activity_product_0", R.layout.activity_product);
      sKeys.put("layout/activity_question_0", R.layout.activity_question);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_spin_0", R.layout.activity_spin);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_weekly_lucky_0", R.layout.activity_weekly_lucky);
      sKeys.put("layout/bottom_sheet_product_details_0", R.layout.bottom_sheet_product_details);
      sKeys.put("layout/fragment_all_trans_0", R.layout.fragment_all_trans);
      sKeys.put("layout/fragment_all_transactions_0", R.layout.fragment_all_transactions);
      sKeys.put("layout/fragment_credit_trans_0", R.layout.fragment_credit_trans);
      sKeys.put("layout/fragment_debit_trans_0", R.layout.fragment_debit_trans);
      sKeys.put("layout/fragment_detail_sheet_0", R.layout.fragment_detail_sheet);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_market_0", R.layout.fragment_market);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      // Keep this list, the constants and the switch cases in step; a layout missing here makes
      // getLayoutId return 0 for its tag even though getDataBinder accepts it.
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
    }
  }
}
