// Stand-in for Google Mobile Ads' MediaContent (stubs/, not the real SDK).
package com.google.android.gms.ads;

public interface MediaContent {
}
