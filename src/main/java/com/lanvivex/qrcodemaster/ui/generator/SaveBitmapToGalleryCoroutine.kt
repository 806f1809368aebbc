/*
 * Saves the bitmap as a PNG in a QRCodeMaster folder under the shared Pictures directory and
 * reports whether a stream was obtained and written.
 */
package com.lanvivex.qrcodemaster.ui.generator

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

suspend fun saveBitmapToGallery(context: Context, bitmap: Bitmap): Boolean {
    val filename = "QRCode_${System.currentTimeMillis()}.png"
    var fos: OutputStream? = null
    
    // From Android 10 on, the file goes through MediaStore with a relative path; if insert returns
    // null, the stream stays null and the function returns false.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/QRCodeMaster")
        }
        val imageUri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        fos = imageUri?.let { context.contentResolver.openOutputStream(it) }
    } else {
        // Older versions write to the public directory directly, creating the folder first if it
        // is missing.
        val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val image = File(imagesDir, "QRCodeMaster")
        if (!image.exists()) {
            image.mkdirs()
        }
        val file = File(image, filename)
        fos = FileOutputStream(file)
    }

    // use closes the stream even on the early return true.
    fos?.use {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        return true
    }
    return false
}
