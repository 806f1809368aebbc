/*
 * Runs QRScanActivity against pictures made on the fly. picture() draws a code or a blank image
 * into a PNG, and scanWithCamera() points ProcessCameraProvider.IMAGE_PROPERTY at that file,
 * grants camera and image permissions and opens the scanner. awaitResultScreen() then polls the
 * started-activity queue for a QRResultActivity intent. Extras passed to open() are boolean flags
 * such as BARCODE_MODE and LAUNCH_GALLERY, each set to true. Other tests drive the gallery picker,
 * the permission refusal, the flash button and the menu sheet by hand.
 */
package com.lanvivex.qrcodemaster.ui.scan

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.Vibrator
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.zxing.BarcodeFormat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.zxing.MultiFormatWriter
import com.lanvivex.qrcodemaster.R
import com.lanvivex.qrcodemaster.ui.generator.QRResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** A PNG in the cache dir: the code of [format] holding [text] on white, or a plain white picture when [text] is null. */
fun picture(text: String?, format: BarcodeFormat = BarcodeFormat.QR_CODE, width: Int = 300, height: Int = 300): File {
    // With no text no matrix is made, so every pixel below becomes white.
    val bits = text?.let { MultiFormatWriter().encode(it, format, width, height) }
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    // Index it maps to column it % width and row it / width, so a 300×300 picture fills 90,000
    // pixels, each black or white.
    bitmap.setPixels(IntArray(width * height) { if (bits?.get(it % width, it / width) == true) Color.BLACK else Color.WHITE }, 0, width, 0, 0, width, height)
    // createTempFile gives every call its own file, so two pictures in one test never overwrite
    // each other.
    return File.createTempFile("pic", ".png", RuntimeEnvironment.getApplication().cacheDir)
        .apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QRScanActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each extra name is stored as true; setup() runs the lifecycle through resume before the
     * activity is returned.
     */
    private fun open(vararg extras: String): QRScanActivity = Robolectric.buildActivity(QRScanActivity::class.java,
        Intent(app, QRScanActivity::class.java).apply { extras.forEach { putExtra(it, true) } }).setup().get()

    /** Opens the scanner on a camera that sees [file]; the result screen it opens, or null after about 2 s. */
    private fun scanWithCamera(file: File, vararg extras: String): Intent? {
        // Set before open() so the file is in place when the scanner starts its camera.
        System.setProperty(ProcessCameraProvider.IMAGE_PROPERTY, file.path)
        // With both permissions granted the scanner starts without asking; the refusal test shows
        // the request it makes otherwise.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        open(*extras)
        return awaitResultScreen()
    }

    private fun awaitResultScreen(): Intent? {
        // Forty rounds of 50 ms of looper time plus a 20 ms sleep give roughly two seconds.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Drains every intent started since the last round and keeps the first one aimed at
            // QRResultActivity; the rest are dropped.
            generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == QRResultActivity::class.java.name }?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun cameraQrCodeOpensOneResultScreenWithItsText() {
        val result = scanWithCamera(picture("https://example.com/a"))!!
        assertEquals("https://example.com/a", result.getStringExtra("qr_content"))
        // A camera QR scan sends source 0, is_barcode false and the readable format "QR Code".
        assertEquals(0, result.getIntExtra("qr_source", -1))
        assertEquals(false, result.getBooleanExtra("is_barcode", true))
        assertEquals("QR Code", result.getStringExtra("barcode_format"))
        // A second wait finds nothing, so a code that stays in view opens just one result screen.
        assertNull(awaitResultScreen())
    }

    @Test
    fun cameraBarcodeGivesItsTypeAndFormat() {
        // In BARCODE_MODE a 400×200 EAN-13 gives the type name BARCODE_EAN13 and the dashed format
        // name EAN-13.
        val result = scanWithCamera(picture("5901234123457", BarcodeFormat.EAN_13, 400, 200), "BARCODE_MODE")!!
        assertEquals("5901234123457", result.getStringExtra("qr_content"))
        assertEquals("BARCODE_EAN13", result.getStringExtra("qr_type"))
        assertEquals("EAN-13", result.getStringExtra("barcode_format"))
        assertTrue(result.getBooleanExtra("is_barcode", false))
    }

    @Test
    fun cameraWithoutCodeOpensNothing() {
        assertNull(scanWithCamera(picture(null)))
    }

    @Test
    fun soundAndVibrationFollowTheirSettings() {
        // Every player reports a 60 s length with no delay, and the create listener collects each
        // player the scanner makes.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        val prefs = app.getSharedPreferences("settings", Context.MODE_PRIVATE)
        prefs.edit().putBoolean("scan_sound", false).putBoolean("vibration", false).commit()
        scanWithCamera(picture("off"))!!
        // Vibration off leaves the vibrator at 0 ms.
        assertEquals(0L, vibrator.milliseconds)
        // Clearing the file brings both settings back to their defaults, which are on.
        prefs.edit().clear().commit()
        scanWithCamera(picture("on"))!!
        assertEquals(100L, vibrator.milliseconds)
        // The off scan leaves its player prepared but never started, while the on scan's player
        // reaches STARTED.
        assertEquals(listOf(ShadowMediaPlayer.State.PREPARED, ShadowMediaPlayer.State.STARTED), players.map { it.state })
    }

    @Test
    fun galleryPictureIsScannedOrToldToHaveNoCode() {
        // LAUNCH_GALLERY opens the image picker at once, so the first pick() finds that request.
        val activity = open("LAUNCH_GALLERY")
        // Answers the latest picker request with the file's URI, as if that image were chosen.
        fun pick(file: File) {
            val request = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        pick(picture(null))
        // The blank picture gives the not-found toast and no result screen.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.qr_not_found), ShadowToast.getTextOfLatestToast())
        // The gallery button makes a new picker request for the second pick.
        activity.binding.galleryButton.performClick()
        pick(picture("gallery text"))
        assertEquals("gallery text", awaitResultScreen()!!.getStringExtra("qr_content"))
    }

    @Test
    fun refusedCameraPermissionToastsAndCloses() {
        val activity = open()
        // Without a granted camera permission the scanner asks on start; every requested
        // permission is answered with denied.
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertTrue(ShadowToast.showedToast(app.getString(R.string.no_camera_permission)))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun flashSwitchesItsIconAndMenuOpensTheSheet() {
        val activity = open()
        val flash = activity.binding.flashButton
        flash.performClick()
        // Each tap flips the torch and swaps the icon, starting from off.
        assertEquals(R.drawable.ic_flash_on, shadowOf(flash.drawable).createdFromResId)
        flash.performClick()
        assertEquals(R.drawable.ic_flash_off, shadowOf(flash.drawable).createdFromResId)
        activity.binding.menuButton.performClick()
        assertTrue(ShadowDialog.getLatestDialog().let { it is BottomSheetDialog && it.isShowing })
    }
}
