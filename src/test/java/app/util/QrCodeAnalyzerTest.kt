/*
 * Checks QrCodeAnalyzer's frame gating. A frame that arrives while a decode is running, or too
 * soon after the last scan, is closed at once without decoding. Other frames are decoded and
 * closed once the main looper runs, and each found code reaches the callback.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import androidx.camera.core.ImageProxy
import com.lanvivex.qrcodemaster.ui.scan.picture
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrCodeAnalyzerTest {
    private val closed = mutableListOf<String>()
    /**
     * The test picture's code has the content "frame", which the found list expects.
     */
    private val bitmap = BitmapFactory.decodeFile(picture("frame").path)

    /** A stand-in camera frame of the QR picture that records its closing under [name]. */
    private fun frame(name: String): ImageProxy = ImageProxy::class.java
        .getDeclaredConstructor(Bitmap::class.java, Runnable::class.java).apply { isAccessible = true }
        .newInstance(bitmap, Runnable { closed += name })

    @Test
    fun skipsFramesWhileBusyOrWithin100msAndClosesEveryFrame() {
        val found = mutableListOf<String>()
        val analyzer = QrCodeAnalyzer { found += it.content }
        analyzer.analyze(frame("first"))
        // Clearing the scan time leaves only the busy check to turn the second frame away.
        analyzer.lastScanTime = 0L
        analyzer.analyze(frame("while busy"))
        // The second frame closes at once while the first is still pending.
        assertEquals(listOf("while busy"), closed)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("while busy", "first"), closed)
        assertEquals(listOf("frame"), found)

        // With the last scan set to now, the next frame is too soon.
        analyzer.lastScanTime = System.currentTimeMillis()
        analyzer.analyze(frame("too soon"))
        // Moving the last scan 100 ms back lets the next frame through.
        analyzer.lastScanTime -= 100
        analyzer.analyze(frame("later"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("while busy", "first", "too soon", "later"), closed)
        // The too-soon frame closed without a match, so only one more code was found.
        assertEquals(listOf("frame", "frame"), found)
    }
}
