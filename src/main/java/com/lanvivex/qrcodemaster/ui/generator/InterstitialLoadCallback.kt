/*
 * Receives interstitial load results and stores them on the owning activity. Condition 0 casts
 * owner to QRGeneratorActivity and any other value casts it to QRScanActivity, so a mismatched
 * pair fails with ClassCastException. Success stores the ad, and failure sets the field to null,
 * so later show calls do nothing.
 */
package com.lanvivex.qrcodemaster.ui.generator

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.lanvivex.qrcodemaster.ui.scan.QRScanActivity

class InterstitialLoadCallback(val owner: AppCompatActivity, val condition: Int) :
    InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        when (condition) {
            0 -> (owner as QRGeneratorActivity).interstitialAd = null
            else -> (owner as QRScanActivity).interstitialAd = null
        }
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        when (condition) {
            0 -> (owner as QRGeneratorActivity).interstitialAd = ad
            else -> (owner as QRScanActivity).interstitialAd = ad
        }
    }
}
