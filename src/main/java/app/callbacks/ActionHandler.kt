/*
 * Dispatches one generic callback value three ways depending on kind: main menu selections from
 * MainActivity, language picks from LanguageSelectionActivity, and barcode readings passed back to
 * a QrCodeAnalyzer. The owner must be the matching object for the chosen kind, since each branch
 * casts it directly and a mismatch throws ClassCastException. Menu entries either resolve to an
 * activity class that one shared startActivity launches at the end, or build their own intent or
 * dialog and return early so that shared launch is skipped. Scan results become a ScanResult
 * handed to the analyzer's listener.
 */
package app.callbacks

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.lanvivex.qrcodemaster.MainActivity
import com.lanvivex.qrcodemaster.R
import com.lanvivex.qrcodemaster.data.model.QRCodeType
import com.lanvivex.qrcodemaster.data.model.ScanResult
import com.lanvivex.qrcodemaster.ui.generator.QRGeneratorActivity
import com.lanvivex.qrcodemaster.ui.history.HistoryActivity
import com.lanvivex.qrcodemaster.ui.history.RestartClickListener
import com.lanvivex.qrcodemaster.ui.main.MenuItem
import com.lanvivex.qrcodemaster.ui.scan.QRScanActivity
import com.lanvivex.qrcodemaster.ui.settings.LanguageSelectionActivity
import com.lanvivex.qrcodemaster.ui.settings.SettingsActivity

import app.settings.ui.LanguageItem
import app.util.LocaleHelper
import app.util.QrCodeAnalyzer

import g2.BarcodeReading

/**
 * Shared callback: [kind] 0 handles main menu clicks, 1 handles language selection,
 * any other value handles barcode scan results.
 */
class ActionHandler(
    val kind: Int,
    val owner: Any
) : (Any?) -> Unit {
    /**
     * Implements the function type, so an instance can be passed wherever an (Any?) -> Unit
     * callback is expected; the real type of value is fixed by kind.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val menuItem = value as MenuItem
                // Ids 1, 3, 4 and 5 only pick a class here, and the launch happens after the when.
                // Unknown ids return without doing anything.
                val targetActivity = when (menuItem.id) {
                    1 -> QRScanActivity::class.java
                    2 -> {
                        Intent(owner as MainActivity, QRScanActivity::class.java).apply {
                            putExtra("LAUNCH_GALLERY", true)
                        }.let {
                            (owner as MainActivity).startActivity(it)
                            // Returning here keeps the plain intent below from also opening the
                            // scanner without the gallery extra.
                            return
                        }
                    }
                    3 -> QRGeneratorActivity::class.java
                    4 -> HistoryActivity::class.java
                    5 -> SettingsActivity::class.java
                    6 -> {
                        AlertDialog.Builder(owner as MainActivity)
                            .setTitle(R.string.pro_version)
                            .setMessage(R.string.coming_soon)
                            .setPositiveButton(R.string.ok, null)
                            .show()
                        return
                    }
                    7 -> {
                        val shareIntent = Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, (owner as MainActivity).getString(R.string.share_app_message))
                        }
                        (owner as MainActivity).startActivity(Intent.createChooser(shareIntent, (owner as MainActivity).getString(R.string.share_app)))
                        return
                    }
                    8 -> {
                        // Tries the Play Store app scheme first; if no app handles it, the
                        // ActivityNotFoundException falls back to the https store page for the
                        // same package name.
                        try {
                            (owner as MainActivity).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${(owner as MainActivity).packageName}")).apply {
                                // These flags apply only to the store-app intent, not to the
                                // browser fallback.
                                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                            })
                        } catch (e: ActivityNotFoundException) {
                            (owner as MainActivity).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${(owner as MainActivity).packageName}")))
                        }
                        return
                    }
                    9 -> {
                        try {
                            (owner as MainActivity).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=Example+Apps")).apply {
                                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                            })
                        } catch (e: ActivityNotFoundException) {
                            (owner as MainActivity).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Apps")))
                        }
                        return
                    }
                    10 -> {
                        // Opens the same scanner as id 1, differing only in the BARCODE_MODE extra
                        // set to true.
                        Intent(owner as MainActivity, QRScanActivity::class.java).apply {
                            putExtra("BARCODE_MODE", true)
                        }.let {
                            (owner as MainActivity).startActivity(it)
                        }
                        return
                    }
                    else -> return
                }
                (owner as MainActivity).startActivity(Intent(owner, targetActivity))
            }
            1 -> {
                val language = value as LanguageItem
                val context = owner as LanguageSelectionActivity
                // Choosing the already saved language does nothing: there is no write and no
                // dialog. Otherwise the new code is written with apply, which saves
                // asynchronously, before the restart prompt is shown.
                if (language.code != LocaleHelper.getSavedLanguage(context)) {
                    context.getSharedPreferences("language_prefs", Context.MODE_PRIVATE)
                        .edit()
                        .putString("selected_language", language.code)
                        .apply()

                    // The dialog is not cancelable, so the user must pick restart or cancel.
                    // Cancel leaves the new language already saved, but without a restart.
                    androidx.appcompat.app.AlertDialog.Builder(context)
                        .setTitle(R.string.language_settings)
                        .setMessage(R.string.restart_required)
                        .setPositiveButton(R.string.restart_app, RestartClickListener(context, 1))
                        .setNegativeButton(R.string.cancel, null)
                        .setCancelable(false)
                        .create()
                        .show()
                }
            }
            else -> {
                val results = value as List<BarcodeReading>
                val analyzer = owner as QrCodeAnalyzer
                // Only the first reading is used. An empty list, or a reading with null or empty
                // content, produces no callback.
                val first = results.firstOrNull()
                if (first != null) {
                    val text = first.result.content
                    if (!text.isNullOrEmpty()) {
                        val barcodeFormat = first.format()
                        val formatName = QRCodeType.getBarcodeFormatName(barcodeFormat)
                        // 256 is the QR code format; any other format counts as a barcode
                        val isBarcode = barcodeFormat != 256
                        // Barcodes take their type from the format alone, while QR codes have
                        // their type inferred from the text content instead.
                        val type = if (isBarcode) QRCodeType.fromBarcodeFormat(barcodeFormat) else QRCodeType.detectType(text)
                        val scanResult = ScanResult(content = text, type = type, barcodeFormat = formatName, isBarcode = isBarcode)
                        android.util.Log.d("QRCodeAnalyzer", "Scan result: format=$formatName, isBarcode=$isBarcode, type=$type, content=$text")
                        analyzer.listener(scanResult)
                    }
                }
            }
        }
    }
}
