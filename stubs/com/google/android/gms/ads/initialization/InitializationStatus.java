// Stand-in for Google Mobile Ads' InitializationStatus (stubs/, not the real SDK): no adapters, so it holds nothing.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
