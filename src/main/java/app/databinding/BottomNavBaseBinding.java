/*
 * Holds typed references to the views of a bottom navigation bar with home, search, spin, market
 * and profile tabs. Each tab has a tab layout, an icon and a label, and a frame container sits
 * alongside them. A subclass looks the views up and passes them to the constructor by position.
 * The constructor initializes the base binding and then sets the public final fields, so callers
 * read the views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class BottomNavBaseBinding extends ViewDataBinding
{
    public final FrameLayout container;
    public final ImageView homeIcon, marketIcon, profileIcon, searchIcon, spinIcon;
    public final LinearLayout homeTab, marketTab, profileTab, searchTab;
    /**
     * The spin tab is a RelativeLayout while the other four tabs are LinearLayouts, so code that
     * treats every tab alike has to use a common View type.
     */
    public final RelativeLayout spinTab;
    public final TextView homeLabel, marketLabel, profileLabel, searchLabel, spinLabel;

    /**
     * Parameters are positional and grouped by view type. A subclass must pass its views in
     * exactly this order, because a wrong order gives a ClassCastException or puts a view in the
     * wrong field.
     */
    public BottomNavBaseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, ImageView homeIcon, ImageView marketIcon, ImageView profileIcon, ImageView searchIcon, ImageView spinIcon, LinearLayout homeTab, LinearLayout marketTab, LinearLayout profileTab, LinearLayout searchTab, RelativeLayout spinTab, LottieAnimationView lottieView, TextView homeLabel, TextView marketLabel, TextView profileLabel, TextView searchLabel, TextView spinLabel)
    {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.homeIcon = homeIcon;
        this.marketIcon = marketIcon;
        this.profileIcon = profileIcon;
        this.searchIcon = searchIcon;
        this.spinIcon = spinIcon;
        this.homeTab = homeTab;
        this.marketTab = marketTab;
        this.profileTab = profileTab;
        this.searchTab = searchTab;
        this.spinTab = spinTab;
        this.homeLabel = homeLabel;
        this.marketLabel = marketLabel;
        this.profileLabel = profileLabel;
        this.searchLabel = searchLabel;
        this.spinLabel = spinLabel;
    }
}
