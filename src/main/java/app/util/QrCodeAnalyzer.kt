/*
 * Camera frame analyzer that scans for barcodes on at most one frame at a time and at most once
 * per 100 ms. Frames that arrive too soon or while a scan is still running are closed straight
 * away. An accepted frame goes to the scanner. On the main thread its task passes results to an
 * ActionHandler wrapped in a NativeAdCallback and logs failures. A queued completion entry then
 * clears busy and closes the frame.
 */
package app.util

import android.util.Log
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import barcodeoptions.ScannerOptions
import com.google.android.gms.internal.mlkit_vision_barcode.l4
import com.lanvivex.qrcodemaster.ui.scan.ScanCallbackHandler
import tasks.CompletionEntry
import tasks.TaskThreads
import visioninput.InputFrame
import java.util.concurrent.atomic.AtomicBoolean

class QrCodeAnalyzer(
    val listener: ScanCallbackHandler
) : ImageAnalysis.Analyzer {

    /**
     * True while a frame is being scanned; it is released on completion, on a missing image or on
     * an exception.
     */
    val busy = AtomicBoolean(false)
    var lastScanTime = 0L
    private val intervalMs = 100L

    val scanner = run {
        // supported barcode formats, combined into a single bit mask
        val formats = intArrayOf(16, 4096, 32, 64, 512, 1024, 1, 2, 4, 128, 8, 2048)
        // The scanner's format mask is 256 OR-ed with each listed value.
        var formatMask = 256
        for (format in formats) {
            formatMask = formatMask or format
        }
        l4.a(ScannerOptions(formatMask))
    }

    override fun analyze(imageProxy: ImageProxy) {
        val now = System.currentTimeMillis()
        // With lastScanTime 1000 and now 1050, the 50 ms gap is under 100, so the frame is
        // dropped.
        if (now - lastScanTime < intervalMs) {
            imageProxy.close(); return
        }
        // compareAndSet claims the flag atomically, so two concurrent calls cannot both start a
        // scan.
        if (!busy.compareAndSet(false, true)) {
            imageProxy.close(); return
        }
        // Updated only for accepted frames, so dropped frames do not push back the next scan.
        lastScanTime = now

        try {
            // No task will be created without an image, so both the flag and the frame must be
            // released here.
            val mediaImage = imageProxy.image ?: run {
                busy.set(false)
                imageProxy.close(); return
            }
            val image = InputFrame.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
            val task = scanner.process(image)

            // ÖNEMLİ: hem başarı hem hata ayrı
            task.addSuccessListener(
                TaskThreads.mainThread,
                NativeAdCallback(app.callbacks.ActionHandler(2, this))
            )

            task.addFailureListener(TaskThreads.mainThread) { e -> Log.w("QRCodeAnalyzer", e) }

            // once the scan completes, free the analyzer and release the frame
            task.listenerQueue
                .add(CompletionEntry(TaskThreads.mainThread) {
                    busy.set(false)
                    imageProxy.close()
                })

            task.flushIfComplete()

        } catch (e: Exception) {
            Log.e("QRCodeAnalyzer", "Analysis error", e)
            // The completion entry may not have been queued, so this path releases the flag and
            // the frame itself.
            busy.set(false)
            imageProxy.close()
        }
    }
}
