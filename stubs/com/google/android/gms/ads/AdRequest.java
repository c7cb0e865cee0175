// Stand-in for the ad service's request (not the real SDK): the screens build one and hand it on.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
