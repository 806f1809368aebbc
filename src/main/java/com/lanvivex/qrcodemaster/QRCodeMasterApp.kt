/*
 * Sets up process-wide state at app start. It starts the Mobile Ads SDK, applies the saved night
 * mode and, on API 30 and above, registers lifecycle callbacks that make each new activity
 * edge-to-edge. The LocaleHelper language is applied to the base context and again on every
 * configuration change.
 */
package com.lanvivex.qrcodemaster

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import app.lifecycle.EdgeToEdgeCallbacks
import app.util.LocaleHelper
import com.google.android.gms.ads.MobileAds
import com.lanvivex.qrcodemaster.ui.generator.AdInitListener

class QRCodeMasterApp : Application() {
    /**
     * The theme_mode preference, falling back to follow-system when unset, is applied before any
     * activity is created, so every activity starts in the saved theme.
     */
    override fun onCreate() {
        super.onCreate()
        
        // Initialize AdMob
        MobileAds.initialize(this, AdInitListener(5))

        // Uygulama açılışında tema modunu yükle
        AppCompatDelegate.setDefaultNightMode(
            getSharedPreferences("settings", MODE_PRIVATE)
                .getInt("theme_mode", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        )

        // Android 11 (API 30) ve üzeri için yeni edge-to-edge API'sini kullan
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            try {
                // Kind 1 selects the bar-styling branch, and this application is the target that
                // the callbacks cast back to.
                registerActivityLifecycleCallbacks(EdgeToEdgeCallbacks(1, this))
            } catch (e: Exception) {
                // Log hatası
                android.util.Log.w("QRCodeMasterApp", "Edge-to-edge setup failed: ${e.message}")
            }
        }
    }

    override fun attachBaseContext(base: Context?) {
        val context = base?.let { ctx ->
            LocaleHelper.applyLanguage(ctx)
        }
        super.attachBaseContext(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The returned value is discarded here, so only LocaleHelper's effects on this context
        // take hold.
        LocaleHelper.applyLanguage(this)
    }
}
