// Stand-in for the Vungle ad SDK's banner view (the ad service can't be had here): an empty view.
package com.vungle.warren;

import android.content.Context;
import android.widget.RelativeLayout;

public class VungleBanner extends RelativeLayout {
    VungleBanner(Context context) {
        super(context);
    }
}
