// Stand-in for the ad service's listener (not the real SDK): onAdLoaded() is called when an ad has
// loaded, onAdClosed() when a shown interstitial is closed; the screens override the ones they need.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
