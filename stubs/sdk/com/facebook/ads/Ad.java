// Stand-in for the Facebook Audience Network SDK's ad type (the ad service can't be had here).
package com.facebook.ads;

public interface Ad {
}
