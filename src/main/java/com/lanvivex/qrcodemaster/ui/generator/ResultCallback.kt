/*
 * Receives two untyped values and casts them by kind. Kind 0 expects a Boolean success flag and a
 * String message from saveQrCode on the result screen. Any other kind expects a nullable
 * ScanResult and a nullable Exception on the scan screen.
 */
package com.lanvivex.qrcodemaster.ui.generator

import android.view.View
import android.widget.Toast
import com.lanvivex.qrcodemaster.R
import com.lanvivex.qrcodemaster.data.model.ScanResult
import com.lanvivex.qrcodemaster.ui.scan.QRScanActivity

/**
 * Two-argument callback shared by the result screen (save outcome and message) and the
 * scan screen (decoded image result or error); [kind] selects which.
 */
class ResultCallback(private val owner: Any, private val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val activity = owner as QRResultActivity
                val isSuccess = p1 as Boolean
                val message = p2 as String
                if (isSuccess) {
                    Toast.makeText(activity, R.string.qr_saved, Toast.LENGTH_SHORT).show()
                } else {
                    // Only failures show the passed message; success shows a fixed string resource
                    // instead.
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                val activity = owner as QRScanActivity
                val result = p1 as ScanResult?
                val error = p2 as Exception?
                activity.binding.progressBar.visibility = View.GONE

                // The progress bar is hidden before any branch runs. An error takes priority over
                // a result, and a result with empty content counts as nothing found.
                if (error != null) {
                    Toast.makeText(activity, "QR/Barkod okunamadı: ${error.localizedMessage}", Toast.LENGTH_LONG).show()
                } else if (result != null && result.content.isNotEmpty()) {
                    activity.playBeepSound()
                    activity.performVibration()
                    // Show interstitial ad with 30% probability
                    if (Math.random() > 0.7) {
                        // A null ad is skipped; when one is shown, it comes up before the result
                        // screen is opened.
                        activity.interstitialAd?.show(activity)
                    }
                    activity.openResultScreen(result)
                } else {
                    Toast.makeText(activity, "QR kod veya barkod bulunamadı. Başka bir resim deneyin.", Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
