/*
 * Runs a QR and barcode scanner screen. Once camera permission is granted, CameraX binds a preview
 * and an image analysis use case. On the first non-empty result, its QrCodeAnalyzer callback plays
 * a beep, vibrates and opens QRResultActivity. Images picked from the gallery go through
 * ScanViewModel.scanFromGallery and reach the same screen through openResultScreen. isScanHandled
 * and the cleared analyzer stop further results after a hit, and onResume resets the flag and
 * reattaches the analyzer so scanning continues when the user comes back.
 */
package com.lanvivex.qrcodemaster.ui.scan

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanvivex.qrcodemaster.R
import com.lanvivex.qrcodemaster.data.model.ScanResult
import com.lanvivex.qrcodemaster.ui.generator.QRResultActivity
import databinding.ActivityQrScanBinding
import settings.SettingsViewModel
import app.util.LocaleHelper
import app.util.NativeAdHelper
import app.util.QrCodeAnalyzer
import kotlinx.coroutines.launch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class QRScanActivity : AppCompatActivity() {

    /**
     * Inflated in onCreate before any listener or launcher callback touches it, so every later
     * access assumes onCreate has already run.
     */
    lateinit var binding: ActivityQrScanBinding
    private lateinit var viewModel: ScanViewModel
    // Ses ve titreşim ayarları için SettingsViewModel referansı
    private lateinit var settingsViewModel: SettingsViewModel
    /**
     * Created in onCreate before the permission request is launched, because the provider listener
     * hands it to setAnalyzer; onDestroy shuts it down.
     */
    private lateinit var cameraExecutor: ExecutorService

    /**
     * Holds the loaded interstitial until it is shown once. Both show callbacks and a failed load
     * set it back to null, so later gallery clicks open the picker directly.
     */
    var interstitialAd: InterstitialAd? = null

    // Ses ve titreşim için değişkenler
    private var beepPlayer: MediaPlayer? = null
    /**
     * Stays null when MediaPlayer.create fails, so playBeepSound then does nothing.
     */
    private var vibrator: Vibrator? = null

    // Kamera ve ImageAnalysis için değişkenler
    private var cameraProvider: ProcessCameraProvider? = null
    private var imageAnalysis: ImageAnalysis? = null
    /**
     * Kept so onResume can reattach the same analyzer after the scan callback clears it, and so
     * onDestroy can close its scanner.
     */
    private var qrAnalyzer: QrCodeAnalyzer? = null

    // Çoklu tarama önleme için flag
    private var isScanHandled = false

    // Scan line animasyonu için
    private var scanLineAnimator: ObjectAnimator? = null

    // Flaş için değişkenler
    private var camera: Camera? = null
    /**
     * Tracks the torch state, because the flash button only flips this flag. It is reset to false
     * whenever the camera is rebound.
     */
    private var isFlashOn = false

    // Kameranın bağlanıp bağlanmadığı
    private var isCameraBound = false

    // Kullanılan kamera (arka/ön)
    private var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    // İzin isteme launcher'ı
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val cameraGranted = permissions[Manifest.permission.CAMERA] ?: false
        // On API 33 and above only READ_MEDIA_IMAGES was requested, so the READ_EXTERNAL_STORAGE
        // lookup returns null and the elvis falls through to it. A missing key in both cases
        // counts as denied.
        val galleryGranted = permissions[Manifest.permission.READ_EXTERNAL_STORAGE]
            ?: permissions[Manifest.permission.READ_MEDIA_IMAGES]
            ?: false

        if (cameraGranted) {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
            // The provider future completes asynchronously. The listener runs on the main
            // executor, so the binding and bindToLifecycle calls below happen on the UI thread.
            cameraProviderFuture.addListener({
                val provider = cameraProviderFuture.get()
                cameraProvider = provider

                val preview = Preview.Builder().build().also {
                    it.setSurfaceProvider(binding.previewView.surfaceProvider)
                }

                // Geçerli bir sonuç bulunduğunda analizi durdurup sonuç ekranına geç
                val analyzer = QrCodeAnalyzer { scanResult ->
                    if (scanResult.content.isNotEmpty() && !isScanHandled) {
                        // The flag is set and the analyzer cleared right away on the analysis
                        // thread, so frames already queued do not trigger a second navigation.
                        // onResume undoes both.
                        isScanHandled = true
                        imageAnalysis?.clearAnalyzer()
                        // The analyzer callback runs on cameraExecutor, so sound, vibration and
                        // startActivity are posted to the main thread.
                        runOnUiThread {
                            playBeepSound()
                            performVibration()
                            openResultScreen(scanResult)
                        }
                    }
                }
                qrAnalyzer = analyzer

                val analysis = ImageAnalysis.Builder().build()
                analysis.setAnalyzer(cameraExecutor, analyzer)
                imageAnalysis = analysis

                // Use case'leri bağla
                try {
                    // Any earlier binding is dropped first, so only this preview and analysis pair
                    // is bound to the activity lifecycle. cameraSelector decides which lens is
                    // used, back by default.
                    provider.unbindAll()
                    camera = provider.bindToLifecycle(this, cameraSelector, preview, analysis)
                    isCameraBound = true
                } catch (exc: Exception) {
                    // A failed bind leaves camera null and isCameraBound false. The flash and
                    // switch buttons then act only on their own state.
                    exc.printStackTrace()
                }
            }, ContextCompat.getMainExecutor(this))
        } else {
            Toast.makeText(this, R.string.no_camera_permission, Toast.LENGTH_SHORT).show()
            // Without the camera the activity closes. The gallery check below still runs before
            // finish takes effect.
            finish()
        }

        if (!galleryGranted) {
            // Only the gallery button is disabled, and the camera scanner keeps working.
            binding.galleryButton.isEnabled = false
            Toast.makeText(this, R.string.no_storage_permission, Toast.LENGTH_SHORT).show()
        }
    }

    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // The picked image's Uri is the data of the returned intent. A cancelled pick or a
            // missing Uri leaves the progress bar untouched.
            result.data?.data?.let { uri ->
                binding.progressBar.visibility = View.VISIBLE
                // Every outcome hides the progress bar first. A success goes to the same result
                // screen as a camera scan, and a failure only shows a toast.
                val listener: (Result<ScanResult>) -> Unit = { scanResult ->
                    binding.progressBar.visibility = View.GONE
                    scanResult.onSuccess { scan ->
                        openResultScreen(scan)
                    }.onFailure {
                        Toast.makeText(this, R.string.qr_not_found, Toast.LENGTH_SHORT).show()
                    }
                }
                viewModel.viewModelScope.launch {
                    viewModel.scanFromGallery(
                        uri = uri,
                        listener = listener,
                        context = this@QRScanActivity
                    )
                }
            }
        }
    }

    /**
     * Copies the result into string and boolean extras. The qr_type extra carries the enum
     * constant's name, so the receiver must map it back by name. The scanner is not finished, so
     * Back returns here and onResume restarts scanning.
     */
    fun openResultScreen(result: ScanResult) {
        android.util.Log.d("QRScanActivity", "Navigating to result: format=${result.barcodeFormat}, isBarcode=${result.isBarcode}, content=${result.content}")
        val intent = Intent(this, QRResultActivity::class.java).apply {
            putExtra("qr_content", result.content)
            putExtra("qr_source", 0)
            putExtra("barcode_format", result.barcodeFormat)
            putExtra("is_barcode", result.isBarcode)
            putExtra("qr_type", result.type.name)
        }
        startActivity(intent)
    }

    // Titreşim çalma fonksiyonu
    fun performVibration() {
        android.util.Log.d("QRScanActivity", "performVibration called")
        // Önce ayarı kontrol et
        if (getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("vibration", true)) {
            android.util.Log.d("QRScanActivity", "Vibration is enabled in settings")
            try {
                // VibrationEffect exists only from API 26, so older devices use the deprecated
                // duration-only overload with the same 100 ms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    android.util.Log.d("QRScanActivity", "Using new vibration API")
                    vibrator?.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    android.util.Log.d("QRScanActivity", "Using old vibration API")
                    vibrator?.vibrate(100)
                }
                android.util.Log.d("QRScanActivity", "Vibration should have occurred")
            } catch (e: Exception) {
                android.util.Log.e("QRScanActivity", "Vibration error: ${e.message}")
                e.printStackTrace()
            }
        } else {
            android.util.Log.d("QRScanActivity", "Vibration is disabled in settings")
        }

    }

    // Ayar açıksa tarama sesini çal
    fun playBeepSound() {
        if (getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("scan_sound", true)) {
            try {
                beepPlayer?.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Scan line animasyonu
    private fun startScanLineAnimation() {
        // Any running animator is cancelled first so two animators never drive the same view. The
        // line fades between alpha 0.3 and 1 over 800 ms each way, reversing forever until onPause
        // or onDestroy cancels it.
        val scanLine = binding.scanLine
        scanLineAnimator?.cancel()
        scanLineAnimator = ObjectAnimator.ofFloat(scanLine, "alpha", 0.3f, 1f).apply {
            duration = 800
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Edge-to-edge display desteği için
        WindowCompat.setDecorFitsSystemWindows(window, false)
        
        binding = ActivityQrScanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // Window insets listener
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val displayCutoutInsets = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
            val navigationBarsInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            // Each side takes the larger of the system bar and cutout insets. For example, a 24 px
            // status bar under an 80 px cutout gives 80 px top padding. The bottom side uses
            // navigation bars instead of the cutout.
            val leftPadding = maxOf(systemBarsInsets.left, displayCutoutInsets.left)
            val topPadding = maxOf(systemBarsInsets.top, displayCutoutInsets.top)
            val rightPadding = maxOf(systemBarsInsets.right, displayCutoutInsets.right)
            val bottomPadding = maxOf(
                systemBarsInsets.bottom,
                navigationBarsInsets.bottom
            )

            v.updatePadding(
                left = leftPadding,
                top = topPadding,
                right = rightPadding,
                bottom = bottomPadding
            )

            // Returning CONSUMED stops the root's children from receiving these insets, so only
            // the root is padded.
            WindowInsetsCompat.CONSUMED
        }

        viewModel = ViewModelProvider(this)[ScanViewModel::class.java]
        // SettingsViewModel'ı başlat
        settingsViewModel = ViewModelProvider(this)[SettingsViewModel::class.java]

        // Ses ve titreşim servislerini başlat
        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        try {
            // MediaPlayer.create returns null on failure, and then the safe call leaves beepPlayer
            // null. The volume of 0.7 applies to both channels.
            beepPlayer = MediaPlayer.create(this, R.raw.beep)?.apply {
                setVolume(0.7f, 0.7f)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        MobileAds.initialize(this) {}

        // Banner reklamını yükle
        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)

        // Native reklamı sadece üstte yükle (scanner frame üstünde)
        NativeAdHelper.loadAd(
            this,
            { nativeAd ->
                val adView = LayoutInflater.from(this).inflate(R.layout.native_ad_banner_size, null) as NativeAdView
                NativeAdHelper.bindNativeAd(nativeAd as com.google.android.gms.ads.nativead.NativeAd, adView)
                // Old views are removed first so a later ad load replaces the shown ad rather than
                // stacking a second one.
                binding.scannerNativeAdContainer.removeAllViews()
                binding.scannerNativeAdContainer.addView(adView)
                binding.scannerNativeAdContainer.visibility = View.VISIBLE
            },
            {}
        )

        // Interstitial reklamı yükle
        InterstitialAd.load(
            this,
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                }
            }
        )

        // Event Listeners
        binding.galleryButton.setOnClickListener {
            // Built before the ad is shown so both ad callbacks and the no-ad branch launch the
            // same picker intent.
            val pickIntent = Intent(Intent.ACTION_PICK).apply {
                type = "image/*"
            }
            val ad = interstitialAd
            if (ad != null) {
                // The picker opens only after the ad is dismissed or fails to show, so it never
                // appears under the full-screen ad.
                ad.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            interstitialAd = null
                            galleryLauncher.launch(pickIntent)
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            interstitialAd = null
                            galleryLauncher.launch(pickIntent)
                        }
                    }
                ad.show(this)
            } else {
                galleryLauncher.launch(pickIntent)
            }
        }

        // Menu (⋮) - tarama sayfasında açılan menü
        binding.menuButton.setOnClickListener {
            // A new sheet is inflated on every tap. The shown code attaches no handlers to its
            // contents.
            val bottomSheetDialog = BottomSheetDialog(this)
            val dialogView = layoutInflater.inflate(R.layout.bottom_sheet_scanner_menu, null)
            bottomSheetDialog.setContentView(dialogView)
            bottomSheetDialog.show()
        }

        // Flaş butonu - açıp kapama
        binding.flashButton.setOnClickListener {
            // The flag flips before enableTorch, so the torch and the icon both follow the new
            // value.
            isFlashOn = !isFlashOn

            // Torch kontrolü
            camera?.cameraControl?.enableTorch(isFlashOn)

            // İkonu güncelle
            val iconRes = if (isFlashOn) {
                R.drawable.ic_flash_on
            } else {
                R.drawable.ic_flash_off
            }
            binding.flashButton.setImageResource(iconRes)
        }

        // Kamera değiştirme butonu - arka/ön kamera arasında geçiş
        binding.switchCameraButton.setOnClickListener {
            // Toggles between the default back and front selectors. Before the first bind, only
            // this value changes and is picked up at the next bind.
            cameraSelector = if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
                CameraSelector.DEFAULT_FRONT_CAMERA
            } else {
                CameraSelector.DEFAULT_BACK_CAMERA
            }

            // Kamerayı yeniden bağla
            val provider = cameraProvider
            val analysis = imageAnalysis
            if (provider != null && analysis != null) {
                // A fresh Preview is built while the existing ImageAnalysis, with its analyzer, is
                // reused. unbindAll must come first, or the reused use case would still be bound
                // to the old camera.
                val preview = Preview.Builder().build().also {
                    it.setSurfaceProvider(binding.previewView.surfaceProvider)
                }
                try {
                    provider.unbindAll()
                    camera = provider.bindToLifecycle(this, cameraSelector, preview, analysis)
                    // The new camera starts with its torch off.
                    isFlashOn = false
                    binding.flashButton.setImageResource(R.drawable.ic_flash_off)
                } catch (exc: Exception) {
                    exc.printStackTrace()
                }
            }
        }

        // Kamera işlemlerini ayrı bir thread'de yapmak için
        cameraExecutor = Executors.newFixedThreadPool(2)

        intent.getBooleanExtra("BARCODE_MODE", false)

        // When set, the picker opens at once and no permissions are requested, so the camera is
        // never bound in this path.
        val isGalleryIntent = intent.getBooleanExtra("LAUNCH_GALLERY", false)

        supportActionBar?.title = "QR & Barkod Tarayıcı"

        if (isGalleryIntent) {
            // This picker uses the external media Uri, while the gallery button's intent only sets
            // an image MIME type.
            val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            galleryLauncher.launch(pickIntent)
        } else {
            // Versiyona göre uygun galeri izinlerini seçiyoruz
            val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            } else {
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
            // The camera is bound only from this launcher's callback, after the user answers.
            requestPermissionLauncher.launch(permissions)
        }
        
        // Scan line animasyonunu başlat
        startScanLineAnimation()
    }

    override fun onDestroy() {
        // The later cleanup does not depend on the activity still being alive, so it runs after
        // the superclass teardown.
        super.onDestroy()

        // Scan line animasyonunu temizle
        scanLineAnimator?.cancel()
        scanLineAnimator = null

        // QR analyzer kaynaklarını serbest bırak
        qrAnalyzer?.let {
            // Closes the analyzer's scanner and resets its busy flag and lastScanTime. No further
            // frames reach it once the executor is shut down below.
            it.scanner.close()
            it.busy.set(false)
            it.lastScanTime = 0L
        }

        // shutdown lets queued analysis tasks finish but accepts no new ones.
        cameraExecutor.shutdown()

        // MediaPlayer kaynaklarını serbest bırak
        beepPlayer?.release()
        // Nulled after release so a late playBeepSound call finds no player rather than a released
        // one.
        beepPlayer = null
    }
    
    override fun onPause() {
        super.onPause()
        // Scan line animasyonunu durdur
        scanLineAnimator?.cancel()
        // Nulled so startScanLineAnimation in onResume starts a fresh animator.
        scanLineAnimator = null
    }

    // Uygulama dil ayarlamaları için gerekli
    override fun attachBaseContext(newBase: Context?) {
        // Wraps the incoming context with the saved language before the activity uses it, so
        // resources resolve in that locale. A null context is passed through unchanged.
        newBase?.let { context ->
            // Dil tercihi varsa uygula
            val updatedContext = LocaleHelper.applyLanguage(context)
            super.attachBaseContext(updatedContext)
        } ?: super.attachBaseContext(newBase)
    }

    // Ekrana dönüldüğünde
    override fun onResume() {
        super.onResume()

        // Re-arms scanning after returning from the result screen, so the next non-empty result
        // navigates again.
        isScanHandled = false

        // Scan line animasyonunu tekrar başlat
        startScanLineAnimation()

        // Analyzer'ı kamera executor'u ile yeniden bağla
        imageAnalysis?.let { analysis ->
            qrAnalyzer?.let { analyzer ->
                analysis.setAnalyzer(cameraExecutor, analyzer)
            }
        }
    }
}
