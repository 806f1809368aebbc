/*
 * Shows a form for entering the content of one kind of QR code, chosen by the "QR_TYPE" intent
 * extra, and loads a banner ad beneath it. onCreate inflates the layout, looks up each view by id
 * and bundles the views into a TextInputFormBinding. It then uses the QRType to set the toolbar
 * title, which of the three input rows are visible, their hints, the instruction text and any
 * starting URL prefix. Clicks on the generate button go to a ClickHandler built with this
 * activity, and the public binding and qrType fields are both set before that handler is attached.
 * normalizeUrl is a static helper that turns a user name or partial link into an https URL for a
 * given domain.
 */
package com.lanvivex.qrcodemaster.ui.generator

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.TextInputFormBinding
import app.qrcode.listeners.ClickHandler
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lanvivex.qrcodemaster.R

class QRContentActivity : AppCompatActivity() {

    /**
     * Filled in onCreate from views looked up by id; reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TextInputFormBinding
    /**
     * Set from the intent extra in onCreate, and drives both the title and the form layout below.
     */
    lateinit var qrType: QRType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached, so it becomes the screen only at
        // setContentView below; the lookups that follow search inside this detached tree.
        val view = layoutInflater.inflate(R.layout.activity_qr_content, null, false)

        // Looks up a view of the layout and fails on the first one that is missing
        fun <T : View> requireView(id: Int): T {
            // T is erased, so a view of the wrong class fails with ClassCastException where the
            // result is assigned to a typed val, not here.
            return ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        val adView: AdView = requireView(R.id.adView)
        val contentInput1: TextInputEditText = requireView(R.id.contentInput1)
        val contentInput2: TextInputEditText = requireView(R.id.contentInput2)
        val contentInput3: TextInputEditText = requireView(R.id.contentInput3)
        val generateButton: Button = requireView(R.id.generateButton)
        val inputLayout1: TextInputLayout = requireView(R.id.inputLayout1)
        val inputLayout2: TextInputLayout = requireView(R.id.inputLayout2)
        val inputLayout3: TextInputLayout = requireView(R.id.inputLayout3)
        val instructionText: TextView = requireView(R.id.instructionText)
        val toolbar: Toolbar = requireView(R.id.toolbar)
        // The layout's root must be a ConstraintLayout; a root of any other class fails here with
        // ClassCastException.
        val root = view as ConstraintLayout
        binding = TextInputFormBinding(
            root, adView, contentInput1, contentInput2, contentInput3, generateButton,
            inputLayout1, inputLayout2, inputLayout3, instructionText, toolbar
        )
        setContentView(root)
        // A missing extra falls back to TEXT, while a string that names no QRType entry makes
        // valueOf throw IllegalArgumentException and onCreate fails.
        qrType = QRType.valueOf(intent.getStringExtra("QR_TYPE") ?: "TEXT")

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Used as an expression, this when must cover every QRType entry, so adding an entry
        // without a title branch here does not compile. Some types take their title from string
        // resources, the others from fixed text.
        supportActionBar?.title = when (qrType) {
            QRType.TEXT -> getString(R.string.qr_text)
            QRType.URL -> getString(R.string.qr_link)
            QRType.CONTACT -> getString(R.string.qr_contact)
            QRType.PHONE -> getString(R.string.qr_phone)
            QRType.LOCATION -> getString(R.string.qr_location)
            QRType.WIFI -> getString(R.string.qr_wifi)
            QRType.EMAIL -> getString(R.string.qr_email)
            QRType.SMS -> "SMS"
            QRType.WHATSAPP -> "WhatsApp"
            QRType.FACEBOOK -> "Facebook"
            QRType.TWITTER -> "Twitter/X"
            QRType.INSTAGRAM -> "Instagram"
            QRType.YOUTUBE -> "YouTube"
            QRType.TIKTOK -> "TikTok"
            QRType.CALENDAR -> getString(R.string.qr_calendar)
            QRType.TELEGRAM -> "Telegram"
            QRType.LINKEDIN -> "LinkedIn"
            QRType.BUSINESS -> "İşyeri Bilgileri"
        }

        // Reset visibility
        binding.inputLayout1.visibility = View.VISIBLE
        binding.inputLayout2.visibility = View.GONE
        binding.inputLayout3.visibility = View.GONE
        binding.contentInput1.setText("")
        binding.contentInput2.setText("")
        binding.contentInput3.setText("")

        // Each branch changes only what its type needs: row 1 stays visible with a new hint, rows
        // 2 and 3 are shown only where the type has a second or third value, and CONTACT, CALENDAR
        // and BUSINESS are the only types that show all three.
        when (qrType) {
            QRType.TEXT -> {
                binding.inputLayout1.hint = "Metin"
                binding.instructionText.text = "Metni girin ve QR kodu oluşturmak için tıklayın"
            }
            QRType.URL -> {
                binding.inputLayout1.hint = "URL"
                binding.contentInput1.setText("https://")
                binding.instructionText.text = "Link girin ve QR kodu oluşturmak için tıklayın"
            }
            QRType.CONTACT -> {
                binding.inputLayout1.hint = "Ad Soyad *"
                binding.inputLayout2.visibility = View.VISIBLE
                binding.inputLayout2.hint = "Telefon Numarası"
                binding.inputLayout3.visibility = View.VISIBLE
                binding.inputLayout3.hint = "E-posta Adresi"
                binding.instructionText.text = "Kişi bilgilerinizi girin. Ad soyad zorunludur, diğerleri isteğe bağlıdır."
            }
            QRType.PHONE -> {
                binding.inputLayout1.hint = "Telefon Numarası"
                binding.instructionText.text = "Telefon numarası girin ve QR kodu oluşturmak için tıklayın"
            }
            QRType.LOCATION -> {
                binding.inputLayout1.hint = "Konum Adresi veya İsim"
                binding.inputLayout2.visibility = View.GONE
                binding.instructionText.text = "Adres, mekan adı veya Google Maps linki girin"
                // For LOCATION the example text also goes on the edit text's own hint, in addition
                // to the layout's hint.
                binding.contentInput1.hint = "Örn: Taksim Meydanı, İstanbul veya Google Maps linki"
            }
            QRType.WIFI -> {
                binding.inputLayout1.hint = "Ağ Adı (SSID)"
                binding.inputLayout2.visibility = View.VISIBLE
                binding.inputLayout2.hint = "Şifre"
                binding.instructionText.text = "WiFi ağ bilgilerini girin ve QR kodu oluşturmak için tıklayın"
            }
            QRType.EMAIL -> {
                binding.inputLayout1.hint = "E-posta Adresi"
                binding.inputLayout2.visibility = View.VISIBLE
                binding.inputLayout2.hint = "Konu (İsteğe bağlı)"
                binding.instructionText.text = "E-posta bilgilerini girin ve QR kodu oluşturmak için tıklayın"
            }
            QRType.SMS -> {
                binding.inputLayout1.hint = "Telefon Numarası"
                binding.inputLayout2.visibility = View.VISIBLE
                binding.inputLayout2.hint = "Mesaj (İsteğe bağlı)"
                binding.instructionText.text = "Telefon numarası ve mesaj girin"
            }
            QRType.WHATSAPP -> {
                binding.inputLayout1.hint = "Telefon Numarası (Ülke kodu ile, ör: +90...)"
                binding.inputLayout2.visibility = View.VISIBLE
                binding.inputLayout2.hint = "Mesaj (İsteğe bağlı)"
                binding.instructionText.text = "WhatsApp'ta iletişim için telefon numarası girin"
            }
            QRType.FACEBOOK -> {
                binding.inputLayout1.hint = "Facebook Kullanıcı Adı veya Profil URL'si"
                binding.instructionText.text = "Facebook profil bağlantınızı girin"
                // The field was emptied above, so this check passes here and the profile prefix is
                // written; the same pattern repeats for the other social types, with the TikTok
                // prefix ending in "@".
                if (!binding.contentInput1.text.toString().startsWith("https://")) {
                    binding.contentInput1.setText("https://facebook.com/")
                }
            }
            QRType.TWITTER -> {
                binding.inputLayout1.hint = "Twitter Kullanıcı Adı (@... olmadan)"
                binding.instructionText.text = "Twitter kullanıcı adınızı girin"
                if (!binding.contentInput1.text.toString().startsWith("https://")) {
                    binding.contentInput1.setText("https://twitter.com/")
                }
            }
            QRType.INSTAGRAM -> {
                binding.inputLayout1.hint = "Instagram Kullanıcı Adı (@... olmadan)"
                binding.instructionText.text = "Instagram kullanıcı adınızı girin"
                if (!binding.contentInput1.text.toString().startsWith("https://")) {
                    binding.contentInput1.setText("https://instagram.com/")
                }
            }
            QRType.YOUTUBE -> {
                binding.inputLayout1.hint = "YouTube Kanal Adı veya URL'si"
                binding.instructionText.text = "YouTube kanalınızın URL'sini girin"
                if (!binding.contentInput1.text.toString().startsWith("https://")) {
                    binding.contentInput1.setText("https://youtube.com/")
                }
            }
            QRType.TIKTOK -> {
                binding.inputLayout1.hint = "TikTok Kullanıcı Adı (@... olmadan)"
                binding.instructionText.text = "TikTok kullanıcı adınızı girin"
                if (!binding.contentInput1.text.toString().startsWith("https://")) {
                    binding.contentInput1.setText("https://tiktok.com/@")
                }
            }
            QRType.CALENDAR -> {
                binding.inputLayout1.hint = "Etkinlik Adı *"
                binding.inputLayout2.visibility = View.VISIBLE
                binding.inputLayout2.hint = "Tarih ve Saat (Gün/Ay/Yıl Saat:Dakika)"
                binding.inputLayout3.visibility = View.VISIBLE
                binding.inputLayout3.hint = "Konum (isteğe bağlı)"
                binding.instructionText.text = "Takvim etkinliği bilgilerini girin. Örnek tarih: 25/12/2024 14:30"
            }
            QRType.TELEGRAM -> {
                binding.inputLayout1.hint = "Telegram Kullanıcı Adı (@... olmadan)"
                binding.inputLayout2.visibility = View.VISIBLE
                binding.inputLayout2.hint = "Mesaj (isteğe bağlı)"
                binding.instructionText.text = "Telegram kullanıcı adınızı veya telefon numaranızı girin"
            }
            QRType.LINKEDIN -> {
                binding.inputLayout1.hint = "LinkedIn Profil URL'si veya Kullanıcı Adı"
                binding.instructionText.text = "LinkedIn profil bağlantınızı girin"
                if (!binding.contentInput1.text.toString().startsWith("https://")) {
                    binding.contentInput1.setText("https://linkedin.com/in/")
                }
            }
            QRType.BUSINESS -> {
                binding.inputLayout1.hint = "Şirket Adı *"
                binding.inputLayout2.visibility = View.VISIBLE
                binding.inputLayout2.hint = "Telefon Numarası"
                binding.inputLayout3.visibility = View.VISIBLE
                binding.inputLayout3.hint = "Web Sitesi veya Adres"
                binding.instructionText.text = "İşyeri bilgilerini girin. Şirket adı zorunludur."
            }
        }

        // Click handling for the button lives in ClickHandler, which receives this activity;
        // binding and qrType are already assigned at this point.
        binding.generateButton.setOnClickListener(ClickHandler(4, this))

        // SDK initialization is started with an empty completion callback, and the banner request
        // is issued right after it without waiting for that callback.
        MobileAds.initialize(this) {}
        val req = AdRequest.Builder().build()
        binding.adView.loadAd(req)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Sends the toolbar's up arrow through the back dispatcher, so it behaves like the back
        // button, including any registered back callbacks; returning true marks the navigation as
        // handled.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun normalizeUrl(domain: String, input: String): String {
            val trimmed = input.trim()
            return when {
                trimmed.startsWith("http://") || trimmed.startsWith("https://") -> trimmed
                else -> {
                    var cleanInput = trimmed
                    // When the text names one of these sites, only the part before the first slash
                    // is kept, so "youtube.com/abc" becomes "youtube.com".
                    if (cleanInput.contains("facebook.com/") ||
                        cleanInput.contains("twitter.com/") ||
                        cleanInput.contains("instagram.com/") ||
                        cleanInput.contains("youtube.com/") ||
                        cleanInput.contains("tiktok.com/")) {
                        cleanInput = cleanInput.split("/").first().replace("@", "")
                    }

                    // Strips every remaining "@" and "/", so "john/photos" becomes "johnphotos".
                    cleanInput = cleanInput.replace("@", "").replace("/", "")

                    if (trimmed.contains(domain)) {
                        "https://$trimmed"
                    } else {
                        "https://$domain$cleanInput"
                    }
                }
            }
        }
    }
}
