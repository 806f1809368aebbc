/*
 * Writes the bitmap as a PNG named with the current millisecond time into the app's private files
 * directory, not the cache, and returns its absolute path, or null after any exception.
 */
package com.lanvivex.qrcodemaster.ui.generator

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

suspend fun saveBitmapToCache(context: Context, bitmap: Bitmap): String? {
    return try {
        val filename = "qr_${System.currentTimeMillis()}.png"
        val file = File(context.filesDir, filename)
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        file.absolutePath
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
