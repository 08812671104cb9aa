// Stand-in for AdMob's AdRequest (com.google.android.gms.ads): the ad service is not rebuilt.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
