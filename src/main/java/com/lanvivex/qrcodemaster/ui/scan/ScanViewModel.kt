package com.lanvivex.qrcodemaster.ui.scan

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.ViewModel
import app.callbacks.ActionHandler
import app.util.NativeAdCallback
import app.util.QrCodeAnalyzer
import com.lanvivex.qrcodemaster.data.model.ScanResult
import tasks.TaskThreads
import visioninput.InputFrame

class ScanViewModel : ViewModel() {

    /**
     * Reads the picked image with the camera path's scanner and result mapping. The listener runs on
     * the main thread; an unreadable image or one without a code gives a failure.
     */
    fun scanFromGallery(uri: Uri, listener: (Result<ScanResult>) -> Unit, context: Context) {
        var found = false
        val analyzer = QrCodeAnalyzer { found = true; listener(Result.success(it)) }
        val bitmap = runCatching { context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }.getOrNull()
            ?: return listener(Result.failure(IllegalArgumentException("No image at $uri")))
        val task = analyzer.scanner.process(InputFrame.fromBitmap(bitmap, 0))
        task.addSuccessListener(TaskThreads.mainThread, NativeAdCallback {
            ActionHandler(2, analyzer)(it)
            if (!found) listener(Result.failure(NoSuchElementException("No code in image")))
        })
        task.addFailureListener(TaskThreads.mainThread) { listener(Result.failure(it)) }
    }
}
