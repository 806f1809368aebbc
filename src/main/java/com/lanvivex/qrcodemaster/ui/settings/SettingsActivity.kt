/*
 * Lets the user change the theme, QR colour, scan feedback switches and language, and links to the
 * privacy page, a feedback email and a banner ad. Every preference lives in the private
 * SharedPreferences file "settings". onCreate reads each stored value to set the controls, and
 * setupListeners then writes each change back under the same key. The order matters: if listeners
 * were attached before the controls are filled, the initial isChecked assignments would fire them
 * and save values again, or reapply the night mode. The language label is refreshed in onCreate
 * and again in onResume, so it reflects a choice made in LanguageSelectionActivity.
 */
package com.lanvivex.qrcodemaster.ui.settings

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.lanvivex.qrcodemaster.R
import app.qrcode.listeners.DispatchingListener
import app.settings.ui.SettingsPrefs
import app.ui.binding.SettingsBinding
import app.util.LanguageNames
import app.util.LocaleHelper

class SettingsActivity : AppCompatActivity() {
    /**
     * If inflation fails, onCreate returns before anything else uses this, so setupListeners never
     * runs on an unset binding.
     */
    lateinit var binding: SettingsBinding
    /**
     * Obtained through ViewModelProvider, so the same instance is returned across configuration
     * changes of this activity.
     */
    lateinit var viewModel: SettingsPrefs

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let { LocaleHelper.applyLanguage(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        
        // Enable edge-to-edge drawing
        WindowCompat.setDecorFitsSystemWindows(window, false)
        
        // Covers inflation and setContentView. On any exception the user sees a toast and the
        // activity finishes, and return stops the rest of onCreate, which would otherwise touch an
        // uninitialized binding.
        try {
            binding = SettingsBinding.inflate(layoutInflater)
            setContentView(binding.rootLayout)
            
            // Handle window insets on the root layout
            ViewCompat.setOnApplyWindowInsetsListener(
                binding.rootLayout,
                DispatchingListener(11)
            )
            
        } catch (e: Exception) {
            Toast.makeText(this, "Layout inflating error: ${e.message}", Toast.LENGTH_LONG).show()
            e.printStackTrace()
            finish()
            return
        }
        Log.d("SettingsActivity", "onCreate called")
        Log.d("SettingsActivity", "privacyCard exists")
        Log.d("SettingsActivity", "feedbackCard exists")

        
        // Created only after the binding succeeded, because the failure path returns before this
        // line.
        viewModel = ViewModelProvider(this)[SettingsPrefs::class.java]
        
        // Toolbar setup
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        
        // Load saved preferences
        val sharedPrefs = getSharedPreferences("settings", MODE_PRIVATE)
        // Defaults to MODE_NIGHT_FOLLOW_SYSTEM when nothing is stored; any stored value other than
        // NO or YES also checks the system radio.
        val savedThemeMode = sharedPrefs.getInt("theme_mode", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        val savedThemeRadio = when (savedThemeMode) {
            AppCompatDelegate.MODE_NIGHT_NO -> binding.lightThemeRadio
            AppCompatDelegate.MODE_NIGHT_YES -> binding.darkThemeRadio
            else -> binding.systemThemeRadio
        }
        // Checked before setupListeners attaches the group listener, so this does not trigger a
        // save or a night-mode change.
        savedThemeRadio.isChecked = true

        
        // Load saved QR color
        val savedColorResId = sharedPrefs.getInt("qr_color_res_id", R.color.qr_default)
        // The stored resource id, not the colour value, is mapped back to a swatch; any id not
        // listed falls back to the black swatch.
        val savedColorView = when (savedColorResId) {
            R.color.qr_default -> binding.colorBlackImage
            R.color.qr_blue -> binding.colorBlueImage
            R.color.qr_red -> binding.colorRedImage
            R.color.qr_green -> binding.colorGreenImage
            R.color.qr_yellow -> binding.colorYellowImage
            R.color.qr_purple -> binding.colorPurpleImage
            else -> binding.colorBlackImage
        }
        // A zero duration makes the saved swatch appear enlarged at once, matching the 1.2 scale
        // that onColorSelected gives a tapped swatch.
        savedColorView.animate().scaleX(1.2f).scaleY(1.2f).setDuration(0).start()

        
        // Load saved feedback settings
        val scanSoundEnabled = sharedPrefs.getBoolean("scan_sound", true)
        binding.scanSoundSwitch.isChecked = scanSoundEnabled
        val vibrationEnabled = sharedPrefs.getBoolean("vibration", true)
        binding.vibrationSwitch.isChecked = vibrationEnabled
        // Read through the SettingsPrefs helper, while the listener writes "auto_open_url"
        // straight into the "settings" file; the helper and the listener must keep using the same
        // file and key.
        val autoOpenUrl = SettingsPrefs.isAutoOpenUrlEnabled(this)
        binding.autoOpenUrlSwitch.isChecked = autoOpenUrl
        // Sound, vibration and history saving all default to true when no value is stored.
        val autoSaveHistory = sharedPrefs.getBoolean("auto_save_history", true)
        binding.autoSaveHistorySwitch.isChecked = autoSaveHistory
        
        // Load current language
        updateLanguageLabel()
        
        // Initialize AdMob and load banner
        MobileAds.initialize(this) { status ->
            Log.d("SettingsActivity", "AdMob initialized: $status")
        }
        
        // Load banner ad
        val adRequest = AdRequest.Builder().build()
        // The ad is requested right after initialize is called, without waiting for the
        // initialization callback.
        binding.adView.loadAd(adRequest)
        
        // Setup click listeners
        setupListeners()
    }
    
    private fun setupListeners() {
        Log.d("SettingsActivity", "setupListeners called")
        
        // Language selection
        binding.languageCard.setOnClickListener {
            // When the user returns from the language screen, onResume refreshes the label with
            // the new choice.
            binding.rootLayout.context.startActivity(Intent(binding.rootLayout.context, LanguageSelectionActivity::class.java))
        }
        
        // Theme selection
        binding.themeRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            val themeMode = when (checkedId) {
                R.id.lightThemeRadio -> AppCompatDelegate.MODE_NIGHT_NO
                R.id.darkThemeRadio -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
            
            // setDefaultNightMode applies to the whole app, and AppCompat recreates running
            // activities when the mode actually changes; the saved theme_mode lets onCreate
            // restore the matching radio.
            AppCompatDelegate.setDefaultNightMode(themeMode)
            
            // Save theme preference
            getSharedPreferences("settings", MODE_PRIVATE)
                .edit()
                .putInt("theme_mode", themeMode)
                .apply()
        }
        
        // QR color selection
        binding.colorBlackImage.setOnClickListener {
            // Each swatch passes its own colour resource and view; these pairs must match the when
            // block in onCreate, or the highlighted swatch would not match the saved colour after
            // a restart.
            onColorSelected(R.color.qr_default, binding.colorBlackImage)
        }
        
        binding.colorBlueImage.setOnClickListener {
            onColorSelected(R.color.qr_blue, binding.colorBlueImage)
        }
        
        binding.colorRedImage.setOnClickListener {
            onColorSelected(R.color.qr_red, binding.colorRedImage)
        }
        
        binding.colorGreenImage.setOnClickListener {
            onColorSelected(R.color.qr_green, binding.colorGreenImage)
        }
        
        binding.colorYellowImage.setOnClickListener {
            onColorSelected(R.color.qr_yellow, binding.colorYellowImage)
        }
        
        binding.colorPurpleImage.setOnClickListener {
            onColorSelected(R.color.qr_purple, binding.colorPurpleImage)
        }
        
        // Feedback settings listeners
        binding.scanSoundSwitch.setOnCheckedChangeListener { _, isChecked ->
            getSharedPreferences("settings", MODE_PRIVATE)
                .edit()
                .putBoolean("scan_sound", isChecked)
                .apply()
        }
        
        // Like the sound switch above, each switch writes its own boolean key as soon as it
        // changes; apply() commits in memory at once and writes to disk in the background.
        binding.vibrationSwitch.setOnCheckedChangeListener { _, isChecked ->
            getSharedPreferences("settings", MODE_PRIVATE)
                .edit()
                .putBoolean("vibration", isChecked)
                .apply()
        }
        
        binding.autoOpenUrlSwitch.setOnCheckedChangeListener { _, isChecked ->
            getSharedPreferences("settings", MODE_PRIVATE)
                .edit()
                .putBoolean("auto_open_url", isChecked)
                .apply()
        }
        
        binding.autoSaveHistorySwitch.setOnCheckedChangeListener { _, isChecked ->
            getSharedPreferences("settings", MODE_PRIVATE)
                .edit()
                .putBoolean("auto_save_history", isChecked)
                .apply()
        }
        
        // Privacy Policy click
        binding.privacyCard.setOnClickListener {
            // Started directly with this activity as the context; the privacy page has no result
            // to return.
            startActivity(Intent(this, PrivacyPolicyActivity::class.java))
        }
        
        // Feedback click
        binding.feedbackCard.setOnClickListener {
            sendFeedbackEmail()
        }
        
        // Remove Ads button click
        binding.removeAdsButton.setOnClickListener {
            // This button and the pro card below only show the same toast and start nothing.
            Toast.makeText(this, "Premium özellikler yakında eklenecek!", Toast.LENGTH_SHORT).show()
        }
        
        // Pro Card click
        binding.proCard.setOnClickListener {
            Toast.makeText(this, "Premium özellikler yakında eklenecek!", Toast.LENGTH_SHORT).show()
        }
    }
    
    /**
     * Scales all six swatches back to 1 and then the chosen one to 1.2 over 200 ms. The chosen
     * view is also in the reset list, and its later animate() call replaces the reset targets for
     * the same scale properties, so it ends at 1.2.
     */
    fun onColorSelected(colorResId: Int, selectedView: View) {
        // Reset all color buttons
        binding.colorBlackImage.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
        binding.colorBlueImage.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
        binding.colorRedImage.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
        binding.colorGreenImage.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
        binding.colorYellowImage.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
        binding.colorPurpleImage.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
        
        // Highlight selected button
        selectedView.animate().scaleX(1.2f).scaleY(1.2f).setDuration(200).start()
        
        // Save preference and color
        val color = getColor(colorResId)
        getSharedPreferences("settings", MODE_PRIVATE)
            .edit()
            .putInt("qr_color", color)
            .putInt("qr_color_res_id", colorResId)
            .apply()
    }
    
    fun sendFeedbackEmail() {
        Log.d("SettingsActivity", "sendFeedbackEmail called")
        
        // Flags of 0 request basic info for this app's own package; if versionName is null, the
        // body shows the text "null".
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        val versionName = packageInfo.versionName
        val versionStr = "Uygulama Versiyon: $versionName"
        val androidVersionStr = "Android Versiyon: ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"
        val deviceModelStr = "Cihaz Model: ${Build.MANUFACTURER} ${Build.MODEL}"
        
        // Blank lines go before the device block so the user's message has room above it.
        val fullDeviceInfo = "\n\n--- Cihaz Bilgileri ---\n$versionStr\n$androidVersionStr\n$deviceModelStr\n--- ---\n"
        

        // ACTION_SENDTO with a mailto: URI limits handlers to email apps; the recipient, subject
        // and body travel as extras.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
            putExtra(Intent.EXTRA_SUBJECT, "QR Code Master - Geri Bildirim")
            putExtra(Intent.EXTRA_TEXT, "Merhaba,\n\nUygulamanız hakkında görüş ve önerilerimi paylaşmak istiyorum:\n\n\n$fullDeviceInfo")
        }
        
        try {
            // The chooser lists every email app each time. A missing handler has its own toast,
            // and any other failure shows its message and is logged.
            startActivity(Intent.createChooser(intent, "E-posta uygulaması seçin"))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "E-posta uygulaması bulunamadı", Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            Toast.makeText(this, "Hata: ${e.message}", Toast.LENGTH_LONG).show()
            e.printStackTrace()
        }
    }
    
    /**
     * Turns the saved code into a label. The 13 listed language codes use string resources,
     * "system" uses a fixed literal, and any other code is looked up in LanguageNames.names or,
     * failing that, shown as the raw code, so an unknown "xx" is displayed as "xx".
     */
    fun updateLanguageLabel() {
        val languageNames = LanguageNames.names
        val currentLang = LocaleHelper.getSavedLanguage(this)
        
        val languageName = when (currentLang) {
            "system" -> "System Default"
            "tr" -> getString(R.string.language_turkish)
            "en" -> getString(R.string.language_english)
            "es" -> getString(R.string.language_spanish)
            "pt" -> getString(R.string.language_portuguese)
            "fr" -> getString(R.string.language_french)
            "de" -> getString(R.string.language_german)
            "it" -> getString(R.string.language_italian)
            "nl" -> getString(R.string.language_dutch)
            "ru" -> getString(R.string.language_russian)
            "hi" -> getString(R.string.language_hindi)
            "zh" -> getString(R.string.language_chinese)
            "ja" -> getString(R.string.language_japanese)
            "ko" -> getString(R.string.language_korean)
            else -> languageNames[currentLang] ?: currentLang
        }
        binding.currentLanguageText.text = languageName
    }
    
    override fun onResume() {
        super.onResume()
        // Runs after onCreate and after returning from the language screen, so the label always
        // shows the latest saved code.
        updateLanguageLabel()
    }
}
