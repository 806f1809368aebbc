/*
 * Logs a native ad load failure as a warning, choosing the tag and wording by condition: 0 for the
 * generator screen, 1 for history and any other value for the scanner. The argument must be a
 * LoadAdError or the cast throws.
 */
package com.lanvivex.qrcodemaster.ui.generator

import android.util.Log
import com.google.android.gms.ads.LoadAdError

class NativeAdLoadLogger(val condition: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (condition) {
            0 -> {
                Log.w(
                    "QRGeneratorActivity",
                    "Native ad failed to load: ${(value as LoadAdError).message}"
                )
            }
            1 -> {
                Log.w(
                    "HistoryActivity",
                    "Native ad failed to load: ${(value as LoadAdError).message}"
                )
            }
            else -> {
                Log.w(
                    "QRScanActivity",
                    "Scanner native ad failed: ${(value as LoadAdError).message}"
                )
            }
        }
    }
}
