/*
 * Holds typed references for a list screen with a toolbar and back button, a swipe-to-refresh
 * RecyclerView with an empty-state label, an ad container, and a popup with a message label and a
 * confirm card. A subclass passes the views by position, and the constructor sets the public final
 * fields after initializing the base binding.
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

public abstract class ToolbarRecyclerBaseBinding extends ViewDataBinding {
    public final CardView popupConfirmCard;
    public final ImageView backButton;
    public final RecyclerView recyclerView;
    public final RelativeLayout adContainer, popupLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView emptyLabel, popupLabel;

    /**
     * The dialogue card comes before the confirm card in the parameter list, so swapping the two
     * CardView arguments would not fail a cast but would put the wrong card in popupConfirmCard.
     */
    public ToolbarRecyclerBaseBinding(Object bindingComponent, View root, int localFieldCount, CardView cardDialogue, CardView popupConfirmCard, ImageView backButton, LinearLayout toolbar, RecyclerView recyclerView, RelativeLayout adContainer, RelativeLayout popupLayout, SwipeRefreshLayout swipeRefresh, TextView emptyLabel, TextView popupLabel) {
        super(bindingComponent, root, localFieldCount);
        this.popupConfirmCard = popupConfirmCard;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.adContainer = adContainer;
        this.popupLayout = popupLayout;
        this.swipeRefresh = swipeRefresh;
        this.emptyLabel = emptyLabel;
        this.popupLabel = popupLabel;
    }


}
