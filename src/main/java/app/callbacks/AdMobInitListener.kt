/*
 * Loads one banner ad into MainActivity's ad view once the ads SDK reports that initialization is
 * complete, whatever status it reports. Any exception while building or loading the request is
 * logged instead of propagating.
 */
package app.callbacks

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.lanvivex.qrcodemaster.MainActivity

class AdMobInitListener(val activity: MainActivity) : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        try {
            val adRequest = AdRequest.Builder().build()
            activity.binding.adView.loadAd(adRequest)
        } catch (e: Exception) {
            android.util.Log.e("AdMob", "Banner yüklemede hata: ${e.message}")
        }
    }
}
