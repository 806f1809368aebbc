/*
 * Runs the gallery save on the IO dispatcher, then calls the callback back on the caller's context
 * with true or false and a message. An exception is reported as false with its message.
 */
package com.lanvivex.qrcodemaster.ui.generator

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveQrCode(callback: (Boolean, String) -> Unit, context: Context, bitmap: Bitmap) {
    try {
        val success = withContext(Dispatchers.IO) {
            saveBitmapToGallery(context, bitmap)
        }
        if (success) {
            callback(true, "QR kod başarıyla kaydedildi.")
        } else {
            callback(false, "QR kod kaydedilemedi.")
        }
    } catch (e: Exception) {
        e.printStackTrace()
        callback(false, "Hata: ${e.message}")
    }
}
