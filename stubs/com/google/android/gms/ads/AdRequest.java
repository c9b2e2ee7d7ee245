// Stand-in for the Google Mobile Ads request (com.google.android.gms.ads.AdRequest), which no
// served package provides: an empty request made by its Builder.
package com.google.android.gms.ads;

public class AdRequest {

    AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
