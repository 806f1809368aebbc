/*
 * Wraps one native ad as an entry in the history list, shown with view type 1.
 */
package com.lanvivex.qrcodemaster.ui.history

import com.google.android.gms.ads.nativead.NativeAd

data class NativeAdType(
    val nativeAd: NativeAd
) : HistoryItem()
