/*
 * Wraps a loaded NativeAd so it can sit among QRGeneratorItem entries.
 */
package com.lanvivex.qrcodemaster.ui.generator

import com.google.android.gms.ads.nativead.NativeAd

data class NativeAdType(val nativeAd: NativeAd) : QRGeneratorItem()
