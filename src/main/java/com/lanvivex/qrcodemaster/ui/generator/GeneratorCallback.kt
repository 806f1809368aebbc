/*
 * Serves QRGeneratorActivity as a one-argument callback whose role is picked by condition.
 * Condition 0 handles a tapped QRTypeItem, which may show an interstitial before opening
 * QRContentActivity. Any other value stores a delivered NativeAd and refreshes the adapter.
 */
package com.lanvivex.qrcodemaster.ui.generator

import android.content.Intent
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

class GeneratorCallback(val activity: QRGeneratorActivity, val condition: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (condition) {
            0 -> {
                val qrTypeItem = value as QRTypeItem
                // Math.random() lies in [0, 1), so this branch runs on about 30% of taps; the
                // reload runs even when no interstitial was held.
                if (Math.random() > 0.7) {
                    activity.interstitialAd?.show(activity)
                    InterstitialAd.load(
                        activity,
                        "ca-app-pub-0000000000000000/0000000000",
                        AdRequest.Builder().build(),
                        InterstitialLoadCallback(activity, 0)
                    )
                }
                val intent = Intent(activity, QRContentActivity::class.java).apply {
                    putExtra("QR_TYPE", qrTypeItem.type.name)
                }
                activity.startActivity(intent)
            }
            else -> {
                activity.nativeAds.add(value as NativeAd)
                // Ads can arrive before onCreate assigns the adapter, so the list is rebuilt only
                // after it exists.
                if (activity.isAdapterInitialized) {
                    activity.adapter.submitItems(activity.getQrTypes(), activity.nativeAds)
                }
            }
        }
    }
}
