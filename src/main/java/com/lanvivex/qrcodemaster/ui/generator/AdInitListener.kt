package com.lanvivex.qrcodemaster.ui.generator

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/**
 * condition is stored but never read, so every value behaves the same.
 */
class AdInitListener(val condition: Int) : OnInitializationCompleteListener {
    // None of the owners acts on the initialization result.
    override fun onInitializationComplete(initializationStatus: InitializationStatus) = Unit
}
