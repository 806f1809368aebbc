/*
 * Shows the list of QR code types to create, with banner, interstitial and native ads around it.
 * onCreate builds the view binding by hand, starts every ad request, then creates the adapter and
 * submits the type list. Ads arrive through callbacks that write back into this activity.
 * InterstitialLoadCallback fills interstitialAd, which GeneratorCallback with condition 0 may show
 * on a tap. GeneratorCallback with condition 1 appends each NativeAd to nativeAds and resubmits
 * the list. Native requests start before the adapter is assigned, so those callbacks check
 * isAdapterInitialized first.
 */
package com.lanvivex.qrcodemaster.ui.generator

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AdRecyclerBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import androidx.viewbinding.ViewBindings
import com.lanvivex.qrcodemaster.R
import app.qrcode.listeners.DispatchingListener
import app.util.LocaleHelper
import app.util.NativeAdHelper

class QRGeneratorActivity : AppCompatActivity() {

    lateinit var binding: AdRecyclerBinding
    /**
     * Assigned near the end of onCreate; reading it earlier throws, which is why callbacks go
     * through isAdapterInitialized.
     */
    lateinit var adapter: GeneratorAdapter
    /**
     * Null until a load succeeds and again after a failed load; taps show it only when it is
     * non-null.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * Appended to once per delivered native ad and never cleared here; once the adapter exists,
     * each append resubmits the whole list along with the type items.
     */
    val nativeAds = ArrayList<NativeAd>()

    internal val isAdapterInitialized: Boolean
        get() = ::adapter.isInitialized

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars; the insets listener attached to the root below
        // then receives the window insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Inflated without a parent and left unattached; setContentView below attaches it.
        val root: View = layoutInflater.inflate(R.layout.activity_qr_generator, null, false)

        // Each required view must be present; a missing one fails with its resource name
        val adView = ViewBindings.findChildViewById<AdView>(root, R.id.adView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.adView)
            )
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, R.id.qrTypesRecyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.qrTypesRecyclerView)
            )
        val toolbar = ViewBindings.findChildViewById<Toolbar>(root, R.id.toolbar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.toolbar)
            )
        // The layout root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        val rootLayout = root as ConstraintLayout
        binding = AdRecyclerBinding(rootLayout, adView, recyclerView, toolbar)
        setContentView(rootLayout)

        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout, DispatchingListener(6))

        setSupportActionBar(binding.toolbar)
        // The up arrow leads to onSupportNavigateUp.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // AdMob
        MobileAds.initialize(this, AdInitListener(1))
        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)

        // Interstitial
        InterstitialAd.load(
            this,
            "ca-app-pub-0000000000000000/0000000000",
            AdRequest.Builder().build(),
            InterstitialLoadCallback(this, 0)
        )

        // Native ads
        repeat(3) {
            // Three independent requests. Each success goes through GeneratorCallback with
            // condition 1 into nativeAds, and each failure is logged under the QRGeneratorActivity
            // tag.
            NativeAdHelper.loadAd(
                this,
                GeneratorCallback(this, 1),
                NativeAdLoadLogger(0)
            )
        }

        // Adapter
        val qrTypes = getQrTypes()
        // Condition 0 makes row taps open QRContentActivity, sometimes after an interstitial.
        adapter = GeneratorAdapter(GeneratorCallback(this, 0))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // nativeAds may still be empty here; ads that load later trigger a fresh submitItems from
        // GeneratorCallback.
        adapter.submitItems(qrTypes, nativeAds)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Routes up navigation through the back dispatcher so it behaves like the back button;
        // returning true marks the event handled.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context with LocaleHelper before any resources are read, so getString
        // calls such as those in getQrTypes resolve in the applied language; a null base is passed
        // on as null.
        super.attachBaseContext(newBase?.let { LocaleHelper.applyLanguage(it) })
    }

    /**
     * Builds a fresh list of 18 items on each call, resolving titles and descriptions with
     * getString at that moment. GeneratorCallback calls it again for every native ad that arrives,
     * so the order here is what each submitItems receives.
     */
    fun getQrTypes(): List<QRTypeItem> = listOf(
        QRTypeItem(
            QRType.TEXT,
            getString(R.string.qr_text),
            getString(R.string.qr_text_desc),
            R.drawable.ic_qr_text
        ),
        QRTypeItem(
            QRType.URL,
            getString(R.string.qr_link),
            getString(R.string.qr_link_desc),
            R.drawable.ic_qr_link
        ),
        QRTypeItem(
            QRType.PHONE,
            getString(R.string.qr_phone),
            getString(R.string.qr_phone_desc),
            R.drawable.ic_qr_phone
        ),
        QRTypeItem(
            QRType.EMAIL,
            getString(R.string.qr_email),
            getString(R.string.qr_email_desc),
            R.drawable.ic_qr_email
        ),
        QRTypeItem(
            QRType.SMS,
            getString(R.string.qr_sms),
            getString(R.string.qr_sms_desc),
            R.drawable.ic_qr_sms
        ),
        QRTypeItem(
            QRType.CONTACT,
            getString(R.string.qr_contact),
            getString(R.string.qr_contact_desc),
            R.drawable.ic_qr_contact
        ),
        QRTypeItem(
            QRType.WHATSAPP,
            getString(R.string.qr_whatsapp),
            getString(R.string.qr_whatsapp_desc),
            R.drawable.ic_qr_whatsapp_brand
        ),
        QRTypeItem(
            QRType.FACEBOOK,
            getString(R.string.qr_facebook),
            getString(R.string.qr_facebook_desc),
            R.drawable.ic_qr_facebook
        ),
        QRTypeItem(
            QRType.TWITTER,
            getString(R.string.qr_twitter),
            getString(R.string.qr_twitter_desc),
            R.drawable.ic_qr_twitter_x
        ),
        QRTypeItem(
            QRType.INSTAGRAM,
            getString(R.string.qr_instagram),
            getString(R.string.qr_instagram_desc),
            R.drawable.ic_qr_instagram
        ),
        QRTypeItem(
            QRType.YOUTUBE,
            getString(R.string.qr_youtube),
            getString(R.string.qr_youtube_desc),
            R.drawable.ic_qr_youtube
        ),
        QRTypeItem(
            QRType.TIKTOK,
            getString(R.string.qr_tiktok),
            getString(R.string.qr_tiktok_desc),
            R.drawable.ic_qr_tiktok
        ),
        QRTypeItem(
            QRType.WIFI,
            getString(R.string.qr_wifi),
            getString(R.string.qr_wifi_desc),
            R.drawable.ic_qr_wifi
        ),
        QRTypeItem(
            QRType.LOCATION,
            getString(R.string.qr_location),
            getString(R.string.qr_location_desc),
            R.drawable.ic_qr_location
        ),
        QRTypeItem(
            QRType.CALENDAR,
            getString(R.string.qr_calendar),
            getString(R.string.qr_calendar_desc),
            R.drawable.ic_qr_calendar
        ),
        QRTypeItem(
            QRType.TELEGRAM,
            getString(R.string.qr_telegram),
            getString(R.string.qr_telegram_desc),
            R.drawable.ic_qr_telegram
        ),
        QRTypeItem(
            QRType.LINKEDIN,
            getString(R.string.qr_linkedin),
            getString(R.string.qr_linkedin_desc),
            R.drawable.ic_qr_linkedin
        ),
        QRTypeItem(
            QRType.BUSINESS,
            getString(R.string.qr_business),
            getString(R.string.qr_business_desc),
            R.drawable.ic_qr_business
        )
    )
}
