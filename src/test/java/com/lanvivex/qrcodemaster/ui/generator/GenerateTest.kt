/*
 * Drives the QR generator screens under Robolectric. Each test either fills a QRContentActivity
 * form or opens QRResultActivity directly with a "qr_content" extra, then checks the started
 * intent, the drawn bitmap, toasts, the clipboard or the history database. generate() keeps one
 * form per type, so later calls for the same type reuse that activity and overwrite its three
 * inputs. Preferences are written with commit() before a screen is built so they are in place when
 * it starts. await() keeps idling the main looper until a lookup returns something, which is how
 * saved history is observed.
 */
package com.lanvivex.qrcodemaster.ui.generator

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.lanvivex.qrcodemaster.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GenerateTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The preferences file the app screens read; edits use commit() so they land before the next
     * activity starts.
     */
    private val prefs = app.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /**
     * Forms built so far in this test, keyed by QR type.
     */
    private val forms = mutableMapOf<String, QRContentActivity>()

    /** Opens (once) the form for [type], types [fields] into its inputs and clicks Generate; the screen it starts, if any. */
    private fun generate(type: String, vararg fields: String): Intent? {
        // getOrPut builds and sets up the activity only on the first call for a type, which
        // travels as the "QR_TYPE" extra.
        val form = forms.getOrPut(type) { Robolectric.buildActivity(QRContentActivity::class.java,
            Intent(app, QRContentActivity::class.java).putExtra("QR_TYPE", type)).setup().get() }
        val inputs = listOf(form.binding.contentInput1, form.binding.contentInput2, form.binding.contentInput3)
        inputs.forEachIndexed { i, input -> input.setText(fields.getOrElse(i) { "" }) }
        form.findViewById<TextView>(R.id.generateButton).performClick()
        // Null when the click started nothing, as for a rejected form; each call also takes that
        // intent off the shadow queue.
        return shadowOf(app).nextStartedActivity
    }

    /**
     * The !! fails the test if the form started nothing.
     */
    private fun built(type: String, vararg fields: String) = generate(type, *fields)!!.getStringExtra("qr_content")

    /**
     * Returns the controller unstarted, so callers choose setup() or recreate(); the form is
     * skipped entirely.
     */
    private fun result(content: String) = Robolectric.buildActivity(QRResultActivity::class.java,
        Intent(app, QRResultActivity::class.java).putExtra("qr_content", content))

    /** Idles the main looper until [get] gives a value (background work posts back to it). */
    private fun <T> await(get: () -> T?): T? {
        // At most 100 rounds with a 20 ms sleep, so a value that never comes gives null after
        // about two seconds; the first non-null value returns at once.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); get()?.let { return it }; Thread.sleep(20) }
        return null
    }

    @Test
    fun textTypedIntoTheFormBecomesAQrCodeInTheSavedColour() {
        val blue = Color.rgb(21, 101, 192)
        // The pixel check below expects only white and this colour.
        prefs.edit().putInt("qr_color", blue).commit()
        // The spaces are typed on purpose: the decoded text and the description both expect them
        // trimmed.
        val intent = generate("TEXT", "  Merhaba dünya ")!!
        assertEquals(QRResultActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(QRResultActivity::class.java, intent).setup().get()
        val bitmap = (screen.findViewById<ImageView>(R.id.iconImage).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // ZXing reads the pixels back, so this checks the encoded content and not just that a
        // bitmap exists.
        val decoded = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
        assertEquals("Merhaba dünya", decoded.text)
        // Exactly two colours means no pixel in any other shade.
        assertEquals(setOf(Color.WHITE, blue), pixels.toSet())
        assertEquals("Metin", screen.findViewById<TextView>(R.id.titleText).text.toString())
        assertEquals("Merhaba dünya", screen.findViewById<TextView>(R.id.descriptionText).text.toString())
    }

    @Test
    fun emptyFirstFieldShowsAToastAndOpensNoScreen() {
        // A first field of only spaces counts as empty even when the subject is filled.
        assertNull(generate("EMAIL", "  ", "subject"))
        assertEquals(app.getString(R.string.please_enter_required_info), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun textTooLongForAQrCodeShowsTheFailureToast() {
        prefs.edit().putBoolean("auto_save_history", false).commit()
        // 5000 characters exceed what a QR code can hold, so rendering fails and the ImageView
        // keeps a BitmapDrawable with a null bitmap.
        val screen = result("x".repeat(5000)).setup().get()
        assertNull((screen.findViewById<ImageView>(R.id.iconImage).drawable as BitmapDrawable).bitmap)
        assertEquals(app.getString(R.string.qr_generation_failed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun eachTypeBuildsItsText() {
        assertEquals("https://example.com", built("URL", "example.com"))
        assertEquals("http://example.com", built("URL", "http://example.com"))
        // CONTACT turns "Ann Lee" into N "Lee; Ann" and keeps the full name in FN; a single word
        // fills both parts, and empty fields drop their TEL or EMAIL line.
        assertEquals("BEGIN:VCARD\nVERSION:3.0\nN:Lee; Ann\nFN:Ann Lee\nTEL:555\nEMAIL:a@b.co\nEND:VCARD",
            built("CONTACT", "Ann Lee", "555", "a@b.co"))
        assertEquals("BEGIN:VCARD\nVERSION:3.0\nN:Ann; Ann\nFN:Ann\nEND:VCARD", built("CONTACT", "Ann"))
        // A plain place goes into a maps search with spaces as +, while a link passes through
        // unchanged.
        assertEquals("https://www.google.com/maps/search/?api=1&query=Taksim+Meydanı", built("LOCATION", "Taksim Meydanı"))
        assertEquals("https://maps.app.goo.gl/abc", built("LOCATION", "https://maps.app.goo.gl/abc"))
        // WIFI escapes ;, : and backslash with a backslash: "Cafe;Net" becomes Cafe\;Net and
        // "p:w\d" becomes p\:w\\d.
        assertEquals("WIFI:S:Cafe\\;Net;T:WPA;P:p\\:w\\\\d;;", built("WIFI", "Cafe;Net", "p:w\\d"))
        // EMAIL and SMS percent-encode spaces as %20 and drop the subject or body part when its
        // field is empty.
        assertEquals("mailto:a@b.co?subject=Hi%20there", built("EMAIL", "a@b.co", "Hi there"))
        assertEquals("mailto:a@b.co", built("EMAIL", "a@b.co"))
        assertEquals("smsto:555:see%20you", built("SMS", "555", "see you"))
        assertEquals("smsto:555", built("SMS", "555"))
        // Only the digits of the number are kept, so "+90 555-1234" becomes 905551234.
        assertEquals("https://wa.me/905551234?text=hi%20you", built("WHATSAPP", "+90 555-1234", "hi you"))
        assertEquals("https://wa.me/905551234", built("WHATSAPP", "+90 555-1234"))
        // The typed date is read day before month and gives the same stamp for DTSTART and DTEND;
        // text that does not parse drops both, and an empty location drops LOCATION.
        assertEquals("BEGIN:VEVENT\nSUMMARY:Party\nDTSTART:20250105T090500\nDTEND:20250105T090500\nLOCATION:Home\nEND:VEVENT",
            built("CALENDAR", "Party", "5/1/2025 9:05", "Home"))
        assertEquals("BEGIN:VEVENT\nSUMMARY:Party\nEND:VEVENT", built("CALENDAR", "Party", "next week"))
        // TELEGRAM strips a leading @ from a username and a leading + from a number.
        assertEquals("https://t.me/john?text=hi%20there", built("TELEGRAM", "@john", "hi there"))
        assertEquals("https://t.me/905551234", built("TELEGRAM", "+905551234"))
        // BUSINESS puts the name in ORG and FN; the third field becomes URL when it is a link and
        // the ADR street otherwise, and an empty phone drops TEL.
        assertEquals("BEGIN:VCARD\nVERSION:3.0\nORG:Acme\nFN:Acme\nTEL:555\nURL:https://acme.com\nEND:VCARD",
            built("BUSINESS", "Acme", "555", "https://acme.com"))
        assertEquals("BEGIN:VCARD\nVERSION:3.0\nORG:Acme\nFN:Acme\nADR:;;Main St 1;;;;\nEND:VCARD", built("BUSINESS", "Acme", "", "Main St 1"))
    }

    @Test
    fun copyTakesTheNumberOrAddressOutOfPhoneSmsAndEmail() {
        prefs.edit().putBoolean("auto_save_history", false).commit()
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        // Each pair is content and the copied text: the number after tel: or smsto: (the SMS body
        // cut at the next colon), the address before ? in mailto, and other text as is.
        mapOf("tel:+905551234" to "+905551234", "smsto:555:see%20you" to "555",
            "mailto:a@b.co?subject=Hi" to "a@b.co", "just text" to "just text").forEach { (content, copied) ->
            result(content).setup().get().findViewById<TextView>(R.id.leftButton).performClick()
            assertEquals(copied, clipboard.primaryClip!!.getItemAt(0).text.toString())
        }
    }

    @Test
    fun autoSaveStoresEachOpeningOnceAndNothingWhenOff() {
        // With auto-save off here, a row with id 1 can only come from the second opening.
        prefs.edit().putBoolean("auto_save_history", false).commit()
        result("first").setup()
        // Removing the key instead of setting true checks that auto-save is on by default.
        prefs.edit().remove("auto_save_history").commit()
        val controller = result("second").setup()
        // The DAO comes from the screen's own view model, so the test reads the database the
        // screen writes to.
        val dao = controller.get().viewModel.repository.dao
        assertEquals("second", await { runBlocking { dao.getQRCodeById(1) } }!!.content)
        // recreate() builds the activity again with the same intent; finding no row 2 shows the
        // rebuild did not save the content twice.
        controller.recreate()
        assertNull(await { runBlocking { dao.getQRCodeById(2) } })
    }

    @Test
    fun autoOpenOpensAUrlResultOnlyWhenOn() {
        prefs.edit().putBoolean("auto_save_history", false).commit()
        val intent = generate("URL", "example.com")!!
        // With auto_open_url unset nothing is started, so the shadow queue is empty.
        Robolectric.buildActivity(QRResultActivity::class.java, intent).setup()
        assertNull(shadowOf(app).nextStartedActivity)
        prefs.edit().putBoolean("auto_open_url", true).commit()
        Robolectric.buildActivity(QRResultActivity::class.java, intent).setup()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://example.com"), opened.data)
    }
}
