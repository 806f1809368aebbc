/*
 * Names the kinds of scanned content, covering both text payloads and barcode symbologies, and
 * supplies a Turkish label for each. detectType classifies raw text by prefix and pattern.
 * fromBarcodeFormat and getBarcodeFormatName turn integer format flags into a type or a readable
 * name. isBarcode separates symbology constants from content constants.
 */
package com.lanvivex.qrcodemaster.data.model

enum class QRCodeType {
    TEXT,
    URL,
    WEBSITE,
    CONTACT,
    PHONE,
    SMS,
    GEO,
    WIFI,
    CALENDAR,
    EMAIL,
    SOCIAL_MEDIA,
    LINKEDIN,
    BUSINESS_INFO,
    EVENT_DETAIL,
    VIDEO_CALL,
    // Barkod türleri
    BARCODE_EAN13,
    BARCODE_EAN8,
    BARCODE_UPC_A,
    BARCODE_UPC_E,
    BARCODE_CODE128,
    BARCODE_CODE39,
    BARCODE_CODE93,
    BARCODE_ITF,
    BARCODE_CODABAR,
    BARCODE_PDF417,
    BARCODE_DATAMATRIX,
    BARCODE_AZTEC,
    UNKNOWN;

    companion object {
        /**
         * Branches are tried top to bottom and the first match wins, so their order decides
         * overlapping cases; empty or unmatched text ends as TEXT.
         */
        fun detectType(content: String): QRCodeType {
            return when {
                content.startsWith("http://") || content.startsWith("https://") -> {
                    when {
                        // Host tests use contains on the whole string, so a link that mentions
                        // linkedin.com anywhere, even in a query, becomes LINKEDIN before the
                        // video-call and social checks run.
                        content.contains("linkedin.com") -> LINKEDIN
                        content.contains("zoom.us") || content.contains("teams.microsoft.com") || content.contains("meet.google.com") -> VIDEO_CALL
                        content.contains("facebook.com") || content.contains("twitter.com") || content.contains("instagram.com") || 
                        content.contains("youtube.com") || content.contains("tiktok.com") || content.contains("wa.me") -> SOCIAL_MEDIA
                        else -> URL
                    }
                }
                content.startsWith("BEGIN:VCARD") || content.startsWith("VCARD") -> CONTACT
                content.startsWith("BEGIN:VEVENT") -> EVENT_DETAIL
                content.startsWith("BIZINFO:") -> BUSINESS_INFO
                // Any 6 to 20 digits, spaces, parentheses or hyphens, with an optional leading
                // plus, count as a phone number; for example, the 13-digit string 4006381333931 is
                // returned as PHONE.
                content.startsWith("tel:") || content.matches(Regex("^\\+?[0-9 ()-]{6,20}$")) -> PHONE
                content.startsWith("smsto:") || content.startsWith("sms:") -> SMS
                // An http or https link to maps.google.com is already taken as URL by the first
                // branch, so this test only catches such text without a scheme.
                content.startsWith("geo:") || content.contains("maps.google.com") || content.contains("maps.app.goo.gl") -> GEO
                content.startsWith("WIFI:") || content.contains("SSID:") -> WIFI
                content.startsWith("BEGIN:VCALENDAR") -> CALENDAR
                content.startsWith("mailto:") || content.matches(Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}$")) -> EMAIL
                content.matches(Regex("^(www\\.)?[a-zA-Z0-9][a-zA-Z0-9-]{1,61}[a-zA-Z0-9]\\.[a-zA-Z]{2,}(\\.[a-zA-Z]{2,})?$")) -> WEBSITE
                else -> TEXT
            }
        }

        /**
         * The when is exhaustive over the enum, so adding a constant fails to compile until it
         * gets a label here.
         */
        fun getDisplayName(type: QRCodeType): String {
            return when (type) {
                TEXT -> "Metin"
                URL -> "URL"
                WEBSITE -> "Web Sitesi"
                CONTACT -> "Kartvizit"
                PHONE -> "Telefon Numarası"
                SMS -> "SMS"
                GEO -> "Konum"
                WIFI -> "Wi-Fi"
                CALENDAR -> "Takvim"
                EMAIL -> "E-posta"
                SOCIAL_MEDIA -> "Sosyal Medya"
                LINKEDIN -> "LinkedIn Profili"
                BUSINESS_INFO -> "İşyeri Bilgisi"
                EVENT_DETAIL -> "Detaylı Etkinlik"
                VIDEO_CALL -> "Video Çağrısı"
                // Barkod türleri
                BARCODE_EAN13 -> "Barkod (EAN-13)"
                BARCODE_EAN8 -> "Barkod (EAN-8)"
                BARCODE_UPC_A -> "Barkod (UPC-A)"
                BARCODE_UPC_E -> "Barkod (UPC-E)"
                BARCODE_CODE128 -> "Barkod (Code 128)"
                BARCODE_CODE39 -> "Barkod (Code 39)"
                BARCODE_CODE93 -> "Barkod (Code 93)"
                BARCODE_ITF -> "Barkod (ITF)"
                BARCODE_CODABAR -> "Barkod (Codabar)"
                BARCODE_PDF417 -> "Barkod (PDF417)"
                BARCODE_DATAMATRIX -> "Barkod (Data Matrix)"
                BARCODE_AZTEC -> "Barkod (Aztec)"
                UNKNOWN -> "Bilinmiyor"
            }
        }

        // Barkod format kodu → QRCodeType eşleme
        fun fromBarcodeFormat(format: Int): QRCodeType {
            // Keys are single-bit values, so a combined mask such as 3 matches no branch and
            // yields UNKNOWN; getBarcodeFormatName uses the same keys and must stay in step.
            return when (format) {
                1 -> BARCODE_CODE128    // CODE_128
                2 -> BARCODE_CODE39     // CODE_39
                4 -> BARCODE_CODE93     // CODE_93
                8 -> BARCODE_CODABAR    // CODABAR
                16 -> BARCODE_DATAMATRIX // DATA_MATRIX
                32 -> BARCODE_EAN13     // EAN_13
                64 -> BARCODE_EAN8      // EAN_8
                128 -> BARCODE_ITF      // ITF
                256 -> TEXT             // QR_CODE
                512 -> BARCODE_UPC_A    // UPC_A
                1024 -> BARCODE_UPC_E   // UPC_E
                2048 -> BARCODE_PDF417  // PDF_417
                4096 -> BARCODE_AZTEC   // AZTEC
                else -> UNKNOWN
            }
        }

        // Barkod format adını döndür
        fun getBarcodeFormatName(format: Int): String {
            return when (format) {
                1 -> "Code 128"
                2 -> "Code 39"
                4 -> "Code 93"
                8 -> "Codabar"
                16 -> "Data Matrix"
                32 -> "EAN-13"
                64 -> "EAN-8"
                128 -> "ITF"
                256 -> "QR Code"
                512 -> "UPC-A"
                1024 -> "UPC-E"
                2048 -> "PDF417"
                4096 -> "Aztec"
                else -> "Bilinmeyen Format"
            }
        }

        // Türün barkod olup olmadığını kontrol et
        fun isBarcode(type: QRCodeType): Boolean {
            // Relies on constant names, so a barcode constant added without the BARCODE_ prefix
            // counts as content.
            return type.name.startsWith("BARCODE_")
        }
    }
}
