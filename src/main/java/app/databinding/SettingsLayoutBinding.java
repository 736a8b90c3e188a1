/*
 * Holds final, typed references to the settings screen's back icon, row layouts and version text.
 * The constructor assigns each one once from views the concrete subclass casts out of its mapped
 * bindings array.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Strongly-typed binding wrapper for the settings screen layout.
 *
 * <p>This generated class exposes the settings rows, including logout,
 * account, and version text.
 */
public abstract class SettingsLayoutBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final LinearLayout llAccount;
    public final LinearLayout llFeedback;
    public final LinearLayout llLogout;
    public final LinearLayout llPrivacy;
    public final LinearLayout llRate;
    public final LinearLayout llReport;
    public final LinearLayout llTerms;
    public final LinearLayout llUserName;
    public final TextView tvVersion;

    /**
     * Parameters run in alphabetical name order, matching the subclass's casts; for example,
     * llLogout is fourth and receives slot 10. Nine LinearLayouts sit in a row, so a misordered
     * pair still compiles and swaps rows with no error.
     */
    public SettingsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, LinearLayout llAccount, LinearLayout llFeedback, LinearLayout llLogout, LinearLayout llPrivacy, LinearLayout llRate, LinearLayout llReport, LinearLayout llTerms, LinearLayout llToolbar, LinearLayout llUserName, TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.llAccount = llAccount;
        this.llFeedback = llFeedback;
        this.llLogout = llLogout;
        this.llPrivacy = llPrivacy;
        this.llRate = llRate;
        this.llReport = llReport;
        this.llTerms = llTerms;
        this.llUserName = llUserName;
        this.tvVersion = tvVersion;
    }
}
