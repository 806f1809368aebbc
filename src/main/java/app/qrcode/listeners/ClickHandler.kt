/*
 * Routes a click to one of several actions chosen by the action code fixed at construction, and
 * casts target to the type that code expects. Codes 0 and 2 change an attached text field and then
 * notify its handler. Codes 1 and 3 delegate to another clickable. Code 4 encodes a QR content
 * screen's three inputs into a payload for its QR type and opens the result screen. Any other code
 * forwards the click to a bound item's root view.
 */
package app.qrcode.listeners

import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Toast
import app.ui.ForwardingItem
import com.lanvivex.qrcodemaster.ui.generator.QRContentActivity
import com.lanvivex.qrcodemaster.ui.generator.QRResultActivity
import com.lanvivex.qrcodemaster.ui.generator.QRType

/**
 * Consolidated click handler for multiple view types.
 */
class ClickHandler(@JvmField val action: Int, @JvmField val target: Any) : View.OnClickListener {
    /**
     * A target whose type does not match the action code fails its cast with ClassCastException
     * when clicked, not when constructed.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> { // ClearText
                val handler = target as ClearTextHandler
                // With no attached field, nothing is cleared and onTextCleared is not called.
                handler.editText?.let { editText ->
                    editText.text?.clear()
                    handler.onTextCleared()
                }
            }
            1 -> (target as IconClickHandler).handleClick()
            2 -> { // TogglePassword
                val handler = target as PasswordToggleHandler
                // The cursor end is read before the swap, because swapping the transformation can
                // move it. A value of -1 means there is no selection, and it is not restored.
                handler.editText?.let { editText ->
                    val selection = editText.selectionEnd
                    // An existing PasswordTransformationMethod is removed to reveal the text. Any
                    // other method, or none, is replaced by it to mask the text again.
                    editText.transformationMethod =
                        if (editText.transformationMethod is PasswordTransformationMethod)
                            null else PasswordTransformationMethod.getInstance()
                    if (selection >= 0) editText.setSelection(selection)
                    handler.refreshToggleState()
                }
            }
            // Clicks the picker's header toggle view. requireView throws if the picker has no view
            // yet.
            3 -> { // DatePicker
                (target as com.google.android.material.datepicker.MaterialDatePicker<*>).requireView()
                    .findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
            }
            4 -> { // QRContentActivity_GenerateContent
                val activity = target as QRContentActivity
                with(activity.binding) {
                    val content = contentInput1.text.toString().trim()
                    val secondInput = contentInput2.text.toString().trim()
                    val thirdInput = contentInput3.text.toString().trim()

                    // An empty first input shows a toast and stops here, so no intent is started.
                    // The second and third inputs may be empty.
                    if (content.isEmpty()) {
                        Toast.makeText(activity, activity.getString(com.lanvivex.qrcodemaster.R.string.please_enter_required_info), Toast.LENGTH_SHORT).show()
                        return@with
                    }

                    val finalContent = when (activity.qrType) {
                        QRType.TEXT -> content
                        QRType.URL -> if (content.startsWith("http://") || content.startsWith("https://"))
                            content else "https://$content"
                        QRType.CONTACT -> {
                            // The name is split on single spaces. The first word becomes the given
                            // name and the last the family name, so a middle word is dropped and a
                            // single word fills both. TEL and EMAIL lines appear only for
                            // non-empty inputs.
                            val nameParts = content.split(" ")
                            val lastName = nameParts.lastOrNull() ?: ""
                            val firstName = nameParts.firstOrNull() ?: ""
                            val tel = if (secondInput.isNotEmpty()) "TEL:$secondInput\n" else ""
                            val email = if (thirdInput.isNotEmpty()) "EMAIL:$thirdInput\n" else ""
                            "BEGIN:VCARD\nVERSION:3.0\n" +
                            "N:$lastName; $firstName\n" +
                            "FN:$content\n" +
                            tel + email +
                            "END:VCARD"
                        }
                        QRType.PHONE -> "tel:$content"
                        QRType.LOCATION -> {
                            // Input that does not already start with one of the four map link
                            // prefixes becomes a search query, with each space turned into +.
                            if (!content.startsWith("https://maps.google.com/") &&
                                !content.startsWith("https://www.google.com/maps/") &&
                                !content.startsWith("https://goo.gl/maps/") &&
                                !content.startsWith("https://maps.app.goo.gl/")) {
                                "https://www.google.com/maps/search/?api=1&query=${content.replace(" ", "+")}"
                            } else {
                                content
                            }
                        }
                        // Security type is always WPA; the password is the second input and may be
                        // empty. \ ; , : and " in either field are escaped with a backslash.
                        QRType.WIFI -> {
                            // The replacement puts a backslash before each matched character, so
                            // a;b becomes a\;b.
                            val special = Regex("""([\\;,:"])""")
                            "WIFI:S:${content.replace(special, """\\$1""")};T:WPA;P:${secondInput.replace(special, """\\$1""")};;"
                        }
                        // Only spaces in the subject are encoded, as %20. Other characters go in
                        // as typed.
                        QRType.EMAIL -> if (secondInput.isEmpty()) "mailto:$content" else "mailto:$content?subject=${secondInput.replace(" ", "%20")}"
                        // The message follows a second colon after the number, with the same
                        // space-only encoding.
                        QRType.SMS -> if (secondInput.isEmpty()) "smsto:$content" else "smsto:$content:${secondInput.replace(" ", "%20")}"
                        QRType.WHATSAPP -> {
                            // Removes every +, space and hyphen, so +12 34-56 becomes 123456.
                            val phoneNumber = content.replace("+", "").replace(" ", "").replace("-", "")
                            val baseUrl = "https://wa.me/$phoneNumber"
                            if (secondInput.isEmpty()) baseUrl else "$baseUrl?text=${secondInput.replace(" ", "%20")}"
                        }
                        QRType.FACEBOOK -> QRContentActivity.normalizeUrl("facebook.com/", content)
                        QRType.TWITTER -> QRContentActivity.normalizeUrl("twitter.com/", content)
                        QRType.INSTAGRAM -> QRContentActivity.normalizeUrl("instagram.com/", content)
                        QRType.YOUTUBE -> QRContentActivity.normalizeUrl("youtube.com/", content)
                        QRType.TIKTOK -> QRContentActivity.normalizeUrl("tiktok.com/@", content)
                        QRType.CALENDAR -> {
                            // SUMMARY comes from the first input. LOCATION is added only when the
                            // third input is non-empty.
                            val event = buildString {
                                append("BEGIN:VEVENT\n")
                                append("SUMMARY:$content\n")
                                if (secondInput.isNotEmpty()) {
                                    try {
                                        val formatted = secondInput
                                            .replace("/", "")
                                            .replace(":", "")
                                            .replace(" ", "T")
                                        // The second input is read as a date and a time separated
                                        // by a space. Any further space-separated parts are
                                        // ignored.
                                        val parts = secondInput.split(" ")
                                        if (parts.size >= 2) {
                                            val dateParts = parts[0].split("/")
                                            val timeParts = parts[1].split(":")
                                            // Only exactly three date parts and two time parts add
                                            // DTSTART and DTEND, and DTEND repeats DTSTART. Any
                                            // other shape leaves both out.
                                            if (dateParts.size == 3 && timeParts.size == 2) {
                                                // Reorders day-first input D/M/YYYY H:MM into
                                                // YYYYMMDDTHHMM00. Day, month, hour and minute are
                                                // zero-padded to two digits, and the year is copied
                                                // as typed.
                                                val dtStart = "${dateParts[2]}${dateParts[1].padStart(2, '0')}${dateParts[0].padStart(2, '0')}T${timeParts[0].padStart(2, '0')}${timeParts[1].padStart(2, '0')}00"
                                                append("DTSTART:$dtStart\n")
                                                append("DTEND:$dtStart\n")
                                            }
                                        }
                                    } catch (e: Exception) { /* ignorieren */ }
                                }
                                if (thirdInput.isNotEmpty()) append("LOCATION:$thirdInput\n")
                                append("END:VEVENT")
                            }
                            event
                        }
                        QRType.TELEGRAM -> {
                            // Every @ is removed first. Input containing + or made only of digits
                            // counts as a phone number with its + signs dropped, so +123 links to
                            // 123 and @name links to name.
                            val cleanInput = content.replace("@", "").trim()
                            val isPhone = cleanInput.contains("+") ||
                                cleanInput.all { it.isDigit() || it == '+' }
                            if (isPhone) {
                                val phone = cleanInput.replace("+", "")
                                if (secondInput.isEmpty()) "https://t.me/$phone"
                                else "https://t.me/$phone?text=${secondInput.replace(" ", "%20")}"
                            } else {
                                if (secondInput.isEmpty()) "https://t.me/$cleanInput"
                                else "https://t.me/$cleanInput?text=${secondInput.replace(" ", "%20")}"
                            }
                        }
                        QRType.LINKEDIN -> QRContentActivity.normalizeUrl("linkedin.com/in/", content)
                        QRType.BUSINESS -> {
                            buildString {
                                append("BEGIN:VCARD\nVERSION:3.0\n")
                                append("ORG:$content\n")
                                append("FN:$content\n")
                                if (secondInput.isNotEmpty()) append("TEL:$secondInput\n")
                                if (thirdInput.isNotEmpty()) {
                                    if (thirdInput.startsWith("http://") || thirdInput.startsWith("https://"))
                                        append("URL:$thirdInput\n")
                                    else append("ADR:;;$thirdInput;;;;\n")
                                }
                                append("END:VCARD")
                            }
                        }
                    }

                    // The payload from whichever branch matched is passed under qr_content, and
                    // qr_source is always 1 on this path.
                    val intent = Intent(activity, QRResultActivity::class.java).apply {
                        putExtra("qr_content", finalContent)
                        putExtra("qr_source", 1)
                    }
                    activity.startActivity(intent)
                }
            }
            else -> (target as ForwardingItem).binding.root.performClick()
        }
    }
}
