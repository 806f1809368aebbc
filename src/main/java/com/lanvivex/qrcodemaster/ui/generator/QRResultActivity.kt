/*
 * Encodes the qr_content extra as a 512 by 512 QR bitmap in the saved qr_color, shows it with the
 * type name and text, and gives each of four buttons a ResultActionListener holding this activity
 * and an action. content, type and bitmap are set in onCreate and are public on that activity;
 * bitmap stays null when encoding fails. Only on first creation, the code may be saved to history
 * and a web address opened. The companion functions split sms and mailto texts into two parts.
 */
package com.lanvivex.qrcodemaster.ui.generator

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.settings.ui.SettingsPrefs
import app.ui.binding.MainButtonsBinding
import com.google.android.gms.ads.AdRequest
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.lanvivex.qrcodemaster.R
import com.lanvivex.qrcodemaster.data.model.QRCodeType
import com.lanvivex.qrcodemaster.ui.history.HistoryViewModel
import kotlinx.coroutines.launch

/**
 * Shows a generated (qr_source 1) or scanned (qr_source 0) text as a QR code with copy, save,
 * share and back actions.
 */
class QRResultActivity : AppCompatActivity() {
    private lateinit var binding: MainButtonsBinding
    lateinit var viewModel: HistoryViewModel
    lateinit var content: String
    lateinit var type: QRCodeType
    var bitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_qr_result, null) as ConstraintLayout
        setContentView(root)
        binding = MainButtonsBinding(root, findViewById(R.id.adView), findViewById(R.id.titleText),
            findViewById(R.id.descriptionText), findViewById(R.id.primaryButton), findViewById(R.id.secondaryButton),
            findViewById(R.id.iconImage), findViewById(R.id.leftButton), findViewById(R.id.rightButton), findViewById(R.id.toolbar))
        setSupportActionBar(binding.toolbar)
        viewModel = ViewModelProvider(this)[HistoryViewModel::class.java]
        // A missing extra gives an empty string.
        content = intent.getStringExtra("qr_content") ?: ""
        // The qr_type extra must be a constant name, because valueOf throws on any other name.
        // Without the extra, the type is detected from the content.
        type = intent.getStringExtra("qr_type")?.let { QRCodeType.valueOf(it) } ?: QRCodeType.detectType(content)
        val prefs = getSharedPreferences("settings", MODE_PRIVATE)
        try {
            // The UTF-8 hint lets non-ASCII text be encoded.
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 512, 512, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
            val color = prefs.getInt("qr_color", Color.BLACK)
            // Row-major order: index it maps to x = it % width and y = it / width. For example,
            // with width 512, index 1030 is x 6, y 2. Dark modules take the chosen color; the
            // others are white.
            val pixels = IntArray(matrix.width * matrix.height) { if (matrix[it % matrix.width, it / matrix.width]) color else Color.WHITE }
            bitmap = Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        } catch (e: WriterException) {
            Toast.makeText(this, R.string.qr_generation_failed, Toast.LENGTH_SHORT).show()
        }
        // When encoding failed, bitmap is null and the image view is cleared.
        binding.iconImage.setImageBitmap(bitmap)
        binding.titleText.text = QRCodeType.getDisplayName(type)
        binding.descriptionText.text = content
        binding.primaryButton.setOnClickListener(ResultActionListener(this, ResultActionListener.ACTION_SAVE))
        binding.secondaryButton.setOnClickListener(ResultActionListener(this, ResultActionListener.ACTION_SHARE))
        binding.leftButton.setOnClickListener(ResultActionListener(this, ResultActionListener.ACTION_COPY))
        binding.rightButton.setOnClickListener(ResultActionListener(this, ResultActionListener.ACTION_BACK))
        binding.adView.loadAd(AdRequest.Builder().build())
        // Only on the first creation, so a configuration change neither stores nor opens it again.
        if (savedInstanceState == null) {
            val image = bitmap
            // History is saved only when a bitmap exists and auto_save_history is on, which is the
            // default. viewModelScope keeps the save running across a configuration change.
            if (image != null && prefs.getBoolean("auto_save_history", true)) {
                viewModel.viewModelScope.launch { saveQrHistory(this@QRResultActivity, image, content, type, viewModel.repository) }
            }
            if (SettingsPrefs.isAutoOpenUrlEnabled(this) &&
                (content.startsWith("http://") || content.startsWith("https://"))) {
                // runCatching keeps a device with no handler for the address from crashing the
                // screen.
                runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(content))) }
            }
        }
    }

    fun finishScreen() = finish()

    companion object {
        /** "smsto:number:message" (or "sms:") -> number to message. */
        fun parseSms(content: String): Pair<String, String> {
            // Example: "smsto:123:hi%20there" gives ("123", "hi there"). Without a second colon,
            // the message is empty. Only %20 is decoded.
            val rest = content.substringAfter(':')
            return Pair(rest.substringBefore(':'), rest.substringAfter(':', "").replace("%20", " "))
        }

        /** "mailto:address?subject=..." or a bare address -> address to subject. */
        fun parseEmail(content: String): Pair<String, String> {
            val rest = content.removePrefix("mailto:")
            return Pair(rest.substringBefore('?'), rest.substringAfter("subject=", "").replace("%20", " "))
        }
    }
}
