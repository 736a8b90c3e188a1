// Stand-in for the Facebook Audience Network SDK's banner view (the ad service can't be had here): an empty view.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** Nothing listens for banner loads, so nothing is reported. */
    public void loadAd() {
    }

    /** Nothing is held, so nothing is released. */
    public void destroy() {
    }
}
