/*
 * Handles the four buttons on the QR result screen, reading content, type and bitmap from the
 * given QRResultActivity at click time. Copy puts a type-specific form of the content on the
 * clipboard. Save hands the bitmap to saveQrCode in the view model's scope, with a ResultCallback
 * that toasts the outcome. Share writes a PNG to the cache and sends it through a chooser, and
 * every other action code closes the screen.
 */
package com.lanvivex.qrcodemaster.ui.generator

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import com.lanvivex.qrcodemaster.R
import com.lanvivex.qrcodemaster.data.model.QRCodeType
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.launch

/**
 * Click listener for the QR result screen's action buttons; [action] selects copy, save,
 * share or close.
 */
class ResultActionListener(private val activity: QRResultActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            ACTION_COPY -> {
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Phone content loses its "tel:" prefix, so "tel:5551234" copies as "5551234". SMS
                // and email copy only the first value of the pair that the activity's parser
                // returns.
                val textToCopy = when (activity.type) {
                    QRCodeType.PHONE -> {
                        if (activity.content.startsWith("tel:")) activity.content.substring(4)
                        else activity.content
                    }
                    QRCodeType.SMS -> {
                        QRResultActivity.parseSms(activity.content).first
                    }
                    QRCodeType.EMAIL -> {
                        QRResultActivity.parseEmail(activity.content).first
                    }
                    else -> {
                        activity.content
                    }
                }
                val clip = ClipData.newPlainText("QR İçeriği", textToCopy)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(activity, R.string.qr_copied, Toast.LENGTH_SHORT).show()
            }
            ACTION_SAVE -> {
                // With no bitmap yet, save and share do nothing and show no message.
                val bitmap = activity.bitmap
                if (bitmap != null) {
                    // Launched in viewModelScope so the save is cancelled along with the view
                    // model; saveQrCode itself moves the disk work to the IO dispatcher.
                    activity.viewModel.viewModelScope.launch {
                        saveQrCode(ResultCallback(activity, 0), activity, bitmap)
                    }
                }
            }
            ACTION_SHARE -> {
                val bitmap = activity.bitmap
                if (bitmap != null) {
                    try {
                        // Every share overwrites the same images/qr_code.png in the cache.
                        val imagesFolder = File(activity.cacheDir, "images")
                        imagesFolder.mkdirs()
                        val file = File(imagesFolder, "qr_code.png")
                        val stream = FileOutputStream("$imagesFolder/qr_code.png")
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        stream.close()

                        // The authority is the package name plus ".fileprovider" and has to match
                        // a FileProvider that exposes this cache folder. Otherwise getUriForFile
                        // throws and the catch shows the share error.
                        val contentUri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", file)

                        val shareIntent = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_STREAM, contentUri)
                            putExtra(Intent.EXTRA_TEXT, activity.content)
                            type = "image/png"
                            // Lets the receiving app chosen by the user read the content URI.
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share_qr)))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(activity, activity.getString(R.string.share_error), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            else -> {
                // ACTION_BACK and any unknown action code end here.
                activity.finishScreen()
            }
        }
    }

    companion object {
        const val ACTION_COPY = 0
        const val ACTION_SAVE = 1
        const val ACTION_SHARE = 2
        const val ACTION_BACK = 3
    }
}
