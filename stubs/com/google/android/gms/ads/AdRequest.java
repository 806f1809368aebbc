// Stand-in for Google Mobile Ads' AdRequest (stubs/, not the real SDK): a request without targeting.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() { return new AdRequest(); }
    }
}
