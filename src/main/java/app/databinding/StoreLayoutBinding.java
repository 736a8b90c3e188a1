/*
 * Holds final, typed references to the store screen's recycler, refresh layout and ad container.
 * The constructor assigns them once, after ViewDataBinding has taken the component, root and local
 * field count.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Strongly-typed binding wrapper for the store screen layout.
 *
 * <p>This generated class exposes the recycler, refresh layout, and ad
 * container.
 */
public abstract class StoreLayoutBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final RelativeLayout rlAdContainer;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Parameters follow StoreBindingImpl's cast order: recyclerView takes slot 2, rlAdContainer
     * slot 3 and swipeRefresh slot 1, each matching its view id in that class's table.
     */
    public StoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottomSheetLayout, Button btnCoins, ImageView ivSheetProduct, RecyclerView recyclerView, RelativeLayout rlAdContainer, SwipeRefreshLayout swipeRefresh, TextView tvSheetDescription, TextView tvSheetPrName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.rlAdContainer = rlAdContainer;
        this.swipeRefresh = swipeRefresh;
    }
}
